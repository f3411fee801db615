/*
 * Second step of closing an account: the screen shows the user's phone number, verifies an SMS
 * code through the auth-code view, and then asks ClosingAccountPresenter to close the account with
 * the entered code. A successful verification arrives through the onLoginClick callback, which
 * sets verified and starts the close call, so later submit taps skip verification. When the
 * presenter reports success, a confirmation dialog appears, and its button finishes the activity.
 */
package com.sina.lottery.gai.personal.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.common.widget.ContentConfirmDialog
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityCloseAccountVerifyPhoneBinding
import com.sina.lottery.gai.personal.handle.ClosingAccountPresenter
import com.sina.lottery.gai.personal.handle.ClosingAccountView
import com.sina.lottery.user.api.UserApiConfig
import com.sina.lottery.user.base.UserBaseActivity
import com.sina.lottery.user.entity.UserCenterEntity
import com.sina.lottery.user.listener.UserActionListener

@Route(path = "/personal/closingAccountVerifyPhone")
class ClosingAccountActivity : UserBaseActivity(), ClosingAccountView {

    private lateinit var binding: ActivityCloseAccountVerifyPhoneBinding
    private lateinit var presenter: ClosingAccountPresenter
    // set once the SMS code has been verified
    private var verified = false

    override fun initView() {
        applyImmersiveStatus()

        // Created before the binding because it only needs this view; the listeners that call it
        // are attached later in initListener.
        presenter = ClosingAccountPresenter(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_close_account_verify_phone)

        setupToolbar()
        showPhoneNumber()
        initListener()
    }

    private fun showPhoneNumber() {
        // The phone number is read from a newly constructed UserCenterEntity, not from anything
        // passed to this screen.
        val data = UserCenterEntity()
        val phone = data.userphonenum
        binding.hintText.text = phone
    }

    private fun initListener() {
        // Configures the code view for the CLOSE_ACCOUNT SMS type; its callbacks are used here as
        // progress and result signals, not for the actions their names suggest.
        binding.authCodeView.configure(
            UserApiConfig.SmsBizType.CLOSE_ACCOUNT,
            true,
            null,
            object : UserActionListener {
                override fun onRegisterClick() {
                    hideProgress()
                }

                override fun onForgotPasswordClick() {
                    // This is the only callback that shows progress; each of the others hides it.
                    showProgress("")
                }

                override fun onLoginClick() {
                    // Set before closeAccount so that a repeated submit tap goes straight to
                    // closing instead of verifying again.
                    verified = true
                    hideProgress()
                    presenter.closeAccount(binding.authCodeView.etCode)
                }

                override fun onLogoutClick() {
                    hideProgress()
                }

                override fun onAgreementChanged(isChecked: Boolean) {
                    // Keeps the submit button's enabled state in step with the agreement checkbox.
                    binding.submitButton.isEnabled = isChecked
                }

                override fun onCancel() {
                    hideProgress()
                }
            }
        )
        binding.submitButton.setOnClickListener {
            onVerifyClick(it)
        }
    }

    private fun onVerifyClick(view: View?) {
        // The first tap runs submitVerify, whose success comes back through onLoginClick; after
        // that, each tap calls closeAccount directly with the current code.
        if (verified) {
            presenter.closeAccount(binding.authCodeView.etCode)
        } else {
            binding.authCodeView.submitVerify()
        }
    }

    private fun setupToolbar() {
        val titleBar = binding.titleContainer.toolbar
        titleBar.setMarginTop()
        binding.titleContainer.titleText.text = getString(R.string.personal_selfInfo_enterMobile)
        binding.titleContainer.backButton.visibility = View.VISIBLE
        binding.titleContainer.backButton.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    override fun showCloseSuccessDialog() {
        ContentConfirmDialog(
            this,
            getString(R.string.personal_selfInfo_closeSuccessHint),
            "",
            getString(R.string.personal_selfInfo_closeSuccessConfirmText),
            null
        ) {
            // Confirming the success dialog closes this screen.
            onCloseSuccessConfirmClick(it)
        }.show()
    }

    private fun onCloseSuccessConfirmClick(it: View?) {
        finish()
    }
}
