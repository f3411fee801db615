/*
 * Runs a two-step phone number change: step one checks a verification code for the current number,
 * and step two takes a new number and its code. Clicks call ModifyPhonePresenter, which answers
 * through the ModifyPhoneView methods here. toStepSecond() moves the UI forward, startCountDown()
 * starts the resend timer, showGraphicsDialog() asks for a captcha before a code is requested
 * again, getAuthCodeErr() re-enables the code buttons and toLoginView() sends the user to log in.
 * current_index holds the step and decides which counter and which request the shared callbacks
 * serve.
 */
package com.sina.lottery.system_user.changeinfo;

import android.os.Build;
import android.os.Bundle;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velnolio.analytics.Analytics;
import com.velnolio.utils.KeyboardUtil;
import com.velnolio.utils.ToastUtil;
import com.velnolio.view.CommonDialog;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.api.ApiUrls;
import com.sina.lottery.system_user.navigation.UserNavigator;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.base.UserBaseActivity;
import com.sina.lottery.system_user.changeinfo.handle.ModifyPhonePresenter;
import com.sina.lottery.system_user.changeinfo.handle.ModifyPhoneView;
import com.sina.lottery.system_user.login.ui.CaptchaDialog;

@Route(path = "/XP_USER/ModifyPhoneNum")
public class ModifyPhoneNumActivity extends UserBaseActivity implements View.OnClickListener, View.OnFocusChangeListener, ModifyPhoneView {

    /**
     * Distinct values used only to tell the two steps apart in current_index.
     */
    public static final int STEP_FIRST = 0x1000;
    public static final int STEP_SECOND = 0x2000;

    //ui
    public ImageView mLeft_button;
    public TextView mTitle;
    private ImageView firstStepTip;
    private ImageView secondStepTip;
    private View lineLeft;
    private View lineRight;
    private TextView phoneTip;
    private LinearLayout step1Root;
    private EditText step1Code;
    private TextView getStep1Code;
    private Button verifyOriginalButton;
    private LinearLayout step2Root;
    private EditText step2Phone;
    private ImageView clearStep2Phone;
    private EditText step2Code;
    private TextView getStep2Code;
    private Button verifyNewButton;

    //数据
    public int current_index = STEP_FIRST;
    //逻辑
    private ModifyPhonePresenter presenter;
    /**
     * Holds the latest tip dialog so onDestroy can dismiss it.
     */
    private CommonDialog tipDialog = null;

    /**
     * Seconds left before a new code may be requested for each step; reset to 60 whenever a
     * countdown ends or is stopped.
     */
    private int step1Countdown = 60;
    private int step2Countdown = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_phone_num);
        super.onCreate(savedInstanceState);
        presenter = new ModifyPhonePresenter(this);
    }

    @Override
    protected void onDestroy() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (presenter != null) {
            presenter.detach();
        }
        // Removes any pending tick so the shared Runnable does not run against this Activity after
        // it is destroyed.
        stopCountDown();
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        mLeft_button = (ImageView) findViewById(R.id.left_button);
        mTitle = (TextView) findViewById(R.id.title);
        firstStepTip = (ImageView) findViewById(R.id.iv_first_step_tip);
        lineLeft = findViewById(R.id.modify_phone_line_left);
        secondStepTip = (ImageView) findViewById(R.id.iv_second_step_tip);
        lineRight = findViewById(R.id.modify_phone_line_right);
        phoneTip = (TextView) findViewById(R.id.tv_modify_phone_tip);

        step1Root = (LinearLayout) findViewById(R.id.modify_phone_step1_root);
        step1Code = (EditText) findViewById(R.id.modify_phone_step1_code);
        getStep1Code = (TextView) findViewById(R.id.get_modify_phone_step1_code);
        verifyOriginalButton = (Button) findViewById(R.id.btn_verify_original_phone);
        step2Root = (LinearLayout) findViewById(R.id.modify_phone_step2_root);
        step2Phone = (EditText) findViewById(R.id.modify_phone_step2_phone);
        clearStep2Phone = (ImageView) findViewById(R.id.clear_modify_phone_step2_phone);
        step2Code = (EditText) findViewById(R.id.modify_phone_step2_code);
        getStep2Code = (TextView) findViewById(R.id.get_modify_phone_step2_code);
        verifyNewButton = (Button) findViewById(R.id.btn_verify_new_phone);

        mLeft_button.setImageResource(R.drawable.icon_back);
        mTitle.setText(getString(R.string.modify_phone_num_title));
        mLeft_button.setOnClickListener(this);
        getStep1Code.setOnClickListener(this);
        getStep2Code.setOnClickListener(this);
        verifyOriginalButton.setOnClickListener(this);
        verifyNewButton.setOnClickListener(this);
        clearStep2Phone.setOnClickListener(this);
        step2Phone.setOnFocusChangeListener(this);
        step1Code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The step-one verify button is enabled exactly while a code has been typed.
                if (!TextUtils.isEmpty(s)) {
                    verifyOriginalButton.setEnabled(true);
                } else {
                    verifyOriginalButton.setEnabled(false);
                }
            }
        });
        step2Phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is left alone, and so is a full 13-character value such as "123 4567
                // 8901" (11 digits plus 2 spaces).
                if (s == null || s.length() == 0 || s.length() == 13) {
                    return;
                }
                /**
                 * 空格只保留在3或8的位置
                 */
                StringBuilder builder = new StringBuilder();
                // Rebuilds the text with spaces only at indexes 3 and 8, giving 3-4-4 groups:
                // other spaces are dropped, and when the builder reaches length 4 or 9 a space
                // goes in before the last character unless that character is already a space.
                // Typing "1234" becomes "123 4".
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8) {
                        if (s.charAt(i) == ' ') {
                            continue;
                        }
                    }
                    builder.append(s.charAt(i));
                    /**
                     * 判断是否在3或8的位置
                     */
                    if (builder.length() == 4 || builder.length() == 9) {
                        if (builder.charAt(builder.length() - 1) != ' ') {
                            builder.insert(builder.length() - 1, ' ');
                        }
                    }
                }
                // Only a changed result is written back; setText re-enters this listener, which
                // then sees formatted text and stops here, so this check also ends the recursion.
                if (!builder.toString().equals(s.toString())) {
                    // 重新格式化后计算光标位置
                    int index = start + 1;
                    // The cursor starts one past the edit. Typing "1234" gives start 3, a space at
                    // index 3 and before 0, so index becomes 5, after the "4". Deleting the space
                    // from "123 4567" gives start 3 and before 1, so the space is put back and
                    // index drops to 3, just before it.
                    if (builder.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        //当状态为删除一个非空格字符的时候。
                        if (before == 1) {
                            // Deleting a non-space character leaves the cursor at start, where
                            // that character was.
                            index--;
                        }
                    }
                    step2Phone.setText(builder.toString());
                    step2Phone.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty number enables verify only if a code is also present, and shows the
                // clear button.
                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isEmpty(step2Code.getText())) {
                        verifyNewButton.setEnabled(true);
                    }
                    clearStep2Phone.setVisibility(View.VISIBLE);
                } else {
                    verifyNewButton.setEnabled(false);
                    clearStep2Phone.setVisibility(View.GONE);
                }
            }
        });
        step2Code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Verify is enabled only when both the code and the new number have text.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(step2Phone.getText())) {
                    verifyNewButton.setEnabled(true);
                } else {
                    verifyNewButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void toLoginView() {
        // Local login data is cleared before routing to login, and this screen closes.
        LoginUtil.clearLoginInfo(this);
        UserNavigator.navigateToLogin();
        finish();
    }

    @Override
    public void toStepSecond() {
        // Switching current_index makes the shared countdownTask serve step two, so the pending
        // step-one tick is removed here; left in place, it would start counting down
        // step2Countdown.
        current_index = STEP_SECOND;
        handler.removeCallbacks(countdownTask);
        getStep1Code.setText(getString(R.string.get_verification_code));
        step1Countdown = 60;
        getStep1Code.setEnabled(true);
        getStep1Code.setClickable(true);
        // Both step indicators go to the selected state and both lines to user_color_a, and the
        // step-one panel is swapped for the step-two panel.
        firstStepTip.setSelected(true);
        lineLeft.setBackgroundResource(R.color.user_color_a);
        lineRight.setBackgroundResource(R.color.user_color_a);
        secondStepTip.setSelected(true);
        phoneTip.setText(R.string.modify_phone_num_tip);
        step1Root.setVisibility(View.GONE);
        step2Root.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTipDialog(String tip) {
        // Skips the dialog once the Activity is finishing or destroyed (isDestroyed() needs API
        // 17); each call builds a new dialog, and only the latest is kept in tipDialog.
        if (isFinishing()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) return;
        }
        tipDialog = new CommonDialog.Builder(this)
                .setMessage(tip)
                .setPositiveTextResId(R.string.make_sure)
                .setPositiveListener(new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick() {

                    }
                }).build();
        tipDialog.show();
    }

    @Override
    public void startCountDown() {
        // Shows the full count for the current step at once, e.g. "60s", and schedules the first
        // tick one second later.
        if (current_index == STEP_FIRST) {
            getStep1Code.setText(step1Countdown + "s");
        } else if (current_index == STEP_SECOND) {
            getStep2Code.setText(step2Countdown + "s");
        }
        handler.postDelayed(countdownTask, 1000);
    }

    /**
     * One Handler and one Runnable serve both steps, and each tick reads current_index to pick the
     * counter and button.
     */
    Handler handler = new Handler();
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            switch (current_index) {
                case STEP_FIRST: {
                    // Each tick counts down by one and posts itself again. At 0 the button gets
                    // the re-request text, the counter goes back to 60 and the button is enabled.
                    // From 60 that takes 60 ticks, about a minute.
                    step1Countdown--;
                    getStep1Code.setText(step1Countdown + "s");
                    if (step1Countdown == 0) {
                        handler.removeCallbacks(countdownTask);
                        getStep1Code.setText(getString(R.string.repeat_get_verification_code));
                        step1Countdown = 60;

                        getStep1Code.setEnabled(true);
                        getStep1Code.setClickable(true);

                    } else {
                        handler.postDelayed(countdownTask, 1000);
                    }
                }
                break;
                case STEP_SECOND: {
                    step2Countdown--;
                    getStep2Code.setText(step2Countdown + "s");
                    if (step2Countdown == 0) {
                        handler.removeCallbacks(countdownTask);
                        getStep2Code.setText(getString(R.string.repeat_get_verification_code));
                        step2Countdown = 60;

                        getStep2Code.setEnabled(true);
                        getStep2Code.setClickable(true);

                    } else {
                        handler.postDelayed(countdownTask, 1000);
                    }
                }
                break;
            }
        }
    };

    /**
     * Cancels any pending tick and resets only the current step's button and counter.
     */
    public void stopCountDown() {
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }

        switch (current_index) {
            case STEP_FIRST: {
                getStep1Code.setText(R.string.get_verification_code);
                step1Countdown = 60;
                getStep1Code.setEnabled(true);
                getStep1Code.setClickable(true);
            }
            break;
            case STEP_SECOND: {
                getStep2Code.setText(R.string.get_verification_code);
                step2Countdown = 60;
                getStep2Code.setEnabled(true);
                getStep2Code.setClickable(true);
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.left_button) {
            finish();
        }
        //获取原手机短信验证码
        else if (i == R.id.get_modify_phone_step1_code) {
            Analytics.onEvent(this, "IDset_update-phone_old_getcode_click");
            if (presenter != null) {
                // Step one sends no phone number. The button stays disabled until the countdown
                // ends or getAuthCodeErr() re-enables it, which blocks repeated requests.
                presenter.getAuthCode("", "86", ApiUrls.VerifyCodeType.PHONE_UPDATE, true);
                getStep1Code.setEnabled(false);
                getStep1Code.setClickable(false);
            }
        }

        //获取新手机短信验证码
        else if (i == R.id.get_modify_phone_step2_code) {
            // The formatting spaces are stripped before the number is checked and sent, so "123
            // 4567 8901" goes out as "12345678901".
            if (TextUtils.isEmpty(step2Phone.getText().toString().replaceAll(" ", ""))) {
                ToastUtil.show(this, getString(R.string.remind_edit_phone_num));
            } else {
                if (presenter != null) {
                    presenter.getAuthCode(step2Phone.getText().toString().replaceAll(" ", ""), "86", ApiUrls.VerifyCodeType.PHONE_UPDATE_NEW, true);
                    getStep2Code.setEnabled(false);
                    getStep2Code.setClickable(false);
                }
            }
        }
        //验证原手机号码
        else if (i == R.id.btn_verify_original_phone) {
            KeyboardUtil.hideKeyboard(this);
            Analytics.onEvent(this, "IDset_update-phone_old_next");
            if (presenter != null) {
                // The typed code goes to the presenter as entered, with no local check.
                presenter.verifyOriginalPhone(step1Code.getText().toString());
            }
        }

        //验证新手机
        else if (i == R.id.btn_verify_new_phone) {
            KeyboardUtil.hideKeyboard(this);
            Analytics.onEvent(this, "IDset_update-phone_new_click");
            if (presenter != null) {
                presenter.verifyNewPhone(step2Phone.getText().toString().replaceAll(" ", ""), "86", step2Code.getText().toString());
            }
        } else if (i == R.id.clear_modify_phone_step2_phone) {
            // Clearing both fields lets their watchers disable the verify button and hide the
            // clear button.
            step2Phone.setText("");
            step2Code.setText("");
        }
    }

    public void closePage() {
        finish();
    }

    @Override
    public void showGraphicsDialog() {
        if (isFinishing()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) return;
        }

        Analytics.onEvent(this, "login_captcha_show");
        // After the captcha passes, the code for the current step is requested again with false as
        // the last argument, where the buttons pass true.
        CaptchaDialog dialog = new CaptchaDialog(this, new CaptchaDialog.CaptchaListener() {
            @Override
            public void onVerified() {
                if (current_index == STEP_FIRST) {
                    if (presenter != null) {
                        presenter.getAuthCode("", "86", ApiUrls.VerifyCodeType.PHONE_UPDATE, false);
                    }
                } else if (current_index == STEP_SECOND) {
                    if (presenter != null) {
                        presenter.getAuthCode(step2Phone.getText().toString().replaceAll(" ", ""), "86",
                                ApiUrls.VerifyCodeType.PHONE_UPDATE_NEW, false);
                    }
                }
            }
        });
        dialog.show();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The clear button shows only while the new-number field has focus and text.
        if (hasFocus && step2Phone.getText().length() > 0) {
            clearStep2Phone.setVisibility(View.VISIBLE);
        } else {
            clearStep2Phone.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAuthCodeErr() {
        // Re-enables both code buttons, whichever step's request failed, so the user can ask
        // again.
        getStep1Code.setEnabled(true);
        getStep1Code.setClickable(true);
        getStep2Code.setEnabled(true);
        getStep2Code.setClickable(true);
    }
}
