/*
 * Supplies divider spacing and painting for a RecyclerView. getItemOffsets reserves a right gap on
 * some grid items and a bottom gap on every item, and onDraw fills rectangles with paint inside
 * those gaps. Both methods read the drawBottom and drawRight flags and dividerSize, and
 * getItemOffsets also refreshes the shared spanCount field from a GridLayoutManager.
 */
package com.sina.lottery.gai.expert.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.base.utils.display.ScreenUtils;

/**
 * RecyclerView 添加分割线
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private boolean drawBottom;
    private boolean drawRight;
    /**
     * Holds the last value read from a GridLayoutManager. With any other layout manager it keeps
     * its previous value, which starts at 0.
     */
    private int spanCount;
    private Paint paint;
    private float dividerSize; //分割线大小

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // (position + 1) % spanCount is 1 only for positions that are multiples of spanCount,
        // which is the first column. With 3 spans, positions 0, 3 and 6 give 1. With one span the
        // result is always 0, so no item gets a right gap. NO_POSITION (-1) also gives 0.
        int columnPosition = spanCount > 0 ? (position + 1) % spanCount : 0;


        if (columnPosition == 1 && drawRight) {
            outRect.right = ScreenUtils.designDpToPx(parent.getContext(), dividerSize);
        }

        if (drawBottom) {
            ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            parent.getAdapter().getItemCount();
            // When drawBottom is set, every item gets the bottom gap, whatever its row.
            outRect.bottom = ScreenUtils.designDpToPx(parent.getContext(), dividerSize);
        }

    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        //一共的子View个数
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (drawBottom) {
                // The rectangle runs horizontally from the child's left edge to its right edge.
                // Vertically it runs from the child's bottom plus its bottom margin down by the
                // divider thickness. drawRect takes these values as left, top, right, bottom in
                // that argument order.
                int top = child.getLeft();
                //右边线的x坐标
                int bottom = child.getRight();
                //底边线的y坐标
                int left = child.getBottom() + layoutParams.bottomMargin;
                int right = left + ScreenUtils.designDpToPx(parent.getContext(), dividerSize);
                canvas.drawRect(top, left, bottom, right, paint);
            }

            if (drawRight) {
                int left = child.getRight();
                int right = left + ScreenUtils.designDpToPx(parent.getContext(), dividerSize);
                int top = child.getTop();
                // The right divider reaches one divider thickness below the child, so it also
                // covers the corner where it meets the bottom gap.
                int bottom = child.getBottom() + ScreenUtils.designDpToPx(parent.getContext(), dividerSize);
                canvas.drawRect(left, top, right, bottom, paint);
            }

        }
    }
}
