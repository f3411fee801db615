/*
 * Concrete binding for the forget-password layout: a toolbar include, an input-phone include, and
 * views for the phone row, two password fields with dividers, the SMS code view and a reset
 * button. mapBindings fills a sixteen-slot array that the constructor hands to the parent in its
 * parameter order, then registers the two includes as contained bindings. It binds no variables:
 * dirtyFlags records changes in the includes and executeBindings just re-runs them.
 */
package com.sina.lottery.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.sina.lottery.user.R;
import com.sina.lottery.user.UserConstants;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding  {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;
	static {
		INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
		// Root slot 0 holds the toolbar include at slot 2; the content layout at slot 1 holds the
		// input-phone include at slot 3.
		INCLUDES.setIncludes(0, new String[] {"top_view_with_toolbar"}, new int[] {2}, new int[] {com.sina.lottery.common.R.layout.top_view_with_toolbar});
		INCLUDES.setIncludes(1, new String[] {"view_input_phone"}, new int[] {3}, new int[] {R.layout.view_input_phone});
		// Views found by id take slots 4 through 15; btnReset, for example, lands in slot 15 and
		// is passed as the fourth view below.
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.flPhone, 4);
		VIEWS_WITH_IDS.put(R.id.tvPhone, 5);
		VIEWS_WITH_IDS.put(R.id.tvPWDTitle1, 6);
		VIEWS_WITH_IDS.put(R.id.etPwd1, 7);
		VIEWS_WITH_IDS.put(R.id.divider1, 8);
		VIEWS_WITH_IDS.put(R.id.tvPWDTitle2, 9);
		VIEWS_WITH_IDS.put(R.id.etPwd2, 10);
		VIEWS_WITH_IDS.put(R.id.divider2, 11);
		VIEWS_WITH_IDS.put(R.id.tvSmsCodeTitle, 12);
		VIEWS_WITH_IDS.put(R.id.authCodeView, 13);
		VIEWS_WITH_IDS.put(R.id.divider3, 14);
		VIEWS_WITH_IDS.put(R.id.btnReset, 15);
	}

	private long dirtyFlags = -1L;
	public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS));
	}
	private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent constructor's parameter order, not slot order, so a layout
		// change must update both the slot numbers and this list.
		super(bindingComponent, root, 2
			, (android.widget.LinearLayout) bindings[0]
			, (com.sina.lottery.user.utils.AuthCodeView) bindings[13]
			, (com.sina.lottery.common.databinding.TopViewWithToolbarBinding) bindings[2]
			, (android.widget.Button) bindings[15]
			, (android.view.View) bindings[8]
			, (android.view.View) bindings[11]
			, (android.view.View) bindings[14]
			, (android.widget.EditText) bindings[7]
			, (android.widget.EditText) bindings[10]
			, (android.widget.FrameLayout) bindings[4]
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[12]
			, (com.sina.lottery.user.databinding.ViewInputPhoneBinding) bindings[3]
			);
		// Root and content layout are located through their binding tags rather than ids, so those
		// tags are cleared once mapping is done.
		this.rootLayout.setTag(null);
		setContainedBinding(this.topViewBinding);
		this.llContent.setTag(null);
		setContainedBinding(this.inputPhoneBinding);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x4 is the full-invalidation bit, above the two per-include bits.
				dirtyFlags = 0x4L;
		}
		topViewBinding.invalidateAll();
		inputPhoneBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (topViewBinding.hasPendingBindings()) {
			return true;
		}
		if (inputPhoneBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variables are declared, so any id is accepted and reported as set.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Local field 0 is the input-phone include and 1 the toolbar, the reverse of
				// ActivityBindPhoneBindingImpl; their dirty bits are 0x1 and 0x2 in that order.
				return onChangeInputPhone((com.sina.lottery.user.databinding.ViewInputPhoneBinding) object, fieldId);
			case 1 :
				return onChangeTopView((com.sina.lottery.common.databinding.TopViewWithToolbarBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeInputPhone(ViewInputPhoneBinding InputPhone, int fieldId) {
		if (fieldId == UserConstants.DEFAULT_VALUE) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTopView(com.sina.lottery.common.databinding.TopViewWithToolbarBinding TopView, int fieldId) {
		if (fieldId == UserConstants.DEFAULT_VALUE) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		topViewBinding.setLifecycleOwner(lifecycleOwner);
		inputPhoneBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		// Flags are cleared before the children run, so a change arriving during them marks this
		// binding dirty again.
		synchronized(this) {
			this.dirtyFlags = 0;
		}
		executeBindingsOn(topViewBinding);
		executeBindingsOn(inputPhoneBinding);
	}
}
