/*
 * Hosts the one-key login flow. onCreate registers a local login-status receiver, builds the
 * UMVerifyHelper with a token listener, creates the CUSTOM_PIC page and the presenter, then shows
 * the page and requests a token with a timeout argument of 5000. A successful token goes to
 * QuickLoginPresenter.oneKeyLogin and the page registrations are released. A failed token quits
 * the SDK page and either finishes or routes to SMS login. A later login_status_changed broadcast
 * while logged in quits the SDK page and finishes this activity.
 */
package com.sina.lottery.user.login.onekeylogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.user.R;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.login.quicklogin.QuickLoginPresenter;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

@Route(path = "/user/login")
public class OneKeyLoginActivity extends BaseActivity implements OneKeyLoginView {
    /**
     * Receives both token outcomes; it is handed to the helper when the helper is fetched.
     */
    private UMTokenResultListener tokenListener;
    private UMVerifyHelper verifyHelper;
    public static String TAG = OneKeyLoginActivity.class.getSimpleName();
    private AuthPageController authPage;
    private QuickLoginPresenter presenter;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.debug(TAG, "onActivityResult");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerLoginReceiver();
        init();
        oneKeyLogin();
    }
    // 创建广播接收器
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 处理登录状态变化
            if ("login_status_changed".equals(intent.getAction())) {
                // Only a broadcast arriving while the session reports logged in closes the page; a
                // change to logged out is ignored.
                if (UserSessionManager.isLoggedIn()) {
                    quitOneKeyLogin();
                }
            }
        }
    };
    
    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_status_changed");
        // Registered with the local broadcast manager before init in onCreate, and unregistered in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, filter);
    }

    @Override
    public void finalLoginSuccess() {
        Toast.makeText(this, R.string.login_success_tip, Toast.LENGTH_SHORT).show();
        // This broadcast reaches loginReceiver in this same activity, which then quits the SDK
        // page and finishes if the session reports logged in.
        UserSessionManager.sendLoginStatusChanged(this);
    }

    private void initVerifyHelper() {
        tokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String json) {
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(json);
                    // Code 600001 is only logged; nothing else changes.
                    if ("600001".equals(tokenRet.getCode())) {
                        //唤起授权页成功回调
                        Log.i(TAG, "唤起授权页成功：" + json);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        //获取token成功回调
                        Log.e(TAG, "获取token成功");
                        // On this path the SDK page is not quit here; within this class, quitting
                        // happens only through the receiver or the token-failure path.
                        String token = tokenRet.getToken();
                        // 处理一键登录逻辑
                        presenter.oneKeyLogin(token);
                        // 释放授权页配置
                        authPage.release();
                    }
                } catch (Exception e) {
                    // If parsing the JSON throws, the trace is printed and neither the presenter
                    // call nor release happens.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String json) {
                Log.e(TAG, "获取token失败：" + json);
                // The SDK page is quit and finish is requested before the code is read, so routing
                // to SMS login happens while this activity is already finishing.
                quitOneKeyLogin();
                try {
                    // 700000 为用户取消，其他错误码切换到短信验证码登录
                    UMTokenRet tokenRet = UMTokenRet.fromJson(json);
                    if ("700000".equals(tokenRet.getCode())) {
                        finish();
                    }else {
                        RouterUtils.navigateToUrl("/user/smsCodeLogin");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Runs after the routing even when parsing threw, unlike the success path.
                authPage.release();
            }
        };
        // Fetched here for BaseAuthPage.create in init, and fetched again in oneKeyLogin with the
        // same listener.
        verifyHelper = UMVerifyHelper.getInstance(this, tokenListener);
    }

    public void oneKeyLogin() {
        // init must already have run, because both tokenListener and authPage are set there.
        verifyHelper = UMVerifyHelper.getInstance(this, tokenListener);
        authPage.showAuthPage();
        // The page's custom layers and UI config are registered by showAuthPage above, before the
        // token request is made.
        verifyHelper.getLoginToken(this, 5000);
    }

    @Override
    public void resetDensity() {
        super.resetDensity();
    }

    public void init() {
        initVerifyHelper();
        // create returns null for any style but CUSTOM_PIC, and onResume and oneKeyLogin would
        // then throw.
        authPage = BaseAuthPage.create(AuthPageStyle.CUSTOM_PIC, OneKeyLoginActivity.this, verifyHelper);
        presenter = new QuickLoginPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards to the page, whose onResume resets screen density.
        authPage.onResume();
    }
    
    public void quitOneKeyLogin(){
        // The SDK page is quit before finishing; both the receiver and the token-failure path use
        // this.
        verifyHelper.quitLoginPage();
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerLoginReceiver so the local broadcast manager no longer holds this
        // destroyed activity's receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
    }

    @Override
    public void initView() {

    }

    @Override
    public void showError(String msg) {

    }
}
