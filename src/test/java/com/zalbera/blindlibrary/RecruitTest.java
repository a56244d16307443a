/*
 * Exercises the recruit tab of MainActivity, which is fragList index 2, through its state tabs,
 * banner, load-more paging, event detail, place picker and filter page. The helpers reach into the
 * pager. tabs finds the ViewPager. list switches it to a tab and returns that page's RecyclerView.
 * ids reads the adapter's data rather than the screen. texts gathers visible text by walking the
 * view tree. Each test waits on these readings with runUntil and compares event ids and row texts.
 */
package com.zalbera.blindlibrary;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbera.blindlibrary.bean.RecruitListBean;
import com.zalbera.blindlibrary.location.CityActivity;
import com.zalbera.blindlibrary.recruit.QueryConditionsActivity;
import com.zalbera.blindlibrary.recruit.RecruitDetailActivity;
import com.zalbera.blindlibrary.recruit.RecruitListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecruitTest {

    static ViewPager tabs(MainActivity main) {
        // The recruit fragment's view must already exist, so the recruit tab has to have been
        // shown before this is called.
        return main.fragList.get(2).getView().findViewById(R.id.recruit_viewpager);
    }

    /** The list of the state tab, shown. */
    static RecyclerView list(AppHost host, MainActivity main, int tab) throws Exception {
        // Passing false jumps straight to the tab without animation, and runFor(100) lets the page
        // attach before its view is read.
        tabs(main).setCurrentItem(tab, false);
        host.runFor(100);
        // Needs the pager's adapter to be a FragmentStatePagerAdapter whose item is a
        // RecruitListFragment with a created view; otherwise the cast or getView fails.
        RecruitListFragment page = (RecruitListFragment) ((FragmentStatePagerAdapter) tabs(main).getAdapter()).getItem(tab);
        return page.getView().findViewById(R.id.recruit_list_recyclerview);
    }

    @SuppressWarnings("unchecked")
    static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // Counts every row in the adapter's data, including rows not yet laid out; each entry is
        // the row's PLATFORM_ARTICAL_ID.
        for (RecruitListBean row : ((BaseQuickAdapter<RecruitListBean, ?>) list.getAdapter()).getData()) {
            ids.add(row.getPLATFORM_ARTICAL_ID());
        }
        return ids;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only visible TextViews add text, and a TextView is never descended into. A ViewGroup's
        // own visibility is not checked, so children of a hidden group are still walked,
        // depth-first in child order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void eventListsByStatePlaceAndPage() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        host.tap(R.id.recruit_ll);
        View recruit = main.fragList.get(2).getView();
        assertTrue(host.runUntil(() -> host.screenTexts().contains("周末讲书志愿者招募中"), 5000));
        // The banner's first child is cast to the ViewPager; 2 pages are expected for the default
        // place.
        assertEquals(2, ((ViewPager) ((ViewGroup) recruit.findViewById(R.id.recruit_banner)).getChildAt(0)).getAdapter().getCount());
        assertTrue(host.screenTexts().containsAll(java.util.Arrays.asList("全部", "预热中", "报名中", "进行中", "已结束", "已结项")));

        // Each state tab lists its events; each row shows its state and its date or countdown.
        RecyclerView all = list(host, main, 0);
        // Tab 0 is 全部, and a full first page is ten rows.
        assertTrue(host.runUntil(() -> ids(all).size() == 10, 5000));
        RecyclerView ended = list(host, main, 5);
        // Tab 5 is 已结项 and holds the single event 305.
        assertTrue(host.runUntil(() -> ids(ended).equals(java.util.Collections.singletonList(305)), 5000));
        // The data and the laid-out rows arrive separately, so the test waits for a child before
        // it reads row texts.
        assertTrue(host.runUntil(() -> ended.getChildCount() > 0, 5000));
        assertTrue(texts(ended.getChildAt(0)).containsAll(java.util.Arrays.asList("暑期助盲夏令营", "已结项", "2020-07-10")));
        RecyclerView recruiting = list(host, main, 2);
        assertTrue(host.runUntil(() -> ids(recruiting).size() == 10 && recruiting.getChildCount() > 0, 5000));
        List<String> row = texts(recruiting.getChildAt(0));
        // The row's texts are the failure message, so a mismatch shows what the row held. The
        // countdown varies with time, so only its 剩余 prefix is checked.
        assertTrue(row.toString(), row.contains("报名中") && row.contains("招募20人") && row.stream().anyMatch(t -> t.startsWith("剩余")));
        // Read without runUntil: tab 1, 预热中, is expected to have loaded only 304 within list's own
        // 100 ms run.
        assertEquals(java.util.Arrays.asList(304), ids(list(host, main, 1)));

        // Coming back to the tab keeps the state tab shown.
        host.tap(R.id.article_ll);
        host.tap(R.id.recruit_ll);
        // Leaving for the article tab and coming back keeps the pager on tab 1, the last tab
        // shown.
        assertEquals(1, tabs(main).getCurrentItem());

        // Load-more, ten at a time, to the last page.
        RecyclerView everything = list(host, main, 0);
        assertTrue(host.runUntil(() -> ids(everything).size() == 10, 5000));
        // A page that fails to load is offered again; a tap on the footer loads that page.
        StandInServer.start().setDown(true);
        everything.scrollToPosition(everything.getAdapter().getItemCount() - 1);
        assertTrue(host.runUntil(() -> host.screenTexts().contains("加载失败，点击重试"), 5000));
        StandInServer.start().setDown(false);
        host.click("加载失败，点击重试");
        // The retry brings the count to 20, and one more scroll loads the last 2 rows for 22. Each
        // step scrolls again because the adapter has grown.
        for (int size : new int[]{20, 22}) {
            everything.scrollToPosition(everything.getAdapter().getItemCount() - 1);
            assertTrue("page to " + size, host.runUntil(() -> ids(everything).size() == size, 5000));
        }

        // A tap opens the event; back on the tab the list holds each event once.
        everything.scrollToPosition(0);
        host.runFor(100);
        // Position 0 is laid out after the scroll to the top and the 100 ms run;
        // findViewByPosition returns null for a row that is not laid out.
        host.tap(everything.getLayoutManager().findViewByPosition(0));
        assertTrue(host.runUntil(() -> host.top() instanceof RecruitDetailActivity, 5000));
        assertEquals(301, host.top().getIntent().getIntExtra("id", 0));
        host.top().finish();
        assertTrue(host.runUntil(() -> host.top() == main, 5000));
        // The extra second lets any reload after returning finish. A set as large as the list
        // means no id appears twice.
        host.runFor(1000);
        assertEquals(ids(everything).size(), new java.util.HashSet<>(ids(everything)).size());

        // The place button: the lists follow the place chosen.
        host.tap(recruit.findViewById(R.id.left_layout));
        assertTrue(host.runUntil(() -> host.top() instanceof CityActivity && host.screenTexts().contains("上海市"), 5000));
        RecyclerView provinces = host.top().findViewById(R.id.city_recyclerview);
        View shanghaiRow = null;
        // Only laid-out rows are searched, and the last row named 上海市 wins. If none is on screen,
        // shanghaiRow stays null and the tap has nothing to tap.
        for (int i = 0; i < provinces.getChildCount(); i++) {
            TextView name = provinces.getChildAt(i).findViewById(R.id.item_city_name);
            shanghaiRow = name != null && name.getText().toString().equals("上海市") ? name : shanghaiRow;
        }
        host.tap(shanghaiRow);
        assertTrue(host.runUntil(() -> host.top() == main, 5000));
        assertEquals("上海市", ((TextView) recruit.findViewById(R.id.top_view_left_textview)).getText().toString());
        ViewPager banner = (ViewPager) ((ViewGroup) recruit.findViewById(R.id.recruit_banner)).getChildAt(0);
        // The banner for 上海市 has a single page.
        assertTrue(host.runUntil(() -> banner.getAdapter().getCount() == 1 && host.screenTexts().contains("无障碍电影讲述回顾"), 5000));
        RecyclerView shanghai = list(host, main, 0);
        // Event 301, the first event of the default place, must be absent from the 上海市 list.
        assertTrue(host.runUntil(() -> ids(shanghai).size() == 10 && !ids(shanghai).contains(301), 5000));
        // Tab 4 is 已结束 and, for 上海市, holds only 303.
        assertEquals(java.util.Arrays.asList(303), ids(list(host, main, 4)));
    }

    @Test
    public void filtersNarrowTheLists() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        host.tap(R.id.recruit_ll);
        host.tap(main.fragList.get(2).getView().findViewById(R.id.top_view_right_layout));
        assertTrue(host.runUntil(() -> host.top() instanceof QueryConditionsActivity, 5000));
        // Ticks the 文字录入 type and the 10人以下 size, then confirms; the test waits until main is on
        // top again.
        host.click("文字录入");
        host.click("10人以下");
        host.click("确定");
        assertTrue(host.runUntil(() -> host.top() == main, 5000));
        RecyclerView all = list(host, main, 0);
        // 文字录入 events planning fewer than ten: the first five rounds of the reading corner.
        assertTrue(host.runUntil(() -> ids(all).equals(java.util.Arrays.asList(306, 307, 308, 309, 310)), 5000));

        // The number ticked again is cleared, and no longer filters: the first page of every 文字录入 event.
        host.tap(main.fragList.get(2).getView().findViewById(R.id.top_view_right_layout));
        assertTrue(host.runUntil(() -> host.top() instanceof QueryConditionsActivity, 5000));
        // A second click on 10人以下 unticks it and leaves the 文字录入 type ticked.
        host.click("10人以下");
        host.click("确定");
        assertTrue(host.runUntil(() -> host.top() == main, 5000));
        // The first page is then ten 文字录入 events, and the tenth is 315.
        assertTrue(host.runUntil(() -> ids(all).size() == 10 && ids(all).get(9) == 315, 5000));
    }
}
