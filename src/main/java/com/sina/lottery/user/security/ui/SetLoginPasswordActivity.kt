/*
 * Runs a two-step flow: confirm the account with an SMS code, then set a new login password.
 * onCreate reads the phone number and source from the intent extras and creates the presenter.
 * initView configures the verify-code view, whose onLoginClick callback swaps the confirm-account
 * layout for the password layout. The confirm button passes the phone number, the trimmed
 * password, the source and the code field to SetPasswordPresenter, which reports back through the
 * SecurityTipView methods toMain, showError and showTipDialog. A login-status broadcast closes the
 * screen once the session is no longer logged in.
 */
package com.sina.lottery.user.security.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.utils.lastFourDigits
import com.sina.lottery.base.view.CommonDialog
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.user.R
import com.sina.lottery.user.api.UserApiConfig
import com.sina.lottery.user.base.UserBaseActivity
import com.sina.lottery.user.base.UserSessionManager
import com.sina.lottery.user.changeinfo.UserInfoSettingActivity
import com.sina.lottery.user.databinding.ActivitySetLoginPasswordBinding
import com.sina.lottery.user.listener.UserActionListener
import com.sina.lottery.user.security.SetPasswordPresenter

/**
 * 设置登录密码
 */
@Deprecated("已废弃")
class SetLoginPasswordActivity : UserBaseActivity(), SecurityTipView, View.OnClickListener {

    /**
     * Only the "login_status_changed" action is handled, and only the logged-out case acts: it
     * closes this screen and then stores a marker value as the user session.
     */
    private val loginStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("login_status_changed" == intent.action) {
                // 登录或退出登录的广播
                val logged = UserSessionManager.isLoggedIn()

                if (!logged) {
                    finish()
                    UserSessionManager.saveUserSession("jwt_invald")
                }
            }
        }
    }

    lateinit var mLeft_button: ImageView
    lateinit var mTitle: TextView

    private lateinit var binding: ActivitySetLoginPasswordBinding

    private lateinit var presenter: SetPasswordPresenter

    private var dialog: CommonDialog? = null

    /**
     * 手机号码
     */
    private var phoneNumber: String = ""

    /**
     * 来源标识
     */
    private var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding and both extras are set before super.onCreate, so they are ready if the base
        // class calls the overridden initView from there; sendVerifyCode reads phoneNumber and
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_login_password)

        phoneNumber = intent.getStringExtra(PHONE_NUMBER) ?: ""
        source = intent.getStringExtra(SOURCE) ?: ""

        super.onCreate(savedInstanceState)

        presenter = SetPasswordPresenter(this)

        // Registered for the activity's whole lifetime and removed in onDestroy.
        BroadcastUtil.getRegisterBuilder()
            .setReceiver(loginStatusReceiver)
            .addAction("login_status_changed")
            .register()
    }

    override fun initView() {
        super.initView()

        initTitleBar()
        // The verify-code step is wired before the password listeners, so the first step is usable
        // as soon as the view is shown.
        sendVerifyCode()

        initListeners()
    }

    private fun initListeners() {
        binding.etUserSetPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any non-empty text enables confirm, including whitespace only; for example "  "
            // lights the button, but onClick trims it to an empty password.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    updateButtonState(false)
                } else {
                    updateButtonState(true)
                }
            }
        })

        // Starts with the button disabled and the delete icon hidden until the first edit.
        updateButtonState(false)

        binding.ivPasswordDeleteBack.setOnClickListener(this)
        binding.ivSetPasswordVisible.setOnClickListener(this)
        binding.btnMakeSure.setOnClickListener(this)
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.left_button -> finish()
            R.id.iv_password_delete_back -> {
                binding.etUserSetPassword.setText("")
            }
            R.id.iv_set_password_visible -> {
                // This matches only the exact hidden combination. The visible variant is set
                // without TYPE_CLASS_TEXT, so the next tap falls to the else branch and hides the
                // text again. Any other starting inputType also goes to the else branch, so the
                // first tap hides.
                if (binding.etUserSetPassword.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    binding.etUserSetPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    binding.ivSetPasswordVisible.isSelected = true
                } else {
                    binding.etUserSetPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.ivSetPasswordVisible.isSelected = false
                }
                // Changing the input type can move the cursor, so it is put back at the end when
                // there is text.
                if (!TextUtils.isEmpty(binding.etUserSetPassword.text)) {
                    binding.etUserSetPassword.setSelection(binding.etUserSetPassword.getText().length)
                }
            }
            R.id.btnMakeSure -> {
                if (TextUtils.equals(UserInfoSettingActivity::class.java.simpleName, source)){
                    EventTracker.onEvent(this, "IDset_set-pwd_confirm_click")
                }
                val code = binding.etUserSetPassword.text.trim().toString()
                // The code field itself is passed, so the presenter reads the entered code from it
                // at submit time.
                presenter.setPassword(phoneNumber, code, source, binding.verifyCodeView.etCode)
            }
        }
    }

    /**
     * 监听确定按钮事件,确定按钮常显,点亮和置灰
     */
    private fun updateButtonState(isClickable: Boolean) {
        // The delete icon and the confirm button always change together, so clearing is offered
        // only when there is text.
        if (isClickable) {
            binding.ivPasswordDeleteBack.visibility = View.VISIBLE
            binding.btnMakeSure.isEnabled = true
        } else {
            binding.ivPasswordDeleteBack.visibility = View.GONE
            binding.btnMakeSure.isEnabled = false
        }
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode() {
        // Only the last four digits of the number are shown in the tip text.
        val lastFourDigits = lastFourDigits(phoneNumber)
        binding.tvPhoneTip.text = "请向您绑定的手机号*** **** ${lastFourDigits}发送验证码"
        // The send button stays disabled until the verify view reports onAgreementChanged(true).
        binding.btnSendCode.isEnabled = false
        binding.verifyCodeView.configure(UserApiConfig.SmsBizType.UPDATE_LOGIN_PWD, true, null, object : UserActionListener {
            override fun onLoginClick() {
                // This callback ends step one: it hides the progress and switches to the password
                // layout.
                hideProgress()
                showResultState()
            }

            override fun onLogoutClick() {
                hideProgress()
            }

            override fun onRegisterClick() {
                hideProgress()
            }

            override fun onForgotPasswordClick() {
                // This callback shows progress; onLogoutClick, onRegisterClick and onCancel each
                // hide it.
                showProgress("")
            }

            override fun onAgreementChanged(isChecked: Boolean) {
                binding.btnSendCode.isEnabled = isChecked
            }

            override fun onCancel() {
                hideProgress()
            }
        })

        // 点击发送验证码
        binding.btnSendCode.setOnClickListener { onSendCodeClick() }
    }

    // 点击发送验证码按钮之后
    private fun onSendCodeClick() {
        // The verify view sends the code itself and reports the outcome through the listener set
        // in sendVerifyCode.
        binding.verifyCodeView.submitVerify()
    }

    private fun showResultState() {
        binding.layoutConfirmAccount.visibility = View.GONE
        binding.layoutSetPassword.visibility = View.VISIBLE
        // The step indicator is reset after the switch to the second step, whose labels are set in
        // initTitleBar.
        binding.stepView.resetStepState()
    }

    private fun initTitleBar() {
        mLeft_button = findViewById(R.id.left_button)
        mLeft_button.setImageResource(R.drawable.icon_back)
        mTitle = findViewById(R.id.title)
        mTitle.text = getString(R.string.set_login_password_title)

        mLeft_button.setOnClickListener(this)

        binding.stepView.setStepTexts("确认账户", "设置密码")
    }

    /**
     * The success event is tracked only when the screen was opened with the settings screen's
     * simple class name as source.
     */
    override fun toMain() {
        this.finish()
        if (TextUtils.equals(UserInfoSettingActivity::class.java.simpleName, source)){
            EventTracker.onEvent(this, "IDset_set-pwd_success")
        }
    }

    override fun showError(msg: String) {
        super.showError(msg)
    }

    override fun showTipDialog(message: String) {
        // Prevents showing a dialog on a window that is finishing or already destroyed.
        if (!isFinishing && !isDestroyed) {
            dialog = CommonDialog.Builder(this).setMessage(message)
                .setPositiveTextRes(R.string.make_sure)
                .setFirstButtonClickListener { onDialogConfirm() }
                .build()
            dialog?.show()
        }
    }

    private fun onDialogConfirm() {

    }

    override fun onDestroy() {
        // A dialog still showing is dismissed so it does not outlive the activity's window.
        dialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
        super.onDestroy()

        BroadcastUtil.unregisterBroadcast(loginStatusReceiver)
    }

    companion object {
        /**
         * Intent extra keys that callers use to pass the phone number and the source tag read in
         * onCreate.
         */
        const val PHONE_NUMBER = "phone_num"

        const val SOURCE = "source"
    }
}
