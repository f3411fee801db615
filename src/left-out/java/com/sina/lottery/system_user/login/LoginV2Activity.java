/*
 * Password login screen reached through the ARouter path /XP_USER/Login: it formats the phone
 * field as groups of 3, 4 and 4 digits, enables the login button only while both fields hold text,
 * and hands the phone number without spaces, a fixed "86" and the password to LoginPresenter. The
 * presenter answers through the LoginView methods below by asking for a captcha, offering
 * registration, sending the user to phone binding or reporting success. The third-party buttons
 * start ThirdAuthActivity for a result and pass the returned type on to the presenter. A local
 * "login_status_changed" broadcast, registered in onCreate and removed in onDestroy, closes the
 * screen once LoginUtil reports a logged-in user, and an announcement lookup may reveal a notice
 * bar.
 */
package com.sina.lottery.system_user.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velnolio.analytics.Analytics;
import com.velnolio.utils.AppLogger;
import com.velnolio.utils.KeyboardUtil;
import com.velnolio.view.CommonDialog;
import com.velnolio.view.RemindProgressDialog;
import com.sina.lottery.system_user.AppConfig;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.announcement.AnnouncementHelper;
import com.sina.lottery.system_user.announcement.entity.AnnouncementInfoEntity;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.base.UserBaseActivity;
import com.sina.lottery.system_user.login.ui.CaptchaDialog;
import com.sina.lottery.system_user.utils.ClickGuard;
import com.sina.lottery.system_user.utils.UserNavigator;

@Route(path = "/XP_USER/Login")
public class LoginV2Activity extends UserBaseActivity implements
        AnnouncementHelper.GetAnnouncementListener, LoginView {
    private static long lastTapTime;
    /**
     * Request code used by both third-party buttons and matched in onActivityResult;
     * ThirdAuthActivity reports which route succeeded through its thirdType extra, not through
     * this code.
     */
    public static final int REQUEST_THIRD_AUTH = 100;
    public static final String LAUNCHER = "launcher";
    private int loginAttempts = 0;
    private CommonDialog registerDialog = null;
    private CommonDialog tipDialog = null;
    private RemindProgressDialog progressDialog2 = null;
    private TextView justLookText;
    private EditText phoneEdit, passwordEdit;
    private ImageView phoneDeleteButton, passwordDeleteButton, passwordVisibleButton,
            wechatLoginIcon, weiboLoginIcon;
    private TextView forgetPasswordText, phoneAuthLoginText, registerText,noticeText;
    private Button loginButton;
    private LinearLayout noticeLayout;

    public static final String SOURCE = "source";
    /**
     * ARouter.inject sets this, and onCreate then reads the same "source" extra again whenever
     * getIntent() is non-null, so the second read decides the value.
     */
    @Autowired(name = SOURCE)
    public String source;

    /**
     * Closes this screen when a login finished elsewhere and LoginUtil confirms the user is now
     * logged in; the broadcast alone is not enough, so a logout that sends the same action leaves
     * the screen open.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("login_status_changed".equals(action)){
                if(LoginUtil.isLoggedIn(LoginV2Activity.this)){
                    finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_v2);
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        AppLogger.debug("dkw", "Aroute source : " + source);
        presenter = new LoginPresenter(this);
        if (getIntent() != null) {
            source = getIntent().getStringExtra(SOURCE);
        }
        // Registered through LocalBroadcastManager, so only broadcasts sent through it inside this
        // app arrive; onDestroy must unregister the same receiver instance.
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_status_changed");
        LocalBroadcastManager.getInstance(this).registerReceiver(loginStatusReceiver, filter);

        // The lookup reports back to onGetAnnouncementSuc or onGetAnnouncementErr on this
        // activity, and onDestroy calls cancelTask to stop it.
        AnnouncementHelper.getInstance().checkAnnouncement(LoginV2Activity.this,false,LoginV2Activity.this);
    }

    @Override
    protected void onDestroy() {
        // Dialogs still showing are dismissed before the activity goes away so their windows are
        // not left attached to a destroyed activity.
        if (registerDialog != null && registerDialog.isShowing()) {
            registerDialog.dismiss();
        }
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusReceiver);
        AnnouncementHelper.getInstance().cancelTask();
        super.onDestroy();
    }

    @Override
    public void initView() {
        justLookText = (TextView) findViewById(R.id.text_just_look);
        phoneEdit = (EditText) findViewById(R.id.user_login_et_phone_num);
        passwordEdit = (EditText) findViewById(R.id.user_login_et_password);
        phoneDeleteButton = (ImageView) findViewById(R.id.user_login_phone_delete_back);
        passwordDeleteButton = (ImageView) findViewById(R.id.user_login_delete_back);
        passwordVisibleButton = (ImageView) findViewById(R.id.user_login_password_visible);
        forgetPasswordText = (TextView) findViewById(R.id.user_login_forget_password);
        loginButton = (Button) findViewById(R.id.user_normal_login);
        phoneAuthLoginText = (TextView) findViewById(R.id.user_phone_auth_login);
        registerText = (TextView) findViewById(R.id.user_to_register);
        wechatLoginIcon = (ImageView) findViewById(R.id.iv_third_login_wechat);
        weiboLoginIcon = (ImageView) findViewById(R.id.iv_third_login_weibo);
        noticeLayout = (LinearLayout) findViewById(R.id.user_login_notice_layout);
        noticeText = (TextView)findViewById(R.id.user_login_notice_tip);

        justLookText.setOnClickListener(this);
        phoneDeleteButton.setOnClickListener(this);
        passwordDeleteButton.setOnClickListener(this);
        passwordVisibleButton.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        phoneAuthLoginText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        wechatLoginIcon.setOnClickListener(this);
        weiboLoginIcon.setOnClickListener(this);

        // The password field uses the activity's own TextWatcher methods further down, while the
        // phone field needs its own watcher because it also inserts spaces.
        passwordEdit.addTextChangedListener(this);
        phoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing to format on empty text; afterTextChanged still runs and hides the
                // delete icon and disables the button.
                if (s == null || s.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                // 去掉字符串中已经存在的空格。
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)
                                && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // After setText this watcher fires again, but the rebuilt text then matches
                // itself, so the equality check ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // Places the cursor after the edited character, stepping past an inserted
                    // space. Typing the fourth digit gives start 3 and before 0; sb has a space at
                    // index 3, so the index goes 4 then 5, just after "138 1". Deleting the space
                    // in "138 1234" gives start 3 and before 1; the space is put back and the
                    // cursor goes to 3, before it.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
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

                    phoneEdit.setText(sb.toString());
                    // Math.min keeps the cursor within the new text, since the index can exceed
                    // sb's length after formatting.
                    phoneEdit.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher only turns the button on when the password also has text; the case
                // of a filled phone with an empty password is left to the password watcher, which
                // disables it.
                if (!TextUtils.isEmpty(s)) {
                    phoneDeleteButton.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(passwordEdit.getText())) {
                        loginButton.setEnabled(true);
                    }
                } else {
                    phoneDeleteButton.setVisibility(View.GONE);
                    loginButton.setEnabled(false);
                }
            }
        });
        // Both fields share onFocusChange, which shows a delete icon only for the focused field
        // while it holds text.
        phoneEdit.setOnFocusChangeListener(this);
        passwordEdit.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.text_just_look) {
            Analytics.logEvent(this, "login_tourist_click");
            finish();
        } else if (id == R.id.user_login_phone_delete_back) {
            phoneEdit.setText("");
        } else if (id == R.id.user_login_delete_back) {
            passwordEdit.setText("");
        } else if (id == R.id.user_login_password_visible) {
            // Only the exact type TEXT plus PASSWORD counts as hidden; any other input type
            // switches to hidden, so the first tap on a field with a different starting type hides
            // rather than shows.
            if (passwordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                passwordEdit.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passwordVisibleButton.setSelected(true);
            } else {
                passwordEdit.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordVisibleButton.setSelected(false);
            }
            // Moves the cursor to the end after the input type changes so typing continues after
            // the existing text.
            if (!TextUtils.isEmpty(passwordEdit.getText())) {
                passwordEdit.setSelection(passwordEdit.getText().length());
            }
        } else if (id == R.id.user_login_forget_password) {
            Analytics.logEvent(this, "login_resetpwd_click");
            UserNavigator.navigateToResetPassword();
        } else if (id == R.id.user_normal_login) {
            Analytics.logEvent(this, "login_pwd_login_click");
            // The keyboard is hidden before the request; the spaces added by the formatter are
            // stripped, so "138 1234 5678" is sent as "13812345678", and true is passed as the
            // last argument, unlike the captcha path.
            KeyboardUtil.hideKeyboard(this);
            ((LoginPresenter) presenter).login(
                    phoneEdit.getText().toString().replaceAll(" ", ""),
                    "86",
                    passwordEdit.getText().toString(),
                    true
            );
        } else if (id == R.id.user_phone_auth_login) {
            Analytics.logEvent(this, "login_verification_click");
            UserNavigator.navigateToPhoneAuth();
        } else if (id == R.id.user_to_register) {
            Analytics.logEvent(this, "login_register_click");
            UserNavigator.navigateToRegister();
        } else if (id == R.id.iv_third_login_wechat) {
            // Only this button checks that the app is installed; the event is logged before the
            // fast-click check, so rapid taps are all counted but only the first starts
            // ThirdAuthActivity with type "1".
            if (AppConfig.getInstance().isWechatInstalled()) {
                Analytics.logEvent(this, "login_wechat_click");
                if (ClickGuard.isFastClick()) {
                    return; // 检测快速点击
                }
                UserNavigator.navigateToThirdAuth(this, REQUEST_THIRD_AUTH, "1");
            } else {
                Toast.makeText(this, R.string.wx_not_install, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.iv_third_login_weibo) {
            // No install check here; type "2" selects startWeiboLogin in ThirdAuthActivity.
            Analytics.logEvent(this, "login_weibo_click");
            if (ClickGuard.isFastClick()) {
                return; // 检测快速点击
            }
            UserNavigator.navigateToThirdAuth(this, REQUEST_THIRD_AUTH, "2");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with a thirdType extra; ThirdAuthActivity sets both only after a
        // successful auth with a non-empty type, so failures and cancels reach nothing here.
        if (requestCode == REQUEST_THIRD_AUTH && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra(ThirdAuthActivity.KEY_THIRD_TYPE)) {
                String type = data.getStringExtra(ThirdAuthActivity.KEY_THIRD_TYPE);
                ((LoginPresenter) presenter).loginWithThirdType(type);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Empty or null messages are dropped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showGraphicsDialog() {
        // Showing a dialog on a finishing or destroyed activity would fail; isDestroyed exists
        // only from API 17 (JELLY_BEAN_MR1), hence the version check.
        if (this.isFinishing()) return;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) return;
        }
        Analytics.logEvent(this, "login_captcha_show");
        // On a solved captcha the login is sent again with the field contents read at that moment,
        // this time passing false as the last argument.
        new CaptchaDialog(this, new CaptchaDialog.OnVerifySuccessListener() {
            @Override
            public void onSuccess() {
                Analytics.logEvent(LoginV2Activity.this, "login_captcha_success");
                ((LoginPresenter) presenter)
                        .login(phoneEdit.getText().toString().replaceAll(" ", ""),
                                "86", passwordEdit.getText().toString(),
                                false
                        );
            }
        }).show();
    }

    @Override
    public void showRegisterDialog() {
        if (this.isFinishing()) return;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) return;
        }
        // Kept in a field so onDestroy can dismiss it; a later call replaces the reference to any
        // earlier dialog.
        registerDialog = new CommonDialog.Builder(this)
                .setMessage(R.string.phone_num_has_not_registed)
                .setPositiveText(R.string.register_tip)
                .setNegativeText(R.string.cancel)
                .setPositiveListener(new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        UserNavigator.navigateToRegister();
                    }
                })
                .setNegativeListener(new CommonDialog.OnNegativeClickListener() {
                    @Override
                    public void onClick() {
                    }
                }).create();
        registerDialog.show();
    }

    /**
     * Shows msg with a single confirm button that only closes the dialog; the reference is kept
     * for onDestroy.
     */
    public void showTipDialog(String msg) {
        if (this.isFinishing()) return;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) return;
        }
        tipDialog = new CommonDialog.Builder(this)
                .setMessage(msg)
                .setPositiveText(R.string.make_sure)
                .setPositiveListener(new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                    }
                })
                .create();
        tipDialog.show();
    }

    @Override
    public void gotoBindPhone(String thirdId) {
        UserNavigator.navigateToBindPhone(thirdId);
    }

    @Override
    public void loginSuccess() {
        // Success is announced through LoginUtil before finishing.
        Analytics.logEvent(this, "login_pwd_success");
        LoginUtil.notifyLoginSuccess(this);
        finish();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for the password field only; the button is enabled only when both fields hold text
        // and is disabled otherwise.
        if (TextUtils.isEmpty(s)) {
            passwordDeleteButton.setVisibility(View.GONE);
            loginButton.setEnabled(false);
        } else {
            passwordDeleteButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(phoneEdit.getText())) {
                loginButton.setEnabled(true);
            } else {
                loginButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        if (id == R.id.user_login_et_phone_num) {
            // The delete icon appears only for a focused field that has text, and losing focus
            // always hides it.
            if (hasFocus && phoneEdit.getText().length() > 0) {
                phoneDeleteButton.setVisibility(View.VISIBLE);
            } else {
                phoneDeleteButton.setVisibility(View.GONE);
            }
        } else if (id == R.id.user_login_et_password) {
            if (hasFocus && passwordEdit.getText().length() > 0) {
                passwordDeleteButton.setVisibility(View.VISIBLE);
            } else {
                passwordDeleteButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onGetAnnouncementSuc(AnnouncementInfoEntity announcementInfoEntity) {
        // Types "1" and "2" reveal the notice bar with the message, or with empty text if the
        // message is missing; any other type, or a null entity, leaves the bar as it is.
        if(announcementInfoEntity != null && !TextUtils.isEmpty(announcementInfoEntity.getType())){
            switch(announcementInfoEntity.getType()){
                case "1":
                case "2":
                    noticeLayout.setVisibility(View.VISIBLE);
                    noticeText.setText(TextUtils.isEmpty(announcementInfoEntity.getMsg())? "" : announcementInfoEntity.getMsg());
                    break;
            }
        }
    }

    @Override
    public void onGetAnnouncementErr() {

    }

}
