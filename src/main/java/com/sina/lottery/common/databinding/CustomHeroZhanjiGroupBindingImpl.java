/*
 * Binds a layout to the fields of CustomHeroZhanjiGroupBinding; its root is a LinearLayout, and it
 * holds two more LinearLayouts and four TextViews. mapBindings fills seven slots, the root at 0
 * and the six ids at 1 to 6. The private constructor casts them, keeps the root privately, tags
 * the root with this binding and schedules a first rebind. The only binding state is a dirty flag,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings reads under the same
 * lock.
 */
package com.sina.lottery.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.R;

public class CustomHeroZhanjiGroupBindingImpl extends CustomHeroZhanjiGroupBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers follow the order listed here, but the constructor passes the views to the
    // parent sorted by id name: llZhanJiNum at slot 6 comes first and tvTagZC at slot 2 comes
    // last.
    sViewsWithIds.put(R.id.llZhanJiSport, 1);
    sViewsWithIds.put(R.id.tvTagZC, 2);
    sViewsWithIds.put(R.id.tvTagFootBall, 3);
    sViewsWithIds.put(R.id.tvTagBasketBall, 4);
    sViewsWithIds.put(R.id.tvTagLeague, 5);
    sViewsWithIds.put(R.id.llZhanJiNum, 6);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public CustomHeroZhanjiGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
    // Seven is the six mapped ids plus the root slot.
    this(bindings, root, mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
  }
  private CustomHeroZhanjiGroupBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
    super(bindings, root, 0
      , (android.widget.LinearLayout) bindingComponents[6]
      , (android.widget.LinearLayout) bindingComponents[1]
      , (android.widget.TextView) bindingComponents[4]
      , (android.widget.TextView) bindingComponents[3]
      , (android.widget.TextView) bindingComponents[5]
      , (android.widget.TextView) bindingComponents[2]
      );
    this.rootLayout = (android.widget.LinearLayout) bindingComponents[0];
    this.rootLayout.setTag(null);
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
    boolean variableSet = true;
        return variableSet;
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
