/*
 * Walks the volunteer registration and certificate screens for three accounts: a new applicant on
 * account 1, one rejected by the audit on account 2, and an approved one on account 3. The helpers
 * follow one pattern: a field is scrolled into view before it is typed into or tapped. Drop-down
 * pickers are driven through the application's latest popup window, one level at a time. Each test
 * checks toasts and field texts, then the record the server backend holds, read through
 * volunteerSummary or volunteerField.
 */
package com.zalbera.blindlibrary;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbera.blindlibrary.register.RegisterVolunteer1Activity;
import com.zalbera.blindlibrary.register.RegisterVolunteer2Activity;
import com.zalbera.blindlibrary.register.RegisterVolunteer3Activity;
import com.zalbera.blindlibrary.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegisterTest {

    static String text(View form, int id) {
        // Throws if the id is missing from form (NullPointerException) or is not a TextView
        // (ClassCastException).
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** Scrolls the form to the field and types into it, as a person does. */
    static void type(AppHost host, View form, int id, String text) throws Exception {
        host.scrollTo(form.findViewById(id));
        host.type(form.findViewById(id), text);
    }

    /** Starts the app, logs in from the mine tab and opens the register tab. */
    static MainActivity onRegisterTab(AppHost host, String account, String password) throws Exception {
        MainActivity main = host.home();
        // The login comes first because the register tab's page depends on the account: page 1 for
        // account 1 and page 4 for account 3.
        host.logInFromMineTab(account, password);
        host.tap(R.id.register_ll);
        return main;
    }

    /** Taps the row that shows the text in the drop-down menu that is open. */
    static void pick(AppHost host, String text) throws Exception {
        // runFor(200) lets the popup open and lay out its rows. Only laid-out rows are searched,
        // so a row far below the visible list is not found.
        host.runFor(200);
        // The popup is looked up afresh on each call, so a pick that opens a next-level popup is
        // followed by the next pick.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = menu.getContentView().findViewById(R.id.pop_dropdown_recyclerview);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text.equals(((TextView) rows.getChildAt(i).findViewById(R.id.item_dropdown_text)).getText().toString())) {
                host.tap(rows.getChildAt(i));
                return;
            }
        }
        // A missing row fails the test and names the text that was looked for.
        throw new AssertionError("no row " + text);
    }

    /** Opens the field's picker and picks the rows, one level after another. */
    static void choose(AppHost host, View form, int trigger, String... rows) throws Exception {
        host.scrollTo(form.findViewById(trigger));
        host.tap(form.findViewById(trigger));
        // For 北京市, 市辖区, 西城区, the second and third picks go to whichever popup is latest after the
        // previous pick.
        for (String row : rows) {
            pick(host, row);
        }
        // Lets the field take the picked value before the caller reads it.
        host.runFor(300);
    }

    @Test
    public void registeringAsAVolunteerInThreeSteps() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = onRegisterTab(host, "13800000001", "pass1");
        // Account 1 lands on pager page 1, whose form is fragList index 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_frame)).getCurrentItem());
        View form = main.fragList.get(1).getView();
        // The venue defaults to the first of 北京市.
        assertTrue(host.runUntil(() -> text(form, R.id.register_volunteer_edittext1_1).equals("总馆"), 5000));

        // Shown again, the area list holds each of the three provinces once.
        host.tap(R.id.recruit_ll);
        host.tap(R.id.register_ll);
        // The default venue must be back as 总馆 before the area arrow opens its list.
        assertTrue(host.runUntil(() -> text(form, R.id.register_volunteer_edittext1_1).equals("总馆"), 5000));
        host.tap(form.findViewById(R.id.register_volunteer_arrow1));
        host.runFor(200);
        RecyclerView areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_dropdown_recyclerview);
        // Counted through the adapter, so rows not laid out are included; three means no province
        // was added twice.
        assertEquals(3, areas.getAdapter().getItemCount());
        // Dismissed by hand so the later picks do not find this popup as the latest.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // The step's own checks.
        host.tap(form.findViewById(R.id.register_volunteer_next));
        // With an empty form the name is reported first; once the name is typed, the gender is
        // reported next.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(host, form, R.id.register_volunteer_edittext2, "张明");
        host.tap(form.findViewById(R.id.register_volunteer_next));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        choose(host, form, R.id.register_volunteer_arrow3, "男");
        choose(host, form, R.id.register_volunteer_arrow5, "本科");
        choose(host, form, R.id.register_volunteer_arrow8, "居民身份证");
        // This number and the accepted one below differ only in the last character. Once accepted,
        // the birth date field reads 1990-03-07, the digits 19900307 inside the number.
        type(host, form, R.id.register_volunteer_edittext9, "110101199003070012");
        host.tap(form.findViewById(R.id.register_volunteer_next));
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        type(host, form, R.id.register_volunteer_edittext9, "110101199003070011");
        assertEquals("1990-03-07", text(form, R.id.register_volunteer_edittext4));

        // The other venue of the area, the native place in three levels, a speciality.
        choose(host, form, R.id.register_volunteer_arrow1_1, "朝阳支馆");
        choose(host, form, R.id.register_volunteer_arrow11, "上海市");
        // Only the first level was picked; the popup that is now latest is dismissed so the full
        // three-level pick starts from the top.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        choose(host, form, R.id.register_volunteer_arrow11, "北京市", "市辖区", "西城区");
        assertEquals("北京市 市辖区 西城区", text(form, R.id.register_volunteer_edittext11));
        choose(host, form, R.id.register_volunteer_arrow15, "退休");
        RecyclerView specialities = form.findViewById(R.id.register_volunteer_recyclerview20);
        // The second speciality row is scrolled into view before the tap.
        host.scrollTo(specialities.getChildAt(1));
        host.tap(specialities.getChildAt(1));
        host.tap(form.findViewById(R.id.register_volunteer_next));
        assertTrue(host.runUntil(() -> host.top() instanceof RegisterVolunteer2Activity, 5000));

        // Step 2: wishes and times (Wednesday and the fourth wish are ticked already; 节假日 is the last row, below
        // the screen), step 3: the pledge.
        RecyclerView times = host.top().findViewById(R.id.register_volunteer_recyclerview2);
        // getChildAt only reaches laid-out rows, and the text assertion guards that index 7 is
        // 节假日.
        View holiday = times.getChildAt(7);
        assertEquals("节假日", text(holiday, R.id.item_checkbox_text));
        host.scrollTo(holiday);
        host.tap(holiday);
        host.tap(R.id.textView30);
        assertTrue(host.runUntil(() -> host.top() instanceof RegisterVolunteer3Activity, 5000));
        host.tap(R.id.textView33);
        // Without the pledge ticked, submitting is refused with this toast.
        assertEquals("请同意以上协议", ShadowToast.getTextOfLatestToast());
        host.tap(R.id.register_volunteer3_check);
        host.tap(R.id.textView33);
        assertTrue(host.runUntil(() -> host.top() == main && "注册信息已经提交，等待审核".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the submission the pager shows page 2, and the local user info holds audit flag 1.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_frame)).getCurrentItem());
        assertEquals(1, UserUtils.getUserInfo(main).getAuditFlag());
        // The server record is compared as one string, so both the values and their order must
        // match.
        assertEquals("[1, 张明, 3, 1990-03-07, 110101199003070011, 北京市 市辖区 西城区, W3, 2, D3,D0, 4]",
                StandInServer.start().backend().volunteerSummary("13800000001"));
    }

    /** Step 2 as it comes, then step 3 with the pledge ticked. */
    static void submit(AppHost host, View form) throws Exception {
        // Takes step 2's defaults as they are; the caller must have filled step 1 so that the
        // first tap is accepted.
        host.tap(form.findViewById(R.id.register_volunteer_next));
        assertTrue(host.runUntil(() -> host.top() instanceof RegisterVolunteer2Activity, 5000));
        host.tap(R.id.textView30);
        assertTrue(host.runUntil(() -> host.top() instanceof RegisterVolunteer3Activity, 5000));
        host.tap(R.id.register_volunteer3_check);
        host.tap(R.id.textView33);
    }

    @Test
    public void aRejectedVolunteerSubmitsAgain() throws Exception {
        // The audit is recorded on the server before the host starts, so the login already sees
        // account 2 as rejected with this reason.
        StandInServer.start().backend().auditVolunteer("13800000002", 3, "请补充工作单位");
        AppHost host = new AppHost();
        MainActivity main = onRegisterTab(host, "13800000002", "pass2");
        assertTrue(host.runUntil(() -> host.screenTexts().contains("请补充工作单位"), 5000));
        // 点击修改 fills the form in fragList index 1 with the saved record.
        host.click("点击修改");
        View form = main.fragList.get(1).getView();
        assertTrue(host.runUntil(() -> text(form, R.id.register_volunteer_edittext2).equals("李华"), 5000));
        // The form is the volunteer's, to edit: its own place and venue, no back button, not locked.
        host.runFor(1000);
        assertEquals("上海市", text(form, R.id.register_volunteer_edittext1));
        assertEquals("上海分馆", text(form, R.id.register_volunteer_edittext1_1));
        assertFalse(form.findViewById(R.id.back_ll).isShown());
        assertEquals("下一步", text(form, R.id.register_volunteer_next));
        assertEquals("110101198506110017", text(form, R.id.register_volunteer_edittext9));
        assertEquals("北京市 市辖区 东城区", text(form, R.id.register_volunteer_edittext11));
        type(host, form, R.id.register_volunteer_edittext6, "市图书馆");
        // Sent while the server is out of service: the user is told, stays on the step and sends again.
        StandInServer.start().setDown(true);
        submit(host, form);
        assertTrue(host.runUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The app is still on step 3 after the network error, so tapping textView33 again resends
        // without refilling the form.
        assertTrue(host.top() instanceof RegisterVolunteer3Activity);
        StandInServer.start().setDown(false);
        host.tap(R.id.textView33);
        assertTrue(host.runUntil(() -> host.top() == main && "更新志愿者信息成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The venue and the times (星期六 and 节假日) stay as they were.
        assertEquals("[1, 李华, 2, 1985-06-11, 110101198506110017, 北京市 市辖区 东城区, W1, 1, D6,D0, 1]",
                StandInServer.start().backend().volunteerSummary("13800000002"));
    }

    @Test
    public void theCertificateShowsWhatWasRegisteredAndApproved() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = onRegisterTab(host, "13800000003", "pass3");
        // Account 3 opens on pager page 4, the certificate fragment at fragList index 4.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.main_frame)).getCurrentItem());
        View certificate = main.fragList.get(4).getView();
        assertTrue(host.runUntil(() -> text(certificate, R.id.certificate_name).equals("王芳"), 5000));
        assertEquals("女", text(certificate, R.id.certificate_sex));
        assertEquals("文化助盲图书馆总馆", text(certificate, R.id.certificate_location));
        assertEquals("2026-06-01", text(certificate, R.id.certificate_date));
        assertEquals("BJ2026000012", text(certificate, R.id.certificate_no));
    }

    @Test
    public void anApprovedVolunteerEditsFromTheCertificate() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = onRegisterTab(host, "13800000003", "pass3");
        // certificate_ll opens step 1 as its own activity, whose form is
        // register_volunteer1_fragment rather than the pager page.
        host.tap(main.fragList.get(4).getView().findViewById(R.id.certificate_ll));
        assertTrue(host.runUntil(() -> host.top() instanceof RegisterVolunteer1Activity, 5000));
        View form = host.top().findViewById(R.id.register_volunteer1_fragment);
        assertTrue(host.runUntil(() -> text(form, R.id.register_volunteer_edittext2).equals("王芳"), 5000));
        // Name, ID number and the pickers of what was approved are locked.
        assertFalse(form.findViewById(R.id.register_volunteer_edittext2).isEnabled());
        assertFalse(form.findViewById(R.id.register_volunteer_edittext9).isEnabled());
        assertFalse(form.findViewById(R.id.register_volunteer_arrow3).isEnabled());
        // edittext18 stays editable, and the server stores its value as the school field.
        type(host, form, R.id.register_volunteer_edittext18, "清华大学");
        submit(host, form);
        assertTrue(host.runUntil(() -> host.top() == main && "更新志愿者信息成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("清华大学", StandInServer.start().backend().volunteerField("13800000003", "school"));
        // Apart from the school, the record is the same as before the edit.
        assertEquals("[2, 王芳, 1, 1985-06-12, 110101198506120020, 北京市 市辖区 东城区, W1, 1, D6,D7, 1]",
                StandInServer.start().backend().volunteerSummary("13800000003"));
    }
}
