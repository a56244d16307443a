/*
 * Shows one article. The id comes from the articleId extra, and the body and header fields come
 * from a POST to the article endpoint. The body is wrapped in a small HTML page and loaded into
 * the WebView. init runs before getArticle, so the saved text zoom, JavaScript and the page client
 * are in place before content is requested. After each page load a script hides parts of the page
 * by class name. A font-size button opens a popup SeekBar whose level sets the zoom and is saved
 * in AppConfig, and the back key steps through web history before closing the screen.
 */
package com.zalbera.blindlibrary.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.ReturnArticleDetailBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.utils.DateUtils;
import com.zalbera.blindlibrary.utils.DeviceUtils;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;

import java.util.Calendar;
import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class WebViewActivity extends BaseActivity {

    @ViewInject(R.id.webview_webView)
    WebView mWebView;
    @ViewInject(R.id.webview_title)
    TextView titleTV;
    @ViewInject(R.id.webview_source)
    TextView source;
    @ViewInject(R.id.webview_date)
    TextView dateTV;
    @ViewInject(R.id.webview_read_count)
    TextView readCount;
    @ViewInject(R.id.top_view_right_layout)
    LinearLayout rightLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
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
        ((TextView) findViewById(R.id.title_tv)).setText("资讯详情");

        // Font-size button: a 29 by 19 dp icon added to the right layout; tapping the layout opens
        // the size popup beneath it.
        ImageView imageView = new ImageView(WebViewActivity.this);
        imageView.setBackgroundResource(R.mipmap.article_font_size);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (Utils.dp2px(WebViewActivity.this, 29), Utils.dp2px(WebViewActivity.this, 19));
        rightLayout.addView(imageView, params);
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFontSize(v);
            }
        });

        // Without an articleId extra the id falls back to 1.
        articleId = getIntent().getIntExtra("articleId", 1);
        init();
        getArticle();

        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        initWebViewClient();
        // Restores the saved size level; the zoom formula below turns levels 0, 1 and 2 into 50,
        // 100 and 150 percent.
        level = AppConfig.getInstance().getNewsTextSize(this);
        //设置默认字体显示编码
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        //设置支持JS解析
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.getSettings().setTextZoom((level + 1) * 50);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links ending in .pdf go to an outside viewer through ACTION_VIEW. If no app can
                // open them, startActivity throws, the catch shows a toast, and the WebView stays
                // on the current page.
                if (url.endsWith(".pdf")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(WebViewActivity.this, "没有打开pdf的工具", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else {
                    // Other links load inside this WebView; returning true tells it the load has
                    // already been handled here.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The script defines hideContentDetail, which hides every element with class
                // title, fontsize or xl_top_line02, hides the element holding each frame, and
                // clears the background of the first xl_top_menu element. It then calls that
                // function behind a check on xl_bg.
                String msg = "javascript:function hideContentDetail(){\n" +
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
                        "hideContentDetail()" +
                        ";\n" +
                        "}";
                // Loading a javascript: URL runs the script in the finished page instead of
                // navigating away.
                view.loadUrl(msg);


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


        });
    }

    /**
     * Wraps the article HTML in a page that fits the device width and stretches images and videos
     * to full width while their height follows. The text replaces the {content} marker unchanged
     * and is loaded as UTF-8.
     */
    private void loadContent(String content) {
        StringBuilder sb = new StringBuilder();
        sb.append("<!doctype html>\n" +
                "<html>\n" +
                "    <head>\n" +
                "        <meta charset=\"utf-8\">\n" +
                "            <meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\" />\n" +
                "                <style>img{height: auto;width:100%;}</style>\n" +
                "                <style>video{height: auto;width:100%;}</style>\n" +
                "                </head>\n" +
                "    \n" +
                "    <body >\n" +
                "        <div class=\"article\">\n" +
                "            <div class=\"content\">{content}</div>\n" +
                "        </div>\n" +
                "    </body>\n" +
                "    \n" +
                "</html>");
        mWebView.loadDataWithBaseURL("", sb.toString().replace("{content}", content), "text/html; charset=UTF-8", null, "");
    }

    int articleId;
    /**
     * Text size level shared by init and the popup; the zoom percent is (level + 1) * 50.
     */
    private int level = 1;

    /**
     * Shows the SeekBar popup below the tapped view, starting at the current level. Each change
     * saves the level and applies the zoom at once; for example, progress 2 gives 150 percent. The
     * window behind is dimmed to half alpha while the popup is open and restored to full alpha on
     * dismiss.
     */
    private void setFontSize(View v) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_font_size, null);
        SeekBar seekbar = inflate.findViewById(R.id.seekbarTextSizeChange);
        //进度条属性相关
        seekbar.setProgress(level);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.e("textsize: " + progress);
                level = progress;
                AppConfig.getInstance().setNewsTextSize(WebViewActivity.this,level);
                mWebView.getSettings().setTextZoom((level + 1) * 50);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            } //开始滑动的时候回掉这个方法

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }  //停止滑动的时候回掉这个方法
        });

        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.app_shape_rectangle_white));

        // 添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DeviceUtils.backgroundAlpha(WebViewActivity.this, 1.0f);
            }
        });
        DeviceUtils.backgroundAlpha(this, 0.5f);
        popupWindow.showAsDropDown(v);
    }

    /**
     * Client under which the WebView loads every link itself, since returning false means the load
     * is not overridden.
     */
    private void initWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, the back key goes back one page and is not passed on. The
        // activity closes only once there is no page left to return to.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();  //后退
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getArticle() {
        LogUtil.e("start to get article detail");
        // Article request with the headers from bindParamsHeader and the article id as a body
        // parameter.
        RequestParams params = RequestParamsUtils.bindParamsHeader(this, "https://api.reading-service.example/api/braille/article/getArticleBy");
        params.addBodyParameter("id", "" + articleId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("get article detail:　" + result);
                ReturnArticleDetailBean returnArticleDetailBean = new Gson().fromJson(result,
                        ReturnArticleDetailBean.class);
                // On a success code the body and header fields are filled in; otherwise the
                // server's message is shown.
                if (AppConfig.getInstance().isReturnSuccess(returnArticleDetailBean.getCode())) {
                    // 成功
                    loadContent(returnArticleDetailBean.getResult().getCONTENT());
                    titleTV.setText(returnArticleDetailBean.getResult().getTITLE());
                    readCount.setText("点击：" + returnArticleDetailBean.getResult().getREAD_COUNT());
                    source.setText("来源：" + returnArticleDetailBean.getResult().getSOURCE());
                    // PUBLISH_TIME is parsed with the yyyy-MM-dd HH:mm pattern and shown as
                    // year-month-day without zero padding. Calendar months start at 0, hence the +
                    // 1, so March reads 3.
                    Date date = DateUtils.string2Date(returnArticleDetailBean.getResult().getPUBLISH_TIME(), "yyyy-MM-dd HH:mm");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    dateTV.setText("日期：" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" +
                            calendar.get(Calendar.DAY_OF_MONTH));
                } else {
                    // 失败
                    showToast(returnArticleDetailBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures show a fixed network-error toast; cancel and finish do
                // nothing.
                showToast("网络错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

}
