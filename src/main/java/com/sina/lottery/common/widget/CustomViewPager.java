/*
 * ViewPager whose swiping can be turned off with setPagingEnabled; it starts enabled.
 */
package com.sina.lottery.common.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    private boolean pagingEnabled = true;


    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        // When paging is disabled, the short-circuit skips super and returns false, so swipes
        // never change pages. Intercept below does the same, so children keep their touches.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
