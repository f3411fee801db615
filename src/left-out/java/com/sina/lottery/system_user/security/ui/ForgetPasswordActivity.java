/*
 * Resets the login password in two steps on one screen: the base register form collects a phone
 * number and SMS code, then a second panel takes the new password. Whether the user is signed in
 * is read once in initView and decides the rest of the flow. A signed-in user gets their stored
 * number locked in the field, an update-password code type and the base class's own code check. A
 * signed-out user types the number, gets a forget-password code and is checked through
 * ForgetPasswordBiz. The ForgetPasswordView callbacks move to the second step, show message
 * dialogs, or log out and open the login page after a reset.
 */
package com.sina.lottery.system_user.security.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velnolio.analytics.Analytics;
import com.velnolio.utils.AppLogger;
import com.velnolio.utils.ToastUtil;
import com.velnolio.view.CommonDialog;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.config.ApiUrls;
import com.sina.lottery.system_user.entity.UserCenterEntity;
import com.sina.lottery.system_user.helper.UserNavigator;
import com.sina.lottery.system_user.register.base.RegisterBaseActivity;
import com.sina.lottery.system_user.security.ForgetPasswordBiz;

/**
 * Description： 忘记密码，重置密码
 */
@Route(path = "/XP_USER/ForgetPassword")
public class ForgetPasswordActivity extends RegisterBaseActivity implements ForgetPasswordView{

    // 验证码页面
    private LinearLayout sendSmsRoot;
    // 重置密码
    private LinearLayout resetPasswordRoot;
    private ImageView firstStepIcon;
    private View leftLine;
    private ImageView secondStepIcon;
    private View rightLine;
    private TextView hasQuestionText;
    private EditText passwordEdit;
    private ImageView deleteBackButton;
    private ImageView visibleButton;
    private Button confirmButton;
    //改变原因提示
    private CommonDialog tipDialog = null;
    /**
     * This is created in onCreate and then used unguarded in onDestroy and the click handlers, so
     * it must exist before any of them run.
     */
    private ForgetPasswordBiz passwordBiz;

    // 已登录用户修改登录密码
    private boolean isLoggedIn;
    private UserCenterEntity userCenterEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_password);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.reset_password));
        setMsBtnContent(getString(R.string.next_step));

        passwordBiz = new ForgetPasswordBiz(this);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }

        passwordBiz.detach();
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();

        sendSmsRoot = (LinearLayout) findViewById(R.id.send_sms_root);
        resetPasswordRoot = (LinearLayout) findViewById(R.id.reset_password_root);
        firstStepIcon = (ImageView) findViewById(R.id.first_step);
        leftLine = findViewById(R.id.reset_pwd_line_left);
        secondStepIcon = (ImageView) findViewById(R.id.second_step);
        rightLine = findViewById(R.id.reset_pwd_line_right);
        hasQuestionText = (TextView) findViewById(R.id.reset_password_has_question);
        passwordEdit = (EditText) findViewById(R.id.et_reset_password);
        deleteBackButton = (ImageView) findViewById(R.id.reset_password_delete_back);
        visibleButton = (ImageView) findViewById(R.id.reset_password_visible);
        confirmButton = (Button) findViewById(R.id.confirm_reset_password);

        // The code button gets its own listener, replacing any listener set on it earlier, so that
        // the code type can depend on login state.
        mGet_veridification_code.setOnClickListener(new GetCodeClickListener());
        confirmButton.setOnClickListener(this);
        hasQuestionText.setOnClickListener(this);
        visibleButton.setOnClickListener(this);
        deleteBackButton.setOnClickListener(this);

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button is enabled only while the password field holds text, so an
                // empty password cannot be submitted from here.
                if (TextUtils.isEmpty(s)) {
                    deleteBackButton.setVisibility(View.GONE);
                    confirmButton.setEnabled(false);
                } else {
                    deleteBackButton.setVisibility(View.VISIBLE);
                    confirmButton.setEnabled(true);
                }
            }
        });

        isLoggedIn = LoginUtil.isLogin(this);
        userCenterEntity = new UserCenterEntity();
        if (isLoggedIn) {
            // Signed-in users can only reset the password of their own stored number, so the field
            // is filled from UserCenterEntity and made unfocusable.
            mEdit_phone_num.setText(userCenterEntity.getUserphonenum(this));
            mEdit_phone_num.setFocusable(false);
            mEdit_phone_num.setFocusableInTouchMode(false);
            // 手机号不能修改
            mClear_phone_num.setVisibility(View.GONE);
        } else {
            mEdit_phone_num.setFocusable(true);
            mEdit_phone_num.setFocusableInTouchMode(true);
            mEdit_phone_num.requestFocus();
        }

    }

    @Override
    public void onClickMakeSureBtn(String phoneNum, String verifyCode, ApiUrls.VerifyCodeType codeType) {
        Analytics.onEvent(this, "reset-pwd_code_next");

        // 如果是用户已登录状态，则直接调用第一步 RegisterBaseActivity 的 onClickMakeSureBtn 的方法
        // 否则，还是从 mEdit_phone_num 里面获取数据
        if (isLoggedIn) {
            super.onClickMakeSureBtn(phoneNum, verifyCode, codeType);
        } else {
            // Spaces are stripped from the typed number before it is sent, so "12 345 678" becomes
            // "12345678". The code field is sent exactly as typed.
            passwordBiz.checkVerifyCode(mEdit_phone_num.getText().toString().replaceAll(" ", ""), "86",
                    mEdit_verification_code.getText().toString());
        }
    }

    @Override
    public void checkCodeSuccessNext(String phoneNum, String verifyCode) {
        // This callback goes straight to the password panel, and its phone number and code
        // arguments are not used.
        Analytics.onEvent(this, "reset-pwd_code_success");
        toSecondStep();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first. The ids checked below belong only to this
        // page.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.confirm_reset_password) {
            Analytics.onEvent(this, "reset-pwd_set-click");
            // The number sent is the one ForgetPasswordBiz holds, not the text currently in the
            // phone field.
            passwordBiz.resetPassword(passwordBiz.getPhoneNum(), passwordEdit.getText().toString());
        } else if (id == R.id.reset_password_has_question) {
            Analytics.onEvent(this, "reset-pwd_appeal_click");
            UserNavigator.toAccountQuestion();
        } else if (id == R.id.reset_password_delete_back) {
            passwordEdit.setText("");
        } else if (id == R.id.reset_password_visible) {
            // Only the exact masked-text type counts as hidden. Any other input type is treated as
            // visible, so a tap switches it to masked.
            if (passwordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                visibleButton.setSelected(true);
            } else {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                visibleButton.setSelected(false);
            }

            // After the type change the cursor is moved to the end of the text, so with 8
            // characters the selection is set to 8.
            if (!TextUtils.isEmpty(passwordEdit.getText())) {
                passwordEdit.setSelection(passwordEdit.getText().length());
            }
        }
    }

    @Override
    public void toLoginView() {
        Analytics.onEvent(this, "reset-pwd_set-pwd_success");
        // Logging out first means the user must sign in again with the new password, even if the
        // flow began signed in.
        LoginUtil.logout(this);
        UserNavigator.toLogin();
        finish();
    }

    @Override
    public void showTipDialog(String msg) {
        // A dialog cannot be shown on a finishing or destroyed activity, so both states return
        // early. isDestroyed is only available from API 17.
        if (isFinishing()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }

        tipDialog = new CommonDialog.Builder(this).setMessage(msg).setPositiveText(R.string.make_sure)
                .setPositiveListener(new CommonDialog.PositiveClickListener() {
                    @Override
                    public void onClick() {
                        // Confirming clears the password and puts focus back on the field so a
                        // fresh entry can be typed.
                        passwordEdit.setText("");
                        passwordEdit.requestFocus();
                    }
                }).create();
        tipDialog.show();
    }

    @Override
    public void toSecondStep() {
        // Hides the code panel, shows the password panel and marks both step indicators and both
        // connecting lines as done.
        sendSmsRoot.setVisibility(View.GONE);
        resetPasswordRoot.setVisibility(View.VISIBLE);

        firstStepIcon.setSelected(true);
        secondStepIcon.setSelected(true);
        leftLine.setBackgroundResource(R.color.user_color_a);
        rightLine.setBackgroundResource(R.color.user_color_a);
    }

    public class GetCodeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // This id check keeps the handler inert if the listener is attached to another view.
            if (view.getId() == R.id.get_veridification_code) {
                Analytics.onEvent(ForgetPasswordActivity.this, "reset-pwd_getcode_click");
                AppLogger.d("csy", " get_veridification_code "
                        + mGet_veridification_code.getText().toString().replaceAll(" ", "")
                        + TextUtils.isEmpty(mGet_veridification_code.getText().toString()
                        .replaceAll(" ", "")));

                // An empty number, after removing spaces, stops here with a tip and sends no
                // request.
                if (TextUtils.isEmpty(mEdit_phone_num.getText().toString().replaceAll(" ", ""))) {
                    ToastUtil.showTip(ForgetPasswordActivity.this, getResources().getString(
                            R.string.remind_edit_phone_num));
                    return;
                }
                // The code type must match the flow. Signed-in users get an update-password code
                // and signed-out users get a forget-password code.
                if (isLoggedIn) {  // 已登录
                    getVerificationCode(ApiUrls.VerifyCodeType.UPDATE_LOGIN_PWD);
                } else {
                    getVerificationCode(ApiUrls.VerifyCodeType.FORGET_LOGIN_PWD);
                }
            }
        }
    }
}
