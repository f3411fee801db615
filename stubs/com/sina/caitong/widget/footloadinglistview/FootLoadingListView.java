// Stand-in for the footer-loading list of an outside library (not served): a PullToRefreshListView
// that loads more at the end of the list only while setCanAddMore(true), in any mode;
// onLoadMoreComplete ends that load.
package com.sina.caitong.widget.footloadinglistview;

import android.content.Context;
import android.util.AttributeSet;

public class FootLoadingListView extends PullToRefreshListView {
    private boolean canAddMore;

    public FootLoadingListView(Context context) {
        super(context);
    }

    public FootLoadingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanAddMore(boolean canAddMore) {
        this.canAddMore = canAddMore;
    }

    @Override
    protected boolean canLoadMore() {
        return canAddMore;
    }

    @Override
    protected void callPullUp() {
        Mode mode = getMode();
        setMode(Mode.BOTH);
        super.callPullUp();
        setMode(mode);
    }

    public void onLoadMoreComplete() {
        onRefreshComplete();
    }
}
