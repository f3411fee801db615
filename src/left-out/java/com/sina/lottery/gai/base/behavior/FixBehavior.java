/*
 * Changes how an app bar reacts while it is still flinging. A new touch or a new nested scroll
 * cancels the running fling, and nested scroll input that arrives during a fling is not passed on
 * to the base behavior. onNestedPreScroll marks a fling when it sees non-touch scrolling,
 * handleInterceptTouch turns that mark into a block for the next gesture, and onStopNestedScroll
 * clears both flags. Cancelling works by reading the base behavior's private scroller and fling
 * runnable through reflection.
 */
package com.sina.lottery.gai.base.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.velnolio.d.AppLogger;

import java.lang.reflect.Field;

public class FixBehavior extends AppBarLayout.Behavior {

    private boolean flingInProgress = false;
    /**
     * Recomputed from flingInProgress on every intercepted touch event; while true, nested
     * pre-scroll and scroll calls skip the base class, so the bar does not move.
     */
    private boolean scrollBlocked = false;

    @Override public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child,
        MotionEvent ev) {
        AppBarLayout appBarLayout = (AppBarLayout) child;
        return handleInterceptTouch(parent, appBarLayout, ev);
    }

    public FixBehavior() {
    }

    public FixBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
        AppBarLayout appBarLayout, View child, View target, int nestedScrollAxes, int type) {
        stopFling(appBarLayout);
        return super.onStartNestedScroll(coordinatorLayout, appBarLayout, child, target,
            nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout,
        View target, int dx, int dy, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // An offset of 0 is the top of the bar's offset range, so the target's non-touch
            // nested scroll is stopped there instead of being carried on.
            if (getTopAndBottomOffset() == 0) {
                ViewCompat.stopNestedScroll(target, type);
            }
            flingInProgress = true;
        }

        if (scrollBlocked == false) {
            super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout,
        View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (scrollBlocked == false) {
            super.onNestedScroll(coordinatorLayout, appBarLayout, target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, type);
        }
    }


    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        flingInProgress = false;
        scrollBlocked = false;
    }

    public boolean handleInterceptTouch(CoordinatorLayout parent, AppBarLayout appBarLayout,
        MotionEvent ev) {
        scrollBlocked = false;
        if (flingInProgress) {
            scrollBlocked = true;
        }

        int action = ev.getAction();
        // Only a finger going down cancels the fling; moves and ups go straight to the base class.
        if (action == MotionEvent.ACTION_DOWN) {
            //正在滚动的时候命中的是 appBar 布局
            stopFling(appBarLayout);
        }
        return super.onInterceptTouchEvent(parent, appBarLayout, ev);
    }

    /**
     * 处理 Fling 停顿
     * @param appBarLayout
     */
    private void stopFling(AppBarLayout appBarLayout) {
        try {
            // Walks three levels up from the runtime class and expects the class there to declare
            // fields named scroller and flingRunnable; if the names or the hierarchy differ,
            // getDeclaredField throws and the catch below turns this into a no-op.
            Class<?> headerBehaviorType = getClass().getSuperclass().getSuperclass()
                .getSuperclass();
            Field scrollerField = headerBehaviorType.getDeclaredField("scroller");
            Field flingRunnableField = headerBehaviorType.getDeclaredField("flingRunnable");
            scrollerField.setAccessible(true);
            flingRunnableField.setAccessible(true);
            OverScroller scroller = (OverScroller) scrollerField.get(this);
            Runnable flingRunnable = (Runnable) flingRunnableField.get(this);

            // The runnable is taken out of the view's queue and the field is nulled, so the base
            // class sees no fling pending.
            if (flingRunnable != null) {
                AppLogger.d("AppBarLayoutBehavior", "remove call backs fling ");
                appBarLayout.removeCallbacks(flingRunnable);
                flingRunnableField.set(this, null);
            }

            if (scroller != null && !scroller.isFinished()) {
                //如果在滚动中
                AppLogger.d("AppBarLayoutBehavior", "abortAnimation " + scroller.isFinished());
                scroller.abortAnimation();
            }
        } catch (Exception e) {
            // Any reflection failure is printed and otherwise ignored, so touch handling goes on
            // with the fling left running.
            e.printStackTrace();
        }
    }

}
