/*
 * Lets a user set a login password after arriving from registration, quick login or the user-info
 * settings screen; the caller passes its own simple class name as the source extra. initView uses
 * that source to choose the layout: for registration the agreement row is shown and must be
 * ticked, while for the other two it stays invisible as spacing, and the source also decides
 * whether skip appears and how submit is labelled. Typing and the agreement checkbox both go
 * through updateSubmitState, which enables or disables submit. Submit passes phone, password and
 * source to the presenter, which answers through showTipDialog, showError or toMain.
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
import com.velnolio.utils.display.DensityUtil;
import com.velnolio.view.CommonDialog;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.base.UserBaseActivity;
import com.sina.lottery.system_user.router.UserNavigator;
import com.sina.lottery.system_user.changeinfo.UserInfoSettingActivity;
import com.sina.lottery.system_user.login.ui.QuickLoginActivity;
import com.sina.lottery.system_user.register.RegisterActivity;
import com.sina.lottery.system_user.security.LoginPasswordPresenter;

@Route(path = "/XP_USER/SetLoginPassword")
public class SetLoginPasswordActivity extends UserBaseActivity implements TextWatcher, View.OnClickListener,
        SetPasswordView {
    /**
     * Intent extra keys; SOURCE is compared by TextUtils.equals with class simple names, so a
     * missing source matches none of the layout or analytics branches.
     */
    public static final String IS_MUST_SET = "is_must_set";
    public static final String PHONE_NUMBER = "phone_num";
    public static final String SOURCE = "source";
    public ImageView mLeft_button;
    public TextView mTitle;
    private EditText etPassword;
    private ImageView clearButton;
    private ImageView visibleToggle;
    private LinearLayout agreementContainer;
    private ImageView agreementCheck;
    private TextView checkedRemindContent;
    private TextView goToAgreement;
    private Button submitButton;
    private TextView skipButton;
    private boolean isMustSet = false;
    private CommonDialog tipDialog = null;
    private String phoneNumber = "";
    private String source = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView finds views and reads source, so the layout and the extras are both in place
        // here, before super.onCreate.
        setContentView(R.layout.activity_set_login_password);

        isMustSet = getIntent().getBooleanExtra(IS_MUST_SET, false);
        phoneNumber = getIntent().getStringExtra(PHONE_NUMBER);
        source = getIntent().getStringExtra(SOURCE);

        super.onCreate(savedInstanceState);

        // Stored in the base class's presenter field and cast back to LoginPasswordPresenter when
        // submit is tapped.
        this.presenter = new LoginPasswordPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is kept in a field only so it can be dismissed here, which keeps a
        // still-showing dialog from outliving its window.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        mLeft_button = (ImageView) findViewById(R.id.left_button);
        mTitle = (TextView) findViewById(R.id.title);
        etPassword = (EditText) findViewById(R.id.et_user_set_password);
        clearButton = (ImageView) findViewById(R.id.iv_password_delete_back);
        visibleToggle = (ImageView) findViewById(R.id.iv_set_password_visible);
        agreementContainer = (LinearLayout) findViewById(R.id.check_user_agreement_container);
        agreementCheck = (ImageView) findViewById(R.id.check_user_agreement);
        checkedRemindContent = (TextView) findViewById(R.id.checked_remind_content);
        goToAgreement = (TextView) findViewById(R.id.go_to_agreement);
        submitButton = (Button) findViewById(R.id.set_password_make_sure);
        skipButton = (TextView) findViewById(R.id.not_set_up);
        mLeft_button.setImageResource(R.drawable.icon_back);
        mTitle.setText(getString(R.string.set_login_password_title));
        // Submit starts disabled; only afterTextChanged or the agreement checkbox can enable it.
        submitButton.setEnabled(false);
        etPassword.addTextChangedListener(this);
        mLeft_button.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        visibleToggle.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        agreementCheck.setOnClickListener(this);
        goToAgreement.setOnClickListener(this);

        // 如果来自注册页面，需要展示“用户协议”
        if (TextUtils.equals(source, RegisterActivity.class.getSimpleName().toString())) {
            // VISIBLE here also tells updateSubmitState that the agreement must be ticked.
            agreementContainer.setVisibility(View.VISIBLE);

            // 在注册页面，高度 56
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) agreementContainer.getLayoutParams();
            params.height = DensityUtil.dip2px(getApplicationContext(), 56);
            agreementContainer.setLayoutParams(params);

            skipButton.setVisibility(View.GONE);
            submitButton.setText(R.string.finish_register);
        } else if (TextUtils.equals(source, QuickLoginActivity.class.getSimpleName().toString())) {
            // INVISIBLE keeps the 28 dp row as spacing and tells updateSubmitState to skip the
            // agreement check.
            agreementContainer.setVisibility(View.INVISIBLE);

            // 不在注册页面，占位的高度 28
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) agreementContainer.getLayoutParams();
            params.height = DensityUtil.dip2px(getApplicationContext(), 28);
            agreementContainer.setLayoutParams(params);

            skipButton.setVisibility(View.VISIBLE);
            submitButton.setText(R.string.make_sure);
        } else if (TextUtils.equals(source, UserInfoSettingActivity.class.getSimpleName().toString())) {
            agreementContainer.setVisibility(View.INVISIBLE);

            // 不在注册页面，占位的高度 28
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) agreementContainer.getLayoutParams();
            params.height = DensityUtil.dip2px(getApplicationContext(), 28);
            agreementContainer.setLayoutParams(params);

            skipButton.setVisibility(View.GONE);  // 个人信息页面不显示跳过
            submitButton.setText(R.string.make_sure);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The activity finishes first, then logs a back event chosen by source; the settings
        // source logs nothing.
        if (id == R.id.left_button) {
            finish();
            if (TextUtils.equals(RegisterActivity.class.getSimpleName(), source)) {
                Analytics.onEvent(this, "register_set-pwd_goback");
            } else if (TextUtils.equals(QuickLoginActivity.class.getSimpleName().toString(), source)) {
                Analytics.onEvent(this, "IDset_set-pwd_goback");
            }
        } else if (id == R.id.iv_password_delete_back) {
            etPassword.setText("");
        } else if (id == R.id.iv_set_password_visible) {
            // Hidden text has the class-text plus password-variation type; any other type counts
            // as visible and switches back to hidden, and the selected state drives the eye icon.
            if (etPassword.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD |
                    InputType.TYPE_CLASS_TEXT)) {
                etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                visibleToggle.setSelected(true);
            } else {
                etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                        InputType.TYPE_CLASS_TEXT);
                visibleToggle.setSelected(false);
            }

            // Changing the input type can move the cursor, so it is put back after the last
            // character; an empty field is skipped.
            if (!TextUtils.isEmpty(etPassword.getText())) {
                etPassword.setSelection(etPassword.getText().length());
            }
        } else if (id == R.id.set_password_make_sure) {
            // Logs a confirm event for the settings or quick-login source, then hands the raw
            // field text to the presenter without local validation.
            if (TextUtils.equals(UserInfoSettingActivity.class.getSimpleName().toString(), source)) {
                Analytics.onEvent(this, "IDset_set-pwd_confirm_click");
            } else if (TextUtils.equals(QuickLoginActivity.class.getSimpleName().toString(), source)) {
                Analytics.onEvent(this, "verification_set-pwd_click");
            }

            ((LoginPasswordPresenter) presenter).setPassword(phoneNumber, etPassword.getText().toString(), source);
        } else if (id == R.id.not_set_up) {
            Analytics.onEvent(this, "verification_set-pwd_skip");
            finish();
        } else if (id == R.id.check_user_agreement) {
            // Flipping the checkbox re-runs the submit rule; ticking it with an empty password
            // still leaves submit disabled.
            agreementCheck.setSelected(!agreementCheck.isSelected());
            updateSubmitState();
        } else if (id == R.id.go_to_agreement) {
            // Opens the agreement page only while the link's own visibility flag is VISIBLE.
            if (goToAgreement.getVisibility() == View.VISIBLE) {
                UserNavigator.goToUserAgreement();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field always disables submit and hides the clear icon, whatever the agreement
        // state.
        if (TextUtils.isEmpty(s)) {
            clearButton.setVisibility(View.GONE);
            submitButton.setEnabled(false);
        } else {
            clearButton.setVisibility(View.VISIBLE);
            updateSubmitState();
        }

    }

    /**
     * Enables submit from the row's visibility: for example, with registration layout, password
     * "abc" and the box unticked, submit is off, and ticking it turns it on; in any other layout
     * "abc" alone turns it on. If the row is GONE, the state is left unchanged.
     */
    private void updateSubmitState() {
        if (agreementContainer.getVisibility() == View.INVISIBLE) {
            // 非注册页面，无需判断协议是否勾选
            submitButton.setEnabled(!TextUtils.isEmpty(etPassword.getText()));
        } else if (agreementContainer.getVisibility() == View.VISIBLE) {
            // 注册页面，需要判断协议是否勾选
            submitButton.setEnabled(!TextUtils.isEmpty(etPassword.getText()) && agreementCheck.isSelected());
        }
    }

    @Override
    public void showError(String errorInfo) {
        super.showError(errorInfo);
    }

    @Override
    public void showTipDialog(String msg) {
        // 先检查当前的状态，如果当前Activity状态正在退出或者已经销毁则忽略展示Popup
        if (isFinishing()) {
            // A finishing activity cannot safely show a new dialog window.
            return;
        }

        // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }

        // Each call builds a new dialog and replaces the reference, so onDestroy only dismisses
        // the most recent one.
        tipDialog = new CommonDialog.Builder(this)
                .setContent(msg)
                .setConfirmText(R.string.make_sure)
                .setConfirmListener(new CommonDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick() {

                    }
                })
                .build();

        tipDialog.show();
    }

    @Override
    public void toMain() {
        // finish does not end this method, so the success event is still logged for the
        // quick-login or settings source.
        finish();
        if (TextUtils.equals(QuickLoginActivity.class.getSimpleName().toString(), source)) {
            Analytics.onEvent(this, "verification_set-pwd_success");
        } else if (TextUtils.equals(UserInfoSettingActivity.class.getSimpleName().toString(), source)) {
            Analytics.onEvent(this, "IDset_set-pwd_success");
        }
    }
}
