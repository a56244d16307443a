/*
 * Robolectric test of the news page, the fragment at index 0 of MainActivity.fragList, whose pager
 * gives the channel tabs used here an ArticleFragment1 each. The first channel's list has a banner
 * as its header, then text rows that page ten at a time through load-more and start over on
 * pull-to-refresh; the second channel shows a picture article. Taps open WebViewActivity or
 * ImageDetailActivity, passing the article id as the "articleId" extra. pullDown builds a drag by
 * hand, and drawUntil is used where a result only appears as frames are drawn.
 */
package com.zalbera.blindlibrary;

import android.os.SystemClock;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.zalbera.blindlibrary.bean.ArticleBean;
import com.zalbera.blindlibrary.news.ArticleFragment1;
import com.zalbera.blindlibrary.news.ImageDetailActivity;
import com.zalbera.blindlibrary.news.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsTest {

    /** The news page's pager of channels, as the home screen holds it. */
    private static ViewPager channels(MainActivity main) {
        // The lookup runs inside fragment 0's view, so the pager found is the news page's own.
        return main.fragList.get(0).getView().findViewById(R.id.main_viewpager);
    }

    private static ArticleFragment1 channelPage(MainActivity main, int tab) {
        ViewPager pages = channels(main);
        // false switches tabs without animation; the fragment is then taken from the adapter's
        // getItem for the same index.
        pages.setCurrentItem(tab, false);
        return (ArticleFragment1) ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(tab);
    }

    @SuppressWarnings("unchecked")
    private static List<ArticleBean> rows(RecyclerView list) {
        return ((BaseQuickAdapter<ArticleBean, ?>) list.getAdapter()).getData();
    }

    /** Scrolls the list to its end, where load-more asks for the next page. */
    private static void scrollToEnd(AppHost host, RecyclerView list) throws Exception {
        // Scrolls to the adapter's last item, then gives the list 100 of run time before the
        // caller starts waiting for rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.runFor(100);
    }

    private static void pullDown(AppHost host, View view) throws Exception {
        // One synthetic drag at x 100: down at y 10, then moves every 20 px from 20 to 600, each
        // timed at t + y ms (30 moves in all), then up at t + 700 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    @Test
    public void bannerListPagesRefreshAndTaps() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        assertTrue(host.runUntil(() -> channels(main).getAdapter() != null, 10000));
        ArticleFragment1 policy = channelPage(main, 0);
        RecyclerView list = policy.getView().findViewById(R.id.article_recyclerview);
        // The list is ready once it has 10 rows and one header, and position 0 is laid out as a
        // ViewGroup holding the banner.
        assertTrue(host.runUntil(() -> rows(list).size() == 10
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() == 1
                && list.getLayoutManager().findViewByPosition(0) instanceof android.view.ViewGroup, 10000));

        // The banner pages its pictures with their titles; a tap opens its article.
        Banner banner = (Banner) ((android.view.ViewGroup) list.getLayoutManager().findViewByPosition(0)).getChildAt(0);
        assertTrue(host.screenTexts().contains("无障碍阅读服务全面升级"));
        // The banner is the header's first child, and the banner's own first child is its picture
        // pager.
        ViewPager bannerPages = (ViewPager) banner.getChildAt(0);
        // Two pictures; the pager moves itself to index 1, and its scroll reaches one full width
        // only as frames are drawn.
        assertEquals(2, bannerPages.getAdapter().getCount());
        assertTrue(host.runUntil(() -> bannerPages.getCurrentItem() == 1, 5000));
        // The page slides in as the phone draws it.
        assertTrue(host.drawUntil(() -> bannerPages.getScrollX() == bannerPages.getWidth(), 5000));
        assertTrue(host.screenTexts().contains("视障读者借阅服务规范解读"));
        // Tapping the current banner page opens its article, id 102.
        host.tap(bannerPages.getChildAt(bannerPages.getCurrentItem()));
        assertTrue(host.runUntil(() -> host.top() instanceof WebViewActivity, 5000));
        assertEquals(102, host.top().getIntent().getIntExtra("articleId", 0));
        host.top().finish();
        host.runUntil(() -> host.top() == main, 5000);

        // A text row: cover, title, time and reads; no cover, no picture.
        View first = list.getLayoutManager().findViewByPosition(1);
        // Position 0 is the banner header, so the first text row is at position 1; the row at
        // position 2 has no cover, so its picture view is GONE.
        assertEquals("关于推进公共图书馆无障碍服务的指导意见", ((TextView) first.findViewById(R.id.textView)).getText());
        assertEquals("2026-12-15 09:10", ((TextView) first.findViewById(R.id.textView2)).getText());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(2).findViewById(R.id.imageView).getVisibility());

        // Load-more, ten at a time, to the last page.
        scrollToEnd(host, list);
        // Load-more grows the list to 10, 20, then 23 rows; a third scroll only brings the
        // no-more-data text and leaves 23.
        assertTrue(host.runUntil(() -> rows(list).size() == 20, 5000));
        scrollToEnd(host, list);
        assertTrue(host.runUntil(() -> rows(list).size() == 23, 5000));
        scrollToEnd(host, list);
        assertTrue(host.runUntil(() -> host.screenTexts().contains("没有更多数据了"), 5000));
        assertEquals(23, rows(list).size());

        // Pull to refresh starts again at page one.
        list.scrollToPosition(0);
        // The refresh is pulled from the top; it must drop the list back to 10 rows, page one, and
        // stop refreshing.
        host.runFor(100);
        SwipeRefreshLayout refresh = policy.getView().findViewById(R.id.article_refreshlayout);
        pullDown(host, refresh);
        assertTrue(host.drawUntil(() -> rows(list).size() == 10 && !refresh.isRefreshing(), 5000));

        // A tap on a text row opens the article page.
        host.tap(list.getLayoutManager().findViewByPosition(1));
        // The first text row opens article 101.
        assertTrue(host.runUntil(() -> host.top() instanceof WebViewActivity, 5000));
        assertEquals(101, host.top().getIntent().getIntExtra("articleId", 0));
        host.top().finish();
        host.runUntil(() -> host.top() == main, 5000);

        // A picture article: its title and three pictures; a tap opens the picture page.
        ArticleFragment1 volunteers = channelPage(main, 1);
        // The second channel has five rows; its picture article sits at position 1 with three
        // pictures, the first an ImageView.
        RecyclerView list2 = volunteers.getView().findViewById(R.id.article_recyclerview);
        assertTrue(host.runUntil(() -> rows(list2).size() == 5 && list2.getLayoutManager().findViewByPosition(1) != null, 10000));
        View gallery = list2.getLayoutManager().findViewByPosition(1);
        assertEquals("志愿者活动掠影", ((TextView) gallery.findViewById(R.id.item_article_img_title)).getText());
        RecyclerView pictures = gallery.findViewById(R.id.item_article_img_recyclerview);
        assertEquals(3, pictures.getAdapter().getItemCount());
        assertTrue(pictures.getChildAt(0) instanceof ImageView);
        // Refreshed, the row keeps one spacing between its pictures.
        SwipeRefreshLayout refresh2 = volunteers.getView().findViewById(R.id.article_refreshlayout);
        // Waits for the refresh to start and then to stop, so the row is bound again; its picture
        // list must still hold exactly one item decoration.
        pullDown(host, refresh2);
        assertTrue(host.drawUntil(refresh2::isRefreshing, 5000));
        assertTrue(host.drawUntil(() -> !refresh2.isRefreshing(), 5000));
        gallery = list2.getLayoutManager().findViewByPosition(1);
        assertEquals(1, ((RecyclerView) gallery.findViewById(R.id.item_article_img_recyclerview)).getItemDecorationCount());
        // A tap on the picture row opens ImageDetailActivity for article 200.
        host.tap(gallery);
        assertTrue(host.runUntil(() -> host.top() instanceof ImageDetailActivity, 5000));
        assertEquals(200, host.top().getIntent().getIntExtra("articleId", 0));
    }
}
