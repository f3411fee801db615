/*
 * Shows an agreement checkbox with links to the user agreement and privacy policy pages, and
 * reports each toggle to an optional listener. The state lives in the checkbox's selected flag,
 * which starts false and is flipped by hand on each click.
 */
package com.sina.lottery.user.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.user.R
import com.sina.lottery.user.databinding.ViewAgreeUserAgreementBinding

class UserAgreementCheckView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(ctx, attrs, defStyleAttr) {

    val binding: ViewAgreeUserAgreementBinding = DataBindingUtil.inflate<ViewAgreeUserAgreementBinding>(
        LayoutInflater.from(ctx),
        R.layout.view_agree_user_agreement,
        this,
        true
    )

    private var listener: OnAgreementCheckListener? = null

    init {
        binding.tvTip.text = ctx.getString(R.string.login_agreement_tip)
        // isAgreementChecked reads this selected flag, and onCheckClicked flips it.
        binding.checkBox.isSelected = false
        binding.checkBox.setOnClickListener { onCheckClicked(it) }
        binding.tvUserAgreement.setOnClickListener { onAgreementLinkClicked(it) }
        binding.tvPrivacyPolicy.setOnClickListener { onPolicyLinkClicked(it) }
    }

    private fun onCheckClicked(it: View) {
        it.isSelected = !it.isSelected
        // The listener gets the new value after the flip; with no listener set, only the view
        // changes.
        listener?.onAgreementChanged(it.isSelected)
    }

    private fun onAgreementLinkClicked(it: View) {
        UserRouter.navigateToUserAgreement()
    }

    private fun onPolicyLinkClicked(it: View) {
        UserRouter.navigateToUserPrivateAgreement()
    }

    fun isAgreementChecked(): Boolean {
        return binding.checkBox.isSelected
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnAgreementCheckListener(listener: OnAgreementCheckListener) {
        this.listener = listener
    }

    interface OnAgreementCheckListener {
        fun onAgreementChanged(isChecked: Boolean)
    }

}
