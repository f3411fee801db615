/*
 * Maps the focus-match item's eight views out of the inflated tree and passes them to the parent
 * binding. mapBindings fills nine slots using sViewsWithIds, numbered in the order the ids appear
 * there. The parent takes the views in alphabetical order, so the private constructor reorders
 * them. The root LinearLayout stays in a private field, and with no variables a binding pass only
 * clears the dirty flag.
 */
package com.sina.lottery.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

/**
 * The root is slot 0; the bound views take slots 1 to 8.
 */
public class ItemFocusMatchBindingImpl extends ItemFocusMatchBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvMatchNo, 1);
    sViewsWithIds.put(R.id.tvLeague, 2);
    sViewsWithIds.put(R.id.tvTime, 3);
    sViewsWithIds.put(R.id.tvTeam1, 4);
    sViewsWithIds.put(R.id.ivLogo1, 5);
    sViewsWithIds.put(R.id.tvDocs, 6);
    sViewsWithIds.put(R.id.ivLogo2, 7);
    sViewsWithIds.put(R.id.tvTeam2, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemFocusMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    // Nine slots are needed: the root plus eight ids, so the count reaches slot 8.
    this(bindings, root, mapBindings(bindings, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemFocusMatchBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
    // Worked case: R.id.tvDocs maps to slot 6, which is passed third and so lands in tvDocs.
    // Swapping two slots here would put a view in the wrong field, or fail the cast where a logo
    // and a text view meet.
    super(bindings, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindingComponents[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindingComponents[7]
        , (android.widget.TextView) bindingComponents[6]
        , (android.widget.TextView) bindingComponents[2]
        , (android.widget.TextView) bindingComponents[1]
        , (android.widget.TextView) bindingComponents[4]
        , (android.widget.TextView) bindingComponents[8]
        , (android.widget.TextView) bindingComponents[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindingComponents[0];
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll brings it to 1, and executeBindings
   * brings it to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
