/*
 * Holds twelve views of a panel as final fields, in two groups, ssq and dlt. Each group has a
 * first row and a second row, and each row is a LinearLayout plus a title TextView and a value
 * TextView. A subclass finds all twelve views and passes them to the protected constructor, which
 * stores each one once; no field names the panel's root.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for number_zj_view; only the views its callers use.
 */
public abstract class NumberZjViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dltFirstLayout;

  @NonNull
  public final TextView dltFirstTitle;

  @NonNull
  public final TextView dltFirstValue;

  @NonNull
  public final LinearLayout dltSecondLayout;

  @NonNull
  public final TextView dltSecondTitle;

  @NonNull
  public final TextView dltSecondValue;

  @NonNull
  public final LinearLayout ssqFirstLayout;

  @NonNull
  public final TextView ssqFirstTitle;

  @NonNull
  public final TextView ssqFirstValue;

  @NonNull
  public final LinearLayout ssqSecondLayout;

  @NonNull
  public final TextView ssqSecondTitle;

  @NonNull
  public final TextView ssqSecondValue;

  /**
   * Parameters come in field order, dlt rows before ssq rows. Because several parameters share a
   * type, swapping two TextViews still compiles but wires the wrong view.
   */
  protected NumberZjViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dltFirstLayout,
      TextView dltFirstTitle,
      TextView dltFirstValue,
      LinearLayout dltSecondLayout,
      TextView dltSecondTitle,
      TextView dltSecondValue,
      LinearLayout ssqFirstLayout,
      TextView ssqFirstTitle,
      TextView ssqFirstValue,
      LinearLayout ssqSecondLayout,
      TextView ssqSecondTitle,
      TextView ssqSecondValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dltFirstLayout = dltFirstLayout;
    this.dltFirstTitle = dltFirstTitle;
    this.dltFirstValue = dltFirstValue;
    this.dltSecondLayout = dltSecondLayout;
    this.dltSecondTitle = dltSecondTitle;
    this.dltSecondValue = dltSecondValue;
    this.ssqFirstLayout = ssqFirstLayout;
    this.ssqFirstTitle = ssqFirstTitle;
    this.ssqFirstValue = ssqFirstValue;
    this.ssqSecondLayout = ssqSecondLayout;
    this.ssqSecondTitle = ssqSecondTitle;
    this.ssqSecondValue = ssqSecondValue;
  }
}
