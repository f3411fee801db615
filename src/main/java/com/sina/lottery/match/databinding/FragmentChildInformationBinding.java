/*
 * Abstract holder for the child information fragment's views: a content container plus two
 * RecyclerView lists, each with an InformationListTitleView heading. The subclass assigns these
 * final fields once from the located views.
 */
package com.sina.lottery.match.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sina.lottery.match.ui.InformationListTitleView;

public abstract class FragmentChildInformationBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RecyclerView rv1;
    @NonNull
    public final RecyclerView rv2;
    @NonNull
    public final InformationListTitleView title1;
    @NonNull
    public final InformationListTitleView title2;

    /**
     * Parameters arrive as the container, then the lists, then the titles; the subclass must pass
     * its slots in this order, not in slot order.
     */
    protected FragmentChildInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              LinearLayout llContent, RecyclerView rv1, RecyclerView rv2, InformationListTitleView title1,
                                              InformationListTitleView title2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.rv1 = rv1;
        this.rv2 = rv2;
        this.title1 = title1;
        this.title2 = title2;
    }

}
