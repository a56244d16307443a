/*
 * Spaces and paints the cells of a grid RecyclerView driven by a BaseQuickAdapter. getItemOffsets
 * gives each data cell horizontal and vertical gaps based on its column index in the
 * GridLayoutManager. Headers, footers, cells of a multi-type adapter whose type is not
 * MultiImageItemType, and non-grid layouts get the default offsets instead. onDraw then fills each
 * visible data cell's decorated area, gaps included, with contentBgColor. Spans are set in dp
 * through the chained setters and stored in pixels using the Activity's display density.
 */
package com.zalbera.blindlibrary.utils.drop;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public static final int MultiTextItemType = 0x00000000;
    /**
     * The only item type given gaps when the adapter is a BaseMultiItemQuickAdapter; other types
     * fall back to default offsets.
     */
    public static final int MultiImageItemType = 0x00000001;
    public static final int MultiItemType = 10;

    private boolean edgeViewShowSpace = true;
    private int contentBgColor;
    private final Activity context;
    /**
     * Both spans are held in pixels; getItemOffsets splits horizontalSpan between neighbouring
     * columns and puts verticalSpan above and below every spaced cell.
     */
    private int horizontalSpan;
    private int verticalSpan;

    public GridItemDecoration(Activity context) {
        this.context = context;
        // 获取上下文的 DisplayMetrics 对象
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 以dp为单位的设备独立像素,在不同分辨率的设备上可以提供一个一致的测量
        // 将以dp为单位的值转换为px（像素）可以用下面的换算： px = dp * (dpi / 160)。
        verticalSpan = horizontalSpan = (int) (10 * metrics.density);
        contentBgColor = Color.WHITE;
    }

    public GridItemDecoration setContentBgColor(int contentBgColor) {
        this.contentBgColor = contentBgColor;
        return this;
    }

    /**
     * Takes dp, not pixels: 5dp at density 1.5 gives 7px after truncation. Returns this so calls
     * can be chained before the decoration is added.
     */
    public GridItemDecoration setHorizontalSpan(int horizontalSpan) {
        // 获取上下文的 DisplayMetrics 对象
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 以dp为单位的设备独立像素,在不同分辨率的设备上可以提供一个一致的测量
        // 将以dp为单位的值转换为px（像素）可以用下面的换算： px = dp * (dpi / 160)。
        this.horizontalSpan = (int) (horizontalSpan * metrics.density);
        return this;
    }

    public GridItemDecoration setVerticalSpan(int verticalSpan) {
        // 获取上下文的 DisplayMetrics 对象
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 以dp为单位的设备独立像素,在不同分辨率的设备上可以提供一个一致的测量
        // 将以dp为单位的值转换为px（像素）可以用下面的换算： px = dp * (dpi / 160)。
        this.verticalSpan = (int) (verticalSpan * metrics.density);
        return this;
    }

    /**
     * When false, the first and last columns get no outer horizontal gap and the inner gaps are
     * shared out between neighbours instead.
     */
    public GridItemDecoration setEdgeViewShowSpace(boolean edgeViewShowSpace) {
        this.edgeViewShowSpace = edgeViewShowSpace;
        return this;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        canvas.save();
        Paint paint = new Paint();
        paint.setColor(contentBgColor);
        int childCount = parent.getChildCount();
        // The cast requires the attached adapter to be a BaseQuickAdapter; header items shift
        // adapter positions, so the header count is subtracted to get the data index.
        BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) parent.getAdapter();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(view);
            int beanItemPosition = adapterPosition - baseQuickAdapter.getHeaderLayoutCount();

            // Only rows inside the data list are painted; headers, footers and every row of an
            // empty list are skipped. Unlike getItemOffsets, the item type is not checked here.
            if (baseQuickAdapter.getData().size() > 0) {
                if (beanItemPosition < 0 || beanItemPosition >= baseQuickAdapter.getData().size()) {
                    continue;
                }
            } else {
                continue;
            }

            Rect mBounds = new Rect();
            parent.getDecoratedBoundsWithMargins(view, mBounds);
            // The rect from getDecoratedBoundsWithMargins already includes the offsets set in
            // getItemOffsets, so the gaps are filled too; its right edge is then moved out to the
            // RecyclerView's right.
            mBounds.right = parent.getRight();
            canvas.drawRect(mBounds, paint);
        }

        canvas.restore();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) parent.getAdapter();

        int adapterPosition = parent.getChildAdapterPosition(view);
        int beanItemPosition = adapterPosition - baseQuickAdapter.getHeaderLayoutCount();
        if (baseQuickAdapter.getData().size() > 0) {
            if (beanItemPosition < 0 || beanItemPosition >= baseQuickAdapter.getData().size()) {
                super.getItemOffsets(outRect, view, parent, state);
                return;
            }

            // For multi-type adapters only MultiImageItemType cells are spaced; a null item or any
            // other type gets the default offsets.
            if (baseQuickAdapter instanceof BaseMultiItemQuickAdapter) {
                MultiItemEntity multiItemEntity = (MultiItemEntity) baseQuickAdapter.getItem(beanItemPosition);
                if (multiItemEntity == null || multiItemEntity.getItemType() != MultiImageItemType) {
                    super.getItemOffsets(outRect, view, parent, state);
                    return;
                }
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // 列总数
            int gridSpanCount = gridLayoutManager.getSpanCount();
            // 当前 view 所在的 组index
            int spanGroupIndex = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(adapterPosition, gridSpanCount);
            // 当前 view 所在列的index
            int spanIndex = gridLayoutManager.getSpanSizeLookup().getSpanIndex(adapterPosition, gridSpanCount);
            System.out.println("getItemOffsets adapterPosition " + adapterPosition+" spanGroupIndex "+spanGroupIndex+" spanIndex "+spanIndex);
            if (edgeViewShowSpace) {
                // 如果边缘view显示间隔的话
                int left = horizontalSpan * (gridSpanCount - spanIndex) / gridSpanCount;
                int right = horizontalSpan * (spanIndex + 1) / gridSpanCount;
                outRect.set(left, verticalSpan, right, verticalSpan);
            } else {
                // 边缘不留间隔，中间列的间隔在左右两边平分
                int left = 0, right = 0;
                // With span 20 and 3 columns this is 13, giving left/right of 0/13, 6/7 and 13/0.
                // With 1 column it is 0, so there is no offset at all.
                int itemLeftOrRight = (gridSpanCount - 1) * horizontalSpan / gridSpanCount;
                if (spanIndex == 0) {
                    // 第一列
                    left = 0;
                    right = itemLeftOrRight;
                } else if ((gridSpanCount - 1) == spanIndex) {
                    // 最后一列
                    left = itemLeftOrRight;
                    right = 0;
                } else {
                    // 中间的位置: each column keeps the same width and the gaps stay equal
                    left = spanIndex * horizontalSpan / gridSpanCount;
                    right = horizontalSpan - (spanIndex + 1) * horizontalSpan / gridSpanCount;
                }

                outRect.set(left, verticalSpan, right, verticalSpan);
            }
        } else {
            // Layouts other than GridLayoutManager get the default offsets, since the split needs
            // span indices.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
