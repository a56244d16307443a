/*
 * Robolectric tests of the home screen's bottom tabs, each of which selects a page of the
 * main_frame ViewPager: news 0, register 1, recruiting 2, mine 3 and certificate 4, as asserted
 * here. The selected tab's background turns BLUE and the others turn white. The register tab acts
 * on the volunteer audit state: each case sets the state in StandInServer's backend, then restarts
 * the home screen with the same number before tapping. Leaving takes two back presses.
 */
package com.zalbera.blindlibrary;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalDialog;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.register.LoginActivity;
import com.zalbera.blindlibrary.register.RegisterFragment;
import com.zalbera.blindlibrary.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {
    /**
     * The opaque ARGB colour of a selected tab; an unselected tab reads 0xffffffff, opaque white.
     */
    private static final int BLUE = 0xff0288d1;

    private static int page(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.main_frame)).getCurrentItem();
    }

    private static int tabColour(MainActivity main, int tab) {
        // Assumes the tab's background is a ColorDrawable; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) main.findViewById(tab).getBackground()).getColor();
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceEnds() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        assertEquals(BLUE, tabColour(main, R.id.article_ll));
        host.tap(R.id.recruit_ll);
        assertEquals(2, page(main));
        assertEquals(BLUE, tabColour(main, R.id.recruit_ll));
        assertEquals(0xffffffff, tabColour(main, R.id.article_ll));
        host.tap(R.id.article_ll);
        assertEquals(0, page(main));

        // Logged out, the register tab opens the login screen.
        host.tap(R.id.register_ll);
        // The tap starts LoginActivity over main; finishing it returns to main, with the news page
        // still current.
        assertTrue(host.runUntil(() -> host.top() instanceof LoginActivity, 5000));
        host.top().finish();
        assertTrue(host.runUntil(() -> host.top() == main, 5000));
        assertEquals(0, page(main));

        // onKeyDown is called twice directly, with no run time in between: the first press shows
        // the exit hint and keeps main, the second finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void mineTabLogsInThenOpensTheMinePage() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        host.logInFromMineTab("13800000001", "pass1");
        // After login the app lands back on main with the mine page, index 3, selected.
        assertTrue(host.runUntil(() -> host.top() == main && page(main) == 3, 5000));
        assertEquals(BLUE, tabColour(main, R.id.mine_ll));
        assertEquals("张明", UserUtils.getUserInfo(main).getUser().getNickName());
    }

    @Test
    public void registerTabGoesByTheSyncedAuditState() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        host.logInFromMineTab("13800000004", "pass4");
        assertTrue(host.runUntil(() -> host.top() == main, 5000));

        // Pending.
        StandInServer.start().backend().auditVolunteer("13800000004", 1, "");
        // Status 1 with no remark; after restart(1) the tap shows the pending toast and moves to
        // the register page at index 1.
        MainActivity pending = host.restart(1);
        host.tap(R.id.register_ll);
        assertEquals("志愿者身份待审核中", ShadowToast.getTextOfLatestToast());
        assertEquals(1, page(pending));

        // Rejected: the reason, then the form in edit mode.
        StandInServer.start().backend().auditVolunteer("13800000004", 3, "照片不清晰");
        MainActivity rejected = host.restart(3);
        host.tap(R.id.register_ll);
        // The rejection reason arrives in a NormalDialog that carries its title and the remark
        // given to the backend.
        NormalDialog reason = (NormalDialog) AppHost.dialog();
        assertTrue(host.screenTexts().contains("照片不清晰"));
        assertTrue(host.screenTexts().contains("志愿者注册审核失败原因"));
        // Choosing to edit closes the dialog and opens the register page, whose fragment gets a
        // true isEdit argument.
        host.click("点击修改");
        assertFalse(reason.isShowing());
        assertEquals(1, page(rejected));
        assertTrue(((RegisterFragment) rejected.fragList.get(1)).getArguments().getBoolean("isEdit"));

        // Cancelled.
        StandInServer.start().backend().auditVolunteer("13800000004", 4, "");
        MainActivity cancelled = host.restart(4);
        host.tap(R.id.register_ll);
        assertEquals("志愿者身份审核已取消，请重新注册", ShadowToast.getTextOfLatestToast());
        assertEquals(1, page(cancelled));

        // Approved: the certificate page.
        StandInServer.start().backend().auditVolunteer("13800000004", 2, "");
        MainActivity approved = host.restart(2);
        host.tap(R.id.register_ll);
        // The approved state opens the certificate page at index 4, and the remark held in
        // AppConfig.verifyRemark is empty.
        assertEquals(4, page(approved));
        assertEquals(BLUE, tabColour(approved, R.id.register_ll));
        assertEquals("", AppConfig.verifyRemark);
    }
}
