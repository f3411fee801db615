// Stand-in for the list of an outside pull-to-refresh library (not served): a ListView with the
// library's (empty) header row, so the inner list's positions count one row more than the adapter's;
// setOnItemClickListener passes adapter positions. Scrolling to the last row asks for more.
package com.sina.caitong.widget.footloadinglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context, attrs);
        list.setId(android.R.id.list);
        list.addHeaderView(new View(context), null, false);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (total > 1 && visible > 0 && first + visible >= total && canLoadMore()) {
                    callPullUp();
                }
            }
        });
        return list;
    }

    protected boolean canLoadMore() {
        return true;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        return list.getFirstVisiblePosition() == 0
                && (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        final int headers = getRefreshableView().getHeaderViewsCount();
        getRefreshableView().setOnItemClickListener(listener == null ? null
                : (parent, view, position, id) -> listener.onItemClick(parent, view, position - headers, id));
    }
}
