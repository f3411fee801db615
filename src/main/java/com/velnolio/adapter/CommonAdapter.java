package com.velnolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list of items: a row is inflated from getItemLayoutId once and reused, and
 * bindView fills it for its position. A null list shows no rows.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> data;

    public CommonAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    protected abstract int getItemLayoutId(int position);

    protected abstract void bindView(View contentView, int position);

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // Valid positions run from 0 to getCount() - 1.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent for its layout params but not attached. A reused row
            // keeps the layout it was first inflated with, so several layouts need
            // getViewTypeCount and getItemViewType to keep them apart.
            convertView = LayoutInflater.from(context).inflate(getItemLayoutId(position), parent, false);
        }
        // Runs for every row, new or reused, so bindView must set every view it uses.
        bindView(convertView, position);
        return convertView;
    }
}
