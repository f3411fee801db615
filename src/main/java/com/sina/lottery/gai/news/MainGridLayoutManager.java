/*
 * A GridLayoutManager, built from XML attributes, whose vertical scrolling depends on an extra
 * flag that starts out true.
 */
package com.sina.lottery.gai.news;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MainGridLayoutManager extends GridLayoutManager {

    // 垂直滚动的可开闭开关，默认可滚动，设false后滚动关闭。
    private boolean verticalScrollEnabled = true;

    public MainGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold: with the flag false, vertical scrolling is refused whatever
        // the base manager would allow.
        return verticalScrollEnabled && super.canScrollVertically();
    }


}
