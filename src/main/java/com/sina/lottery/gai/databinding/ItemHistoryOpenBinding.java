/*
 * Holds four TextViews for one layout, assigned once through the protected constructor.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHistoryOpenBinding extends ViewDataBinding {

    @NonNull
    public final TextView issueText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    /**
     * The order is issue, number, time, status, which differs from the field declarations;
     * subclasses must match it.
     */
    protected ItemHistoryOpenBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.issueText = textView;
        this.numberText = textView2;
        this.timeText = textView3;
        this.statusText = textView4;
    }
}
