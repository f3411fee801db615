package com.sina.lottery.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of the AI forecast rows in the forecast header; a plain RecyclerView.
 */
public class AiDcRecyclerView extends RecyclerView {

    /**
     * Adds no behaviour. These two constructors cover creation from code and from XML.
     */
    public AiDcRecyclerView(Context context) {
        super(context);
    }

    public AiDcRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
