package com.sina.lottery.base.adapter.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * The app's list adapter on BaseRecyclerViewAdapterHelper: rows from one layout filled by convert,
 * row clicks, and loading more at the end of the list.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder>
        extends com.chad.library.adapter.base.BaseQuickAdapter<T, K> implements LoadMoreModule {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected abstract void convert(@NonNull K helper, T item);

    /**
     * A data row bound with payloads is also handed to refreshItemView.
     */
    @Override
    public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (!payloads.isEmpty()) {
            // Adapter positions count header rows, so those are taken off to index the data.
            // Header, footer and load-more rows give null and are skipped.
            T item = getItemOrNull(position - getHeaderLayoutCount());
            if (item != null) {
                refreshItemView(item, payloads, holder);
            }
        }
    }

    public void refreshItemView(T itemData, List<Object> payloads, K itemHolder) {
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        // Wraps the listener so that it gets this adapter, typed as the app's class, instead of
        // the library one.
        super.setOnItemClickListener((adapter, view, position) -> listener.onItemClick(this, view, position));
    }

    /**
     * getLoadMoreModule works only because this class implements LoadMoreModule; the library
     * refuses otherwise.
     */
    public void setEnableLoadMore(boolean enable) {
        getLoadMoreModule().setEnableLoadMore(enable);
    }

    /**
     * The listener is asked for more when the end of the list shows; a null listener detaches it.
     */
    public void setOnLoadMoreListener(final RequestLoadMoreListener listener, RecyclerView recyclerView) {
        getLoadMoreModule().setOnLoadMoreListener(listener == null ? null : listener::onLoadMoreRequested);
        getLoadMoreModule().setEnableLoadMore(listener != null);
    }

    /**
     * Call this after each page arrives so that the next end of the list asks again.
     */
    public void loadMoreComplete() {
        getLoadMoreModule().loadMoreComplete();
    }

    public void loadMoreFail() {
        getLoadMoreModule().loadMoreFail();
    }
}
