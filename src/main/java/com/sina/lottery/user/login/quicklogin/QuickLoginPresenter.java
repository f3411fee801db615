/*
 * Drives the quick-login screen: it starts one-key, SMS-code or third-party login and receives
 * each result through its own callback methods. A login that reports loginSuccess is followed by
 * an access-token request. A successful token fetch refreshes the coupon count and tells the view,
 * a LoginView or OneKeyLoginView, that login finished. A failure with code 3000 fetches the
 * third-party profile instead, and the view is sent to phone binding whether or not that fetch
 * works. Progress is shown when a request starts and hidden by the callback that ends it.
 */
package com.sina.lottery.user.login.quicklogin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.contract.BaseView;
import com.sina.lottery.base.utils.ErrorToastsKt;
import com.sina.lottery.common.captcha.GetCouponSizeBiz;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.user.R;
import com.sina.lottery.user.api.UserApiConfig.SmsBizType;
import com.sina.lottery.user.token.AccessTokenBiz;
import com.sina.lottery.user.listener.AccessTokenListener;
import com.sina.lottery.user.entity.UserCenterEntity;
import com.sina.lottery.user.login.LoginCallback;
import com.sina.lottery.user.login.onekeylogin.OneKeyLoginBiz;
import com.sina.lottery.user.login.onekeylogin.OneKeyLoginView;
import com.sina.lottery.user.login.thirdlogin.ThirdLoginBiz;
import com.sina.lottery.user.login.thirdlogin.ThirdLoginService;
import com.sina.lottery.user.login.thirdlogin.ThirdUserInfoBiz;
import com.sina.lottery.user.login.thirdlogin.ThirdUserInfoBiz.ThirdUserInfoCallback;

public class QuickLoginPresenter extends CommonPresenter implements AccessTokenListener,
        LoginCallback,
        ThirdUserInfoCallback {

    /**
     * 一键登陆请求
     */
    private OneKeyLoginBiz oneKeyLoginBiz;

    /**
     * 短信验证码登陆请求
     */
    private SmsCodeLogin smsCodeLogin;

    /**
     * 是否是第三方登陆
     */
    private boolean isThirdLogin = false;

    /**
     * 第三方登陆服务
     */
    private ThirdLoginService thirdLoginTask;

    /**
     * 第三方登陆信息获取服务
     */
    private ThirdUserInfoBiz thirdLoginHelper;

    /**
     * 登陆成功后获取 access token
     */
    private AccessTokenBiz userCenterSyncBiz;

    private BaseView view;
    private Context context;

    private GetCouponSizeBiz couponSizeBiz;

    /**
     * The view must be a Context, since it is cast before any check. The collaborators are built
     * only when the view is an Activity, so for other views they stay null.
     */
    public QuickLoginPresenter(BaseView view) {
        super((Context) view);
        this.view = view;
        if (view != null && view instanceof Activity) {
            this.context = (Context) view;
            oneKeyLoginBiz = new OneKeyLoginBiz(context);
            smsCodeLogin = new SmsCodeLoginBiz(context);
            thirdLoginTask = new ThirdLoginBiz(context);
            thirdLoginHelper = new ThirdUserInfoBiz(context, this);
            userCenterSyncBiz = new AccessTokenBiz(getContext(), this);
            couponSizeBiz = new GetCouponSizeBiz(BaseApplication.instance);
        }
    }

    /**
     * 一键登陆
     */
    public void oneKeyLogin(String token) {
        if (view != null) {
            view.showProgress(context.getString(R.string.login_progress_tip));
        }
        // This presenter is the LoginCallback, so the result arrives in loginSuccess or
        // loginFailed.
        oneKeyLoginBiz.loginWithToken(token, this);
    }


    /**
     * 短信验证码登陆
     */
    public void loginByPhone(String phone, String areaCode, String smsCode) {
        // Only phone and smsCode are checked; the area code is passed through to the request
        // builder.
        if (TextUtils.isEmpty(phone)) {
            if (view != null) {
                view.showError(((Context) view).getString(R.string.input_phone_num_tip));
            }
        } else if (TextUtils.isEmpty(smsCode)) {
            if (view != null) {
                view.showError("请输入验证码");
            }
        } else {
            if (smsCodeLogin != null) {
                isThirdLogin = false;
                if (view != null) {
                    view.showProgress(context.getString(R.string.login_progress_tip));
                }
                // The progress shown above is hidden in loginFailed or later in the access-token
                // callbacks; loginSuccess itself leaves it visible.
                smsCodeLogin.loginWithSms(areaCode, phone, smsCode, SmsBizType.PHONE_LOGIN, this);
            }
        }
    }

    /**
     * 第三方登陆
     */
    public void loginByThird(String type) {
        if (thirdLoginTask != null) {
            isThirdLogin = true;
            if (view != null) {
                view.showProgress(context.getString(R.string.login_progress_tip));
            }
            // The result comes back through loginSuccess or loginFailed, like the other login
            // paths.
            thirdLoginTask.login(type, this);
        }
    }

    /**
     * 取消登陆请求
     */
    @Override
    public void cancelTask() {
        // Stops only the SMS and third-party requests; oneKeyLoginBiz and userCenterSyncBiz are
        // not touched here.
        if (smsCodeLogin != null) {
            smsCodeLogin.cancelTask();
        }
        if (thirdLoginTask != null) {
            thirdLoginTask.cancelTask();
        }
    }

    @Override
    public void getAccessTokenFail() {
        // Only hides the progress; no message is shown for a failed token fetch.
        if (view != null) {
            view.hideProgress();
        }
    }

    @Override
    public void getAccessTokenSuccess(String accessToken) {
        // This runs before the view check, so the coupon count refreshes even when the view is
        // null.
        couponSizeBiz.fetchCouponSize();
        if (view != null) {
            view.hideProgress();
            // A view of neither type only gets its progress hidden.
            if (view instanceof LoginView) {
                ((LoginView) view).showLoginSucTip();
            } else if (view instanceof OneKeyLoginView) {
                ((OneKeyLoginView) view).finalLoginSuccess();
            }
        }
    }

    @Override
    public void loginFailed(int statusCode, String msg) {
        // code=3000 时获取第三方用户信息，随后跳转绑定手机号
        if (statusCode == 3000) {
            if (thirdLoginHelper != null) {
                // On this path msg is handed to the profile fetch instead of being shown. Progress
                // stays visible until onGetThirdUserInfoSuc or onGetThirdUserInfoErr hides it.
                thirdLoginHelper.fetchUserInfo(msg);
            }
        } else {
            if (view != null) {
                view.hideProgress();
            }
            // The codes 5000, 7000 and 8000 from SmsCodeLoginBiz land here. For example, a wrong
            // SMS code arrives as 7000 with the verify-code error text.
            ErrorToastsKt.showErrorToast(msg, statusCode);
        }
    }

    @Override
    public void loginSuccess() {
        // The token result returns through getAccessTokenSuccess or getAccessTokenFail, which end
        // the progress started by the login call.
        userCenterSyncBiz.requestAccessToken(BaseApplication.getUserToken());
    }

    @Override
    public void onGetThirdUserInfoErr(String thirdType) {
        // A failed profile fetch still leads to phone binding, just with no stored name or icon.
        if (view != null) {
            view.hideProgress();
            if (view instanceof LoginView) {
                ((LoginView) view).toBindPhone(thirdType);
            }
        }
    }

    @Override
    public void onGetThirdUserInfoSuc(String thirdType, String userName, String userIcon) {
        // 存储第三方用户信息
        UserCenterEntity userCenterEntity = new UserCenterEntity();
        // Only "weibo" and "weixin" are stored. Any other type skips storage but still goes to
        // phone binding.
        switch (thirdType) {
            case "weibo":
                userCenterEntity.setWeiboUserName(context, userName);
                userCenterEntity.setWeiboUserIcon(context, userIcon);
                break;
            case "weixin":
                userCenterEntity.setWxUserName(context, userName);
                userCenterEntity.setWxUserIcon(context, userIcon);
                break;
        }
        if (view != null) {
            view.hideProgress();
            if (view instanceof LoginView) {
                ((LoginView) view).toBindPhone(thirdType);
            }
        }
    }
}
