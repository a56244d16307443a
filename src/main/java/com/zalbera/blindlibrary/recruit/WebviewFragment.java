/*
 * Hosts a WebView whose URL arrives through newInstance's argument bundle under ARG_PARAM1 and is
 * read back into url by initViewsAndEvents. initWebview sets the view to decode UTF-8 and run
 * JavaScript, keeps clicked links inside the same WebView, and after each page load injects
 * scripts that hide headers, navigation bars and frames. loadContent instead renders an HTML
 * fragment wrapped in a full page whose style sets the font size and image width and whose onload
 * script scales wide images to fit.
 */
package com.zalbera.blindlibrary.recruit;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drabenia.customlibrary.baseui.BaseFragment;
import com.zalbera.blindlibrary.R;

import org.xutils.view.annotation.ViewInject;

public class WebviewFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the URL and initViewsAndEvents reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Stays null until initViewsAndEvents runs, and afterwards too if the fragment was created
     * without arguments.
     */
    private String url;

    @ViewInject(R.id.webview_webView)
    private WebView mWebView;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 url
     * @return A new instance of fragment WebviewFragment.
     */
    public static WebviewFragment newInstance(String param1) {
        WebviewFragment fragment = new WebviewFragment();
        Bundle args = new Bundle();
        // Keeping the URL in the arguments bundle lets it be read again when the system recreates
        // the fragment.
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void onUserFirstVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Arguments exist only when newInstance or setArguments supplied them; without them url
        // keeps its null value.
        if (getArguments() != null) {
            url = getArguments().getString(ARG_PARAM1);
        }

    }

    private void initWebview(){
        // UTF-8 as the default decoding matches the charset that loadContent declares in its page
        // header.
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each clicked link loads in this same WebView, and returning true tells the
                // WebView that the load was handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The first script defines hideContentDetail, which hides every element with the
                // class title, fontsize or xl_top_line02 and every frame's element and clears the
                // xl_top_menu background, and then calls it after looking up the xl_bg class.
                super.onPageFinished(view, url);

                // Hide page headers, menus and frames once the page has loaded
                view.loadUrl("javascript:" +
                        "function hideContentDetail(){\n" +
                        "\tvar tagNames = [];\n" +
                        "\tfor(var i=0;i<tagNames.length;i++){\n" +
                        "\t\tvar e = document.getElementsByTagName(tagNames[i]);\n" +
                        "\t\tif(e!=null&&e.length>0)\n" +
                        "\t\t\te[0].style.display='none';\n" +
                        "\t}\t\n" +
                        "\tvar classNames = [\"title\",\"fontsize\",\"xl_top_line02\"];\n" +
                        "\tfor(var i=0;i<classNames.length;i++){\n" +
                        "\t\tvar e = document.getElementsByClassName(classNames[i]);\n" +
                        "\t\tif(e!=null&&e.length>0){\n" +
                        "\t\t\tfor(var j=0;j<e.length;j++){\n" +
                        "\t\t\t\te[j].style.display='none';\n" +
                        "\t\t\t}\n" +
                        "\t\t}\t\t\n" +
                        "\t}\n" +
                        "var frames = window.frames;\n" +
                        "for(var i=0;i<frames.length;i++){\n" +
                        "\tframes[i].frameElement.style.display='none';\n" +
                        "}\n" +
                        "var e = document.getElementsByClassName(\"xl_top_menu\");\n" +
                        "if(e!=null&&e.length>0){\n" +
                        "\te[0].style.background='none';\n" +
                        "}" +
                        "}\n" +
                        "var detailFlag = document.getElementsByClassName(\"xl_bg\");\n" +
                        "if(detailFlag!=null){" +
                        "hideContentDetail();\n" +
                        "}");

                // The second script does the same for list pages: it hides every element that
                // carries both the navbar and navbar-inverse classes, and every frame.
                view.loadUrl("javascript:" +
                        "function hideContentList(){\n" +
                        "\tvar tagNames = [];\n" +
                        "\tfor(var i=0;i<tagNames.length;i++){\n" +
                        "\t\tvar e = document.getElementsByTagName(tagNames[i]);\n" +
                        "\t\tif(e!=null&&e.length>0)\n" +
                        "\t\t\te[0].style.display='none';\n" +
                        "\t}\t\n" +
                        "\tvar classNames = [\"navbar navbar-inverse\"];\n" +
                        "\tfor(var i=0;i<classNames.length;i++){\n" +
                        "\t\tvar e = document.getElementsByClassName(classNames[i]);\n" +
                        "\t\tif(e!=null&&e.length>0){\n" +
                        "\t\t\tfor(var j=0;j<e.length;j++){\n" +
                        "\t\t\t\te[j].style.display='none';\n" +
                        "\t\t\t}\n" +
                        "\t\t}\t\t\n" +
                        "\t}\n" +
                        "var frames = window.frames;\n" +
                        "for(var i=0;i<frames.length;i++){\n" +
                        "\tframes[i].frameElement.style.display='none';\n" +
                        "}\n" +
                        "}\n" +
                        "var detailFlag = document.getElementsByClassName(\"navbar navbar-inverse\");\n" +
                        "if(detailFlag!=null){" +
                        "hideContentList();\n" +
                        "}");

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
    }


    private void loadContent(String content){
        // Wrapping the fragment in a body tag places it after the head written below, so that
        // head's style and onload script apply to it.
        content = "<body>" + content + "</body>";
        // After loading, any image wider than the body is set to the body width with its aspect
        // ratio kept: an 800x600 image in a 400px-wide body gets height 400*(600/800)=300, so it
        // becomes 400x300px.
        mWebView.loadDataWithBaseURL("", "<!DOCTYPE html>\n" +
                "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"><meta http-equiv=\"Cache-Control\" content=\"no-transform\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"><title></title><style>body{font-size:10px} img{max-width:90%}</style><script type=\"text/javascript\">window.onload=function(){var imgs = document.getElementsByTagName(\"img\");for (var i=0;i<imgs.length;i++) {"+
                "    var img=imgs[i];\n"+
                "    if(imgs[i].width>document.body.clientWidth){" +
                "         var width = document.body.clientWidth;" +
                "         var height = width*(imgs[i].height/imgs[i].width);" +
                "         imgs[i].style.height = height+\"px\";" +
                "         imgs[i].style.width = width+\"px\";" +
                "    }"+
                "}}</script></head>" + content
                + "</html>", "text/html; charset=UTF-8", null, "");
    }

}
