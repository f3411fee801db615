// Stand-in for the pull-to-refresh scroll view of an outside library (not served): a ScrollView in the
// PullToRefreshBase frame; the children written inside it in a layout go into the ScrollView. A downward
// drag while it is scrolled to the top asks the listener for newer data (mode PULL_FROM_START or BOTH).
package com.sina.caitong.widget.footloadinglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setId(android.R.id.list);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ScrollView scrollView = getRefreshableView();
        if (scrollView == null || child == scrollView) {
            super.addView(child, index, params);
        } else {
            scrollView.addView(child, index, params);
        }
    }
}
