/*
 * Callback for a tap on a list item, giving the item view, position and model.
 */
package com.dalnerio.biz.listener;

import android.view.View;

import com.dalnerio.core.view.item.ItemModel;

public interface ItemClickListener {
    void onClick(View itemView, int position, ItemModel model);
}
