/*
 * Adds horizontal offsets for a two-column list in which position 0 gets no offsets. Odd positions
 * get a left offset of spacing/2 and even positions from 2 on get a right offset of spacing/2; for
 * example, with space 20, position 1 gets left 10 and position 2 gets right 10. A view without an
 * adapter position has a negative position and gets no offsets.
 */
package com.sina.lottery.gai.profit.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ProfitListDecoration extends RecyclerView.ItemDecoration {

    private int spacing = 0;
    private int lastPosition;

    public ProfitListDecoration(int space) {
        spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        lastPosition = parent.getChildAdapterPosition(view);
        if (lastPosition > 0) {
            if ((lastPosition - 1) % 2 == 0) {
                outRect.left = spacing / 2;
                outRect.right = 0;
            }

            if ((lastPosition - 1) % 2 == 1) {
                outRect.left = 0;
                outRect.right = spacing / 2;
            }
        }
    }

}
