/*
 * Exposes the views of the small ranking item as final fields set once through the protected
 * constructor: the expert icon and name, the max-return text and the document count.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_expert_home_ranking_small; only the views its callers use.
 */
public abstract class ItemExpertHomeRankingSmallBinding extends ViewDataBinding {
  @NonNull
  public final TextView docNumbersText;

  @NonNull
  public final SimpleDraweeView expertIcon;

  @NonNull
  public final TextView expertNameText;

  @NonNull
  public final TextView maxReturnText;

  /**
   * The views arrive in alphabetical field order, with docNumbersText first. The first three
   * arguments go unchanged to ViewDataBinding.
   */
  protected ItemExpertHomeRankingSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView docNumbersText,
      SimpleDraweeView expertIcon,
      TextView expertNameText,
      TextView maxReturnText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docNumbersText = docNumbersText;
    this.expertIcon = expertIcon;
    this.expertNameText = expertNameText;
    this.maxReturnText = maxReturnText;
  }
}
