/*
 * Holds the single label view of a region-list row as a final field, set once in the constructor
 * from the view the subclass passes.
 */
package com.sina.lottery.lotto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one region in the region picker.
 */
public abstract class ItemSelectRegionListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLeagueName;

  protected ItemSelectRegionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvLeagueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeagueName = tvLeagueName;
  }
}
