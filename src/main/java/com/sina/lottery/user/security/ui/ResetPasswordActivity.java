/*
 * Sets a new login password with an SMS code, in a mode chosen by whether a session exists when
 * initVerification runs. When logged in, the account phone is shown and the confirm tap calls the
 * verify-code view's submitVerify. The listener given to that view commits the password from
 * onLoginClick. When logged out, the user types a phone number, the presenter logs in by phone,
 * and oneTimeLoginSuccess commits the password. The confirm button is enabled only while the code
 * and both password fields are non-empty. validateInput then checks match, length and characters,
 * and finalSuccess logs out and routes to login.
 */
package com.sina.lottery.user.security.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.user.R;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserBaseActivity;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.databinding.ActivityForgetPasswordBinding;
import com.sina.lottery.user.listener.UserActionListener;
import com.sina.lottery.user.entity.UserCenterEntity;
import com.sina.lottery.user.security.ResetPasswordPresenter;
import com.sina.lottery.user.utils.PhoneNumProvider;
import com.sina.lottery.user.utils.UserRouter;

/**
 * 找回密码相关代码
 */
@Route(path = "/user/setLoginPassword")
public class ResetPasswordActivity extends UserBaseActivity implements SecurityResultView {

    public String TAG = "ResetPasswordActivity";

    private ActivityForgetPasswordBinding binding;
    private UserCenterEntity userCenterEntity; //创建用户实体类
    /**
     * Read once in initVerification. It picks both the phone source and the submit path, and later
     * login changes do not update it.
     */
    private boolean isLoggedIn;
    private ResetPasswordPresenter presenter;

    /**
     * Called from the password text watcher and the agreement callback. It enables the button only
     * when the code and both trimmed passwords have text.
     */
    private void updateSubmitButton() {
        boolean canClick = false;
        if (!TextUtils.isEmpty(binding.verifyCodeView.getEtCode()) && areInputsFilled()) {
            canClick = true;
        }
        binding.btnConfirm.setEnabled(canClick);
    }

    /**
     * Both fields are trimmed, so a field holding only spaces counts as empty.
     */
    private boolean areInputsFilled() {
        String originalPwd = binding.etNewPassword.getText().toString().trim();
        String newPwd = binding.etConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(originalPwd) || TextUtils.isEmpty(newPwd)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks run in order and stop at the first failure; only the empty case shows no toast. For
     * example, "abc12" twice matches but fails the length check, and "abc!12" passes length 6 but
     * fails the pattern.
     */
    private boolean validateInput() {
        String originalPwd = binding.etNewPassword.getText().toString().trim();
        String newPwd = binding.etConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(originalPwd) || TextUtils.isEmpty(newPwd)) {
            return false;
        }
        if (!TextUtils.equals(originalPwd, newPwd)) {
            ToastUtils.showShort("两次密码不一致请检查");
            return false;
        }
        if (originalPwd.length() < 6) {
            ToastUtils.showShort(getString(R.string.pwd_too_short));
            return false;
        }
        // isPasswordIllegal returns true for an acceptable password, so the negation catches a bad
        // one.
        if (!isPasswordIllegal(originalPwd)) {
            ToastUtils.showShort(getString(R.string.pwd_contains_special_characters));
            return false;
        }
        return true;
    }

    private void submitPassword() {
        if (isLoggedIn) {
            binding.verifyCodeView.submitVerify();
        } else {
            String verifyCode = binding.verifyCodeView.getEtCode(); // 验证码
            String phonenum = binding.inputPhoneBinding.etPhone.getText().toString(); // 手机号码
            // The logged-out path signs in by phone with country code 86 and the typed code. The
            // password is committed later in oneTimeLoginSuccess.
            presenter.loginByPhone(phonenum, "86", verifyCode);
        }
    }

    private void initVerification() {
        userCenterEntity = new UserCenterEntity();
        isLoggedIn = UserSessionManager.isLoggedIn();

        // Stays null when logged in, so in that mode the verify-code view gets no typed-phone
        // source.
        PhoneNumProvider phoneNumProvider = null;
        if (isLoggedIn) {
            binding.tvPhone.setVisibility(View.VISIBLE);
            binding.tvPhone.setText(userCenterEntity.getUserphonenum()); // 设置用户手机号
        } else {
            binding.phoneInputLayout.setVisibility(View.VISIBLE);
            // 获取用户输入的手机号
            phoneNumProvider = new PhoneNumProvider() {
                @NonNull
                @Override
                public String getPhoneNum() {
                    return binding.inputPhoneBinding.etPhone.getText().toString();
                }
            };
        }

        // The SMS type follows the mode: a password-update code when logged in, a phone-login code
        // otherwise.
        UserApiConfig.SmsBizType bizType = isLoggedIn ? UserApiConfig.SmsBizType.UPDATE_LOGIN_PWD : UserApiConfig.SmsBizType.PHONE_LOGIN;
        binding.verifyCodeView.configure(bizType, true, phoneNumProvider, new UserActionListener() {
            @Override
            public void onLoginClick() {
                // Hides the progress indicator, then sends the new password with the current code.
                hideProgress();
                commitNewPassword();
            }

            @Override
            public void onForgotPasswordClick() {
                // Shows a progress indicator with an empty message. The other callbacks hide it.
                showProgress("");
            }

            @Override
            public void onAgreementChanged(boolean isChecked) {
                updateSubmitButton();
            }

            @Override
            public void onLogoutClick() {
                hideProgress();
            }

            @Override
            public void onRegisterClick() {
                hideProgress();
            }

            @Override
            public void onCancel() {
                hideProgress();
            }
        });
    }

    private void bindTextWatchers() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        };

        binding.etNewPassword.addTextChangedListener(watcher);
        binding.etConfirmPassword.addTextChangedListener(watcher);
    }

    /**
     * This is reached from both paths. The new password is sent trimmed, as it was validated.
     */
    private void commitNewPassword() {
        presenter.setPassword(
                presenter.getAccessToken2(),
                binding.etNewPassword.getText().toString().trim(),
                binding.verifyCodeView.getEtCode().toString() // 获取到验证码
        );
    }

    private void initToolbar() {
        ViewMarginKt.setMarginTop(binding.topViewBinding.toolbar);
        // The title reads userService.isLoggedIn, while the mode in initVerification reads
        // UserSessionManager.
        String title = userService.isLoggedIn() ? "修改密码" : "找回密码";
        binding.topViewBinding.title.setText(title);        // 设置标题
        binding.topViewBinding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar();
        bindTextWatchers();
        initVerification();
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission happens only after every validation check passes.
                if (validateInput())
                    submitPassword();
            }
        });
    }

    /**
     * Shows a short toast, not a dialog.
     */
    public void showTipDialog(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * 检验密码是否合法：密码长度6-16 字母+数字
     *
     * @return false --不合法  true-- 合法
     */
    public boolean isPasswordIllegal(String password) {
        // The whole string must be 6 to 16 ASCII letters or digits. For example, "123456" and
        // "abcdef" match, while "abc 123" and any 17-character string do not.
        return password.matches("^[A-Za-z0-9]{6,16}$");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ViewMarginKt.applyImmersiveStatus(this);
        // The binding is created before super.onCreate so the bound views exist during base
        // creation.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
        super.onCreate(savedInstanceState);

        // onDestroy calls cancelTask on this presenter without a null check.
        presenter = new ResetPasswordPresenter(this);
    }

    @Override
    public void onDestroy() {
        // 取消任何可能的异步任务
        presenter.cancelTask();
        super.onDestroy();
    }

    @Override
    public void oneTimeLoginSuccess() {
        // Commits the password once the phone login succeeds on the logged-out path.
        commitNewPassword();
    }

    @Override
    public void finalSuccess() {
        LogUtils2.debug(TAG, "toLoginView");
        // Ends the local session before routing to the login page meant for after a reset.
        UserSessionManager.logout(this);
        UserRouter.toLoginAfterReset();
        finish();
    }
}
