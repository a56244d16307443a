/*
 * Item decoration that leaves a 1 px gap after each child and paints it as a line. The line is
 * light grey unless setLineColor gives a resource color. In vertical lists it is inset on both
 * sides by the amount set with setHorizontalSpan. Both setters return this so they can be chained
 * after the constructor. onDraw reads their current values on every frame, so a later change shows
 * at the next redraw.
 */
package com.zalbera.blindlibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1px line between the rows of a list, inset by the horizontal span (dp) on both sides.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final int orientation;
    private final Paint paint = new Paint();
    /**
     * Held in pixels, not dp. It stays 0, so the line runs the full padded width, until
     * setHorizontalSpan is called.
     */
    private int horizontalSpan;

    public MyDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
        paint.setColor(0xFFE5E5E5);
    }

    public MyDecoration setLineColor(int colorRes) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public MyDecoration setHorizontalSpan(int dp) {
        // The cast truncates rather than rounds. For example, 15 dp at density 1.5 gives 22.5,
        // which becomes 22 px.
        this.horizontalSpan = (int) (dp * context.getResources().getDisplayMetrics().density);
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The 1 here must match the 1 px height drawn in onDraw, or the line would overlap the
            // next row or leave part of the gap unpainted.
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(parent.getPaddingLeft() + horizontalSpan, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - horizontalSpan, child.getBottom() + 1, paint);
            } else {
                // In horizontal lists horizontalSpan is not applied, and the line runs the child's
                // full height.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), paint);
            }
        }
    }
}
