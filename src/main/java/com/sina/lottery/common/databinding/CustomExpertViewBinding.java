/*
 * Holds the views of the expert row as final fields that a subclass sets once through the
 * protected constructor. The row's outer layout can be reached under two names, clickArea and
 * rootLayout, and both always point at the same object. A listener or visibility change set
 * through one therefore shows through the other.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the expert row: logo, name, document count, tag and the football, basketball and rank tags. The root is clickArea.
 */
public abstract class CustomExpertViewBinding extends ViewDataBinding {
  /**
   * clickArea is not a constructor parameter; it is filled from the rootLayout argument, so it can
   * never differ from rootLayout.
   */
  @NonNull
  public final ConstraintLayout clickArea;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final SimpleDraweeView extraView;

  @NonNull
  public final FrameLayout faceContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llZhanJi;

  @NonNull
  public final TextView tvNewsCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvBasketballTag;

  @NonNull
  public final TextView tvFootballTag;

  @NonNull
  public final TextView tvRankValue;

  /**
   * Takes twelve views but fills thirteen fields, because rootLayout is stored twice. Adding a
   * view means adding a parameter here and passing it in the same position from the subclass call.
   */
  protected CustomExpertViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      SimpleDraweeView ivLogo,
      SimpleDraweeView extraView,
      FrameLayout faceContainer,
      Guideline guideline,
      LinearLayout llZhanJi,
      TextView tvNewsCount,
      TextView tvName,
      TextView tvTag,
      TextView tvBasketballTag,
      TextView tvFootballTag,
      TextView tvRankValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clickArea = rootLayout;
    this.ivLogo = ivLogo;
    this.extraView = extraView;
    this.faceContainer = faceContainer;
    this.guideline = guideline;
    this.llZhanJi = llZhanJi;
    this.tvNewsCount = tvNewsCount;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvBasketballTag = tvBasketballTag;
    this.tvFootballTag = tvFootballTag;
    this.tvRankValue = tvRankValue;
  }
}
