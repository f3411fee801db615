/*
 * Changes a signed-in user's login password in two steps that share one password field: first the
 * current password is checked, then a new one is entered. Button clicks hand the typed text to
 * ModifyLoginPasswordPresenter, and the page reacts through the ModifyLoginPasswordView callbacks.
 * Those callbacks switch to the second step, show a message, open the login page or close this
 * one. The current password is kept in a field between the steps, because the second request sends
 * it together with the new one. A local broadcast receiver closes the page as soon as the app
 * reports that the user is no longer logged in.
 */
package com.sina.lottery.system_user.security.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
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
import com.velnolio.utils.KeyboardUtil;
import com.velnolio.utils.screen.DensityUtil;
import com.velnolio.view.CommonDialog;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.base.UserBaseActivity;
import com.sina.lottery.system_user.helper.UserNavigator;
import com.sina.lottery.system_user.security.ModifyLoginPasswordPresenter;

/**
 * Description： 修改登录密码
 */
@Route(path = "/XP_USER/ModifyLoginPassword")
public class ModifyLoginPasswordActivity extends UserBaseActivity implements View.OnClickListener,
        ModifyLoginPasswordView {

    private TextView tipText;
    private EditText passwordEdit;
    private ImageView clearButton;
    private ImageView visibleToggle;
    private LinearLayout forgetRootLayout;
    private ImageView questionIcon;
    private TextView forgetPasswordText;
    private Button confirmOriginalButton;
    private Button confirmNewButton;
    public ImageView mLeft_button;
    public TextView mTitle;
    //改变原因提示
    private CommonDialog tipDialog = null;
    private ModifyLoginPasswordPresenter presenter;
    /**
     * This is set only when the first-step button is clicked. The second step sends this value, so
     * it stays null if that button was never used.
     */
    private String originalPassword;
    /**
     * Listens for the "login_status_changed" action and acts only when the user is now logged out.
     * A login does nothing here.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("login_status_changed".equals(intent.getAction())) {
                if (!LoginUtil.isLogin(ModifyLoginPasswordActivity.this)) {
                    finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_login_password);
        super.onCreate(savedInstanceState);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("login_status_changed");
        // The receiver registered here must be unregistered in onDestroy, or LocalBroadcastManager
        // keeps a reference to the finished activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginStatusReceiver, intentFilter);
        presenter = new ModifyLoginPasswordPresenter(this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }

        // A showing dialog is dismissed so that its window does not outlive the activity.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusReceiver);
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        mLeft_button = (ImageView) findViewById(R.id.left_button);
        mTitle = (TextView) findViewById(R.id.title);

        tipText = (TextView) findViewById(R.id.modify_login_password_tip);
        passwordEdit = (EditText) findViewById(R.id.et_modify_login_password);
        clearButton = (ImageView) findViewById(R.id.modify_login_password_delete_back);
        visibleToggle = (ImageView) findViewById(R.id.modify_login_password_visible);
        forgetRootLayout = (LinearLayout) findViewById(R.id.modify_login_password_forget_root);
        questionIcon = (ImageView) findViewById(R.id.iv_modify_question);
        forgetPasswordText = (TextView) findViewById(R.id.modify_login_forget_password);
        confirmOriginalButton = (Button) findViewById(R.id.confirm_original_password);
        confirmNewButton = (Button) findViewById(R.id.confirm_new_password);

        mLeft_button.setImageResource(R.drawable.icon_back);
        mTitle.setText(getString(R.string.modify_login_password_title));

        mLeft_button.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        visibleToggle.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
        confirmOriginalButton.setOnClickListener(this);
        confirmNewButton.setOnClickListener(this);

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both confirm buttons follow the field together. toStepFirst and toStepSecond
                // each leave only one of them visible, so this gates whichever step is on screen.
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_button) {
            finish();
        } else if (id == R.id.modify_login_password_delete_back) {
            passwordEdit.setText("");
        } else if (id == R.id.modify_login_password_visible) {
            // Only the exact masked-text type counts as hidden. Any other type is switched to
            // masked on tap.
            if (passwordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                visibleToggle.setSelected(true);
            } else {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                visibleToggle.setSelected(false);
            }

            if (!TextUtils.isEmpty(passwordEdit.getText())) {
                // The cursor goes back to the end after the type change, so for a 6-character
                // password the selection is set to 6.
                passwordEdit.setSelection(passwordEdit.getText().length());
            }
        } else if (id == R.id.modify_login_forget_password) {
            Analytics.onEvent(this, "IDset_update-pwd_reset-pwd_click");
            // Opens the SMS-based reset page without closing this one.
            UserNavigator.toForgetPassword();
        } else if (id == R.id.confirm_original_password) {
            KeyboardUtil.hideKeyboard(this);
            // The typed text is saved before the presenter call, because toStepSecond clears the
            // field.
            originalPassword = passwordEdit.getText().toString();
            if (presenter != null) {
                presenter.verifyOriginalPassword(originalPassword);
            }
        } else if (id == R.id.confirm_new_password) {
            KeyboardUtil.hideKeyboard(this);
            if (presenter != null) {
                // Sends the current password saved in step one together with the newly typed text.
                presenter.setNewPassword(originalPassword, passwordEdit.getText().toString());
            }
        }
    }


    @Override
    public void showTipDialog(String msg) {
        // Returns early when the activity is finishing or, on API 17 and later, already destroyed,
        // since a dialog cannot be shown on either.
        if (isFinishing()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }

        // The positive listener has an empty body, so the dialog only displays the message.
        tipDialog = new CommonDialog.Builder(this).setMessage(msg).setPositiveText(R.string.make_sure)
                .setPositiveListener(new CommonDialog.PositiveClickListener() {
                    @Override
                    public void onClick() {

                    }
                }).create();
        tipDialog.show();
    }

    /**
     * Resets the shared field and layout to the current-password state, showing the
     * forget-password icon and link in a 56 dp row.
     */
    public void toStepFirst() {
        tipText.setText(R.string.confirm_original_password);
        passwordEdit.setText("");
        passwordEdit.setHint(R.string.input_original_password);
        questionIcon.setVisibility(View.VISIBLE);
        forgetPasswordText.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams forgetParams = (LinearLayout.LayoutParams) forgetRootLayout.getLayoutParams();
        forgetParams.height = DensityUtil.dip2px(getApplicationContext(), 56);
        forgetRootLayout.setLayoutParams(forgetParams);
        confirmOriginalButton.setVisibility(View.VISIBLE);
        confirmNewButton.setVisibility(View.GONE);
    }

    @Override
    public void toStepSecond() {
        // Clears the field so the current password is not carried over as the new one, hides the
        // forget link and icon, and shrinks their row to 28 dp.
        tipText.setText(R.string.confirm_new_password);
        passwordEdit.setText("");
        passwordEdit.setHint(R.string.password_size_limit);
        questionIcon.setVisibility(View.GONE);
        forgetPasswordText.setVisibility(View.GONE);
        LinearLayout.LayoutParams forgetParams = (LinearLayout.LayoutParams) forgetRootLayout.getLayoutParams();
        forgetParams.height = DensityUtil.dip2px(getApplicationContext(), 28);
        forgetRootLayout.setLayoutParams(forgetParams);
        confirmOriginalButton.setVisibility(View.GONE);
        confirmNewButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void toLoginView() {
        // Opens the login page and closes this one.
        UserNavigator.toLogin();
        finish();
    }

    @Override
    public void closePage() {
        finish();
    }
}
