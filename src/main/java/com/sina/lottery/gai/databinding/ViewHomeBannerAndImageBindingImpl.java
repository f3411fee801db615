/*
 * Binds the home layout that stacks an ad image and a Banner in a LinearLayout root, with no
 * layout variables. The constructor maps both views by id, clears the root's layout tag, attaches
 * the binding to the root and marks it dirty. executeBindings then only resets mDirtyFlags, so
 * filling the image and banner is left to the code that uses the binding.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewHomeBannerAndImageBindingImpl extends ViewHomeBannerAndImageBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * The root as mapped at index 0; it is kept only to clear its layout tag.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 has every bit set, so the binding is pending from creation.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.sina.lottery.gai.R.id.ad_image, 1);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.news_header_focus, 2);
  }

  public ViewHomeBannerAndImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the LinearLayout root at 0, adImage at 1 and newsHeaderFocus at 2, matching
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewHomeBannerAndImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (com.youth.banner.Banner) bindings[2]
        );
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root so it can be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // True for any id even though nothing is stored, since the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound from data, so a pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
