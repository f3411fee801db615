/*
 * Exposes the focus-match item's views as final fields set once through the protected constructor:
 * match number, league, time, both team names and logos, and the document count. The static
 * inflate builds the layout and its binding in one call.
 */
package com.sina.lottery.common.databinding;

import android.view.View;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

/**
 * Binding for item_focus_match; only the views its callers use.
 */
public abstract class ItemFocusMatchBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivLogo1;

  @NonNull
  public final SimpleDraweeView ivLogo2;

  @NonNull
  public final TextView tvDocs;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvMatchNo;

  @NonNull
  public final TextView tvTeam1;

  @NonNull
  public final TextView tvTeam2;

  @NonNull
  public final TextView tvTime;

  /**
   * The eight views arrive in alphabetical field order, and the first three arguments go unchanged
   * to ViewDataBinding.
   */
  protected ItemFocusMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivLogo1,
      SimpleDraweeView ivLogo2,
      TextView tvDocs,
      TextView tvLeague,
      TextView tvMatchNo,
      TextView tvTeam1,
      TextView tvTeam2,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
    this.tvDocs = tvDocs;
    this.tvLeague = tvLeague;
    this.tvMatchNo = tvMatchNo;
    this.tvTeam1 = tvTeam1;
    this.tvTeam2 = tvTeam2;
    this.tvTime = tvTime;
  }

  /**
   * Inflates R.layout.item_focus_match through DataBindingUtil, so the returned binding already
   * holds the mapped views. When attachToRoot is false, the root only supplies layout parameters
   * and the item is not added to it.
   */
  @NonNull
  public static ItemFocusMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_focus_match, root, attachToRoot);
  }
}
