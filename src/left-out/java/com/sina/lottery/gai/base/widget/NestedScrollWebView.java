/*
 * A WebView that acts as a nested-scrolling child. Each vertical drag is offered to a parent
 * before and after the WebView scrolls itself, and the parent's movement is folded back into the
 * touch coordinates. The NestedScrollingChild methods forward to one helper, which every
 * constructor creates through initHelper before anything calls them. onTouchEvent keeps
 * lastMotionY, nestedOffsetY and cancelSent across the events of one gesture, and DOWN resets
 * them.
 */
package com.sina.lottery.gai.base.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    public static final String TAG = "NestedScrollWebView";

    private NestedScrollingChildHelper helper;
    /**
     * Reused output arrays for the helper's dispatch calls, read straight after each call within
     * one MOVE.
     */
    private final int[] scrollConsumed = new int[2];
    private final int[] scrollOffset = new int[2];
    /**
     * The last touch y, corrected by how far the view itself moved, so the next deltaY counts only
     * finger movement.
     */
    private int lastMotionY;
    /**
     * The total shift of this view during the gesture, added to each event so the WebView sees
     * steady coordinates.
     */
    private int nestedOffsetY;
    /**
     * True after the WebView got a CANCEL because the parent took over, until a DOWN is replayed
     * to it.
     */
    private boolean cancelSent;

    public NestedScrollWebView(Context context) {
        super(context);
        initHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper();
    }

    private void initHelper() {
        helper = new NestedScrollingChildHelper(this);
        // The helper is created first because the nested-scrolling overrides delegate to it.
        setNestedScrollingEnabled(true);
    }

    /**
     * Returns the WebView's own result only for DOWN, UP, CANCEL, POINTER_DOWN and normal moves,
     * and false for other actions and for moves that send a CANCEL or replay a DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;
        // A copy whose location is shifted by nested movement. The WebView receives this copy on
        // MOVE.
        MotionEvent srcEvent = MotionEvent.obtain(event);
        int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        int y = (int) event.getY();
        // y is read before this offset, so lastMotionY tracks raw touch positions.
        event.offsetLocation(0, nestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                ret = super.onTouchEvent(event);
                cancelSent = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                // A finger moving up gives a positive delta. Example: lastMotionY 300 and y 280
                // give 20, and if the parent consumes 15 first, 5 is left for the WebView.
                int deltaY = lastMotionY - y;
                // The parent scrolls first. By argument order, scrollOffset receives what the
                // parent consumed and scrollConsumed receives the window shift.
                if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                    deltaY -= scrollOffset[1];
                    srcEvent.offsetLocation(0, scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                }
                int oldY = getScrollY();
                // Subtracting the shift stops the view's own movement from counting as a drag on
                // the next MOVE.
                lastMotionY = y - scrollConsumed[1];
                // The scroll stops at the top. Example: scrollY 10 and deltaY -30 give 0, with -10
                // consumed and -20 passed to the parent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                // The leftover distance goes to the parent after the WebView's scroll, and any
                // further shift of the view is subtracted in the same way.
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollConsumed)) {
                    lastMotionY -= scrollConsumed[1];
                    srcEvent.offsetLocation(0, scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                }
                // Once the parent moves, the WebView receives one CANCEL to end its own drag. When
                // nesting stops, the next move is replayed as DOWN to restart it.
                if (scrollOffset[1] != 0 || scrollConsumed[1] != 0) {
                    if (!cancelSent) {
                        cancelSent = true;
                        MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                        super.onTouchEvent(cancel);
                    }
                } else {
                    if (cancelSent) {
                        cancelSent = false;
                        srcEvent.setAction(MotionEvent.ACTION_DOWN);
                        super.onTouchEvent(srcEvent);
                    } else {
                        ret = super.onTouchEvent(srcEvent);
                    }
                    srcEvent.recycle();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                stopNestedScroll();
                ret = super.onTouchEvent(event);
                break;
            }
            // A second pointer restarts tracking like DOWN but keeps nestedOffsetY.
            case MotionEvent.ACTION_POINTER_DOWN: {
                lastMotionY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                ret = super.onTouchEvent(event);
                cancelSent = false;
                break;
            }
        }
        return ret;
    }

    /**
     * With this off, the helper's startNestedScroll finds no parent and the dispatch calls report
     * nothing consumed.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        helper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // When a parent accepts the vertical axis, dispatch calls go to it until stopNestedScroll
        // at UP or CANCEL.
        return helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    /**
     * offsetInWindow receives how far this view moved in its window while the parent scrolled.
     */
    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
