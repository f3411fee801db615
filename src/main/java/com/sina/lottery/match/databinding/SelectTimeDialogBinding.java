package com.sina.lottery.match.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the date or issue picker: its title and the list of titles (ids tvTitle and rv).
 */
public abstract class SelectTimeDialogBinding extends ViewDataBinding {

    /**
     * The binding has no variable, so the adapter and title text must be set on these views
     * directly.
     */
    @NonNull
    public final RecyclerView timeList;
    @NonNull
    public final TextView title;

    protected SelectTimeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RecyclerView timeList, TextView title) {
        // _localFieldCount is the number of observed fields the subclass declares.
        super(_bindingComponent, _root, _localFieldCount);
        this.timeList = timeList;
        this.title = title;
    }
}
