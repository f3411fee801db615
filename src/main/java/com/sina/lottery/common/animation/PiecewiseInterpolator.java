/*
 * Maps an input fraction linearly between evenly spaced sample values; inputs at or past either
 * end return exactly 0 or 1.
 */
package com.sina.lottery.common.animation;

import android.view.animation.Interpolator;

abstract class PiecewiseInterpolator implements Interpolator {

    private final float step;
    private final float[] values;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float interval) {
        if (interval >= 1.0f) {
            return 1.0f;
        }
        if (interval <= 0f) {
            return 0f;
        }

        // Five values give a step of 0.25; input 0.6 picks segment 2 and lands 0.4 of the way from
        // values[2] to values[3].
        int position = Math.min((int) (interval * (values.length - 1)),
                values.length - 2);
        interval -= position * step;

        return values[position] + interval / step * (values[position + 1] - values[position]);
    }
}
