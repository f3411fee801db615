// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served): a seek bar between min and max; setting the
// progress clamps it to the range and tells the listener, as a seek does. It draws nothing.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorSeekBar extends View {
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        if (progress > max) setProgress(max);
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
        if (progress < min) setProgress(min);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    /**
     * fromUser stays false; this stub takes no touches, so the tracking callbacks never fire.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        if (listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = this.progress;
            listener.onSeeking(params);
        }
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }
}
