/*
 * Holds the two text views of one ball-percentage row and the bean shown in it. The two inflate
 * overloads and bind all pass item_red_blue_ball_percent and the default binding component to
 * ViewDataBinding. ItemRedBlueBallPercentBindingImpl supplies the views from its mapped array and
 * implements the setter, which stores the bean and schedules a rebind.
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
 * Binding of the layout item_red_blue_ball_percent with its layout variable ballNumberDistribution.
 */
public abstract class ItemRedBlueBallPercentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvNumber;

  @NonNull
  public final android.widget.TextView tvPercent;

  /**
   * Set only through setBallNumberDistribution and may be null; a null bean leaves both texts
   * empty after the next binding pass.
   */
  @Nullable
  protected com.sina.lottery.gai.vip.entity.lotto.BallNumberDistributionBean mBallNumberDistribution;

  /**
   * The views arrive in the order the subclass reads them from its mapped array, tvNumber then
   * tvPercent, so the parameter order must stay in step with that array.
   */
  protected ItemRedBlueBallPercentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvNumber, android.widget.TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNumber = tvNumber;
    this.tvPercent = tvPercent;
  }

  public abstract void setBallNumberDistribution(@Nullable com.sina.lottery.gai.vip.entity.lotto.BallNumberDistributionBean ballNumberDistribution);

  @Nullable
  public com.sina.lottery.gai.vip.entity.lotto.BallNumberDistributionBean getBallNumberDistribution() {
    return mBallNumberDistribution;
  }

  /**
   * root supplies the layout params for the row's root view; with attachToRoot true the row is
   * also added to root, and with false the caller adds it later.
   */
  @NonNull
  public static ItemRedBlueBallPercentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRedBlueBallPercentBinding>inflateInternal(inflater, com.sina.lottery.gai.R.layout.item_red_blue_ball_percent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedBlueBallPercentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout's root params are not resolved against any container.
    return ViewDataBinding.<ItemRedBlueBallPercentBinding>inflateInternal(inflater, com.sina.lottery.gai.R.layout.item_red_blue_ball_percent, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_red_blue_ball_percent, since the layout id
   * passed here is what the lookup is checked against.
   */
  public static ItemRedBlueBallPercentBinding bind(@NonNull View view) {
    return (ItemRedBlueBallPercentBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.sina.lottery.gai.R.layout.item_red_blue_ball_percent);
  }
}
