/*
 * Screen for logging in with a phone number and an SMS code, reached through the router path below
 * and built on RegisterBaseActivity's phone field, code button, agreement check and confirm
 * button. The confirm button hands the number and code to a QuickLoginPresenter, which answers
 * through the QuickLoginView methods here: success tip, set password, bind phone or close. The
 * WeChat and Weibo icons open a third-party login screen with request code 100, and its result's
 * thirdType goes back to the presenter. A local broadcast closes the page once the user is logged
 * in elsewhere.
 */
package com.sina.lottery.system_user.login.ui;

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
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velnolio.analytics.Analytics;
import com.velnolio.util.KeyboardUtil;
import com.velnolio.util.ToastUtil;
import com.sina.lottery.system_user.AppConfig;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.api.ApiUrls;
import com.sina.lottery.system_user.util.ClickGuard;
import com.sina.lottery.system_user.util.UserNavigator;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.login.quicklogin.QuickLoginPresenter;
import com.sina.lottery.system_user.login.quicklogin.QuickLoginView;
import com.sina.lottery.system_user.register.base.RegisterBaseActivity;

@Route(path = "/XP_USER/QuickLogin")
public class QuickLoginActivity extends RegisterBaseActivity implements QuickLoginView {

    private ImageView wechatIcon;
    private ImageView weiboIcon;
    private QuickLoginPresenter loginPresenter;

    /**
     * Finishes only when the change leaves the user logged in, so a broadcast sent after a logout
     * keeps the page open.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("login_status_changed".equals(intent.getAction())) {
                if (LoginUtil.isLoggedIn(QuickLoginActivity.this)) {
                    finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quick_login);
        super.onCreate(savedInstanceState);

        //登录广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("login_status_changed");
        // Registered here and removed in onDestroy, so both steps must stay paired.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginStatusReceiver, intentFilter);

        // The presenter gets this activity as its view and sends its outcomes to the methods
        // below.
        loginPresenter = new QuickLoginPresenter(this);
    }

    @Override
    protected void onDestroy() {
        if (loginPresenter != null) {
            loginPresenter.detach();
        }

        // Unregistering before super.onDestroy stops a late broadcast from reaching a finished
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusReceiver);
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        wechatIcon = (ImageView) findViewById(R.id.iv_third_login_wechat);
        weiboIcon = (ImageView) findViewById(R.id.iv_third_login_weibo);
        // Both icons send their clicks to this activity's onClick.
        wechatIcon.setOnClickListener(this);
        weiboIcon.setOnClickListener(this);
        // Replaces any earlier listener on the code button, so its clicks go through
        // VerificationCodeClickListener, which checks the phone field first.
        mGet_veridification_code.setOnClickListener(new VerificationCodeClickListener());
        setTitle(getString(R.string.phone_auth_login));
        setMsBtnContent(getString(R.string.login_tip));
        setAgreementContent(getString(R.string.login_agreement_tip), 56);

        // 默认是打钩的
        mCheck_user_agreement.setSelected(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code onClick uses when it opens the third-party login screen.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A result without a thirdType extra is ignored.
                if (data.hasExtra("thirdType")) {
                    String thirdType = data.getStringExtra("thirdType");
                    loginPresenter.handleThirdLogin(thirdType);
                }
            }
        }
    }

    @Override
    public void onClickMakeSureBtn(String phoneNum,String code, ApiUrls.VerifyCodeType type) {
        KeyboardUtil.hideKeyboard(this);
        // Passes "86" as the area between the number and the code, and ignores the verification
        // type the base class supplies.
        loginPresenter.login(phoneNum, "86", code);

        Analytics.onEvent(this, "verification_login_click");
    }

    @Override
    public void toSetPassword() {
        // Passes this class's simple name as the first argument and an empty string as the second.
        UserNavigator.openSetPassword(QuickLoginActivity.class.getSimpleName(),"");
    }

    @Override
    public void closePage() {
        LoginUtil.closeLogin(this);
    }

    @Override
    public void showLoginSucTip() {
        Analytics.onEvent(this, "verification_login_success");
        Toast.makeText(this, R.string.login_success_tip, Toast.LENGTH_SHORT).show();

        // Closes the login flow right after the success toast.
        LoginUtil.closeLogin(this);
    }

    @Override
    public void toBindPhone(String message) {
        UserNavigator.openBindPhone(message);
    }

    /**
     * 发送验证码
     */
    public class VerificationCodeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.get_veridification_code) {
                KeyboardUtil.hideKeyboard(QuickLoginActivity.this);
                // Spaces are stripped first, so input such as "   " counts as empty; a toast is
                // shown and no code is requested.
                if (TextUtils.isEmpty(mEdit_phone_num.getText().toString().replaceAll(" ", ""))) {
                    ToastUtil.showToast(QuickLoginActivity.this, getResources().getString(R.string.remind_edit_phone_num));
                    return;
                }

                // Asks for a code of type PHONE_LOGIN, which matches the login this screen
                // performs.
                getVerificationCode(ApiUrls.VerifyCodeType.PHONE_LOGIN);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first, then the icons handled here.
        super.onClick(v);
        if (v.getId() == R.id.iv_third_login_wechat) {
            Analytics.onEvent(this, "verification_wechat_click");
            // WeChat login starts only when WeChat is installed, and otherwise a toast explains
            // why.
            if (AppConfig.getInstance().isWechatInstalled()) {
                // 避免微信在极短时间内重复拉起
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // "1" is passed for the WeChat icon and "2" for Weibo, and the answer comes back
                // in onActivityResult under code 100.
                UserNavigator.openThirdLogin(this, 100, "1");
            } else {
                Toast.makeText(this, R.string.wx_not_install, Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.iv_third_login_weibo) {
            Analytics.onEvent(this, "verification_weibo_click");
            // 避免微博在极短时间内重复拉起
            if (ClickGuard.isFastClick()) {
                return;
            }
            // Unlike WeChat, no install check is made before Weibo login opens.
            UserNavigator.openThirdLogin(this, 100, "2");
        } else if (v.getId() == R.id.get_veridification_code) {
            // This branch only records an analytics event.
            Analytics.onEvent(this, "verification_getcode_click");
        }
    }
}
