/*
 * Exposes the twelve views of one open-result item as final public fields, assigned once in the
 * constructor in the same order subclasses pass them. Callers fill the texts and the two
 * RecyclerViews directly, since no binding expressions drive them.
 */
package com.sina.lottery.lotto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one open result: lottery, issue, date, balls, prize, pool and extra entries.
 */
public abstract class ItemOpenLotteryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cl;

  @NonNull
  public final android.widget.TextView tvLotoType;

  @NonNull
  public final android.widget.TextView tvIssueNo;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvTodayOpen;

  @NonNull
  public final android.widget.TextView mtvReplay;

  /**
   * RecyclerView for the drawn balls. It shows nothing until the caller gives it an adapter and a
   * layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBalls;

  @NonNull
  public final android.widget.TextView tvPrize;

  @NonNull
  public final android.widget.TextView tvOpenTime;

  @NonNull
  public final android.widget.TextView tvPoolTitle;

  @NonNull
  public final android.widget.TextView tvPoolMoney;

  /**
   * A second list, for the extra entries under the result. It is a separate RecyclerView from
   * rvBalls, so each needs its own adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvExtraInfo;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected ItemOpenLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout cl,
      android.widget.TextView tvLotoType,
      android.widget.TextView tvIssueNo,
      android.widget.TextView tvDate,
      android.widget.TextView tvTodayOpen,
      android.widget.TextView mtvReplay,
      androidx.recyclerview.widget.RecyclerView rvBalls,
      android.widget.TextView tvPrize,
      android.widget.TextView tvOpenTime,
      android.widget.TextView tvPoolTitle,
      android.widget.TextView tvPoolMoney,
      androidx.recyclerview.widget.RecyclerView rvExtraInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.tvLotoType = tvLotoType;
    this.tvIssueNo = tvIssueNo;
    this.tvDate = tvDate;
    this.tvTodayOpen = tvTodayOpen;
    this.mtvReplay = mtvReplay;
    this.rvBalls = rvBalls;
    this.tvPrize = tvPrize;
    this.tvOpenTime = tvOpenTime;
    this.tvPoolTitle = tvPoolTitle;
    this.tvPoolMoney = tvPoolMoney;
    this.rvExtraInfo = rvExtraInfo;
  }
}
