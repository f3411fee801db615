package com.sina.lottery.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for include_expert_detail_titlebar; only the views its callers use.
 */
public abstract class IncludeExpertDetailTitlebarBinding extends ViewDataBinding {
  protected IncludeExpertDetailTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
