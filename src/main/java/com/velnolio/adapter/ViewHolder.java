package com.velnolio.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a view inside a list row once and keeps it in the row's tag, so a reused row is not
 * searched again.
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View contentView, int id) {
        // The row's tag is taken for this map; a tag of another type fails this cast.
        SparseArray<View> views = (SparseArray<View>) contentView.getTag();
        if (views == null) {
            views = new SparseArray<>();
            contentView.setTag(views);
        }
        View view = views.get(id);
        if (view == null) {
            view = contentView.findViewById(id);
            // An id that is not found is stored as null and searched again on the next call.
            views.put(id, view);
        }
        return (T) view;
    }
}
