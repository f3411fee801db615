/*
 * Holds final references to four views of one inflated layout: a root LinearLayout, an ExpertView,
 * a FollowAndNotifyView and a TextView. A subclass supplies them once through the protected
 * constructor, and callers then read the public fields directly.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.ui.ExpertView;
import com.sina.lottery.common.ui.FollowAndNotifyView;

public abstract class ItemExpertInfoWithFollowNotifyBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ExpertView expertView;

    @NonNull
    public final FollowAndNotifyView followAndNotifyView;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The root layout comes first in the argument list, though its field is declared last.
     */
    protected ItemExpertInfoWithFollowNotifyBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, ExpertView expertView, FollowAndNotifyView followAndNotifyView) {
        super(obj, view, i);
        this.rootLayout = linearLayout;
        this.contentText = textView;
        this.expertView = expertView;
        this.followAndNotifyView = followAndNotifyView;
    }
}
