/*
 * Makes a GridView measure to the full height of all its rows, so it can sit inside a scrolling
 * parent without scrolling itself.
 */
package com.sina.lottery.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView内容有多少高度就展示多高
 */

public class GridViewForInner extends GridView {
    public GridViewForInner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The huge AT_MOST height lets the grid grow to fit its content. The size is shifted right
        // by 2 because a MeasureSpec keeps its mode in the top two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
