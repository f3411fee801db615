/*
 * A web view that shares horizontal swipes with an enclosing ViewPager. On touch down it asks the
 * nearest ViewPager ancestor not to intercept, so the page content gets the drag. Once horizontal
 * scrolling hits an edge, or the gesture ends or is cancelled, it lets the pager intercept again
 * so a swipe can change pages. Without a ViewPager ancestor it behaves like its parent class.
 */
package com.sina.lottery.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

public class SlidingConflictWebView extends NestedScrollWebViewV2 {

    public SlidingConflictWebView(Context context) {
        super(context);
        init(context);
    }

    public SlidingConflictWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlidingConflictWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {

    }

    // 查找父容器是否为ViewPager
    private ViewParent findViewPagerParent() {
        // Walks the whole parent chain, not only the direct parent, and returns the nearest
        // ViewPager, or null if there is none.
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof ViewPager) {
                return parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    private boolean scrollHandled = false; // 标记是否已经处理过滚动事件

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedX means the requested horizontal scroll ran past the content edge, for example
        // dragging right while already at scrollX 0. Only then is the pager allowed to take over
        // the rest of the gesture.
        if (clampedX && !scrollHandled) {
            // 当WebView到达水平边界时，请求父容器处理滑动事件
            ViewParent parent = findViewPagerParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 在触摸事件开始时禁止父容器拦截事件
                ViewParent parent = findViewPagerParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 在触摸事件结束时重新允许父容器拦截事件
                ViewParent parent2 = findViewPagerParent();
                if (parent2 != null) {
                    parent2.requestDisallowInterceptTouchEvent(false);
                }
                scrollHandled = false; // 重置滚动事件标志
                break;
        }
        // Always returns the parent class's result, so the web view still handles the event. The
        // intercept requests only decide whether the ViewPager may take later move events.
        return super.onTouchEvent(ev);
    }
}
