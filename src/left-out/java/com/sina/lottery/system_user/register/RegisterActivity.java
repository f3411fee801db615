/*
 * Registration screen that adds WeChat and Weibo sign-in to the shared phone and verification-code
 * form in RegisterBaseActivity. A third-party icon tap opens an authorization screen with request
 * code 100. Its result is passed to ThirdLoginBiz.authorize, which reports back through
 * loginSuccess or loginFailed. Error code 3000 from that flow starts
 * ThirdLoginPresenter.requestThirdUserInfo, and both of its callbacks end on the bind-phone
 * screen. A local "login_status_changed" receiver closes this screen once the user is logged in,
 * however that login happened.
 */
package com.sina.lottery.system_user.register;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velnolio.analytics.Analytics;
import com.velnolio.util.AppLogger;
import com.velnolio.util.ToastUtil;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.AppConfig;
import com.sina.lottery.system_user.api.ApiUrls;
import com.sina.lottery.system_user.util.ClickGuard;
import com.sina.lottery.system_user.util.UserNavigator;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.entity.UserCenterEntity;
import com.sina.lottery.system_user.login.LoginCallback;
import com.sina.lottery.system_user.login.thirdlogin.ThirdLoginBiz;
import com.sina.lottery.system_user.login.thirdlogin.ThirdLoginController;
import com.sina.lottery.system_user.login.thirdlogin.ThirdLoginPresenter;
import com.sina.lottery.system_user.register.base.RegisterBaseActivity;

@Route(path = "/XP_USER/Register")
public class RegisterActivity extends RegisterBaseActivity implements LoginCallback, ThirdLoginPresenter.ThirdLoginListener {

    //手机号、微信、微博注册界面
    private TextView registerToLoginView;
    /**
     * Third-party sign-in icons and the "go to login" link, wired in initView to this activity's
     * onClick.
     */
    private ImageView wechatLoginIcon;
    private ImageView weiboLoginIcon;

    //微信、微博授权登录控制器
    private ThirdLoginController thirdLoginController;
    /**
     * Fetches the third-party profile after loginFailed receives code 3000. It is released in
     * onDestroy together with thirdLoginController.
     */
    private ThirdLoginPresenter thirdLoginPresenter;

    /**
     * Closes registration once any flow reports the user as logged in, for example a login
     * finished on the login page opened from here.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "login_status_changed")) {
                if (LoginUtil.isLogin(getApplicationContext()))
                    finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTitle and setMsBtnContent below dereference views that RegisterBaseActivity.initView
        // assigns, so the views must be bound by the time those calls run.
        setContentView(R.layout.activity_register);
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("login_status_changed");
        LocalBroadcastManager.getInstance(this).registerReceiver(loginStatusReceiver, filter);
        setTitle(getResources().getString(R.string.phone_auth_register));
        setMsBtnContent(getResources().getString(R.string.make_sure));
        thirdLoginController = new ThirdLoginBiz(this);
        thirdLoginPresenter = new ThirdLoginPresenter(this,this);

    }

    @Override
    public void initView() {
        super.initView();
        wechatLoginIcon = (ImageView) findViewById(R.id.iv_third_login_wechat);
        weiboLoginIcon = (ImageView) findViewById(R.id.iv_third_login_weibo);
        registerToLoginView = (TextView) findViewById(R.id.register_to_login);
        wechatLoginIcon.setOnClickListener(this);
        weiboLoginIcon.setOnClickListener(this);
        registerToLoginView.setOnClickListener(this);
        // Installed after super.initView, so it replaces the base class listener on the get-code
        // button. In this screen a tap therefore calls getVerificationCode with PHONE_REGISTER
        // directly and does not go through checkPhoneStatus.
        mGet_veridification_code.setOnClickListener(new VerificationCodeClickListener());
    }

    /**
     * Rejects an empty number before the request. Spaces inserted by the formatting watcher are
     * stripped, so "138 1234" is sent as "1381234".
     */
    public class VerificationCodeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.get_veridification_code) {

                Analytics.onEvent(RegisterActivity.this,"register_getcode_click");

                String phone = mEdit_phone_num.getText().toString().replaceAll(" ", "");
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(RegisterActivity.this, getResources().getString(R.string.remind_edit_phone_num));
                    return;
                }
                // Also records PHONE_REGISTER as the current type, which the confirm button needs
                // before it will do anything.
                getVerificationCode(ApiUrls.VerifyCodeType.PHONE_REGISTER);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one passed to UserNavigator.toThirdAuth in onClick. A
        // result without a "thirdType" extra is ignored, and no progress is shown.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("thirdType")) {
                String thirdType = data.getStringExtra("thirdType");
                showProgress(getString(R.string.login_progress_tip));
                // Passes this activity as the callback, so the outcome comes back through
                // loginSuccess or loginFailed.
                thirdLoginController.authorize(thirdType, this);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (thirdLoginController != null)
            thirdLoginController.destroy();
        if (thirdLoginPresenter != null)
            thirdLoginPresenter.destroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusReceiver);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the shared views first, for example finishing on the back button,
        // then this method adds the third-party and analytics branches.
        super.onClick(v);
        if (v.getId() == R.id.iv_third_login_wechat) {
            // 微信登录
            Analytics.onEvent(this,"register_wechat_click");
            // For WeChat, the install check comes before the fast-click guard, so the "not
            // installed" toast appears even on rapid taps. Weibo has only the guard.
            if (AppConfig.getInstance().isWxAppInstalled()) {//判断是否安装微信客户端
                if (ClickGuard.isFastClick()) return;
                UserNavigator.toThirdAuth(this, 100, "1");
            } else {
                Toast.makeText(this, R.string.wx_not_install, Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.iv_third_login_weibo) {
            // 微博登录
            Analytics.onEvent(this,"register_weibo_click");
            if (ClickGuard.isFastClick()) return;
            UserNavigator.toThirdAuth(this, 100, "2");
        } else if (v.getId() == R.id.register_to_login) {
            //跳转到登录页面
            Analytics.onEvent(this,"register_login_click");
            UserNavigator.toLogin();
        } else if (v.getId() == R.id.left_button) {
            AppLogger.d("csy","analysis  register_goback");
            Analytics.onEvent(this,"register_goback");
        }
    }

    @Override
    public void checkCodeSuccessNext(String phone, String verificationCode) {
        super.checkCodeSuccessNext(phone, verificationCode);
        Analytics.onEvent(this,"register_confirm_click");
        // The simple class name tells the next registration step which screen it came from, along
        // with the number that passed the code check.
        UserNavigator.toRegisterNext(RegisterActivity.class.getSimpleName().toString(), phone);
    }

    @Override
    public void loginSuccess() {
        Toast.makeText(RegisterActivity.this, R.string.login_success_tip, Toast.LENGTH_SHORT).show();
        LoginUtil.onLoginSuccess(RegisterActivity.this);
        finish();
    }

    @Override
    public void loginFailed(int errCode, String errMsg) {
        // Only code 3000 continues the flow: errMsg is handed to requestThirdUserInfo as its
        // argument. Codes 9000 and 5000 show their own toasts, and 2000 and any unlisted code show
        // the generic login-failed toast.
        switch (errCode) {
            case 9000:
                Toast.makeText(RegisterActivity.this, R.string.unavailable_third_platform, Toast.LENGTH_SHORT).show();
                break;
            case 3000:
                if (thirdLoginPresenter != null)
                    thirdLoginPresenter.requestThirdUserInfo(errMsg);
                break;
            case 5000:
                Toast.makeText(RegisterActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                break;
            case 2000:
            default:
                Toast.makeText(RegisterActivity.this, R.string.login_failed_tip, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onGetThirdUserInfoSuc(String type, String userNameFromServer, String avatarUrlFromServer) {
        UserCenterEntity userCenterEntity = new UserCenterEntity();
        // Only "weibo" and "weixin" store a name and avatar. Any other type stores nothing but
        // still goes on to the bind-phone screen.
        switch (type) {
            case "weibo":
                userCenterEntity.setWeiboUserName(this, userNameFromServer);
                userCenterEntity.setWeiboUserIcon(this, avatarUrlFromServer);
                break;
            case "weixin":
                userCenterEntity.setWxUserName(this, userNameFromServer);
                userCenterEntity.setWxUserIcon(this, avatarUrlFromServer);
                break;
        }
        UserNavigator.toBindPhone(type);
    }

    @Override
    public void onGetThirdUserInfoErr(String errCode) {
        // On failure the error code takes the place of the type argument for toBindPhone.
        UserNavigator.toBindPhone(errCode);
    }
}
