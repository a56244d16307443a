/*
 * Shows a titled page with the installed version name, which is read from the package manager when
 * the views are set up. The back bar finishes the activity. The page takes no extras and asks for
 * no custom transition.
 */
package com.zalbera.blindlibrary.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 关于我们: the app and its version.
 */
public class AboutActivity extends BaseActivity {
    @ViewInject(R.id.title_tv)
    TextView titleView;
    @ViewInject(R.id.about_version)
    TextView versionView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isCustomPendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getCustomPendingTransitionType() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        titleView.setText("关于我们");
        try {
            // Looks up this app's own package, so the call normally succeeds; on
            // NameNotFoundException the label is blanked rather than left with its layout text.
            versionView.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            versionView.setText("");
        }
    }

    /**
     * Wired by xUtils event injection, which is why a private method can still receive the click.
     */
    @Event(R.id.back_ll)
    private void onBack(View view) {
        finish();
    }
}
