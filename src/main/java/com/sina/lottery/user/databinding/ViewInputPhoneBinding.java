/*
 * Holds the phone input and its clear image of one layout as final public fields, assigned once
 * through the constructor by the subclass that maps the view tree.
 */
package com.sina.lottery.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Phone number field with its clear button.
 */
public abstract class ViewInputPhoneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.ImageView ivClear;

  protected ViewInputPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etPhone,
      android.widget.ImageView ivClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivClear = ivClear;
  }
}
