/*
 * Screen where a user who signed in through a third-party platform binds a phone number with an
 * SMS code and is then logged in. The button checks the agreement and submits the code input; its
 * onLoginClick saves the code and fetches third-party user info. Either outcome of that fetch
 * calls BindPhoneBiz.bindPhone. On bindSuccess the third-party login runs, loginSuccess requests
 * an access token, and getAccessTokenSuccess broadcasts the login change and closes the screen.
 * The platform type must arrive as an intent extra, or onCreate aborts.
 */
package com.sina.lottery.user.register.bindphone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.DensityUtils;
import com.sina.lottery.base.utils.ErrorToastsKt;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.user.R;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserBaseActivity;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.databinding.ActivityBindPhoneBinding;
import com.sina.lottery.user.listener.AccessTokenListener;
import com.sina.lottery.user.listener.UserActionListener;
import com.sina.lottery.user.login.LoginCallback;
import com.sina.lottery.user.login.thirdlogin.ThirdLoginBiz;
import com.sina.lottery.user.login.thirdlogin.ThirdUserInfoBiz;
import com.sina.lottery.user.token.AccessTokenBiz;
import com.sina.lottery.user.utils.UserAgreementCheckView;
import com.sina.lottery.user.utils.UserRouter;

/**
 * 绑定手机号页面
 */
@Route(path = "/user/bindPhoneNum")
public class BindPhoneNumActivity extends UserBaseActivity implements BindPhoneBiz.BindPhoneCallback, LoginCallback, ThirdUserInfoBiz.ThirdUserInfoCallback, View.OnClickListener, AccessTokenListener {

    /**
     * Intent key for the third-party platform name; the value is later handed to BindPhoneBiz,
     * which compares it with "weixin" and "weibo".
     */
    public static final String EXTRA_PARAM_THIRD_TYPE = "extra_param_third_type";

    private ActivityBindPhoneBinding binding;
    /**
     * 第三方类型
     */
    public String thirdType = "";
    /**
     * 绑定第三方验证码
     */
    public String successCode = "";

    /**
     * 协议view
     */
    private UserAgreementCheckView agreementView;

    /**
     * Created in onCreate after the views; its results arrive in bindSuccess, bindFaile,
     * thirdTokenCheckFailed and remindToLogin below.
     */
    private BindPhoneBiz bindPhoneBiz;
    /**
     * 获取第三方信息
     */
    private ThirdUserInfoBiz thirdLoginPresenter;
    /**
     * Runs the third-party login after a successful bind and reports through loginSuccess or
     * loginFailed, because this activity is passed as the LoginCallback.
     */
    private ThirdLoginBiz thirdLoginBiz;
    /**
     * 获取AccessToken接口
     */
    private AccessTokenBiz userInfoHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ViewMarginKt.applyImmersiveStatus(this);
        // The layout is inflated before super.onCreate, so the binding already exists when the
        // base class's setup runs.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_bind_phone);
        super.onCreate(savedInstanceState);
        // A true result means required data is missing: paramException handles it and the rest of
        // setup, including creating the biz objects, is skipped, which is why onDestroy
        // null-checks them.
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException();
            return;
        }

        initTitleBar();

        initBindView();

        sendVerifyCode();

        bindPhoneBiz = new BindPhoneBiz(this, thirdType, this);
        thirdLoginPresenter = new ThirdUserInfoBiz(this, this);
        thirdLoginBiz = new ThirdLoginBiz(this);
        userInfoHelper = new AccessTokenBiz(this,this);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops late responses from reaching this screen after it is destroyed.
        if (bindPhoneBiz != null) {
            bindPhoneBiz.cancelTask();
        }
        if (thirdLoginBiz != null) {
            thirdLoginBiz.cancelTask();
        }
        super.onDestroy();
    }

    /**
     * 校验协议
     */
    private boolean checkAgreement() {
        // An unchecked agreement returns false with a toast, so the button click submits nothing.
        if (binding.verificationCodeBinding.agreementCheckView.isAgreementChecked()) {
            return true;
        } else {
            ToastUtils.showShort(R.string.agree_hint);
            return false;
        }
    }

    /**
     * 初始化绑定相关view
     */
    private void initBindView() {
        agreementView = binding.verificationCodeBinding.agreementCheckView;
        agreementView.setOnAgreementCheckListener(new UserAgreementCheckView.OnAgreementCheckListener() {
            @Override
            public void onAgreementChanged(boolean agreeChecked) {
            }
        });

        binding.verificationCodeBinding.loginButton.setText(getResources().getString(R.string.user_bind_pg_title));
        // The button is enabled from the start; the agreement is enforced on click rather than by
        // disabling it.
        binding.verificationCodeBinding.loginButton.setEnabled(true);
        binding.verificationCodeBinding.loginButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkAgreement()) {
                            DensityUtils.hideKeyboard(BindPhoneNumActivity.this);
                            // Hands over to the code input view; the listener passed in
                            // sendVerifyCode receives its callbacks.
                            binding.verificationCodeBinding.codeInputView.submit();
                        }
                    }
                });
    }

    /**
     * 配置验证码输入及回调
     */
    private void sendVerifyCode() {
        binding.verificationCodeBinding.codeInputView.configure(UserApiConfig.SmsBizType.THIRD_LOGIN, true, new UserActionListener() {
            @Override
            public void onLoginClick() {
                hideProgress();
                // The code is saved now because bindPhone, which runs later from the third-party
                // info callbacks, sends successCode.
                successCode = binding.verificationCodeBinding.codeInputView.getEtCode();
                // 获取第三方用户信息
                thirdLoginPresenter.fetchUserInfo(thirdType);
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
            public void onForgotPasswordClick() {
                showProgress("");
            }

            @Override
            public void onCancel() {
                hideProgress();
            }

            @Override
            public void onAgreementChanged(boolean agreeChecked) {
            }
        });
    }

    private void initTitleBar() {
        ViewMarginKt.setMarginTop(binding.topViewBinding.titleBar);
        binding.topViewBinding.tvTitle.setText(getString(R.string.user_bind_pg_title));
        binding.topViewBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void bindSuccess() {
        // Starts the third-party login right after binding and swaps the progress text to the
        // login message while it runs; the result arrives in loginSuccess or loginFailed.
        EventTracker.onEvent(this, "third_setphone_success");
        thirdLoginBiz.login(thirdType, this);
        ToastUtil.showShortToast(this, getResources().getString(R.string.user_bind_pg_bind_success));
        hideProgress();
        showProgress(getString(R.string.login_progress_tip));
    }

    @Override
    public void bindFaile() {
        // BindPhoneBiz also shows its own toast or dialog for some status codes alongside this
        // call, so the user can see two messages. For example, 11011 gives this failure toast plus
        // the block toast.
        EventTracker.onEvent(this, "third_setphone_fail");
        hideProgress();
        ToastUtil.showShortToastRes(this, R.string.user_bind_pg_bind_fail);
    }

    @Override
    public boolean getIntentDataAndNecessaryParameterCheck() {
        // Without the extra, thirdType stays "", which fails the emptiness check below; a null
        // extra is also caught there.
        if (getIntent() != null && getIntent().hasExtra(EXTRA_PARAM_THIRD_TYPE)) {
            thirdType = getIntent().getStringExtra(EXTRA_PARAM_THIRD_TYPE);
        }
        // True means invalid: an empty or null type aborts the screen, otherwise the base class's
        // check decides.
        if (TextUtils.isEmpty(thirdType)) {
            return true;
        } else {
            return super.getIntentDataAndNecessaryParameterCheck();
        }
    }

    @Override
    public void thirdTokenCheckFailed() {
        hideProgress();
        new CommonDialog.Builder(this)
                .setMessageRes(R.string.third_token_check_failed_tip)
                .setPositiveTextRes(R.string.make_sure)
                .setFirstButtonClickListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                }).build().show();
    }

    @Override
    public void loginSuccess() {
        // Second step after login: exchanges the stored user token for an access token, with the
        // result arriving in getAccessTokenSuccess or getAccessTokenFail.
        userInfoHelper.requestAccessToken(BaseApplication.getUserToken());
    }

    @Override
    public void getAccessTokenSuccess(@NonNull String token) {
        hideProgress();
        // Broadcasts the login-state change before the screen closes.
        UserSessionManager.sendLoginStatusChanged(BindPhoneNumActivity.this);
        finish();
    }

    @Override
    public void getAccessTokenFail() {
        // Only the progress is hidden; the screen stays open and no message is shown.
        hideProgress();
    }

    @Override
    public void loginFailed(int errorType, String errorInfo) {
        hideProgress();
        ErrorToastsKt.showErrorToast(errorInfo, errorType);
    }

    @Override
    public void onGetThirdUserInfoSuc(String nickname, String logoUrl, String thirdId) {
        showProgress(getString(R.string.submit_remind));
        bindPhoneBiz.bindPhone(BindPhoneNumActivity.this,
                binding.verificationCodeBinding.codeInputView.getPhoneNum(),
                nickname, "",
                UserApiConfig.SmsBizType.THIRD_LOGIN, successCode);
    }

    @Override
    public void onGetThirdUserInfoErr(String thirdId) {
        showProgress(getString(R.string.submit_remind));
        bindPhoneBiz.bindPhone(BindPhoneNumActivity.this,
                binding.verificationCodeBinding.codeInputView.getPhoneNum(),
                thirdId, "",
                UserApiConfig.SmsBizType.THIRD_LOGIN, successCode);
    }

    @Override
    public void remindToLogin() {
        // The negative button's listener does nothing, so cancelling leaves the user on this
        // screen without navigating.
        hideProgress();
        new CommonDialog.Builder(this)
                .setMessage(getString(R.string.register_remind_to_login))
                .setPositiveText(getString(R.string.login_tip))
                .setFirstButtonClickListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        UserRouter.navigateToLogin();
                    }
                })
                .setNegativeText(getString(R.string.cancel))
                .setSecondButtonClickListener(new CommonDialog.CancelListener() {
                    @Override
                    public void onClick() {

                    }
                }).build().show();
    }
}
