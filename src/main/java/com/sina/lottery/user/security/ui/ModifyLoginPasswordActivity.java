/*
 * Runs a two-step password change through ModifyLoginPasswordPresenter, using one input field for
 * both steps. Step one keeps the typed text in originalPassword and sends it for verification.
 * toStepSecond, from SecurityStepView, then clears the field and swaps the visible button. Step
 * two sends the stored old password with the newly typed one. A local broadcast receiver closes
 * the page once the session is no longer logged in. onDestroy cancels the presenter task,
 * dismisses the tip dialog and unregisters that receiver.
 */
package com.sina.lottery.user.security.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.DensityUtils;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.common.ui.IndicatorTwoStepView;
import com.sina.lottery.user.R;
import com.sina.lottery.user.base.UserBaseActivity;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.security.ModifyLoginPasswordPresenter;
import com.sina.lottery.user.utils.UserRouter;

/**
 * 修改登录密码
 */
@Route(path = "/user/modifyLoginPassword")
public class ModifyLoginPasswordActivity extends UserBaseActivity implements SecurityStepView, View.OnClickListener {
    public ImageView mLeft_button;
    public TextView mTitle;
    private EditText passwordInput;

    private ImageView clearButton;
    private ImageView visibilityToggle;
    private TextView forgetPasswordText;
    private ImageView questionIcon;
    private Button confirmOriginalButton;
    private Button confirmNewButton;

    private IndicatorTwoStepView stepIndicator;
    private LinearLayout forgetRoot;

    private ModifyLoginPasswordPresenter presenter;
    private CommonDialog tipDialog = null;

    /**
     * Set only when the step-one confirm button is tapped. It is kept across the field reset so
     * step two can send it as the old password.
     */
    private String originalPassword;   //原始密码
    /**
     * Registered in onCreate and unregistered in onDestroy on the local broadcast manager. Only
     * the "login_status_changed" action is handled.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("login_status_changed".equals(intent.getAction())) {
                // Any other status change leaves the page open. Only a logged-out session closes
                // it and saves the session value below.
                if (!UserSessionManager.isLoggedIn()) {  //如果未登录
                    finish();
                    UserSessionManager.saveUserSession("jwt_invald"); // 更改状态
                }
            }
        }
    };

    @Override
    public void initView() {
        super.initView();

        mLeft_button = findViewById(R.id.left_button);
        stepIndicator = findViewById(R.id.indicatorView);
        stepIndicator.setStepTexts("确认原密码", "设置新密码");
        mTitle = findViewById(R.id.title);
        passwordInput = findViewById(R.id.et_modify_login_password);

        clearButton = findViewById(R.id.modify_login_password_delete_back);
        visibilityToggle = findViewById(R.id.modify_login_password_visible);
        forgetRoot = findViewById(R.id.modify_login_password_forget_root);
        questionIcon = findViewById(R.id.iv_modify_question);
        forgetPasswordText = findViewById(R.id.modify_login_forget_password);
        confirmOriginalButton = findViewById(R.id.confirm_original_password);
        confirmNewButton = findViewById(R.id.confirm_new_password);

        mLeft_button.setImageResource(R.drawable.icon_back);
        mTitle.setText(getString(R.string.modify_login_password_title));

        mLeft_button.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        visibilityToggle.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
        confirmOriginalButton.setOnClickListener(this);
        confirmNewButton.setOnClickListener(this);

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both confirm buttons track the field, though only one is visible per step. Empty
                // text disables them and hides the clear icon, and any text enables them.
                if (TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(View.GONE);
                    confirmOriginalButton.setEnabled(false);
                    confirmNewButton.setEnabled(false);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    confirmOriginalButton.setEnabled(true);
                    confirmNewButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_button) { // "返回" 按钮
            finish();
        } else if (id == R.id.modify_login_password_delete_back) { // "清除" 输入框文字按钮
            passwordInput.setText("");
        } else if (id == R.id.modify_login_password_visible) { // "显示" 或 "隐藏" 密码文字按钮
            // The hidden state is recognised only by the exact text-plus-password input type. Any
            // other type counts as shown and is switched back to hidden.
            if (passwordInput.getInputType() ==
                    (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) { // 如果是"隐藏"状态：修改为 "显示" 状态
                passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                visibilityToggle.setSelected(true);
            } else { // 如果是"显示"状态：修改为 "隐藏" 状态
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                visibilityToggle.setSelected(false);
            }
            // Puts the cursor after the last character so typing continues at the end after the
            // type change.
            if (!TextUtils.isEmpty(passwordInput.getText())) { // 设置光标位置
                passwordInput.setSelection(passwordInput.getText().length());
            }
        } else if (id == R.id.modify_login_forget_password) { // "忘记密码怎么办"按钮
            EventTracker.onEvent(this, "IDset_update-pwd_reset-pwd_click");
            UserRouter.toForgetPassword();
        } else if (id == R.id.confirm_original_password) {  //下一步：验证原密码
            DensityUtils.hideKeyboard(this);
            // Stored before the call so the later step-two request can include it.
            originalPassword = passwordInput.getText().toString();
            if (presenter != null) {
                presenter.verifyOldPassword(originalPassword);
            }
        } else if (id == R.id.confirm_new_password) {       //完成：设置新密码
            DensityUtils.hideKeyboard(this);
            String etNewPassword = passwordInput.getText().toString();
            if (presenter != null) {
                // originalPassword is whatever step one stored, while the field now holds the new
                // password because toStepSecond cleared it.
                presenter.modifyPassword(originalPassword, etNewPassword);
            }
        }
    }

    // 实现UI变化
    public void toStepFirst() {
        passwordInput.setText("");
        passwordInput.setHint(R.string.input_original_password);
        questionIcon.setVisibility(View.VISIBLE);
        forgetPasswordText.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) forgetRoot.getLayoutParams();
        // Here the row is 56 units tall, but toStepSecond makes it 28, since the link and icon are
        // hidden in step two.
        layoutParams.height = ScreenUtils.designPxToPx(getApplicationContext(), 56);
        forgetRoot.setLayoutParams(layoutParams);
        confirmOriginalButton.setVisibility(View.VISIBLE);
        confirmNewButton.setVisibility(View.GONE);
    }

    @Override
    public void toStepSecond() {
        stepIndicator.resetStepState();
        // Clearing the text fires the watcher, which disables both confirm buttons until the new
        // password is typed.
        passwordInput.setText("");
        passwordInput.setHint(R.string.password_size_limit);
        questionIcon.setVisibility(View.GONE);
        forgetPasswordText.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) forgetRoot.getLayoutParams();
        layoutParams.height = ScreenUtils.designPxToPx(getApplicationContext(), 28);
        forgetRoot.setLayoutParams(layoutParams);
        confirmOriginalButton.setVisibility(View.GONE);
        confirmNewButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_login_password);
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_status_changed");
        // Registration here is paired with unregisterReceiver in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginStatusReceiver, filter);

        // The presenter exists only from this point on, which is why onClick and onDestroy
        // null-check it.
        presenter = new ModifyLoginPasswordPresenter(this);
    }

    @Override
    public void onDestroy() {
        // 取消任何可能的异步任务
        if (presenter != null) {
            presenter.cancelTask();
        }

        //关闭可能显示的对话框
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusReceiver);
        super.onDestroy();
    }

    @Override
    public void showTipDialog(String message) {
        // Skips the dialog while the activity is finishing or destroyed, since there is no live
        // window to attach it to.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Kept in tipDialog so onDestroy can dismiss it if it is still showing. Its confirm
        // listener has an empty body.
        tipDialog = new CommonDialog
                .Builder(this)
                .setMessage(message)
                .setPositiveTextRes(R.string.make_sure)
                .setFirstButtonClickListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                    }
                }).build();
        tipDialog.show();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void toLoginView() {
        // Opens the login page and closes this one.
        UserRouter.toLogin();
        finish();
    }
}
