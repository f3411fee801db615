/*
 * Holds the expert info block's fifteen views as final fields, each set once when a subclass
 * passes them to the constructor in field order. The expert page binding reaches this block
 * through its includeExpertInfo field, so that page's binding invalidates and executes it along
 * with its own.
 */
package com.sina.lottery.lotto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the expert info block: logo, name, tag, summary, fans, follow button and prize counts.
 */
public abstract class IncludeLottoExpertDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout expertInfoLayout;

  /**
   * The logo is drawn by a Fresco SimpleDraweeView.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivExpertLogo;

  @NonNull
  public final android.widget.TextView tvExpertName;

  @NonNull
  public final android.widget.TextView tvTag;

  /**
   * An ExpandableTextView from the common widgets, not a plain TextView.
   */
  @NonNull
  public final com.sina.lottery.common.widget.ExpandableTextView tvSummary;

  @NonNull
  public final android.widget.LinearLayout fansLayout;

  @NonNull
  public final android.widget.TextView tvFansCount;

  /**
   * A FollowAndNotifyView from common UI, not a TextView or button.
   */
  @NonNull
  public final com.sina.lottery.common.ui.FollowAndNotifyView followButton;

  @NonNull
  public final android.widget.TextView tvPrizeAmount;

  @NonNull
  public final android.widget.LinearLayout prizeCountLayout;

  /**
   * Two Ssq prize texts come first, then two Dlt prize texts, each pair in the order 1, 2.
   */
  @NonNull
  public final android.widget.TextView tvSsqPrize1;

  @NonNull
  public final android.widget.TextView tvSsqPrize2;

  @NonNull
  public final android.widget.TextView tvDltPrize1;

  @NonNull
  public final android.widget.TextView tvDltPrize2;

  @NonNull
  public final android.widget.LinearLayout extraInfoView;

  /**
   * Most arguments are TextViews or LinearLayouts, so two of one type given in swapped order still
   * compile and bind each field to the other view.
   */
  protected IncludeLottoExpertDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout expertInfoLayout,
      com.facebook.drawee.view.SimpleDraweeView ivExpertLogo,
      android.widget.TextView tvExpertName,
      android.widget.TextView tvTag,
      com.sina.lottery.common.widget.ExpandableTextView tvSummary,
      android.widget.LinearLayout fansLayout,
      android.widget.TextView tvFansCount,
      com.sina.lottery.common.ui.FollowAndNotifyView followButton,
      android.widget.TextView tvPrizeAmount,
      android.widget.LinearLayout prizeCountLayout,
      android.widget.TextView tvSsqPrize1,
      android.widget.TextView tvSsqPrize2,
      android.widget.TextView tvDltPrize1,
      android.widget.TextView tvDltPrize2,
      android.widget.LinearLayout extraInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expertInfoLayout = expertInfoLayout;
    this.ivExpertLogo = ivExpertLogo;
    this.tvExpertName = tvExpertName;
    this.tvTag = tvTag;
    this.tvSummary = tvSummary;
    this.fansLayout = fansLayout;
    this.tvFansCount = tvFansCount;
    this.followButton = followButton;
    this.tvPrizeAmount = tvPrizeAmount;
    this.prizeCountLayout = prizeCountLayout;
    this.tvSsqPrize1 = tvSsqPrize1;
    this.tvSsqPrize2 = tvSsqPrize2;
    this.tvDltPrize1 = tvDltPrize1;
    this.tvDltPrize2 = tvDltPrize2;
    this.extraInfoView = extraInfoView;
  }
}
