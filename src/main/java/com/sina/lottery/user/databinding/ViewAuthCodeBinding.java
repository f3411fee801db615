/*
 * Holds the code input and the send text of one layout as final public fields; the mapping
 * subclass passes both views in through the constructor, and they never change afterwards.
 */
package com.sina.lottery.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * SMS code field with its send button.
 */
public abstract class ViewAuthCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.TextView tvGetCode;

  protected ViewAuthCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etCode,
      android.widget.TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
  }
}
