/*
 * Exposes the views of the unlock block: a FrameLayout button parent, a LinearLayout background,
 * top and bottom tip texts and the unlock text. The layout has no variables, so after inflate or
 * bind the caller works on these fields directly. All three factory methods pass view_unlock and
 * the default binding component to ViewDataBinding.
 */
package com.sina.lottery.gai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout view_unlock (the views that its callers use, in the order its Impl passes them).
 */
public abstract class ViewUnlockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout btnParent;

  @NonNull
  public final android.widget.LinearLayout unlockBg;

  @NonNull
  public final android.widget.TextView tvTopTip;

  @NonNull
  public final android.widget.TextView tvBottomTip;

  @NonNull
  public final android.widget.TextView tvUnlock;

  /**
   * The subclass passes the views in this parameter order, so adding or reordering a view means
   * changing the fields, this signature and the subclass's cast list together.
   */
  protected ViewUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout btnParent, android.widget.LinearLayout unlockBg, android.widget.TextView tvTopTip, android.widget.TextView tvBottomTip, android.widget.TextView tvUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnParent = btnParent;
    this.unlockBg = unlockBg;
    this.tvTopTip = tvTopTip;
    this.tvBottomTip = tvBottomTip;
    this.tvUnlock = tvUnlock;
  }

  @NonNull
  public static ViewUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params; the block is added to root only when attachToRoot is true.
    return ViewDataBinding.<ViewUnlockBinding>inflateInternal(inflater, com.sina.lottery.gai.R.layout.view_unlock, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null root with attachToRoot false: no parent's layout params are applied and the
    // caller adds the view.
    return ViewDataBinding.<ViewUnlockBinding>inflateInternal(inflater, com.sina.lottery.gai.R.layout.view_unlock, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewUnlockBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_unlock, since the lookup is tied to that
    // layout id.
    return (ViewUnlockBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.sina.lottery.gai.R.layout.view_unlock);
  }
}
