/*
 * Backs a ListView: subclasses give a layout id per view type and fill each row in bindView. The
 * adapter holds the caller's own list by reference, so remove, clear and appendData change it in
 * place and then call notifyDataSetChanged.
 */
package com.sina.lottery.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list of items: a row is inflated from getLayoutId and filled by bindView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled row is given, so bindView must reset every
            // view it touches. getItemViewType defaults to 0.
            convertView = LayoutInflater.from(context).inflate(getLayoutId(getItemViewType(position)), parent, false);
        }
        bindView(convertView, position);
        return convertView;
    }

    public void remove(T item) {
        // Nothing is redrawn when no equal item was found.
        if (list != null && list.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void appendData(List<T> items) {
        if (list != null && items != null) {
            // Does nothing when the list or items is null.
            list.addAll(items);
            notifyDataSetChanged();
        }
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract void bindView(View convertView, int position);
}
