/*
 * Row holder for quick adapters; getConvertView returns the row's root itemView.
 */
package com.sina.lottery.base.adapter.recyclerview;

import android.view.View;

/**
 * The row holder of BaseQuickAdapter.
 */
public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }
}
