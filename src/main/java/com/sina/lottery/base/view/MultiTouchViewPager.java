/*
 * A ViewPager that lets multi-finger gestures reach its pages. It never intercepts a touch with
 * more than one pointer. When a child has asked it not to intercept, it clears that request for
 * the length of each multi-pointer dispatch. It swallows any IllegalArgumentException from the
 * ViewPager's own touch handling. A page listener keeps scrollIdle in step with the scroll state
 * for callers.
 */
package com.sina.lottery.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * CustomView: 支持多点触摸的ViewPager
 */
public class MultiTouchViewPager extends ViewPager {
    private boolean scrollIdle = true;
    private boolean disallowIntercept;

    public MultiTouchViewPager(Context context) {
        super(context);
        initPageListener();
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPageListener();
    }

    private void initPageListener() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Only SCROLL_STATE_IDLE counts as idle; dragging and settling both set it false.
                scrollIdle = state == SCROLL_STATE_IDLE;
            }
        });
    }

    public boolean isScrollIdle() {
        return scrollIdle;
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // While the disallow request is cleared, the framework consults this pager's
        // onInterceptTouchEvent again. Re-setting it afterwards goes through the override below,
        // which records disallowIntercept as true again.
        if (ev.getPointerCount() > 1 && disallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Records the request so dispatchTouchEvent can restore it, then passes it on through the
        // superclass as usual.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
