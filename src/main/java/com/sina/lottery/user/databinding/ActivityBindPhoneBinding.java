/*
 * Abstract view binding for the bind-phone screen that exposes two nested bindings, the toolbar
 * header and the phone verification-code block, as final non-null fields. A concrete subclass maps
 * the layout and passes both in through the protected constructor, with the count of observed
 * local fields.
 */
package com.sina.lottery.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sina.lottery.common.databinding.TopViewWithToolbarBinding;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
	@NonNull
	public final TopViewWithToolbarBinding topViewBinding;
	@NonNull
	public final IncludePhoneVerficationCodeBinding verificationCodeBinding;

	protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                   TopViewWithToolbarBinding topViewBinding,
	                                   IncludePhoneVerficationCodeBinding verificationCodeBinding) {
		super(_bindingComponent, _root, _localFieldCount);
		this.topViewBinding = topViewBinding;
		this.verificationCodeBinding = verificationCodeBinding;
	}
}
