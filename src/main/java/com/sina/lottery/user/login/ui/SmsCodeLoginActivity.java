/*
 * Hosts the SMS-code login screen, where the user either enters a phone number and code or picks
 * WeChat or Weibo, and every path first needs the agreement box ticked. The phone path hands the
 * number, the fixed area code "86" and the code to QuickLoginPresenter. The third-party paths open
 * an auth screen with request code 100, and a RESULT_OK reply passes its thirdType extra to the
 * same presenter. The presenter reports back through the LoginView methods at the end. A local
 * receiver closes the screen when a login_status_changed broadcast arrives while logged in, and an
 * announcement request can reveal a notice bar.
 */
package com.sina.lottery.user.login.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.FastClickGuard;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.DensityUtils;
import com.sina.lottery.common.announcement.AnnouncementManager;
import com.sina.lottery.common.announcement.entity.AnnouncementInfoEntity;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.user.R;
import com.sina.lottery.user.ThirdPartyAuthManager;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserBaseActivity;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.databinding.ActivityQuickLoginBinding;
import com.sina.lottery.user.listener.UserActionListener;
import com.sina.lottery.user.login.quicklogin.LoginView;
import com.sina.lottery.user.login.quicklogin.QuickLoginPresenter;
import com.sina.lottery.user.utils.UserAgreementCheckView;
import com.sina.lottery.user.utils.UserRouter;

@Route(path = "/user/smsCodeLogin")
public class SmsCodeLoginActivity extends UserBaseActivity implements LoginView,
        AnnouncementManager.AnnouncementCallback {
    private ImageView wechatButton;
    private ImageView weiboButton;
    private LinearLayout noticeLayout;
    private TextView noticeTip;
    private TextView phonePwdLoginButton;
    Toolbar toolbar;
    ImageView backButton;
    /**
     * Created in onCreate and cancelled in onDestroy; the click handlers only use it when tapped,
     * after creation.
     */
    private QuickLoginPresenter presenter;
    private ActivityQuickLoginBinding binding;
    /**
     * Assigned in initAgreementView from the binding; the WeChat and Weibo handlers read it, so
     * initView must call initAgreementView before initListener.
     */
    private UserAgreementCheckView agreementView;

    /**
     * When the box is unticked it shows the agree hint toast and returns false, so callers only
     * need to return on false.
     */
    private boolean isAgreementChecked() {
        if (binding.verificationCodeBinding.agreementCheckView.isAgreementChecked()) {
            return true;
        }
            ToastUtils.showShort(R.string.agree_hint);
        return false;
    }

    /**
     * Wires the two third-party buttons and the switch to password login, relying on the views
     * looked up in initView and on agreementView.
     */
    private void initListener() {
        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //首先判断协议是否勾选
                if (!agreementView.isAgreementChecked()) {
                    ToastUtils.showShort(R.string.agree_hint);
                    return;
                }
                // Checks run in this order: agreement, then WeChat installed, then the fast-click
                // guard, so a missing app shows its toast even on rapid taps.
                if (ThirdPartyAuthManager.getInstance().isWeixinInstalled()) {
                    if (FastClickGuard.isFastClick()) {
                        return;
                    }
                    EventTracker.onEvent(SmsCodeLoginActivity.this, "verification_wechat_click");
                    // Request code 100 must match the check in onActivityResult; WeChat passes "1"
                    // as its type.
                    UserRouter.navigateToThirdAuth(SmsCodeLoginActivity.this, 100, "1");
                } else {
                    Toast.makeText(SmsCodeLoginActivity.this, R.string.wx_not_install, Toast.LENGTH_SHORT).show();
                }
            }
        });
        weiboButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike WeChat, the fast-click guard runs before the agreement check, and no
                // installed-app check is made.
                if (FastClickGuard.isFastClick()) {
                    return;
                }
                //首先判断协议是否勾选
                if (!agreementView.isAgreementChecked()) {
                    ToastUtils.showShort(R.string.agree_hint);
                    return;
                }
                EventTracker.onEvent(SmsCodeLoginActivity.this, "verification_weibo_click");
                // Same request code 100 as WeChat, with type "2".
                UserRouter.navigateToThirdAuth(SmsCodeLoginActivity.this, 100, "2");
            }
        });
        phonePwdLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 切换到密码登录
                UserRouter.navigateToQuickLogin();
            }
        });

    }

    private void initAgreementView() {
        agreementView = binding.verificationCodeBinding.agreementCheckView;
        // The listener ignores changes; the box state is read fresh on each tap instead.
        agreementView.setOnAgreementCheckListener(new UserAgreementCheckView.OnAgreementCheckListener() {
            @Override
            public void onAgreementChanged(boolean isChecked) {
            }
        });

        binding.verificationCodeBinding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before the agreement check, so it closes even when login
                // is refused.
                DensityUtils.hideKeyboard(SmsCodeLoginActivity.this);

                //首先判断协议是否勾选
                if (!isAgreementChecked()) {
                    return;
                }
                // 短信登录
                presenter.loginByPhone(binding.verificationCodeBinding.codeInputView.getPhoneNum(), "86",binding.verificationCodeBinding.codeInputView.getEtCode());
                // The click is tracked only after the presenter call, so refused taps with an
                // unticked box are never counted.
                EventTracker.onEvent(SmsCodeLoginActivity.this, "verification_login_click");
            }
        });
    }

    private void initPresenterCallback() {
        // Sets the code input view up for the PHONE_LOGIN SMS type. Its listener hides progress on
        // every callback except two: onForgotPasswordClick shows progress with an empty message,
        // and onAgreementChanged does nothing.
        binding.verificationCodeBinding.codeInputView.configure(UserApiConfig.SmsBizType.PHONE_LOGIN, true, new UserActionListener() {


            @Override
            public void onLoginClick() {
                hideProgress();
            }

            @Override
            public void onLogoutClick() {
                hideProgress();
            }

            @Override
            public void onAgreementChanged(boolean isChecked) {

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
        });
    }

    /**
     * Finds the toolbar by id, adds a top margin, hides the title and makes the back button finish
     * the activity.
     */
    void initToolBar(){
        toolbar = findViewById(R.id.toolbar);
        ViewMarginKt.setMarginTop(toolbar);
        backButton = findViewById(R.id.left_button);
        ((TextView)findViewById(R.id.title)).setVisibility(View.GONE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SmsCodeLoginActivity.this.finish();
            }
        });
    }

    @Override
    public void initView() {
        // initPresenterCallback and initAgreementView read binding, which onCreate has already
        // set; initListener needs the views looked up just before it.
        super.initView();
        initPresenterCallback();
        initAgreementView();
        wechatButton = (ImageView) findViewById(R.id.iv_third_login_wechat);
        weiboButton = (ImageView) findViewById(R.id.iv_third_login_weibo);

        noticeLayout = (LinearLayout) findViewById(R.id.user_login_notice_layout);
        noticeTip = (TextView) findViewById(R.id.user_login_notice_tip);
        phonePwdLoginButton = (TextView)findViewById(R.id.user_phone_pwd_login);


        // The login button is set enabled up front, independent of what has been typed.
        binding.verificationCodeBinding.loginButton.setText(getString(R.string.login_tip));
        binding.verificationCodeBinding.loginButton.setEnabled(true);

        initListener();
        initToolBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK reply to the third-party launch (code 100) that carries thirdType
        // starts a third-party login; a cancelled auth screen is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (intent != null && intent.hasExtra("thirdType")) {
                String thirdType = intent.getStringExtra("thirdType");
                presenter.loginByThird(thirdType);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //全屏显示
        ViewMarginKt.applyImmersiveStatus(this);
        // The binding sets the layout and is stored before super.onCreate, so binding is non-null
        // for everything that follows.
        binding = DataBindingUtil.setContentView(SmsCodeLoginActivity.this, R.layout.activity_quick_login);
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_status_changed");
        // Registered here and unregistered in onDestroy; the receiver finishes this activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginStatusReceiver, filter);
        presenter = new QuickLoginPresenter(this);
        // This activity is passed as the callback, so onGetAnnouncementSuc or onGetAnnouncementErr
        // runs later.
        AnnouncementManager.getInstance().requestAnnouncementWithCallback(this, false, this);

    }

    @Override
    public void onDestroy() {
        // Cancels the presenter and announcement work and unregisters the receiver before the base
        // teardown runs.
        if(presenter != null){
            presenter.cancelTask();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusReceiver);
        AnnouncementManager.getInstance().cancelTask();
        super.onDestroy();
    }

    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            LogUtils2.debug("sjp", "onReceive");
            // Both the action and the logged-in state must match, so a broadcast received while
            // logged out leaves the screen open.
            if ("login_status_changed".equals(intent.getAction()) && UserSessionManager.isLoggedIn()) {
                finish();
            }
        }
    };

    @Override
    public void onGetAnnouncementSuc(AnnouncementInfoEntity announcementInfo) {
        // A null entity or an empty type leaves the notice bar untouched.
        if (announcementInfo != null && !TextUtils.isEmpty(announcementInfo.getType())) {
            // c starts at a value that neither case assigns. The switch on the type's hash code
            // picks a candidate and equals confirms it, so only the exact types "1" and "2" set c
            // to 0 or 1. For example, type "1" hashes to 49, equals passes, and c becomes 0.
            char c = 65535;
            switch (announcementInfo.getType().hashCode()) {
                case 49:
                    if (announcementInfo.getType().equals("1")) {
                        c = 0;
                        break;
                    }
                    break;
                case 50:
                    if (announcementInfo.getType().equals("2")) {
                        c = 1;
                        break;
                    }
                    break;
            }
            // Both types are handled the same way: the bar becomes visible and shows the message,
            // or an empty string when none is given.
            if (c == 0 || c == 1) {
                noticeLayout.setVisibility(View.VISIBLE);
                noticeTip.setText(TextUtils.isEmpty(announcementInfo.getMsg()) ? "" : announcementInfo.getMsg());
            }
        }
    }

    /**
     * Failures are ignored, and the notice bar stays as it was.
     */
    @Override
    public void onGetAnnouncementErr() {

    }

    @Override
    public void showError(String msg) {
        // A null or empty message produces no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoginSucTip() {
        EventTracker.onEvent(this, "verification_login_success");
        Toast.makeText(this, R.string.login_success_tip, Toast.LENGTH_SHORT).show();
        // This screen is not finished here; it closes through loginStatusReceiver if a
        // login_status_changed broadcast arrives while logged in.
        UserSessionManager.sendLoginStatusChanged(this);
    }

    @Override
    public void toBindPhone(String tempToken) {
        // Passes the temporary token to the bind-phone route, and this screen stays open.
        UserRouter.navigateToBindPhone(tempToken);
    }
}
