/*
 * Adds spacing between grid cells in a RecyclerView and paints dividers into that space.
 * getItemOffsets reads the span count from a GridLayoutManager or StaggeredGridLayoutManager. From
 * the span count and the item's column, it gives each cell its left and right insets and a bottom
 * inset of one divider. Cells in the first row also get a top inset. onDraw paints a strip below
 * each visible child and another to its right using the shared paint.
 */
package com.sina.lottery.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerItemDecoration  extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;
    private int dividerSize;

    public GridDividerItemDecoration(int dividerSize, @ColorInt int dividerColor){
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Only the children currently attached are drawn. Coordinates come from each child's bounds
     * plus its margins.
     */
    private void drawDividers(Canvas c, RecyclerView parent){
        int number = parent.getChildCount();
        for(int i = 0; i< number; i++){
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int left = child.getLeft();
            int right = child.getRight();

            //draw bottom
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerSize;
            if(dividerPaint != null){
                c.drawRect(left, top, right, bottom, dividerPaint);
            }

            //draw right
            left = child.getRight() + params.rightMargin;
            right  = left + dividerSize;
            top = child.getTop();
            // The right strip extends one divider below the child, so it also fills the corner
            // where the two strips meet.
            bottom = child.getBottom() + dividerSize;

            if(dividerPaint != null){
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * Returns -1 when the layout manager is neither grid type.
     */
    private int getSpanCount2(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    /**
     * 判断所给位置是否是最后一行
     *
     * @param pos
     * @return 是否是最后一行
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Row count rounds up. With 7 items in 3 columns there are 3 rows, and positions 6 and
            // up give 6 / 3 + 1 = 3, the last row.
            int rowCount = childCount % spanCount != 0 ? childCount / spanCount + 1 : childCount / spanCount;
            if (pos / spanCount + 1 == rowCount)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    return true;
            } else {
                // StaggeredGridLayoutManager 且横向滚动
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }


    private boolean isFirstRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            //最后一行首个起点
            childCount = childCount - childCount % spanCount;
            //第一行
            if (pos/spanCount + 1 == 1) {
                return true;
            }
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) lm).getOrientation();
            // The StaggeredGridLayoutManager branch uses the same checks as isLastRow.
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    return true;
            } else {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount2(parent);
        // Requires an adapter to be set on the RecyclerView.
        int childCount = parent.getAdapter().getItemCount();
        isLastRow(parent, pos, spanCount, childCount);
        boolean isFirst = isFirstRow(parent, pos, spanCount, childCount);

        // With a divider of 10 and 3 columns, right is 20 / 3 = 6. Positions 0, 1 and 2 get left
        // insets of 0, 4 and 8. Their right insets are 6, 2 and -2, so each cell gives up 6 pixels
        // in total.
        int right = ((spanCount - 1) * this.dividerSize)/spanCount;
        int left = pos%spanCount*(this.dividerSize - right);
        // The top inset is applied only to the first row. Every cell gets a bottom inset of one
        // divider.
        outRect.set(left, isFirst ? ((spanCount - 1) * this.dividerSize)/spanCount : 0, right - left, this.dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Dividers are drawn beneath the item views.
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }
}
