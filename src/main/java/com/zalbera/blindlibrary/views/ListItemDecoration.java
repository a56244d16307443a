package com.zalbera.blindlibrary.views;

import android.app.Activity;

import com.zalbera.blindlibrary.utils.drop.GridItemDecoration;

/**
 * The white background behind the cards of a list grid: GridItemDecoration without its own spacing.
 */
public class ListItemDecoration extends GridItemDecoration {
    public ListItemDecoration(Activity context) {
        super(context);
        setHorizontalSpan(0);
        setVerticalSpan(0);
    }
}
