/*
 * Shows a page in an embedded browser with JavaScript turned on, using BaseActivity's start-up
 * order. getBundleExtras stores the address before initViewsAndEvents loads it, and the header
 * shows the title of the loaded page.
 */
package com.zalbera.blindlibrary;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.drabenia.customlibrary.baseui.BaseActivity;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Shows the web page at the "navUrl" extra, such as the privacy policy.
 */
public class WebView1Activity extends BaseActivity {
    @ViewInject(R.id.webview_webView)
    WebView webView;
    @ViewInject(R.id.title_tv)
    TextView titleView;

    String navUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview1;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Runs only when the intent has extras; otherwise navUrl is still null when loadUrl is
        // called.
        navUrl = extras.getString("navUrl");
    }

    @Override
    protected boolean isCustomPendingTransition() {
        // No custom transition, so the null type returned below is never used.
        return false;
    }

    @Override
    protected TransitionMode getCustomPendingTransitionType() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link clicks inside this view instead of passing them to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after each page finishes loading, so following a link changes the header
                // title too.
                titleView.setText(view.getTitle());
            }
        });
        webView.loadUrl(navUrl);
    }

    /**
     * xUtils injection in onCreate connects this handler to the back_ll view.
     */
    @Event(R.id.back_ll)
    private void onBack(View view) {
        finish();
    }
}
