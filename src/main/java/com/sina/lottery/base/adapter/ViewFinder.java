package com.sina.lottery.base.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds the views of a list row once and keeps them in the row's tag.
 */
public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View convertView, int id) {
        // The row's tag is taken over for the cache, and any other tag object makes this cast
        // throw ClassCastException.
        SparseArray<View> views = (SparseArray<View>) convertView.getTag();
        if (views == null) {
            views = new SparseArray<>();
            convertView.setTag(views);
        }
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
