/*
 * Collects an SMS code, requests it with a send button and verifies the typed code. configure
 * supplies the SMS type, the puzzle flag, the listener and an optional phone source, and both
 * sending and submitVerify re-read the number from that source. A successful send disables the
 * button, counts the send and runs a 60-second countdown, while a failed send re-enables the
 * button. Once four sends have succeeded with puzzleRequired set, each further send must first
 * pass a slider puzzle.
 */
package com.sina.lottery.user.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.common.ui.BlockPuzzleDialog
import com.sina.lottery.user.R
import com.sina.lottery.user.api.UserApiConfig.SmsBizType
import com.sina.lottery.user.common.AuthCodeCallback
import com.sina.lottery.user.common.GetAuthCodeBiz
import com.sina.lottery.user.databinding.ViewAuthCodeBinding
import com.sina.lottery.user.listener.UserActionListener
import com.sina.lottery.user.register.base.RegisterCodeBiz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class AuthCodeView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(ctx, attrs, defStyleAttr) {
    private var puzzleRequired = false
    var phoneNum: String? = null
    var listener: UserActionListener? = null

    /**
     * Counts only sends that reached onCodeSent, so failed requests do not raise it.
     */
    private var sendCount = 0
    /**
     * Stays at this default until configure replaces it. Its value goes to the send request, and
     * the enum itself goes to verification.
     */
    var smsType = SmsBizType.UPDATE_LOGIN_PWD
    private val authCodeBiz = GetAuthCodeBiz(ctx)
    var verifyCodeBiz: RegisterCodeBiz? = null

    val binding: ViewAuthCodeBinding = DataBindingUtil.inflate<ViewAuthCodeBinding>(
        LayoutInflater.from(ctx),
        R.layout.view_auth_code,
        this,
        true
    )

    private var phoneNumProvider: PhoneNumProvider? = null

    val etCode: String
        get() = binding.etCode.text.toString().trim()

    init {
        bindListeners()

        // The verification outcome goes to the listener: success calls onLoginClick, and both a
        // failed check and an error call onCancel.
        verifyCodeBiz = RegisterCodeBiz(ctx, object : RegisterCodeBiz.RegisterCodeListener {
            override fun onVerifySuccess(
                phone: String?,
                authcode: String?,
                sourceLabel: SmsBizType?
            ) {
                listener?.onLoginClick()
            }

            override fun onVerifyFailed() {
                listener?.onCancel()
            }

            override fun onError() {
                listener?.onCancel()
            }

        })
    }

    private fun bindListeners() {
        binding.tvGetCode.setOnClickListener { onSendClicked(it) }
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(it: Editable?) {
                // Reports on every edit whether the raw text has at least four characters, so
                // "123" gives false and "1234" gives true.
                listener?.onAgreementChanged((it?.length ?: 0) >= 4)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

        })
    }

    private fun onSendClicked(it: View) {
        // With no provider, or before configure, phoneNum keeps whatever value was last stored and
        // no blank check runs.
        phoneNumProvider?.getPhoneNum()?.let { num ->
            phoneNum = num
            if (num.isBlank()) {
                ToastUtil.showShortToast(ctx, "请输入手机号")
                return
            }
        }

        // After several sends, the slider puzzle has to be solved first
        if (puzzleRequired && sendCount >= 4) {
            // With puzzleRequired true, sends one to four go straight out and the fifth shows the
            // dialog. Only onSuccess continues to requestCode, so closing the dialog sends
            // nothing.
            val puzzleDialog = BlockPuzzleDialog(context)
            puzzleDialog.setResultsListener(object : BlockPuzzleDialog.OnResultsListener{
                override fun onSuccess() {
                    requestCode()
                }

            })
            puzzleDialog.show()
            return
        }
        requestCode()
    }

    private fun requestCode() {
        // onForgotPasswordClick fires before every send request, on both the direct path and the
        // puzzle path.
        listener?.onForgotPasswordClick()
        authCodeBiz.requestAuthCode(phoneNum, "86", smsType.value, object :
            AuthCodeCallback {
            // Both failure paths re-enable the button and call onRegisterClick, and the message is
            // not shown.
            override fun showErrorMessage(message: String?) {
                enableSendButton()
                listener?.onRegisterClick()
            }

            override fun onRequestFailed() {
                enableSendButton()
                listener?.onRegisterClick()
            }

            override fun onCodeSent(message: String?) {
                startCountdown()
                listener?.onLogoutClick()
            }

        })
    }

    private fun enableSendButton() {
        binding.tvGetCode.isEnabled = true
    }

    private fun startCountdown() {
        // The button stays disabled while the timer runs, so no second request can start; onFinish
        // re-enables it after 60 seconds and sets the resend label.
        binding.tvGetCode.isEnabled = false
        // The count goes up here rather than on click, so only successful sends count toward the
        // puzzle threshold.
        sendCount++
        com.sina.lottery.base.utils.startCountdown(
            60L,
            CoroutineScope(Dispatchers.Main),
            onTick = { binding.tvGetCode.text = "（${it}s）后重新发送" },
            onFinish = {
                binding.tvGetCode.text = "重新获取"
                binding.tvGetCode.isEnabled = true
            })
    }

    fun configure(
        smsType: SmsBizType,
        puzzleRequired: Boolean,
        phoneNumProvider: PhoneNumProvider?,
        listener: UserActionListener
    ) {
        this.smsType = smsType
        this.listener = listener
        this.puzzleRequired = puzzleRequired
        this.phoneNumProvider = phoneNumProvider
    }

    /**
     * Requires a non-blank code. The code passed on is the text as typed, not the trimmed etCode,
     * and onForgotPasswordClick fires just before verification starts.
     */
    fun submitVerify() {
        phoneNumProvider?.getPhoneNum()?.let { num ->
            phoneNum = num
            if (phoneNum.isNullOrBlank()) {
                ToastUtil.showShortToast(ctx, "请输入手机号")
                return
            }
        }

        val code = binding.etCode.text.toString()

        if (code.isBlank()) {
            ToastUtil.showShortToast(ctx, "请输入验证码")
            return
        }

        listener?.onForgotPasswordClick()
        verifyCodeBiz?.requestCode("86", phoneNum, code, smsType)
    }
}
