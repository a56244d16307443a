/*
 * Drives the search page opened from the first fragment's top-right button. It covers hot-key
 * tags, typed keys sent with the search editor action, results that open articles, picture pages
 * or events, load-more with a failed page retried, the type filter, the empty view and the saved
 * history. The helpers read results from the adapter's data. row finds a title's index there, and
 * tapResult scrolls to it so a view exists to tap. The history check at the end depends on every
 * key searched earlier in the test, in that order.
 */
package com.zalbera.blindlibrary;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbera.blindlibrary.bean.ArticleBean;
import com.zalbera.blindlibrary.news.ImageDetailActivity;
import com.zalbera.blindlibrary.news.WebViewActivity;
import com.zalbera.blindlibrary.recruit.RecruitDetailActivity;
import com.zalbera.blindlibrary.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {

    private static SearchActivity open(AppHost host, MainActivity main) throws Exception {
        host.tap(main.fragList.get(0).getView().findViewById(R.id.top_view_right_layout));
        // Failing here lets every caller cast host.top() without a check of its own.
        if (!host.runUntil(() -> host.top() instanceof SearchActivity, 5000)) {
            throw new AssertionError("no search page");
        }
        return (SearchActivity) host.top();
    }

    /** Types the key and presses the keyboard's search key. */
    private static void search(AppHost host, String key) throws Exception {
        EditText edit = host.top().findViewById(R.id.editText);
        host.type(edit, key);
        // Sends the search action the way the keyboard's search key does; runFor(300) then lets
        // the request start.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.runFor(300);
    }

    @SuppressWarnings("unchecked")
    private static List<ArticleBean> results(SearchActivity page) {
        RecyclerView list = page.findViewById(R.id.search_recyclerview);
        // Read afresh on each call, so the helpers see the adapter's data as it is at that moment.
        return ((BaseQuickAdapter<ArticleBean, ?>) list.getAdapter()).getData();
    }


    private static int row(SearchActivity page, String title) {
        // The first title match wins; no match fails the test with the title.
        for (int i = 0; i < results(page).size(); i++) {
            if (results(page).get(i).getTITLE().equals(title)) {
                return i;
            }
        }
        throw new AssertionError("no result " + title);
    }

    private static void tapResult(AppHost host, SearchActivity page, String title) throws Exception {
        RecyclerView list = page.findViewById(R.id.search_recyclerview);
        int position = row(page, title);
        // The scroll comes first because findViewByPosition returns null for a row that is not
        // laid out.
        list.scrollToPosition(position);
        host.runFor(100);
        host.tap(list.getLayoutManager().findViewByPosition(position));
    }

    @Test
    public void hotKeysHistoryTypesResultsAndPages() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        SearchActivity page = open(host, main);

        // The hot keys, as tags; a tag searches its key.
        ViewGroup hot = page.findViewById(R.id.search_hot_flowlayout);
        assertTrue(host.runUntil(() -> RecruitTest.texts(hot).contains("盲文") && RecruitTest.texts(hot).contains("讲书"), 5000));
        // The index into the tag texts is used as the child index, which holds only while each tag
        // adds exactly one visible text.
        host.tap(hot.getChildAt(RecruitTest.texts(hot).indexOf("盲文")));
        // The 盲文 tag gives 8 results and also puts its key into the edit box.
        assertTrue(host.runUntil(() -> results(page).size() == 8, 5000));
        assertEquals("盲文", ((TextView) page.findViewById(R.id.editText)).getText().toString());

        // Results open the article, the picture page or the event.
        tapResult(host, page, "盲文出版物管理办法发布");
        assertTrue(host.runUntil(() -> host.top() instanceof WebViewActivity, 5000));
        // Article results open WebViewActivity with articleId, event results open
        // RecruitDetailActivity with id, and picture results open ImageDetailActivity.
        assertEquals(103, host.top().getIntent().getIntExtra("articleId", 0));
        host.top().finish();
        host.runUntil(() -> host.top() == page, 5000);
        tapResult(host, page, "盲文图书整理志愿服务");
        assertTrue(host.runUntil(() -> host.top() instanceof RecruitDetailActivity, 5000));
        assertEquals(302, host.top().getIntent().getIntExtra("id", 0));
        host.top().finish();
        host.runUntil(() -> host.top() == page, 5000);
        search(host, "掠影");
        assertTrue(host.runUntil(() -> results(page).size() == 1, 5000));
        // Searched again, the picture row keeps one spacing between its pictures.
        search(host, "掠影");
        assertTrue(host.runUntil(() -> results(page).size() == 1, 5000));
        View gallery = ((RecyclerView) page.findViewById(R.id.search_recyclerview)).getLayoutManager().findViewByPosition(0);
        // Exactly one decoration after the repeated search; a higher count would mean each search
        // added another spacing.
        assertEquals(1, ((RecyclerView) gallery.findViewById(R.id.item_article_img_recyclerview)).getItemDecorationCount());
        tapResult(host, page, "志愿者活动掠影");
        assertTrue(host.runUntil(() -> host.top() instanceof ImageDetailActivity, 5000));
        assertEquals(200, host.top().getIntent().getIntExtra("articleId", 0));
        host.top().finish();
        host.runUntil(() -> host.top() == page, 5000);

        // More than two pages: load-more goes on to the last.
        search(host, "服务平台");
        assertTrue(host.runUntil(() -> results(page).size() == 10, 5000));
        RecyclerView list = page.findViewById(R.id.search_recyclerview);
        // A page that fails to load is offered again; a tap on the footer loads that page.
        StandInServer.start().setDown(true);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(host.runUntil(() -> host.screenTexts().contains("加载失败，点击重试"), 5000));
        // The failed page also shows the 网络错误 toast.
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        StandInServer.start().setDown(false);
        host.click("加载失败，点击重试");
        // Pages of ten bring the count to 20 and then 30, and the last page of 3 ends at 33. Each
        // step scrolls to the new end.
        for (int size : new int[]{20, 30, 33}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            assertTrue("page to " + size, host.runUntil(() -> results(page).size() == size, 5000));
        }

        // The type filter: 招募 finds events only.
        host.tap(R.id.textView12);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = menu.getContentView().findViewById(R.id.pop_dropdown_recyclerview);
        host.runFor(100);
        // Reads the popup list's laid-out rows in order; child 2, tapped next, is 招募.
        assertEquals("[全部, 资讯, 招募]", RecruitTest.texts(types).toString());
        host.tap(types.getChildAt(2));
        assertEquals("招募", ((TextView) page.findViewById(R.id.textView12)).getText().toString());
        search(host, "志愿");
        assertTrue(host.runUntil(() -> results(page).size() == 3, 5000));
        for (ArticleBean result : results(page)) {
            // Every result must carry TYPE "6", the type kept by the 招募 filter.
            assertEquals("6", result.getTYPE());
        }

        // A key that matches nothing shows the empty view.
        search(host, "没有这样的文章");
        assertTrue(host.runUntil(() -> results(page).isEmpty() && host.screenTexts().contains("暂无数据"), 5000));

        // The history: the keys searched, newest first, reused and cleared.
        page.finish();
        SearchActivity again = open(host, main);
        RecyclerView history = again.findViewById(R.id.search_recyclerview_history);
        host.runFor(100);
        // Newest first, with each key once: 掠影 was searched twice and appears once, and the 盲文 tag
        // counts as a search.
        assertEquals("[没有这样的文章, 志愿, 服务平台, 掠影, 盲文]", RecruitTest.texts(history).toString());
        // Child 4 is the oldest key, 盲文, and searching it again gives the same 8 results.
        host.tap(history.getChildAt(4));
        assertTrue(host.runUntil(() -> results(again).size() == 8, 5000));
        again.finish();
        SearchActivity third = open(host, main);
        host.tap(R.id.textView48);
        // textView48 empties the history; the count is read from the adapter rather than the
        // screen.
        assertEquals(0, ((RecyclerView) third.findViewById(R.id.search_recyclerview_history)).getAdapter().getItemCount());
    }
}
