/*
 * Item decoration that gives each child a gap of space pixels and fills it with one color. Type 0
 * reserves gaps to the right of and below each cell; any other type reserves a gap only below each
 * row.
 */
package com.zalbera.blindlibrary.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Coloured gaps of space px around the cells of a grid (type 0) or after the rows of a list.
 */
public class RecyclerSpace extends RecyclerView.ItemDecoration {
    private final int space;
    private final int type;
    private final Paint paint = new Paint();

    public RecyclerSpace(int space, int color, int type) {
        this.space = space;
        this.type = type;
        // color is an ARGB value used as it is, not a resource id as in the decorations that take
        // colorRes.
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 0) {
            outRect.set(0, 0, space, space);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // For type 0 the bottom strip extends under the right gap, so the corner below and to
            // the right of each cell is filled too. The second rectangle then only has to cover
            // the right side beside the cell.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (type == 0 ? space : 0), child.getBottom() + space, paint);
            if (type == 0) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + space, child.getBottom(), paint);
            }
        }
    }
}
