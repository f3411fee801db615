package com.sina.lottery.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * A WebView that takes part in nested scrolling: a vertical drag is offered to the scrolling parent
 * (a CoordinatorLayout's app bar, a refresh layout) before and after the page scrolls itself.
 */
public class NestedScrollWebViewV2 extends WebView implements NestedScrollingChild {

    private final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);
    private final int[] consumed = new int[2];
    private final int[] offsetInWindow = new int[2];
    private int lastY;
    private int nestedOffsetY;

    public NestedScrollWebViewV2(Context context) {
        this(context, null);
    }

    public NestedScrollWebViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedScrollWebViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Enabled at construction so that the scrolling parent receives the dispatch calls below.
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A copy is made so that offsetting never alters the caller's event. It is recycled before
        // returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture starts with no accumulated shift.
            nestedOffsetY = 0;
        }
        // The web view sees coordinates shifted by how far the parent has moved this view during
        // the gesture. This keeps the view's own movement from counting as finger movement.
        event.offsetLocation(0, nestedOffsetY);
        int y = (int) ev.getY();
        boolean result;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive delta means the finger moved up, which scrolls the content down.
                int deltaY = lastY - y;
                // The parent gets the first share. Example: on a 30 px drag where the app bar
                // takes 20, 10 px is left for the page.
                if (dispatchNestedPreScroll(0, deltaY, consumed, offsetInWindow)) {
                    deltaY -= consumed[1];
                    event.offsetLocation(0, -offsetInWindow[1]);
                    nestedOffsetY += offsetInWindow[1];
                }
                // Corrected by how far the view moved in the window, so the next delta measures
                // the finger relative to the view.
                lastY = y - offsetInWindow[1];
                int oldScrollY = getScrollY();
                result = super.onTouchEvent(event);
                // The part the page could not scroll, for example at its end, is offered to the
                // parent afterwards.
                int scrolledY = getScrollY() - oldScrollY;
                if (dispatchNestedScroll(0, scrolledY, 0, deltaY - scrolledY, offsetInWindow)) {
                    lastY -= offsetInWindow[1];
                    nestedOffsetY += offsetInWindow[1];
                }
                break;
            default:
                // Up, cancel and every other action end the nested scroll after the web view has
                // handled the event.
                result = super.onTouchEvent(event);
                stopNestedScroll();
                break;
        }
        event.recycle();
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
