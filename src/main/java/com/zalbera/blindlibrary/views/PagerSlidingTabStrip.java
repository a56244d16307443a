/*
 * Horizontally scrolling tab row bound to a ViewPager. setViewPager must come first, because
 * notifyDataSetChanged reads the pager's adapter to build one centred TextView per page, and
 * tapping a tab turns to its page. Page changes reported by the pager update currentPosition.
 * updateTabs then recolors the tabs, scrolls the current one toward the middle and asks for a
 * redraw. onDraw paints a 2 dp bar under the current tab, and over-scroll events are passed on to
 * an optional listener.
 */
package com.zalbera.blindlibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one per page of a ViewPager, titled by its adapter. The current tab is
 * underlined and kept in sight; a tap turns to its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xFF0288D1;
    private static final int NORMAL_COLOR = 0xFF666666;

    /**
     * This is the only direct child of the scroll view. Tabs are added to it in page order, so
     * child i always belongs to page i.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final int tabPadding;
    private ViewPager pager;
    private int currentPosition;
    private OnOverScrolled onOverScrolled;

    public interface OnOverScrolled {
        void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        // Scroll views skip onDraw by default, and the indicator bar would never be painted
        // without this call.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // fillViewport together with MATCH_PARENT stretches the row to at least the strip's width
        // when the tabs are narrow.
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setOnOverScrolled(OnOverScrolled onOverScrolled) {
        this.onOverScrolled = onOverScrolled;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Taps reach here too, through pager.setCurrentItem. After binding, this is the
                // only place where the selection changes.
                currentPosition = position;
                updateTabs();
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // The pager must already have an adapter. Call this again after the adapter's pages or
        // titles change, because the tabs are only rebuilt here.
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Clamps the pager's page into the new tab range. A current item of 4 with 3 tabs gives 2,
        // and 0 tabs gives 0.
        currentPosition = Math.min(pager.getCurrentItem(), Math.max(0, count - 1));
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == currentPosition ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setSelected(i == currentPosition);
        }
        // The tab is captured as final so the posted runnable scrolls to the tab that was current
        // when it was posted.
        final View current = tabsContainer.getChildAt(currentPosition);
        if (current != null) {
            // The scroll is posted so it runs after layout. At that point the tab's left edge and
            // width are known; freshly added tabs still report zero.
            post(new Runnable() {
                @Override
                public void run() {
                    // Centres the tab in the strip. For example, a tab at left 600 with width 100
                    // in a 360 px strip scrolls to 600 - 130 = 470. The Math.max keeps the first
                    // tabs from asking for a negative scroll.
                    smoothScrollTo(Math.max(0, current.getLeft() - (getWidth() - current.getWidth()) / 2), 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt gives null for an index outside the tabs, such as when there are no tabs, and
        // then no bar is drawn.
        View current = tabsContainer.getChildAt(currentPosition);
        if (current != null) {
            // The bar uses the tab's left and right in content coordinates and sits along the
            // bottom of the strip, so it scrolls along with the tabs.
            canvas.drawRect(current.getLeft(), getHeight() - indicatorHeight, current.getRight(), getHeight(), indicatorPaint);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // super runs first, so the scroll position is already updated when the listener hears of
        // it.
        if (onOverScrolled != null) {
            onOverScrolled.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }
}
