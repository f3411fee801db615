/*
 * Binds a phone number to a third-party account, whose type comes from the launching intent, and
 * then signs in with that account. The base register screen collects the number and SMS code, and
 * PhonePresenter reports whether the number is unused, already registered or already bound. A
 * successful code check fetches third-party user info through ThirdLoginPresenter, and either
 * outcome of that fetch leads to PhonePresenter.bindPhone. A successful bind hands off to
 * ThirdLoginBiz.login, whose LoginCallback result either closes the page or shows a toast. The
 * progress indicator covers the whole chain and is hidden at bind failure, at the
 * already-registered prompt or at a login result.
 */
package com.sina.lottery.system_user.register.bindphone;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velnolio.analytics.Analytics;
import com.velnolio.utils.DialogUtil;
import com.velnolio.utils.ToastUtil;
import com.velnolio.view.CommonDialog;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.config.ApiUrls;
import com.sina.lottery.system_user.helper.UserNavigator;
import com.sina.lottery.system_user.login.LoginCallback;
import com.sina.lottery.system_user.login.thirdlogin.ThirdLoginBiz;
import com.sina.lottery.system_user.login.thirdlogin.ThirdLoginPresenter;
import com.sina.lottery.system_user.login.thirdlogin.ThirdLoginPresenter.ThirdLoginListener;
import com.sina.lottery.system_user.register.base.RegisterBaseActivity;

/**
 * Description： 绑定手机
 */
@Route(path = "/XP_USER/BindPhoneNum")
public class BindPhoneNumActivity extends RegisterBaseActivity implements LoginCallback,
        ThirdLoginListener, PhonePresenter.PhoneListener{

    public static final String EXTRA_PARAM_THIRD_TYPE = "extra_param_third_type";
    private PhonePresenter phonePresenter;
    private ThirdLoginPresenter thirdLoginController;
    private ThirdLoginBiz thirdLoginBiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.user_bind_pg_title));
        setAgreementContent(getResources().getString(R.string.user_bind_pg_agreement_remind), 56);
        setMsBtnContent(getResources().getString(R.string.user_bind_pg_title));
        // Without this extra, thirdType keeps whatever value the inherited field already holds.
        // That value is then passed to both presenters and used in the later login and dialog
        // choices.
        if (getIntent() != null && getIntent().hasExtra(EXTRA_PARAM_THIRD_TYPE)) {
            thirdType = getIntent().getStringExtra(EXTRA_PARAM_THIRD_TYPE);
        }

        // thirdType has to be read before this line, because PhonePresenter receives it at
        // construction.
        phonePresenter = new PhonePresenter(this, thirdType, this);
        thirdLoginController = new ThirdLoginPresenter(this, this);
        thirdLoginBiz = new ThirdLoginBiz(this);
    }

    @Override
    public void phoneNumNeverUsed() {
        // 未用作登录或绑定 获取验证码
        getVerificationCode(ApiUrls.VerifyCodeType.THIRD_LOGIN);
    }

    @Override
    public void checkCodeSuccessNext(String phoneNum, String verifyCode) {
        super.checkCodeSuccessNext(phoneNum, verifyCode);
        // The number is kept in a field because both third-party info callbacks below bind this
        // number and ignore the phone number they receive.
        this.phoneNum = phoneNum;
        showProgress(getString(R.string.submit_remind));
        // The bind waits for this lookup, and both its success and error callbacks go on to
        // bindPhone.
        thirdLoginController.getThirdUserInfo(thirdType);
    }

    @Override
    public void phoneNumHasRegisterOrBinded() {
        // 手机号已绑定微博或微信
        switch (thirdType) {
            // Only "weibo" and "weixin" show a dialog. Any other type gets no feedback, and the
            // progress indicator is not touched here.
            case "weibo":
                DialogUtil.showConfirmDialog(this, getString(R.string.user_bind_pg_phone_hasbind_weibo), getString(R.string.make_sure));
                break;
            case "weixin":
                DialogUtil.showConfirmDialog(this, getString(R.string.user_bind_pg_phone_hasbind_wx), getString(R.string.make_sure));
                break;
        }
    }

    @Override
    public void bindSuccess() {
        // 绑定成功
        Analytics.onEvent(this, "third_setphone_success");
        // Login starts before the progress text is swapped. The new indicator stays up until
        // loginSuccess or loginFailed hides it.
        thirdLoginBiz.login(thirdType, this);
        ToastUtil.showToast(this, getResources().getString(R.string.user_bind_pg_bind_success));
        hideProgress();
        showProgress(getString(R.string.login_progress_tip));
    }

    @Override
    public void bindFaile() {
        // 绑定失败
        Analytics.onEvent(this, "third_setphone_fail");
        hideProgress();
        ToastUtil.showToast(this, R.string.user_bind_pg_bind_fail);
    }

    @Override
    public void remindToLogin() {
        // 手机号已注册
        hideProgress();
        // The negative listener has an empty body, so choosing cancel takes no action of its own
        // and the user stays on this page.
        new CommonDialog.Builder(this).setMessage(getString(R.string.register_remind_to_login)).setPositiveText(getString(R.string.login_tip))
                .setPositiveListener(new CommonDialog.PositiveClickListener() {
                    @Override
                    public void onClick() {
                        UserNavigator.toLogin();
                    }
                }).setNegativeText(getString(R.string.cancel)).setNegativeListener(new CommonDialog.NegativeClickListener() {
            @Override
            public void onClick() {
            }
        }).create().show();
    }

    @Override
    public void loginSuccess() {
        hideProgress();
        LoginUtil.notifyLoginSuccess(this);
        finish();
    }

    @Override
    public void loginFailed(int error, String message) {
        hideProgress();
        ToastUtil.showToast(this, getResources().getString(R.string.register_login_faile));
    }

    @Override
    protected void onDestroy() {
        // Each helper is released before the base teardown. The null checks matter only if
        // onCreate stopped before creating them.
        if (phonePresenter != null) {
            phonePresenter.detach();
        }

        if (thirdLoginBiz != null) {
            thirdLoginBiz.detach();
        }

        if (thirdLoginController != null) {
            thirdLoginController.destroy();
        }

        super.onDestroy();
    }

    /**
     * ThirdLoginListener
     */
    @Override
    public void onGetThirdUserInfoSuc(String openid, String phoneNum, String pwd) {
        showProgress(getString(R.string.submit_remind));
        // The pwd and phoneNum arguments are unused. The number bound is the one saved in
        // checkCodeSuccessNext, and the third argument is always an empty string.
        phonePresenter.bindPhone(this, this.phoneNum, openid, "", ApiUrls.VerifyCodeType.THIRD_LOGIN);
    }

    @Override
    public void onGetThirdUserInfoErr(String openid) {
        showProgress(getString(R.string.submit_remind));
        // A failed lookup still goes on to bind, using whatever openid the error callback
        // supplies.
        phonePresenter.bindPhone(this, this.phoneNum, openid, "", ApiUrls.VerifyCodeType.THIRD_LOGIN);
    }
}
