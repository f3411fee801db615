/*
 * Declares one setter through which a widget receives the click listener for its retry action.
 */
package com.sina.sinavideo.coreplayer;

import android.view.View;

public interface IVDWidgetRetryClickable {
    void setOnRetryClickListener(View.OnClickListener listener);
}
