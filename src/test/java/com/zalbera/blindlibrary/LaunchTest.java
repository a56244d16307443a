/*
 * One walk through app start. SplashActivty asks for consent in a NotificationDialog on every
 * launch until the user agrees, and the agreement is stored under the SPUtils key "isOk". Agreeing
 * opens MainActivity on the news page, whose channel tabs, channel ids and channel cache are then
 * checked. Later launches skip the dialog, and leaving the splash screen before its two seconds
 * end opens nothing. Each step relies on the state the previous one left: the stored consent, the
 * home screen on top, the finished splash.
 */
package com.zalbera.blindlibrary;

import android.app.Activity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import com.drabenia.customlibrary.utils.SPUtils;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.news.ArticleFragment1;
import com.zalbera.blindlibrary.views.PagerSlidingTabStrip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {

    @Test
    public void consentThenHomeWithNewsChannels() throws Exception {
        AppHost host = new AppHost();
        Activity splash = host.launch();
        assertTrue(splash instanceof SplashActivty);
        assertTrue(host.runUntil(() -> AppHost.dialog() instanceof NotificationDialog, 5000));

        // Until the user agrees, every start asks again.
        Activity second = host.launch();
        // A second launch before agreeing shows a new dialog, not the first one. The first dialog
        // and splash are then closed, and the test goes on with the second pair.
        NotificationDialog first = (NotificationDialog) AppHost.dialog();
        assertTrue(host.runUntil(() -> AppHost.dialog() != first && AppHost.dialog() instanceof NotificationDialog, 5000));
        NotificationDialog consent = (NotificationDialog) AppHost.dialog();
        // The dialog shows what the splash screen sets: its title and the two choices.
        assertTrue(host.screenTexts().containsAll(Arrays.asList("用户协议与隐私政策", "《隐私政策》", "不同意", "同意")));
        first.dismiss();
        splash.finish();
        splash = second;

        // The privacy link opens the policy page; the choice is still open.
        consent.findViewById(R.id.tv_html).performClick();
        assertTrue(host.runUntil(() -> host.top() instanceof WebView1Activity, 5000));
        WebView page = host.top().findViewById(R.id.webview_webView);
        // The policy URL loaded into the page's WebView, read through Robolectric's shadow.
        assertEquals("http://privacy.example/rule/rule.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(consent.isShowing());
        // Opening the policy does not record consent: isOk stays false while the dialog stays up.
        assertFalse((Boolean) SPUtils.get(splash, "isOk", false));
        host.top().finish();

        // Agreeing is kept and opens the home screen on the news page.
        consent.findViewById(R.id.tv_right).performClick();
        // The click itself writes the preference, before MainActivity is seen on top.
        assertTrue((Boolean) SPUtils.get(splash, "isOk", false));
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 5000));
        MainActivity main = (MainActivity) host.top();
        assertTrue(splash.isFinishing());
        // The consent dialog went with the splash screen's window.
        assertNull(AppHost.dialog());
        // No dialog remains, and its button text is gone from the screen.
        assertFalse(host.screenTexts().contains("同意"));
        assertEquals("资讯", ((TextView) main.findViewById(R.id.article_tv)).getText());
        assertEquals("我的", ((TextView) main.findViewById(R.id.mine_tv)).getText());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_frame)).getCurrentItem());
        PagerSlidingTabStrip strip = main.findViewById(R.id.main_indicator);
        // The strip's first child holds one view per channel; the five are awaited with a 10000
        // limit rather than read at once.
        assertTrue(host.runUntil(() -> ((ViewGroup) strip.getChildAt(0)).getChildCount() == 5, 10000));
        List<String> channels = new ArrayList<>();
        ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            channels.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals("[政策法规, 志愿者风采, 各馆动态, 盲图概览, 培训学习]", channels.toString());
        ViewPager pages = main.findViewById(R.id.main_viewpager);
        // Each channel page gets its id as the "channelId" argument; the second channel's id is
        // 12.
        ArticleFragment1 volunteers = (ArticleFragment1) ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(1);
        assertEquals(12, volunteers.getArguments().getInt("channelId"));
        // The channel cache, read with these arguments, holds the same five channels.
        assertEquals(5, AppConfig.getChannelCache(null, "0").size());

        // The next start goes straight home.
        Activity again = host.launch();
        // With consent stored, the new splash finishes and a second MainActivity, distinct from
        // main, comes to the top without any dialog.
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity && host.top() != main, 5000));
        assertTrue(again.isFinishing());
        assertNull(AppHost.dialog());

        // Leaving the splash screen within its two seconds: nothing opens after it.
        Activity home = host.top();
        Activity left = host.launch();
        // Back is pressed right after launch; 2500 of run time goes past the splash's wait, yet
        // the splash is destroyed and home is still the same activity on top.
        left.onBackPressed();
        host.runFor(2500);
        assertTrue(left.isDestroyed());
        assertSame(home, host.top());
    }
}
