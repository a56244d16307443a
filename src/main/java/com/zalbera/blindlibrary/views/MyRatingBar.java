/*
 * Custom view that draws five circles centred in equal cells across its width. The first star of
 * them use the filled color and the rest use the faint one.
 */
package com.zalbera.blindlibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars, the first star-level of them filled.
 */
public class MyRatingBar extends View {
    private static final int STARS = 5;
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int star;

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        filled.setColor(0xFFFFB300);
        empty.setColor(0x66FFFFFF);
    }

    public void setStar(int star) {
        // Clamps the value to 0..5, so 7 becomes 5 and -1 becomes 0. The clamped count goes into
        // the content description so screen readers can announce it.
        this.star = Math.max(0, Math.min(STARS, star));
        setContentDescription(this.star + "星");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STARS;
        // The radius is 80% of half the smaller of the cell width and the view height, so the
        // circles fit a short, wide view. For example, a 250x40 px view has cells 50 px wide and a
        // radius of 16.
        float radius = Math.min(cell, getHeight()) / 2 * 0.8f;
        for (int i = 0; i < STARS; i++) {
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, i < star ? filled : empty);
        }
    }
}
