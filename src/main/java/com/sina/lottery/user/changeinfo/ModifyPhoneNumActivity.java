/*
 * Two-step screen for changing the account phone number: step one verifies a code for the current
 * number, and step two collects a new number and its code. The step-one AuthCodeView uses
 * SmsBizType.PHONE_UPDATE, and its listener's onLoginClick switches to step two through
 * toStepSecond. The step-two button passes the new number and both codes to
 * ModifyPhoneNumPresenter, which is built with this activity; as a LoginRequiredView it offers
 * showTipDialog and toLoginView. onDestroy dismisses any open dialog, cancels the presenter's task
 * and unregisters the login-status receiver.
 */
package com.sina.lottery.user.changeinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.DensityUtils;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.IndicatorTwoStepView;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.user.R;
import com.sina.lottery.user.base.UserBaseActivity;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.changeinfo.handle.LoginRequiredView;
import com.sina.lottery.user.changeinfo.handle.ModifyPhoneNumPresenter;
import com.sina.lottery.user.api.UserApiConfig.SmsBizType;
import com.sina.lottery.user.listener.UserActionListener;
import com.sina.lottery.user.utils.AuthCodeView;
import com.sina.lottery.user.utils.PhoneNumAndAuthCodeView;
import com.sina.lottery.user.utils.UserRouter;

/**
 * 修改手机号码 Activity
 */
@Route(path = "/user/modifyPhoneNum")
public class ModifyPhoneNumActivity extends UserBaseActivity implements LoginRequiredView, View.OnClickListener {

    public TextView mTitle;
    /**
     * Keeps the latest tip dialog so onDestroy can dismiss it while it is showing, instead of
     * leaving its window attached to a destroyed activity.
     */
    private CommonDialog dialog = null;
    /***
     * 左上角返回按钮
     */
    public ImageView mLeft_button;
    private IndicatorTwoStepView stepIndicator;
    private TextView tipText;

    // 步骤一：验证原手机号
    private LinearLayout stepOneLayout;
    private AuthCodeView originalAuthCodeView;
    private Button verifyOriginalButton;

    // 步骤二：绑定新手机号
    private LinearLayout stepTwoLayout;
    private PhoneNumAndAuthCodeView newPhoneView;
    private Button verifyNewButton;


    /**
     * Created in onCreate; onClick and onDestroy both check it for null before use.
     */
    private ModifyPhoneNumPresenter presenter;

    /**
     * Finishes the screen once a "login_status_changed" broadcast arrives while no user is logged
     * in, then saves the "jwt_invald" session value.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("login_status_changed".equals(intent.getAction()) && !UserSessionManager.isLoggedIn()) {
                finish();
                UserSessionManager.saveUserSession("jwt_invald");
            }
        }
    };

    /**
     * 初始化步骤一：验证原手机号
     */
    private void initOriginalPhoneStep() {
        TextView tvPhone = findViewById(R.id.tvPhone);
        // Step one shows the number currently on the account, read from userService, as the number
        // to be verified.
        tvPhone.setText(userService.getPhoneNumber());
        originalAuthCodeView = findViewById(R.id.authCodeView1);
        // onLoginClick is the only callback here that advances the flow: it hides progress and
        // calls toStepSecond. onForgotPasswordClick is the one that shows progress, with an empty
        // message, and onAgreementChanged enables or disables the step-one button to match
        // isChecked.
        originalAuthCodeView.configure(SmsBizType.PHONE_UPDATE, false, null, new UserActionListener() {
            @Override
            public void onLoginClick() {
                hideProgress();
                toStepSecond();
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
            public void onAgreementChanged(boolean isChecked) {
                verifyOriginalButton.setEnabled(isChecked);
            }

            @Override
            public void onCancel() {
                hideProgress();
            }
        });
    }

    /**
     * 初始化步骤二：绑定新手机号
     */
    private void initNewPhoneStep() {
        newPhoneView = findViewById(R.id.phoneAndCodeView);
        // Mirrors step one with SmsBizType.PHONE_UPDATE_NEW, but no callback here advances
        // anything; submitting the new number is left to the step-two button in onClick.
        newPhoneView.configure(SmsBizType.PHONE_UPDATE_NEW, false, new UserActionListener() {

            @Override
            public void onLoginClick() {
                hideProgress();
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
            public void onAgreementChanged(boolean isChecked) {
                verifyNewButton.setEnabled(isChecked);
            }

            @Override
            public void onCancel() {
                hideProgress();
            }
        });
    }

    /**
     * 关闭页面的方法
     */
    public void closePage() {
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        ViewMarginKt.setMarginTop(findViewById(R.id.toolbar));
        mLeft_button = findViewById(R.id.left_button);
        mTitle = findViewById(R.id.title);
        stepIndicator = findViewById(R.id.indicatorView);
        stepIndicator.setStepTexts("确认手机号", "新手机号验证");

        // 初始化两个步骤
        initOriginalPhoneStep();
        initNewPhoneStep();

        tipText = findViewById(R.id.tv_modify_phone_tip);
        stepOneLayout = findViewById(R.id.modify_phone_step1_root);
        verifyOriginalButton = findViewById(R.id.btn_verify_original_phone);
        stepTwoLayout = findViewById(R.id.modify_phone_step2_root);
        verifyNewButton = findViewById(R.id.btn_verify_new_phone);

        mTitle.setText(getString(R.string.modify_phone_num_title));
        mLeft_button.setOnClickListener(this);
        verifyOriginalButton.setOnClickListener(this);
        verifyNewButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_button) { // 返回
            finish();
        } else if (id == R.id.btn_verify_original_phone) { // 验证原手机号，进入下个步骤
            DensityUtils.hideKeyboard(this);
            EventTracker.onEvent(this,"IDset_update-phone_old_next");
            // Step one is submitted by the AuthCodeView itself; the move to step two happens only
            // when its listener's onLoginClick fires.
            originalAuthCodeView.submitVerify();
        } else if (id == R.id.btn_verify_new_phone) { // 绑定新手机号
            DensityUtils.hideKeyboard(this);
            EventTracker.onEvent(this,"IDset_update-phone_new_click");
            if (presenter != null) {
                // The step-one code is read again from originalAuthCodeView, so the presenter gets
                // the new number, a fixed "86", the new code and the original code together in one
                // call.
                presenter.submitPhoneNum(newPhoneView.getPhoneNum(), "86", newPhoneView.getEtCode(), originalAuthCodeView.getEtCode());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(R.layout.activity_modify_phone_num);
        // The layout is inflated before super.onCreate, so view lookups made during the base
        // class's onCreate see this layout.
        super.onCreate(savedInstanceState);
        presenter = new ModifyPhoneNumPresenter(this);
        //注册登录状态变化接收器
        BroadcastUtil.getRegisterBuilder()
                .setReceiver(loginStatusReceiver)
                .addAction("login_status_changed")
                .register();
    }

    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (presenter != null) {
            presenter.cancelTask();
        }
        super.onDestroy();
        BroadcastUtil.unregisterBroadcast(loginStatusReceiver);
    }

    @Override
    public void showTipDialog(String msg) {
        // Showing a dialog on a finishing or destroyed activity would fail to attach its window,
        // so such calls are dropped here.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        dialog = new CommonDialog.Builder(this)
                .setMessage(msg)
                .setPositiveTextRes(R.string.make_sure)
                .setFirstButtonClickListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                    }
                })
                .build();
        dialog.show();
    }

    @Override
    public void toLoginView() {
        // Logs the user out through UserSessionManager, opens the login route, and finishes so
        // this screen is not left behind the login page.
        UserSessionManager.logout(this);
        UserRouter.navigateToLogin();
        finish();
    }

    /***
     * 进入第二步绑定新手机号的步骤
     */
    public void toStepSecond() {
        // Switching steps resets the indicator, swaps the tip text, hides the step-one layout and
        // shows step two; nothing in this class returns to step one.
        stepIndicator.resetStepState();
        tipText.setText(R.string.modify_phone_num_tip);
        stepOneLayout.setVisibility(View.GONE);
        stepTwoLayout.setVisibility(View.VISIBLE);
    }

}
