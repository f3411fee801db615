/*
 * Adjusts how an app bar reacts to nested flings inside a CoordinatorLayout. onNestedPreScroll
 * records the direction of the latest scroll step. onNestedFling then uses that direction to
 * correct the sign of the fling velocity and, for a RecyclerView flung toward its top, to decide
 * whether the fling counts as consumed.
 */
package com.sina.lottery.common.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

@Deprecated
public final class FlingBehavior extends AppBarLayout.Behavior {
    /**
     * Overwritten on every pre-scroll; true when the last dy was positive.
     */
    private boolean scrollingDown;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        boolean shouldCollapse;
        final float vy;
        // Flips the velocity when its sign disagrees with the last scroll step, e.g. dy=5 followed
        // by velocityY=-800 gives vy=800.
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            vy = velocityY * -1;
        } else{
            vy = velocityY;
        }
        if (target instanceof RecyclerView && vy < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;

            // An upward fling counts as consumed only when the first attached child sits past
            // adapter position 3; at position 2 it does not, so the app bar can expand.
            boolean shouldCollapseAbb = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) > 3;
            shouldCollapse = shouldCollapseAbb;
        } else {
            shouldCollapse = consumed;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, vy, shouldCollapse);
    }
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        scrollingDown = dy > 0;
    }
}
