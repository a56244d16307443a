/*
 * Robolectric tests of the mine page, the fragment at index 3 of MainActivity.fragList, and of the
 * screens its entries open. minePage logs in through the mine tab and returns that fragment's view
 * once its service-hours text ends in "小时"; the tests then tap through that view. Most tests use
 * account 8, whose records fill the tiles, enrolments, service time and stars. Account 3 is given
 * an accepted application for event 302 in the backend before its AppHost is built, and
 * EventTest's helpers then sign it in and out. Each test builds its own AppHost, and one test uses
 * two to compare accounts.
 */
package com.zalbera.blindlibrary;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zalbera.blindlibrary.entity.UserInfo;
import com.zalbera.blindlibrary.mine.AboutActivity;
import com.zalbera.blindlibrary.mine.MyReportActivity;
import com.zalbera.blindlibrary.mine.MyServiceTimeActivity;
import com.zalbera.blindlibrary.mine.MyStarActivity;
import com.zalbera.blindlibrary.mine.SettingActivity;
import com.zalbera.blindlibrary.recruit.RecruitDetailActivity;
import com.zalbera.blindlibrary.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTest {

    /** Starts the app, logs in from the mine tab and waits for the mine page to be filled in. */
    static View minePage(AppHost host, String account, String password) throws Exception {
        MainActivity main = host.home();
        host.logInFromMineTab(account, password);
        // The view is captured once and tapped again after other screens close, so callers must
        // bring main back on top before using it.
        View mine = main.fragList.get(3).getView();
        if (!host.runUntil(() -> host.top() == main && RegisterTest.text(mine, R.id.textView11).endsWith("小时"), 5000)) {
            throw new AssertionError("no mine page");
        }
        return mine;
    }

    @Test
    public void theMinePageCountsTheUsersRecords() throws Exception {
        AppHost host = new AppHost();
        View mine = minePage(host, "13800000008", "pass8");
        assertEquals("周敏", RegisterTest.text(mine, R.id.textView8));
        // Total hours are shown with one decimal, and mine_verify is visible for this account.
        assertEquals("15.0小时", RegisterTest.text(mine, R.id.textView11));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_verify).getVisibility());
        List<String> tiles = RecruitTest.texts(mine.findViewById(R.id.mine_recyclerview));
        // For this account four tiles carry a count in parentheses; the in-service tile and the
        // enrolments tile show none.
        assertEquals("[待审核 (1), 待参加 (1), 服务中, 待评价 (1), 待确定 (1), 我的报名]", tiles.toString());
        host.click("待审核 (1)");
        assertTrue(host.runUntil(() -> host.top() instanceof MyReportActivity, 5000));
        // The pending-review tile opens MyReportActivity with activeState 1.
        assertEquals(1, host.top().getIntent().getIntExtra("activeState", 0));

        // A session that the server no longer knows: the next start is logged out, with the six tiles once.
        UserInfo user = UserUtils.getUserInfo(mine.getContext());
        // The saved user gets a token the backend does not recognise and is written back as JSON,
        // so the next launch runs with an unknown session.
        user.setTokenCode("expired");
        UserUtils.saveUserInfo(mine.getContext(), new Gson().toJson(user));
        Activity before = host.top();
        host.launch();
        // Waits for a new MainActivity that is logged out, then gives the mine page 500 of run
        // time to rebuild.
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity && host.top() != before
                && !UserUtils.isLogin(host.top()), 5000));
        host.runFor(500);
        RecyclerView again = ((MainActivity) host.top()).fragList.get(3).getView().findViewById(R.id.mine_recyclerview);
        // Logged out, the tiles lose their counts, and exactly one item decoration shows the
        // relaunch did not add a second.
        assertEquals("[待审核, 待参加, 服务中, 待评价, 待确定, 我的报名]", RecruitTest.texts(again).toString());
        assertEquals(1, again.getItemDecorationCount());
    }

    @Test
    public void myEnrolmentsListTheUsersEvents() throws Exception {
        AppHost host = new AppHost();
        minePage(host, "13800000008", "pass8");
        host.click("我的报名");
        assertTrue(host.runUntil(() -> host.top() instanceof MyReportActivity, 5000));
        RecyclerView list = host.top().findViewById(R.id.myreport_recyclerview);
        // Ten at a time, to the third page: five live enrolments and sixteen refused ones.
        assertTrue(host.runUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 10, 5000));
        // Rows arrive ten at a time: 10 first, 20 after the first scroll to the last row, then 21
        // after the second, which is 5 live and 16 refused.
        for (int size : new int[]{20, 21}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            assertTrue("page to " + size, host.runUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == size, 5000));
        }
        list.scrollToPosition(0);
        host.runFor(200);
        // Row 0, after scrolling back to the top; its tap opens event 316 through the "id" extra,
        // the key EventTest.open also uses.
        assertTrue(RecruitTest.texts(list.getChildAt(0)).contains("社区读书角值守第11期"));
        host.tap(list.getChildAt(0));
        assertTrue(host.runUntil(() -> host.top() instanceof RecruitDetailActivity, 5000));
        assertEquals(316, host.top().getIntent().getIntExtra("id", 0));
    }

    @Test
    public void serviceTimeAndStars() throws Exception {
        AppHost host = new AppHost();
        View mine = minePage(host, "13800000008", "pass8");
        host.tap(mine.findViewById(R.id.textView11));
        assertTrue(host.runUntil(() -> host.top() instanceof MyServiceTimeActivity, 5000));
        RecyclerView records = host.top().findViewById(R.id.service_time_recyclerview);
        // Account 8 has four service records, and the pending one shows its hours with the review
        // mark.
        assertTrue(host.runUntil(() -> ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size() == 4, 5000));
        host.runFor(200);
        String texts = RecruitTest.texts(records).toString();
        assertTrue(texts, texts.contains("无障碍电影讲述志愿活动——活动志愿者岗位服务") && texts.contains("2020-2-10")
                && texts.contains("2小时(待审核)"));
        // The mine view belongs to main, so main must be on top again before the next entry is
        // tapped; the result of this runUntil is not asserted.
        host.top().finish();
        host.runUntil(() -> host.top() instanceof MainActivity, 5000);

        host.tap(mine.findViewById(R.id.textView46));
        assertTrue(host.runUntil(() -> host.top() instanceof MyStarActivity, 5000));
        RecyclerView stars = host.top().findViewById(R.id.my_star_recyclerview);
        // There are five star levels; the one at index 1 has an id and the one at index 2 does
        // not.
        assertTrue(host.runUntil(() -> ((BaseQuickAdapter<?, ?>) stars.getAdapter()).getData().size() == 5, 5000));
        List<?> levels = ((BaseQuickAdapter<?, ?>) stars.getAdapter()).getData();
        assertTrue(((com.zalbera.blindlibrary.bean.StarLevelBean) levels.get(1)).getId() != null);
        assertTrue(((com.zalbera.blindlibrary.bean.StarLevelBean) levels.get(2)).getId() == null);
    }

    @Test
    public void eachServiceRecordShowsItsOwnDurationAndReview() throws Exception {
        // Account 3 gets an accepted application for event 302 in the backend before any page
        // loads it.
        StandInServer.start().backend().acceptApplication("13800000003", 302);
        AppHost host = new AppHost();
        View mine = minePage(host, "13800000003", "pass3");
        MainActivity main = (MainActivity) host.top();
        // The first tap on the event's button signs in, which shows as a label starting with
        // "已进行".
        RecruitDetailActivity event = EventTest.open(host, main, 302);
        host.tap(EventTest.button(event));
        assertTrue(host.runUntil(() -> EventTest.button(event).getText().toString().startsWith("已进行"), 5000));
        // In service: no duration yet, also in a row that showed another record before. Below it the newest
        // day of the summer camp, approved: its hour and no mark.
        assertEquals("[, 1小时]", durations(host, main, mine));

        // Opening the event again and tapping its button signs out; durations then reopens the
        // record list.
        RecruitDetailActivity again = EventTest.open(host, main, 302);
        host.tap(EventTest.button(again));
        assertTrue(host.runUntil(() -> EventTest.button(again).getText().toString().equals("服务已完成"), 5000));
        // Signed out, the record waits for the library's review.
        String closed = durations(host, main, mine);
        // The row at position 1 must end in the review mark and contain no comma; for example
        // "2小时(待审核)" fits. Position 2 is still the approved "1小时".
        assertTrue(closed, closed.matches("\\[[^,]*\\(待审核\\), 1小时]"));
    }

    /**
     * Opens the service records from the mine page, pages to the end and back to the top: the duration column
     * of the two newest records.
     */
    private static String durations(AppHost host, MainActivity main, View mine) throws Exception {
        // Finishes whatever sits over main, one activity at a time with 300 of run time each,
        // because the mine view can only be tapped while main is on top.
        while (host.top() != main) {
            host.top().finish();
            host.runFor(300);
        }
        host.tap(mine.findViewById(R.id.textView11));
        assertTrue(host.runUntil(() -> host.top() instanceof MyServiceTimeActivity, 5000));
        RecyclerView records = host.top().findViewById(R.id.service_time_recyclerview);
        // The same data list object is polled until it reaches at least 11 rows, then 13 after
        // scrolling to the last row.
        List<?> rows = ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData();
        assertTrue(host.runUntil(() -> rows.size() >= 11, 5000));
        records.scrollToPosition(records.getAdapter().getItemCount() - 1);
        assertTrue(host.runUntil(() -> rows.size() == 13, 5000));
        // Back at the top with 200 of run time, so that positions 1 and 2 are laid out;
        // findViewByPosition returns null for a position that is not laid out.
        records.scrollToPosition(0);
        host.runFor(200);
        List<String> durations = new ArrayList<>();
        for (int i = 1; i < 3; i++) {
            durations.add(RegisterTest.text(records.getLayoutManager().findViewByPosition(i), R.id.item_service_time_time));
        }
        return durations.toString();
    }

    @Test
    public void theCertificateOnlyForApprovedVolunteers() throws Exception {
        AppHost host = new AppHost();
        View mine = minePage(host, "13800000008", "pass8");
        // Account 8 may apply for the certificate. Account 2, logged in on a separate AppHost,
        // gets the refusal toast for volunteers who are not approved.
        host.tap(mine.findViewById(R.id.textView16));
        assertTrue(host.runUntil(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

        AppHost again = new AppHost();
        View other = minePage(again, "13800000002", "pass2");
        again.tap(other.findViewById(R.id.textView16));
        assertTrue(again.runUntil(() -> "只有审核通过的志愿者才能申请证书".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void aboutAndSettings() throws Exception {
        AppHost host = new AppHost();
        View mine = minePage(host, "13800000008", "pass8");
        MainActivity main = (MainActivity) host.top();
        host.tap(mine.findViewById(R.id.textView18));
        assertTrue(host.runUntil(() -> host.top() instanceof AboutActivity, 5000));
        // The title is read from the activity's decor view, outside the mine fragment.
        assertEquals("关于我们", RegisterTest.text(host.top().getWindow().getDecorView(), R.id.title_tv));
        host.top().finish();
        host.runUntil(() -> host.top() == main, 5000);

        host.tap(mine.findViewById(R.id.textView20));
        assertTrue(host.runUntil(() -> host.top() instanceof SettingActivity, 5000));
        // The cache size must be a number with an optional K, M or G before B, such as "1.5MB" or
        // "0KB"; clearing sets it to "0KB".
        assertTrue(RegisterTest.text(host.top().getWindow().getDecorView(), R.id.textView28).matches("[0-9.]+[KMG]?B"));
        host.tap(R.id.setting_click_clear);
        assertEquals("0KB", RegisterTest.text(host.top().getWindow().getDecorView(), R.id.textView28));
        // button2 logs out and returns to main, with the news page at index 0 current.
        host.tap(R.id.button2);
        assertTrue(host.runUntil(() -> host.top() == main, 5000));
        assertFalse(UserUtils.isLogin(main));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_frame)).getCurrentItem());
    }
}
