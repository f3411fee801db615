/*
 * Shared base for phone-number screens: it binds the phone and code inputs, the get-code button,
 * the agreement row and the confirm button, and forwards actions to a RegisterPresenter created in
 * initView. The phone field is reformatted as the user types into groups split by spaces at
 * positions 3 and 8, and every edit resets the code countdown. A code request records the
 * VerifyCodeType that the confirm button later passes to checkVerificationCode. The presenter
 * calls back through the RegisterView methods: startCountDown drives a one-second Handler loop,
 * and localVerify shows a captcha before requesting the code again. onDestroy releases the
 * presenter and cancels any pending countdown tick.
 */
package com.sina.lottery.system_user.register.base;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnolio.analytics.Analytics;
import com.velnolio.util.ToastUtil;
import com.velnolio.util.display.DensityUtil;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.api.ApiUrls.VerifyCodeType;
import com.sina.lottery.system_user.util.UserNavigator;
import com.sina.lottery.system_user.base.UserBaseActivity;
import com.sina.lottery.system_user.login.ui.CaptchaDialog;

public class RegisterBaseActivity extends UserBaseActivity implements View.OnClickListener,
        RegisterContract.RegisterView {

    /**
     * Sent with every checkPhoneStatus call from the get-code button. It stays empty unless a
     * subclass sets it.
     */
    public String thirdType = "";
    public Button mBtn_make_sure;
    public ImageView mCheck_user_agreement;
    public LinearLayout mCheck_user_agreement_container;
    public TextView mChecked_remind_content;
    public TextView mGo_to_agreement;
    public String phoneNum = "";
    public ImageView mLeft_button;
    public TextView mTitle;
    public EditText mEdit_phone_num;
    public ImageView mClear_phone_num;
    public EditText mEdit_verification_code;
    public TextView mGet_veridification_code;
    private RegisterPresenter registerPresenter;
    //倒计时时间
    private int countdownSeconds = 60;
    /**
     * Null until getVerificationCode runs, and while it is null the confirm button does nothing.
     */
    private VerifyCodeType currentVerifyType;

    //验证码的定时器
    Handler handler = new Handler();
    /**
     * Each run decrements and shows the remaining seconds, then posts itself again after one
     * second. When it reaches 0 it shows the "get again" text and re-enables the button. Starting
     * at 60, the label reads 59s one second after startCountDown and stops 60 seconds later.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            mGet_veridification_code.setText(countdownSeconds + "s");
            if (countdownSeconds == 0) {
                handler.removeCallbacks(countdownTask);
                mGet_veridification_code.setText(getString(R.string.repeat_get_verification_code));
                countdownSeconds = 60;
                mGet_veridification_code.setEnabled(true);
                mGet_veridification_code.setClickable(true);
            } else {
                handler.postDelayed(countdownTask, 1000);
            }
        }
    };

    //获取验证码
    public void getVerificationCode(VerifyCodeType type) {
        // 初始化发送验证码使用的类型
        currentVerifyType = type;
        // The empty second argument and true differ from the captcha path in localVerify, which
        // resends with the entered code and false.
        registerPresenter.requestVerificationCode(mEdit_phone_num.getText().toString().replaceAll(" ", ""), "", true, type);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
        mLeft_button.setImageResource(R.drawable.icon_back);
        mLeft_button.setOnClickListener(this);
    }

    /**
     * 展示条例款项
     */
    public void setAgreementContent(String checkRemindContent, int heightDp) {
        mCheck_user_agreement_container.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCheck_user_agreement_container.getLayoutParams();
        // The row height is given in dp and converted to pixels for this device.
        layoutParams.height = DensityUtil.dip2px(this.getApplicationContext(), heightDp);
        mChecked_remind_content.setText(checkRemindContent);
        mGo_to_agreement.setOnClickListener(this);
        mCheck_user_agreement.setOnClickListener(this);
    }

    public void hidenMakeSureBtn() {
        // Also hides the agreement row, so updateSubmitEnabled no longer requires the agreement
        // box to be ticked.
        mBtn_make_sure.setVisibility(View.GONE);
        mCheck_user_agreement_container.setVisibility(View.GONE);
    }

    public void setMsBtnContent(final String makeSureBtn) {
        mBtn_make_sure.setText(makeSureBtn);
        mBtn_make_sure.setOnClickListener(this);
    }

    /**
     * 点击确定按钮后，执行相应的跳转
     */
    public void onClickMakeSureBtn(String phoneNum, String verificationCode, VerifyCodeType verifyCodeType) {
        registerPresenter.checkVerificationCode(verificationCode, phoneNum, "", verifyCodeType);
    }

    @Override
    public void initView() {
        super.initView();
        // Created here rather than in onCreate, so the getVerificationCode, onClick and
        // localVerify paths depend on initView having run.
        registerPresenter = new RegisterPresenter(this, this);
        mLeft_button = (ImageView) findViewById(R.id.left_button);
        mTitle = (TextView) findViewById(R.id.title);
        mEdit_phone_num = (EditText) findViewById(R.id.edit_phone_num);
        mClear_phone_num = (ImageView) findViewById(R.id.clear_phone_num);
        mEdit_verification_code = (EditText) findViewById(R.id.edit_verification_code);
        mGet_veridification_code = (TextView) findViewById(R.id.get_veridification_code);
        mCheck_user_agreement_container = (LinearLayout) findViewById(R.id.check_user_agreement_container);
        mChecked_remind_content = (TextView) findViewById(R.id.checked_remind_content);
        mGo_to_agreement = (TextView) findViewById(R.id.go_to_agreement);
        mBtn_make_sure = (Button) findViewById(R.id.btn_make_sure);
        mCheck_user_agreement = (ImageView) findViewById(R.id.check_user_agreement);

        mGet_veridification_code.setOnClickListener(this);
        mClear_phone_num.setOnClickListener(this);
        mEdit_phone_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while the field has focus and holds text.
                mClear_phone_num.setVisibility(TextUtils.isEmpty(mEdit_phone_num.getText()) || !hasFocus ? View.GONE : View.VISIBLE);
            }
        });
        mEdit_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text, keeping a space only at index 3 or 8 and inserting one
                // whenever a digit would land there. Example: typing "1" after "138" gives
                // s="1381" with start=3 and before=0. The loop yields "138 1", and because index 3
                // is a space with nothing deleted, the cursor moves to 5, the end.
                if (s == null || s.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // setText fires this watcher again. On that pass the text is already formatted, so
                // the equality check stops the recursion.
                if (!sb.toString().equals(s.toString())) {
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    mEdit_phone_num.setText(sb.toString());
                    mEdit_phone_num.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the number clears the entered code, stops the countdown and
                // re-enables the get-code button. This includes the setText from reformatting.
                resetCountDown();
                updateSubmitEnabled();
                mClear_phone_num.setVisibility(TextUtils.isEmpty(mEdit_phone_num.getText()) ? View.GONE : View.VISIBLE);
                setGetVerifictionBtnEnable(true);
            }
        });
        mEdit_verification_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitEnabled();
            }
        });
    }

    private void updateSubmitEnabled() {
        // When the agreement row is visible, the agreement box must also be ticked. In both cases
        // the number and the code must be non-empty.
        if (mCheck_user_agreement_container.getVisibility() == View.VISIBLE) {
            mBtn_make_sure.setEnabled(mCheck_user_agreement.isSelected() && !TextUtils.isEmpty(mEdit_phone_num.getText()) && !TextUtils.isEmpty(mEdit_verification_code.getText()));
        } else {
            mBtn_make_sure.setEnabled(!TextUtils.isEmpty(mEdit_phone_num.getText()) && !TextUtils.isEmpty(mEdit_verification_code.getText()));
        }
    }

    @Override
    public void startCountDown() {
        mGet_veridification_code.setText(countdownSeconds + "s");
        // The label shows the full 60s immediately, and the first decrement comes one second
        // later. This call does not disable the button itself.
        handler.postDelayed(countdownTask, 1000);
    }

    /**
     * 手动重置倒计时
     */
    public void resetCountDown() {
        // Guards against handler being null after onDestroy, where it is set to null.
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
            mGet_veridification_code.setText(getString(R.string.get_verification_code));
            mEdit_verification_code.getText().clear();
            countdownSeconds = 60;
        }
    }

    @Override
    public void phoneNumNeverUsed() {
    }

    @Override
    public void phoneNumHasRegisterOrBinded() {
    }

    @Override
    public void localVerify(String phoneNumFinal, String verificationCode, final VerifyCodeType verifyCodeType) {
        final String phone = phoneNumFinal;
        final String code = verificationCode;
        CaptchaDialog captchaDialog = new CaptchaDialog(this, new CaptchaDialog.CaptchaListener() {
            @Override
            public void onCaptchaPassed() {
                hideProgress();
                // Requests the code again, this time with the entered code and false, after the
                // captcha passes. Analytics is recorded only for PHONE_LOGIN.
                registerPresenter.requestVerificationCode(phone, code, false, verifyCodeType);
                if (VerifyCodeType.PHONE_LOGIN.equals(verifyCodeType)){
                    Analytics.onEvent(RegisterBaseActivity.this,"login_captcha_success");
                }
            }
        });
        captchaDialog.show();
    }

    @Override
    public void checkCodeSuccessNext(String phoneNum, String verificationCode) {
    }

    /**
     * 设置获取验证码按钮是否可点击
     */
    @Override
    public void setGetVerifictionBtnEnable(boolean click) {
        mGet_veridification_code.setEnabled(click);
        mGet_veridification_code.setClickable(click);
    }

    @Override
    protected void onDestroy() {
        // The presenter and handler are released before super.onDestroy. Setting handler to null
        // makes any later resetCountDown a no-op.
        if (registerPresenter != null) {
            registerPresenter.destroy();
            registerPresenter = null;
        }
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.get_veridification_code) {
            String phone = mEdit_phone_num.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show(RegisterBaseActivity.this, getResources().getString(R.string.remind_edit_phone_num));
                return;
            }
            // Subclasses that replace this button's listener, such as RegisterActivity, skip this
            // phone-status check.
            registerPresenter.checkPhoneStatus(thirdType, phone);
        } else if (view.getId() == R.id.clear_phone_num) {
            mEdit_phone_num.getText().clear();
            mEdit_verification_code.getText().clear();
            mClear_phone_num.setVisibility(View.GONE);
        } else if (view.getId() == R.id.left_button) {
            finish();
        } else if (view.getId() == R.id.go_to_agreement) {
            UserNavigator.toUserAgreement();
        } else if (view.getId() == R.id.check_user_agreement) {
            mCheck_user_agreement.setSelected(!mCheck_user_agreement.isSelected());
            updateSubmitEnabled();
        } else if (view.getId() == R.id.btn_make_sure) {
            // Spaces are stripped from the number, but the code is sent as typed. If no code was
            // ever requested, the only effect is hiding the clear icon.
            String phoneNum = mEdit_phone_num.getText().toString().replaceAll(" ", "");
            String verificationCode = mEdit_verification_code.getText().toString();
            mClear_phone_num.setVisibility(View.GONE);
            if (currentVerifyType != null) {
                onClickMakeSureBtn(phoneNum, verificationCode, currentVerifyType);
            }
        }
    }
}
