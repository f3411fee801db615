/*
 * Makes a ListView measure to the full height of all its items, so it can be nested in a scrolling
 * parent, and flags when a measure pass has started.
 */
package com.sina.lottery.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView And TextView ScrollView冲突
 */

public class ListViewForInner extends ListView {
    /**
     * Set true in onMeasure and back to false at the start of the next onLayout.
     */
    boolean measuring;

    public ListViewForInner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r,
            int b) {
        measuring = false;
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by 2 so it fits beside the MeasureSpec mode bits, letting the
        // list grow to its content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        measuring = true;
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
