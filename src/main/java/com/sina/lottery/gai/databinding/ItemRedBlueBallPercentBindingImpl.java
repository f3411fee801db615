/*
 * Fills a ball-percentage row's two texts from the bound bean. setBallNumberDistribution stores
 * the bean, sets bit 0x1 in dirtyFlags and requests a rebind. executeBindings then clears the
 * flags and copies the bean's number and vote percentage into tvNumber and tvPercent. dirtyFlags
 * is guarded by synchronizing on the binding, and hasPendingBindings reports whether any bit is
 * still set.
 */
package com.sina.lottery.gai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout item_red_blue_ball_percent: the views mapped by id; the variable ballNumberDistribution gives the
 * ball's number (tvNumber) and its vote percentage (tvPercent).
 */
public class ItemRedBlueBallPercentBindingImpl extends ItemRedBlueBallPercentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 has every bit set, so the binding already counts as pending before the constructor's
   * invalidateAll runs.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.sina.lottery.gai.R.id.tvNumber, 1);
    sViewsWithIds.put(com.sina.lottery.gai.R.id.tvPercent, 2);
  }

  public ItemRedBlueBallPercentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at index 0, then tvNumber at 1 and tvPercent at 2 as listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemRedBlueBallPercentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    // The root's layout tag is cleared first so that setRootTag can attach this binding to the
    // root, where it can later be found from the view.
    setRootTag(root);
    // Requests the first pass even if no bean is ever set, in which case both texts are set to
    // null.
    invalidateAll();
  }

  @Override
  public void setBallNumberDistribution(@Nullable com.sina.lottery.gai.vip.entity.lotto.BallNumberDistributionBean ballNumberDistribution) {
    this.mBallNumberDistribution = ballNumberDistribution;
    synchronized(this) {
      // Bit 0x1 marks the bean as changed and invalidateAll uses 0x2; executeBindings clears both
      // at once.
      dirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings runs, and true again after each setter or
        // invalidateAll call.
        return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for every id, so the bean can only be set through the typed setter.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // The flags are cleared before the bean is read. A setter call that lands after the clear sets
    // its bit again, and the binding stays pending.
    com.sina.lottery.gai.vip.entity.lotto.BallNumberDistributionBean ball = mBallNumberDistribution;
    // A null bean clears both texts instead of leaving values behind, which matters when a row
    // view is reused.
    tvNumber.setText(ball == null ? null : ball.getNumber());
    tvPercent.setText(ball == null ? null : ball.getVotePct());
  }
}
