package com.zalbera.blindlibrary.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a tab strip: one fragment per tab, titled from the titles array. On a change of the list
 * every page is made anew from it.
 */
public class ArticlePageIndicatorAdapter1 extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public ArticlePageIndicatorAdapter1(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
