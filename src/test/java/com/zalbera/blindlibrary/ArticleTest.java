/*
 * Drives the two article screens, the web page and the picture pager, through AppHost against the
 * running backend, opening each by Intent from the main screen. Each check waits with runUntil for
 * the screen to be on top and filled, since the content arrives asynchronously, and only then
 * reads views. The web test also checks that a text size picked on one article carries over to the
 * next.
 */
package com.zalbera.blindlibrary;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalbera.blindlibrary.news.ImageDetailActivity;
import com.zalbera.blindlibrary.news.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ArticleTest {

    /**
     * The screen reads its article through the "articleId" extra; the ids passed here must exist
     * on the backend or the wait for a filled title never succeeds.
     */
    private static Intent article(Class<?> page, int id) {
        return new Intent(RuntimeEnvironment.getApplication(), page).putExtra("articleId", id);
    }

    /**
     * Reads from whatever activity is on top, so callers first wait until the expected screen is
     * the top one.
     */
    private static String text(AppHost host, int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    @Test
    public void articlePageAndItsTextSize() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        main.startActivity(article(WebViewActivity.class, 104));
        // The title is filled only after the article loads, so a non-empty title marks a loaded
        // page.
        assertTrue(host.runUntil(() -> host.top() instanceof WebViewActivity && text(host, R.id.webview_title).length() > 0, 5000));
        assertEquals("一位讲书志愿者的十年", text(host, R.id.webview_title));
        assertEquals("来源：文化助盲", text(host, R.id.webview_source));
        assertEquals("日期：2026-12-15", text(host, R.id.webview_date));
        // The read count changes as tests open the article on the shared server, so only its shape
        // is checked.
        assertTrue(text(host, R.id.webview_read_count).matches("点击：\\d+"));
        WebView web = host.top().findViewById(R.id.webview_webView);
        // The body reaches the WebView through loadDataWithBaseURL, which the shadow records.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>一位讲书志愿者的十年。</p>"));
        // A fresh install starts at the default zoom of 100.
        assertEquals(100, web.getSettings().getTextZoom());

        // The font button's slider sets the zoom, and the size is kept for the next article.
        host.tap(R.id.top_view_right_layout);
        // The font popup has no id to look it up by, so it is taken as the latest popup the
        // application showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((SeekBar) popup.getContentView().findViewById(R.id.seekbarTextSizeChange)).setProgress(3);
        // Here a progress of 3 is expected to give a zoom of 200.
        assertEquals(200, web.getSettings().getTextZoom());
        popup.dismiss();
        // Finishing the page lets the next article be a new activity that must read the kept size
        // rather than reuse this WebView.
        host.top().finish();
        main.startActivity(article(WebViewActivity.class, 105));
        assertTrue(host.runUntil(() -> host.top() instanceof WebViewActivity && text(host, R.id.webview_title).length() > 0, 5000));
        // The new page shows 200 without any slider move, so the size was stored, not just set on
        // the old view.
        assertEquals(200, ((WebView) host.top().findViewById(R.id.webview_webView)).getSettings().getTextZoom());
    }

    @Test
    public void picturePageShowsEachPictureWithItsText() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        main.startActivity(article(ImageDetailActivity.class, 200));
        assertTrue(host.runUntil(() -> host.top() instanceof ImageDetailActivity
                && text(host, R.id.image_detail_introduction).length() > 0, 5000));
        assertEquals("志愿者活动掠影", text(host, R.id.detail_image_title));
        // The counter is 1-based: page index 0 shows "1/3".
        assertEquals("1/3   志愿者为视障读者讲书", text(host, R.id.image_detail_introduction));
        ViewPager pictures = host.top().findViewById(R.id.image_detail_viewpager);
        assertEquals(3, pictures.getAdapter().getCount());
        // setCurrentItem(2) is the third page, so the text becomes "3/3".
        pictures.setCurrentItem(2);
        assertEquals("3/3   合影留念", text(host, R.id.image_detail_introduction));
        // Each page on hand shows its downloaded picture, not the loader's placeholder.
        assertTrue(host.runUntil(() -> {
            for (int i = 0; i < pictures.getChildCount(); i++) {
                if (!(((ImageView) pictures.getChildAt(i)).getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
            }
            return true;
        }, 5000));
        // The back button beside the title returns to the list.
        host.tap(R.id.top_view_back);
        assertTrue(host.top() instanceof MainActivity);

        // An article with no pictures: its title, and no pages.
        main.startActivity(article(ImageDetailActivity.class, 104));
        assertTrue(host.runUntil(() -> host.top() instanceof ImageDetailActivity
                && text(host, R.id.detail_image_title).length() > 0, 5000));
        // Gives the picture load time to finish, so an empty pager is checked after loading and
        // not merely before it.
        host.runFor(300);
        assertEquals(0, ((ViewPager) host.top().findViewById(R.id.image_detail_viewpager)).getAdapter().getCount());
    }
}
