package com.zalbera.blindlibrary.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The tab pages of an event's detail; the same adapter as the channel tabs.
 */
public class TabPageIndicatorAdapter extends ArticlePageIndicatorAdapter1 {
    public TabPageIndicatorAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
