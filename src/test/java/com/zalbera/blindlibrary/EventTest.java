/*
 * Robolectric tests of the event detail page, driven through AppHost while StandInServer's backend
 * answers the app's requests. open starts RecruitDetailActivity the way the lists do and returns
 * only once the detail layout is visible; button and text then read the page's views, and MineTest
 * reuses open and button. Some tests prepare backend state before they build AppHost, and others
 * log in from the mine tab first. The tests check the page's texts, its three pager tabs, and how
 * the enroll button's label, visibility and action follow the user's state for events 301 to 305,
 * plus id 999.
 */
package com.zalbera.blindlibrary;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbera.blindlibrary.recruit.PostListActivity;
import com.zalbera.blindlibrary.recruit.QuestionActivity;
import com.zalbera.blindlibrary.recruit.RecruitDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventTest {

    /** Opens the event page as the lists do, and waits for it to show. */
    static RecruitDetailActivity open(AppHost host, Activity from, int eventId) throws Exception {
        // The event id travels as the "id" extra, the same key MineTest reads from the intent that
        // its enrolment list starts.
        from.startActivity(new Intent(from, RecruitDetailActivity.class).putExtra("id", eventId));
        // Both parts must hold at once: the page is on top and its detail layout is VISIBLE. If
        // runUntil returns false, the helper throws rather than hand back a page that is still
        // loading.
        if (!host.runUntil(() -> host.top() instanceof RecruitDetailActivity
                && host.top().findViewById(R.id.recruit_detail_layout).getVisibility() == View.VISIBLE, 5000)) {
            throw new AssertionError("no event page");
        }
        // A further 300 of run time passes after the layout appears, before callers read the
        // page's views.
        host.runFor(300);
        return (RecruitDetailActivity) host.top();
    }

    /**
     * The enroll view; its text, visibility and enabled flag change with the event and the
     * logged-in user, and most assertions here read them.
     */
    static TextView button(Activity page) {
        return page.findViewById(R.id.recruit_enroll);
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theEventPageShowsTheEventAndItsButtonByState() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        // No one is logged in here, so the button checked at the end of this block shows the
        // enroll label for event 301.
        RecruitDetailActivity page = open(host, main, 301);
        assertEquals("周末讲书志愿活动", text(page, R.id.recruit_detail_title));
        assertEquals("总馆二层阅览室", text(page, R.id.textView15));
        assertEquals("20人", text(page, R.id.recruit_detail_support));
        assertEquals("2099-12-31", text(page, R.id.recruit_detail_enroll_endtime));
        assertEquals("2099-12-31 09:00:00至2099-12-31 12:00:00", text(page, R.id.textView21));
        assertEquals("读书讲书", text(page, R.id.recruit_detail_service_type));
        List<String> texts = host.screenTexts();
        // The failure message is the whole list of screen texts, so a missing title shows what was
        // there instead.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("项目详情", "项目发起人", "项目动态")));
        assertTrue(texts.stream().anyMatch(t -> t.contains("周末讲书志愿活动，欢迎志愿者报名参加。")));
        ViewPager pages = page.findViewById(R.id.recruit_detail_viewpager);
        // false switches to the tab at index 1 without animation; runFor(200) then lets its
        // content show before the text search.
        pages.setCurrentItem(1, false);
        host.runFor(200);
        assertTrue(host.screenTexts().stream().anyMatch(t -> t.contains("文化助盲志愿服务队")));
        assertEquals("我要报名", button(page).getText().toString());
        page.finish();

        // Before recruiting there is no button.
        RecruitDetailActivity early = open(host, main, 304);
        assertEquals(View.GONE, button(early).getVisibility());
        early.finish();

        // An event the server doesn't have: its button does nothing.
        RecruitDetailActivity missing = open(host, main, 999);
        host.tap(button(missing));
        // This is checked by identity: any activity the tap started would replace missing as
        // host.top().
        assertTrue(host.top() == missing);
    }

    @Test
    public void enrollingForAPostOnce() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        host.logInFromMineTab("13800000001", "pass1");
        RecruitDetailActivity page = open(host, main, 301);
        // The count is read before enrolling so the later check is relative: for example "12人"
        // strips to 12, and the reopened page must then show "13人".
        String taken = text(page, R.id.recruit_detail_enrollnum);
        host.tap(button(page));
        // Once logged in, the button leads to the event's post list, which must show exactly two
        // posts.
        assertTrue(host.runUntil(() -> host.top() instanceof PostListActivity, 5000));
        RecyclerView posts = host.top().findViewById(R.id.post_list_recyclerview);
        assertTrue(host.runUntil(() -> posts.getChildCount() == 2, 5000));
        assertTrue(host.screenTexts().containsAll(java.util.Arrays.asList("讲书人", "引导员")));
        // Choosing a post sends the application and closes the list, back to the same page object,
        // with a toast and the pending-review label.
        host.click("讲书人");
        assertTrue(host.runUntil(() -> host.top() == page, 5000));
        assertEquals("报名成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("待审核", button(page).getText().toString());

        // The stand-in counted it, and a second application is refused.
        page.finish();
        // Reopening fetches the event again, so the enrolled count comes from the backend and not
        // from the page that sent the application.
        RecruitDetailActivity again = open(host, main, 301);
        assertEquals((Integer.parseInt(taken.replace("人", "")) + 1) + "人", text(again, R.id.recruit_detail_enrollnum));
        // The post list is started directly with the same "id" extra, bypassing the button, which
        // now shows the pending label.
        again.startActivity(new Intent(again, PostListActivity.class).putExtra("id", 301));
        assertTrue(host.runUntil(() -> host.top() instanceof PostListActivity && host.screenTexts().contains("引导员"), 5000));
        host.click("引导员");
        // A second post for the same event is refused with the duplicate toast, and this time the
        // post list stays on top.
        assertTrue(host.runUntil(() -> "您已报名该活动，请勿重复报名".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(host.top() instanceof PostListActivity);
    }

    @Test
    public void theServiceTimerSignsInAndOut() throws Exception {
        // This runs before AppHost is built, so account 5 already holds an accepted application
        // for event 302 when it logs in, and the button offers to start.
        StandInServer.start().backend().acceptApplication("13800000005", 302);
        AppHost host = new AppHost();
        MainActivity main = host.home();
        host.logInFromMineTab("13800000005", "pass5");
        RecruitDetailActivity page = open(host, main, 302);
        assertEquals("活动开始", button(page).getText().toString());
        // The first tap signs in and the label becomes a running count starting with "已进行"; the
        // second tap signs out, after which the label is final and the button is disabled.
        host.tap(button(page));
        assertTrue(host.runUntil(() -> button(page).getText().toString().startsWith("已进行"), 5000));
        host.tap(button(page));
        assertTrue(host.runUntil(() -> button(page).getText().toString().equals("服务已完成"), 5000));
        assertFalse(button(page).isEnabled());
        page.finish();
        // Reopened, the page takes its label from the backend state (timer stopped, waiting for
        // confirmation), not the local completion text.
        RecruitDetailActivity again = open(host, main, 302);
        assertEquals("活动服务时长停止计时，请等待管理人员确认", button(again).getText().toString());
    }

    @Test
    public void theQuestionnaireOfAnEndedEvent() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        host.logInFromMineTab("13800000003", "pass3");
        // Event 303 has ended for account 3, so the button offers the questionnaire instead of
        // enrolment.
        RecruitDetailActivity page = open(host, main, 303);
        assertEquals("参加问卷调查", button(page).getText().toString());
        host.tap(button(page));
        assertTrue(host.runUntil(() -> host.top() instanceof QuestionActivity
                && text(host.top(), R.id.question_content).equals("讲述时应优先描述什么？"), 5000));
        Activity question = host.top();
        ViewGroup options = question.findViewById(R.id.question_questionlayout);
        assertEquals("1/2", text(question, R.id.textView45));
        // The first question gets two taps, option 1 and then option 0; going back later must show
        // option 0 as the chosen one.
        host.tap(options.getChildAt(1).findViewById(R.id.question_radio));
        host.tap(options.getChildAt(0).findViewById(R.id.question_radio));
        // Moving to the last question of two relabels the next button with the submit text.
        host.tap(R.id.question_next);
        assertEquals("哪些做法有助于视障观众理解影片？", text(question, R.id.question_content));
        assertEquals("交卷", text(question, R.id.question_next));
        host.tap(options.getChildAt(0).findViewById(R.id.question_radio));
        host.tap(options.getChildAt(2).findViewById(R.id.question_radio));
        // Back a step and forward again; the choices stay, and show.
        host.tap(R.id.back_ll);
        assertEquals("1/2", text(question, R.id.textView45));
        ImageView chosen = options.getChildAt(0).findViewById(R.id.question_radio);
        assertEquals(R.mipmap.icon_radio_selected, shadowOf(chosen.getDrawable()).getCreatedFromResId());
        // The first tap moves forward to question 2, whose choices are kept; the second tap
        // submits, returns to the page and hides its button.
        host.tap(R.id.question_next);
        host.tap(R.id.question_next);
        assertTrue(host.runUntil(() -> host.top() == page, 5000));
        assertEquals(View.GONE, button(page).getVisibility());
        // The backend must hold a score of 100 for this account's submitted answers.
        assertEquals(100, StandInServer.start().backend().answerScore("13800000003", 7));
    }

    @Test
    public void dynamicsAndApplicants() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        RecruitDetailActivity page = open(host, main, 305);
        ((ViewPager) page.findViewById(R.id.recruit_detail_viewpager)).setCurrentItem(2, false);
        // Index 2 on the pager is the third tab, which holds the applicant portraits and the event
        // news.
        RecyclerView faces = page.findViewById(R.id.dynamic_portrait_recyclerview);
        // Event 305 first shows 7 portraits. runFor(200) lays out the children so that
        // getChildAt(6), the last of the seven, exists to tap, and the tap grows the list to 10.
        assertTrue(host.runUntil(() -> faces.getAdapter() != null && faces.getAdapter().getItemCount() == 7, 5000));
        host.runFor(200);
        host.tap(faces.getChildAt(6));
        assertTrue(host.runUntil(() -> faces.getAdapter().getItemCount() == 10, 5000));
        page.finish();

        RecruitDetailActivity withNews = open(host, main, 301);
        ((ViewPager) withNews.findViewById(R.id.recruit_detail_viewpager)).setCurrentItem(2, false);
        RecyclerView news = withNews.findViewById(R.id.recruit_dynamic_dynamic);
        // Both news titles of event 301 must appear in the news list.
        assertTrue(host.runUntil(() -> RecruitTest.texts(news).containsAll(java.util.Arrays.asList("报名开始", "讲书人培训")), 5000));
        withNews.finish();

        RecruitDetailActivity nobody = open(host, main, 304);
        ((ViewPager) nobody.findViewById(R.id.recruit_detail_viewpager)).setCurrentItem(2, false);
        // Event 304 has no applicants, so its third tab shows the empty-list prompt.
        assertTrue(host.runUntil(() -> host.screenTexts().contains("还没有人报名，赶快行动起来吧"), 5000));
    }
}
