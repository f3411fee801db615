package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for the expert layout without the record row. It holds the seven views, from the root
 * down to the tag text.
 */
public abstract class CustomExpertViewNoZhanjiBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView expertIcon;

  @NonNull
  public final SimpleDraweeView expertIconOther;

  @NonNull
  public final FrameLayout faceContainer;

  @NonNull
  public final TextView docCountText;

  @NonNull
  public final TextView expertNameText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The subclass passes views in this parameter order. Reordering the parameters here silently
   * swaps fields of the same type.
   */
  protected CustomExpertViewNoZhanjiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, SimpleDraweeView expertIcon,
      SimpleDraweeView expertIconOther, FrameLayout faceContainer, TextView docCountText,
      TextView expertNameText, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.expertIcon = expertIcon;
    this.expertIconOther = expertIconOther;
    this.faceContainer = faceContainer;
    this.docCountText = docCountText;
    this.expertNameText = expertNameText;
    this.tagText = tagText;
  }
}
