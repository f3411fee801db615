/*
 * Holds the seven views of an expert card as public final fields. A subclass fills them once
 * through the protected constructor, after looking the views up in the inflated layout.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CustomExpertViewNoZhanjiBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final SimpleDraweeView extraView;

  @NonNull
  public final FrameLayout faceContainer;

  @NonNull
  public final TextView tvNewsCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected CustomExpertViewNoZhanjiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, SimpleDraweeView ivLogo,
      SimpleDraweeView extraView, FrameLayout faceContainer, TextView tvNewsCount,
      TextView tvName, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivLogo = ivLogo;
    this.extraView = extraView;
    this.faceContainer = faceContainer;
    this.tvNewsCount = tvNewsCount;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }
}
