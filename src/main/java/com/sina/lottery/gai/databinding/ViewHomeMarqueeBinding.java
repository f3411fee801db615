package com.sina.lottery.gai.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout view_home_marquee: the views that its callers use, with no layout variables.
 */
public abstract class ViewHomeMarqueeBinding extends ViewDataBinding {
  @NonNull
  public final com.sina.lottery.common.widget.VerticalTextview tvMarquee;

  /**
   * tvMarquee comes from slot 1 of the Impl's bindings array. The root is slot 0 and is not
   * exposed here.
   */
  protected ViewHomeMarqueeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.sina.lottery.common.widget.VerticalTextview tvMarquee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMarquee = tvMarquee;
  }
}
