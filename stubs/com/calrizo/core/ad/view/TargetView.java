package com.calrizo.core.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the calrizo ad SDK's media view (com.calrizo, not served by any registry): a frame
 * that keeps its corner setting and size; it plays no media.
 */
public class TargetView extends FrameLayout {
    private int radio;

    public TargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadio(int radio) {
        this.radio = radio;
    }

    public void updateSize(int width, int height) {
        setMinimumWidth(width);
        setMinimumHeight(height);
    }
}
