/*
 * Concrete binding for the bind-phone layout. mapBindings walks the inflated view into a
 * three-slot array: root LinearLayout at 0, toolbar include at 1, verification-code include at 2.
 * The constructor registers both includes as contained bindings, and dirtyFlags tracks pending
 * work: 0x1 for the toolbar, 0x2 for the verification block, 0x4 for a full invalidation.
 * executeBindings clears the flags and re-runs the two child bindings, since this layout binds no
 * variables of its own.
 */
package com.sina.lottery.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.sina.lottery.common.databinding.TopViewWithToolbarBinding;
import com.sina.lottery.user.R;
import com.sina.lottery.user.UserConstants;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;

	static {
		// Slot 0, the root, contains the two includes at slots 1 and 2; the size 3 matches the
		// count given to mapBindings.
		INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
		INCLUDES.setIncludes(0, new String[]{"top_view_with_toolbar", "include_phone_verfication_code"},
				new int[]{1, 2}, new int[]{com.sina.lottery.common.R.layout.top_view_with_toolbar, R.layout.include_phone_verfication_code});
		VIEWS_WITH_IDS = null;
	}

	@NonNull
	private final LinearLayout rootLayout;

	private long dirtyFlags = -1L;

	public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, mapBindings(component, view, 3,
				INCLUDES, VIEWS_WITH_IDS));
	}

	private ActivityBindPhoneBindingImpl(DataBindingComponent component, View view,
	                                     Object[] bindings) {
		// The 2 is the number of observed local fields, ids 0 and 1, which onFieldChange
		// dispatches on.
		super(component, view, 2
				, (TopViewWithToolbarBinding) bindings[1]
				, (IncludePhoneVerficationCodeBinding) bindings[2]
		);
		setContainedBinding(this.topViewBinding);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setContainedBinding(this.verificationCodeBinding);
		setRootTag(view);
		// Sets dirtyFlags to 0x4, replacing the initial -1, so hasPendingBindings stays true until
		// executeBindings runs.
		invalidateAll();
	}

	private boolean onTopViewChange(TopViewWithToolbarBinding topViewWithToolbarBinding, int fieldId) {
		// Only a change whose fieldId equals UserConstants.DEFAULT_VALUE marks the toolbar dirty;
		// any other id returns false and is ignored.
		if (fieldId == UserConstants.DEFAULT_VALUE) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onVerificationCodeChange(IncludePhoneVerficationCodeBinding includePhoneVerficationCodeBinding, int fieldId) {
		if (fieldId == UserConstants.DEFAULT_VALUE) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		executeBindingsOn(topViewBinding);
		executeBindingsOn(verificationCodeBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in either include counts as pending here, even when this binding's own
		// flags are clear.
		if (topViewBinding.hasPendingBindings()) {
			return true;
		}
		if (verificationCodeBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4L;
		}
		topViewBinding.invalidateAll();
		verificationCodeBinding.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onTopViewChange((TopViewWithToolbarBinding) object, fieldId);
			case 1:
				return onVerificationCodeChange((IncludePhoneVerficationCodeBinding) object, fieldId);
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		topViewBinding.setLifecycleOwner(lifecycleOwner);
		verificationCodeBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// No variables exist here, so every id is accepted and reported as set.
		return true;
	}
}
