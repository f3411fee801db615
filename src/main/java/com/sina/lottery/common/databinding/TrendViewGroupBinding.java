/*
 * Holds final references to the eight trend views of one layout for callers to use directly. A
 * subclass finds the views and passes them to the protected constructor in field order. The
 * constructor forwards the root and the local field count to ViewDataBinding and then stores each
 * view.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import com.sina.lottery.common.ui.RedBlackTrendView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for trend_view_group; only the views its callers use.
 */
public abstract class TrendViewGroupBinding extends ViewDataBinding {
  @NonNull
  public final RedBlackTrendView trendView1;

  @NonNull
  public final RedBlackTrendView trendView2;

  @NonNull
  public final RedBlackTrendView trendView3;

  @NonNull
  public final RedBlackTrendView trendView4;

  @NonNull
  public final RedBlackTrendView trendView5;

  @NonNull
  public final RedBlackTrendView trendView6;

  @NonNull
  public final RedBlackTrendView trendView7;

  @NonNull
  public final RedBlackTrendView trendView8;

  /**
   * The eight views arrive in the same order as the fields, so the n-th argument becomes
   * trendViewN; swapping two arguments would swap the references.
   */
  protected TrendViewGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RedBlackTrendView trendView1,
      RedBlackTrendView trendView2,
      RedBlackTrendView trendView3,
      RedBlackTrendView trendView4,
      RedBlackTrendView trendView5,
      RedBlackTrendView trendView6,
      RedBlackTrendView trendView7,
      RedBlackTrendView trendView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trendView1 = trendView1;
    this.trendView2 = trendView2;
    this.trendView3 = trendView3;
    this.trendView4 = trendView4;
    this.trendView5 = trendView5;
    this.trendView6 = trendView6;
    this.trendView7 = trendView7;
    this.trendView8 = trendView8;
  }
}
