/*
 * Holds six views of one layout: two SimpleDraweeView images, the FrameLayout avatarContainer and
 * three TextViews. A subclass passes them once to the protected constructor, which stores them in
 * final fields.
 */
package com.sina.lottery.gai.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemHomeExpertRankBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final FrameLayout avatarContainer;

    @NonNull
    public final SimpleDraweeView backgroundImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView scoreText;

    /**
     * simpleDraweeView fills avatarImage and simpleDraweeView2 fills backgroundImage; the text
     * views follow as rank, name, score.
     */
    protected ItemHomeExpertRankBinding(Object obj, View view, int i, SimpleDraweeView simpleDraweeView, FrameLayout frameLayout, SimpleDraweeView simpleDraweeView2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.avatarImage = simpleDraweeView;
        this.avatarContainer = frameLayout;
        this.backgroundImage = simpleDraweeView2;
        this.rankText = textView;
        this.nameText = textView2;
        this.scoreText = textView3;
    }
}
