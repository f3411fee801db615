/*
 * Adjusts app bar flings coming from nested scrolling children. The fling velocity is forced to
 * agree with the direction of the last pre-scroll. For RecyclerView targets flinging toward the
 * top, the isFlingTop flag is decided by how far down the list is. handleNestedPreScroll records
 * the direction that handleNestedFling later reads.
 */
package com.sina.lottery.gai.base.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public final class FlingBehavior extends AppBarLayout.Behavior {

    private boolean lastScrollDown;

    @Override public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child,
        View target, float velocityX, float velocityY, boolean isFlingTop) {
        AppBarLayout appBarLayout = (AppBarLayout) child;
        return handleNestedFling(coordinatorLayout, appBarLayout, target, velocityX, velocityY,
            isFlingTop);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target,
        int dx, int dy, int[] consumed) {
        AppBarLayout appBarLayout = (AppBarLayout) child;

        handleNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed);
    }

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean handleNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout,
        View target, float velocityX, float velocityY, boolean isFlingTop) {
        // Example: the last pre-scroll had dy 15, so lastScrollDown is true; a velocityY of -900
        // disagrees with it and becomes 900. A velocity of 0 is left alone.
        if ((velocityY > 0 && !lastScrollDown) || (velocityY < 0 && lastScrollDown)) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // True only when the first laid-out child sits past adapter position 3; this value
            // replaces whatever the caller passed before the call reaches the base class.
            isFlingTop = childAdapterPosition > 3;
        }
        return super.onNestedFling(coordinatorLayout, appBarLayout, target, velocityX, velocityY,
            isFlingTop);
    }

    public void handleNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout,
        View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed);
        lastScrollDown = dy > 0;
    }
}
