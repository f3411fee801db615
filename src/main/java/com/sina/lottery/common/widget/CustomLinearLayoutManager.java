/*
 * Linear layout manager whose vertical scrolling can be switched off at run time: with the flag
 * false, canScrollVertically reports false. Scrolling is on by default.
 */
package com.sina.lottery.common.widget;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;


    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * Both must hold, so a horizontal manager stays vertically unscrollable either way.
     */
    @Override public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
