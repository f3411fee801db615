/*
 * Wraps the support library's swipe-refresh layout, adding its own listener type and a
 * getter-style name for the refreshing flag; each one passes straight to the parent.
 */
package com.sina.lottery.base.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-down refresh around one scrolling child.
 */
public class PullToRefreshView extends SwipeRefreshLayout {

    /**
     * Declares nothing new, so any listener of this type is also one the parent accepts.
     */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public PullToRefreshView(Context context) {
        super(context);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
    }

    public boolean getRefreshing() {
        return isRefreshing();
    }
}
