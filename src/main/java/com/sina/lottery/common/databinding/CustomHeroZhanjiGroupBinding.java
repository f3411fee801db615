/*
 * Holds the views of the record-tag group: two row containers and four tag labels, each stored
 * once in a final field by the protected constructor. A whole row can be shown or hidden through
 * its container instead of through each tag.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the record-tag group: a sports row (football, basketball, league, ZC tags) and a number-lottery row.
 */
public abstract class CustomHeroZhanjiGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llZhanJiNum;

  @NonNull
  public final LinearLayout llZhanJiSport;

  @NonNull
  public final TextView tvTagBasketBall;

  @NonNull
  public final TextView tvTagFootBall;

  @NonNull
  public final TextView tvTagLeague;

  @NonNull
  public final TextView tvTagZC;

  /**
   * The views arrive in the order the fields are declared, and the first three arguments go
   * unchanged to ViewDataBinding.
   */
  protected CustomHeroZhanjiGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llZhanJiNum,
      LinearLayout llZhanJiSport,
      TextView tvTagBasketBall,
      TextView tvTagFootBall,
      TextView tvTagLeague,
      TextView tvTagZC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llZhanJiNum = llZhanJiNum;
    this.llZhanJiSport = llZhanJiSport;
    this.tvTagBasketBall = tvTagBasketBall;
    this.tvTagFootBall = tvTagFootBall;
    this.tvTagLeague = tvTagLeague;
    this.tvTagZC = tvTagZC;
  }
}
