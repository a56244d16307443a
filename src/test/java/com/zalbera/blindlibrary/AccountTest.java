/*
 * Robolectric tests that drive the account screens as a user would, using AppHost's taps, typing
 * and looper runs against the app's backend. They cover logging in, token renewal by alarm,
 * changing the password, registering and recovering a password. Each test builds its own AppHost,
 * starts at the home screen and waits for each expected screen or toast with a time limit. Codes
 * sent by SMS or mail are read back from the backend by phone number, just as the user would read
 * the message.
 */
package com.zalbera.blindlibrary;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.widget.TextView;

import com.zalbera.blindlibrary.entity.UserInfo;
import com.zalbera.blindlibrary.mine.SettingActivity;
import com.zalbera.blindlibrary.register.EditPwdActivity;
import com.zalbera.blindlibrary.register.FindBackActivity;
import com.zalbera.blindlibrary.register.RegisterActivity;
import com.zalbera.blindlibrary.register.LoginActivity;
import com.zalbera.blindlibrary.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs under the app's own runner on a 360x640 dp xhdpi screen. This gives views real sizes, which
 * AppHost's visibility check requires before any tap or typing.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {

    /**
     * A wrong password must leave the user logged out with the login screen still on top. The
     * right password must then return to the main screen and store the profile, sex, audit flag
     * and a non-empty token from the server's answer.
     */
    @Test
    public void logInRefusesAWrongPasswordThenStoresTheUser() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        host.tap(R.id.mine_ll);
        assertTrue(host.runUntil(() -> host.top() instanceof LoginActivity, 5000));
        LoginActivity login = (LoginActivity) host.top();
        // type fails unless the field is shown with a nonzero size, so the login layout must show
        // both fields at once.
        host.type(login.findViewById(R.id.login_accout), "13800000002");
        host.type(login.findViewById(R.id.login_pwd), "wrong");
        host.tap(R.id.login);
        // The toast is polled with a time limit because it appears only after later looper steps,
        // not directly after the tap.
        assertTrue(host.runUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(UserUtils.isLogin(login));
        assertEquals(login, host.top());

        // host.login types into the screen on top, which is still this login screen, and waits for
        // it to be destroyed.
        host.login("13800000002", "pass2");
        assertTrue(host.runUntil(() -> host.top() == main, 5000));
        UserInfo user = UserUtils.getUserInfo(main);
        assertEquals("13800000002", user.getUser().getPhoneNum());
        assertEquals("1", user.getUser().getSex());
        assertEquals(1, user.getAuditFlag());
        assertTrue(user.getTokenCode().length() > 0);
    }

    @Test
    public void theAlarmRefreshesTheToken() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        host.logInFromMineTab("13800000003", "pass3");
        // The token is saved before the alarm fires, so its change after the alarm proves the
        // renewal happened.
        String oldToken = UserUtils.getUserInfo(main).getTokenCode();

        // The alarm is armed before the token expires; when it goes off the token is renewed.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm must be set exactly five minutes before the expiry time stored with the user.
        // For example, an expiry of 3,600,000 ms gives a trigger time of 3,300,000.
        assertEquals(UserUtils.getUserInfo(main).getExpireTime() - 5 * 60 * 1000, alarm.triggerAtTime);
        // The alarm's pending intent is fired by hand. The started service then runs during
        // AppHost's steps, and the new token is awaited rather than expected at once.
        alarm.operation.send();
        assertTrue(host.runUntil(() -> !oldToken.equals(UserUtils.getUserInfo(main).getTokenCode()), 5000));

        // The stand-in answers the new token for this user: the volunteer state syncs at the next start.
        StandInServer.start().backend().auditVolunteer("13800000003", 1, "");
        // The finally block sets the account's audit state to 2 even when the restart check fails,
        // so the account does not stay audited for other tests.
        try {
            // restart(1) launches the app again and fails unless the stored audit flag becomes 1,
            // the state the backend now returns for this account.
            host.restart(1);
        } finally {
            StandInServer.start().backend().auditVolunteer("13800000003", 2, "");
        }
    }

    /**
     * Opens the password screen from settings unless it is already on top, then submits the old
     * password and the new one twice. Success is judged only by the screen closing.
     */
    private static void changePassword(AppHost host, String oldPwd, String newPwd) throws Exception {
        if (!(host.top() instanceof EditPwdActivity)) {
            host.tap(R.id.setting_click_changepwd);
        }
        // A time-out becomes an AssertionError that names the step which stalled. The same happens
        // for the screen that fails to close below.
        if (!host.runUntil(() -> host.top() instanceof EditPwdActivity, 5000)) {
            throw new AssertionError("no password screen");
        }
        Activity edit = host.top();
        host.type(edit.findViewById(R.id.register_user), oldPwd);
        host.type(edit.findViewById(R.id.register_pwd1), newPwd);
        host.type(edit.findViewById(R.id.register_pwd2), newPwd);
        host.tap(R.id.register_register);
        if (!host.runUntil(edit::isDestroyed, 5000)) {
            throw new AssertionError("password screen stays");
        }
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        host.logInFromMineTab("13800000006", "pass6");
        // The fourth fragment of the home screen holds the view that opens settings. Its view
        // exists only once that fragment has been created.
        host.tap(main.fragList.get(3).getView().findViewById(R.id.textView20));
        assertTrue(host.runUntil(() -> host.top() instanceof SettingActivity, 5000));
        // A wrong old password: the server's word, and the screen stays for another try.
        host.tap(R.id.setting_click_changepwd);
        assertTrue(host.runUntil(() -> host.top() instanceof EditPwdActivity, 5000));
        Activity edit = host.top();
        host.type(edit.findViewById(R.id.register_user), "wrong6");
        host.type(edit.findViewById(R.id.register_pwd1), "other66");
        host.type(edit.findViewById(R.id.register_pwd2), "other66");
        host.tap(R.id.register_register);
        // toastAfter returns the latest toast even after a time-out, so a failed assertEquals
        // shows the text that actually appeared.
        assertEquals("原密码错误", toastAfter(host, "原密码错误"));
        // Gives the screen 300 ms in which it could close, before checking that it stayed open for
        // another try.
        host.runFor(300);
        assertFalse(edit.isFinishing());
        // The password screen is still on top, so changePassword skips the tap on settings and
        // reuses it.
        changePassword(host, "pass6", "newpass6");

        // Log out, then only the new password logs in.
        host.tap(R.id.button2);
        // button2 on the settings screen logs out. Both the return to the main screen and the
        // logged-out state are awaited together.
        assertTrue(host.runUntil(() -> host.top() == main && !UserUtils.isLogin(main), 5000));
        host.tap(R.id.mine_ll);
        assertTrue(host.runUntil(() -> host.top() instanceof LoginActivity, 5000));
        Activity login = host.top();
        host.type(login.findViewById(R.id.login_accout), "13800000006");
        host.type(login.findViewById(R.id.login_pwd), "pass6");
        host.tap(R.id.login);
        // The old password is now refused with the same toast a wrong password gets.
        assertTrue(host.runUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // host.login fails unless the login screen closes, so this also proves the new password is
        // accepted.
        host.login("13800000006", "newpass6");
        assertTrue(UserUtils.isLogin(main));
    }

    /**
     * Waits up to 5 s for the given toast and then returns whatever toast is latest, whether or
     * not it matched.
     */
    private static String toastAfter(AppHost host, String text) throws Exception {
        host.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Registration test. A code is requested, a wrong code is refused and stores no user, and the
     * right code from the backend registers the number and stores it. A second registration with a
     * number that already has an account is refused.
     */
    @Test
    public void creatingAnAccountNeedsTheSmsCodeAndAFreeName() throws Exception {
        AppHost host = new AppHost();
        host.home();
        host.tap(R.id.mine_ll);
        assertTrue(host.runUntil(() -> host.top() instanceof LoginActivity, 5000));
        host.tap(R.id.login_register);
        assertTrue(host.runUntil(() -> host.top() instanceof RegisterActivity, 5000));
        Activity register = host.top();
        host.type(register.findViewById(R.id.register_user), "13900000001");
        host.tap(R.id.button);
        assertEquals("验证码已经发送，请查收", toastAfter(host, "验证码已经发送，请查收"));
        TextView send = register.findViewById(R.id.button);
        // Once the code is sent, the send button must be disabled and show a countdown. The regex
        // requires only digits before its fixed suffix, so any remaining second count passes.
        assertTrue(host.runUntil(() -> !send.isEnabled() && send.getText().toString().matches("\\d+秒后可重发"), 3000));
        String code = StandInServer.start().backend().lastCode("13900000001");
        host.type(register.findViewById(R.id.register_pwd1), "mypass1");
        host.type(register.findViewById(R.id.register_pwd2), "mypass1");
        host.type(register.findViewById(R.id.register_validate_et), "wrong");
        host.tap(R.id.register_register);
        assertEquals("验证码错误", toastAfter(host, "验证码错误"));
        // The login state is checked on the still-open register screen, which shares the app's
        // preferences.
        assertFalse(UserUtils.isLogin(register));
        host.type(register.findViewById(R.id.register_validate_et), code);
        host.tap(R.id.register_register);
        assertEquals("注册成功", toastAfter(host, "注册成功"));
        // After registration the screen must close, and the stored user must have the phone number
        // as its user name.
        assertTrue(host.runUntil(register::isDestroyed, 5000));
        assertEquals("13900000001", UserUtils.getUserInfo(register).getUser().getUserName());

        // A name that is taken is refused.
        host.tap(R.id.login_register);
        // The check against register ensures the new register screen is waited for, not the one
        // that just closed.
        host.runUntil(() -> host.top() instanceof RegisterActivity && host.top() != register, 5000);
        Activity again = host.top();
        host.type(again.findViewById(R.id.register_user), "13800000001");
        host.tap(R.id.button);
        toastAfter(host, "验证码已经发送，请查收");
        host.type(again.findViewById(R.id.register_pwd1), "mypass1");
        host.type(again.findViewById(R.id.register_pwd2), "mypass1");
        // The code is valid, so the refusal can only come from the number that is already taken.
        host.type(again.findViewById(R.id.register_validate_et), StandInServer.start().backend().lastCode("13800000001"));
        host.tap(R.id.register_register);
        assertEquals("该手机号已注册", toastAfter(host, "该手机号已注册"));
    }

    /** On the recovery screen: asks for a code by the way chosen (0 SMS, 1 e-mail) and sets the new password. */
    private static void recover(AppHost host, int way, String password) throws Exception {
        Activity findBack = host.top();
        host.type(findBack.findViewById(R.id.register_user), "13800000007");
        // button3 opens a dialog listing the ways to receive the code. performItemClick passes way
        // as both position and id, as a tap on that row would.
        host.tap(R.id.button3);
        ((android.support.v7.app.AlertDialog) AppHost.dialog()).getListView().performItemClick(null, way, way);
        assertEquals("验证码已经发送，请查收", toastAfter(host, "验证码已经发送，请查收"));
        host.type(findBack.findViewById(R.id.editText2), StandInServer.start().backend().lastCode("13800000007"));
        host.type(findBack.findViewById(R.id.editText3), password);
        host.type(findBack.findViewById(R.id.editText4), password);
        host.tap(R.id.findback_confirm);
        assertEquals("密码修改成功", toastAfter(host, "密码修改成功"));
        // Success requires both the toast and the recovery screen closing.
        assertTrue(host.runUntil(findBack::isDestroyed, 5000));
    }

    /**
     * Recovers the same account by SMS and then by mail, each time setting a different password.
     * Only the later password must log in afterwards.
     */
    @Test
    public void recoveringThePasswordBySmsOrMail() throws Exception {
        AppHost host = new AppHost();
        host.home();
        host.tap(R.id.mine_ll);
        assertTrue(host.runUntil(() -> host.top() instanceof LoginActivity, 5000));
        Activity login = host.top();
        host.tap(R.id.login_forget_pwd);
        assertTrue(host.runUntil(() -> host.top() instanceof FindBackActivity, 5000));
        recover(host, 0, "bysms77");
        host.tap(R.id.login_forget_pwd);
        assertTrue(host.runUntil(() -> host.top() instanceof FindBackActivity, 5000));
        recover(host, 1, "bymail7");

        // login is the screen saved before recovery. It is on top again once each recovery screen
        // has closed.
        host.type(login.findViewById(R.id.login_accout), "13800000007");
        host.type(login.findViewById(R.id.login_pwd), "bysms77");
        host.tap(R.id.login);
        // The password set by SMS was replaced by the mail recovery, so it must now be refused.
        assertEquals("用户名或密码错误", toastAfter(host, "用户名或密码错误"));
        host.login("13800000007", "bymail7");
        assertTrue(UserUtils.isLogin(login));
    }
}
