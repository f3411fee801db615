/*
 * First step of closing an account: the screen shows the notice text with its middle part in a
 * different colour, and the confirm button is enabled only after the user ticks the agreement.
 * Tapping confirm shows a dialog with the username, whose next-step button routes to the phone
 * verification screen. A broadcast receiver is registered in onCreate and unregistered in
 * onDestroy. When login status changes and the user is no longer logged in, it finishes the
 * screen.
 */
package com.sina.lottery.gai.personal.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.widget.MultiLineConfirmDialog
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityCloseAccountNeedToKnowBinding
import com.sina.lottery.user.entity.UserCenterEntity

@Route(path = "/personal/closingAccountNeedToKnow")
class ClosingAccountNeedToKnowActivity : BaseActivity() {

    private lateinit var binding: ActivityCloseAccountNeedToKnowBinding
    /**
     * Toggled by the arrow image; it mirrors that image's selected state and the confirm button's
     * enabled state.
     */
    private var agreed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, which sets text and listeners on its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_close_account_need_to_know)
        resetDensity()
        initView()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastUtil.unregisterBroadcast(loginStatusReceiver)
    }

    /**
     * Initialised with the instance, before onCreate runs, so it is ready when initListener
     * registers it.
     */
    private val loginStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogUtils2.debug("debug", "onReceive")
            // Only a logged-out state ends the page; a broadcast that arrives while the user is
            // still logged in is ignored.
            if (!userService.isLoggedIn()) {
                finish()
            }
        }
    }

    private fun initListener() {
        // Registers for the login_status_changed action; this pairs with the unregister call in
        // onDestroy.
        BroadcastUtil.getRegisterBuilder()
            .setReceiver(loginStatusReceiver)
            .addAction("login_status_changed")
            .register()
    }

    private fun initView() {
        // A null username becomes an empty string, so the dialog always gets a non-null message.
        val username = UserCenterEntity().username ?: ""

        setupTitleBar()
        setupNoticeText()

        // Built once and shown on each confirm tap; its confirm button moves on to phone
        // verification.
        val dialog = MultiLineConfirmDialog(
            this,
            getString(R.string.personal_selfInfo_closeAccountConfirmTitle),
            username,
            getString(R.string.personal_selfInfo_closeNextStepText),
            getString(R.string.personal_selfInfo_closeConfirmCancel),
            getString(R.string.personal_selfInfo_closeConfirmText),
            null
        ) {
            onNextClick(it)
        }

        binding.arrowImage.setOnClickListener {
            onAgreeClick(it)
        }

        binding.confirmButton.setOnClickListener {
            onShowDialogClick(dialog, it)
        }
    }

    private fun onShowDialogClick(dialog: MultiLineConfirmDialog, it: View?) {
        dialog.show()
    }

    private fun onNextClick(it: View?) {
        navigateToVerifyPhone()
    }

    private fun onAgreeClick(view: View) {
        // Each tap flips the state, so a second tap returns to unagreed and disables the confirm
        // button again.
        agreed = !agreed
        view.isSelected = agreed
        binding.confirmButton.isEnabled = agreed
    }

    private fun setupNoticeText() {
        // Three resource strings are joined in order: the first and third use color_333333, and
        // the middle one uses color_C14F39.
        val sb = SpannableStringBuilder()
        val str1 = getString(R.string.account_close_one)
        val str2 = getString(R.string.account_close_two)
        val str3 = getString(R.string.account_close_three)

        val span1 = SpannableString(str1)
        val foregroundColorSpan1 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_333333))
        // The span covers the whole string, from index 0 to its length.
        span1.setSpan(foregroundColorSpan1, 0, str1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val span2 = SpannableString(str2)
        val foregroundColorSpan2 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_C14F39))
        span2.setSpan(foregroundColorSpan2, 0, str2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val span3 = SpannableString(str3)
        val foregroundColorSpan3 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_333333))
        span3.setSpan(foregroundColorSpan3, 0, str3.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        sb.append(span1).append(span2).append(span3)

        binding.descriptionText.text = sb
    }

    private fun setupTitleBar() {
        binding.toolbarBinding.pageTitle.text = getString(R.string.personal_selfInfo_closeAccountPage)
        binding.toolbarBinding.backButton.visibility = View.VISIBLE
        binding.toolbarBinding.backButton.setImageResource(R.drawable.ic_expandable_arrow)
        binding.toolbarBinding.backButton.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun navigateToVerifyPhone() {
        // This path matches ClosingAccountActivity's route, the phone verification step; this
        // screen is not finished here.
        ARouter.getInstance().build("/personal/closingAccountVerifyPhone").navigation()
    }
}
