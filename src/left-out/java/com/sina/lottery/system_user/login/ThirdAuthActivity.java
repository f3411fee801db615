/*
 * Runs one third-party authorisation chosen by the thirdType extra, where "1" calls
 * startWechatLogin and "2" calls startWeiboLogin on ThirdLoginHelper, and receives its outcome
 * through the ThirdAuthListener methods. Success finishes with RESULT_OK and the type in the
 * thirdType extra, which LoginV2Activity passes to its presenter; failure or cancel shows a toast
 * and finishes without setting a result. Outcomes arrive either as a broadcast on ACTION_WX_AUTH
 * carrying an error code and an auth code, or through onActivityResult, which is passed on to the
 * SsoHandler.
 */
package com.sina.lottery.system_user.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.caitong.widget.footloadinglistview.ProgressImageView;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.login.thirdlogin.ThirdAuthListener;
import com.sina.lottery.system_user.login.thirdlogin.ThirdLoginHelper;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

@Route(path = "/XP_USER/ThirdAuth")
public class ThirdAuthActivity extends Activity implements ThirdAuthListener {
    private ProgressImageView progressFooter;
    private ImageView closeButton;
    private TextView tipText;
    private SsoHandler ssoHandler;
    private ThirdLoginHelper thirdLoginHelper;
    /**
     * Empty by default, so a missing extra makes startThirdAuth take the failure path.
     */
    private String thirdType = "";
    public static final String KEY_THIRD_TYPE = "thirdType";
    public static final String KEY_THIRD_ID = "thirdId";
    public static final String ACTION_WX_AUTH = "wx_auth_action";
    public static final String KEY_WX_CODE = "wx_auth_code";
    public static final String KEY_ERROR_CODE = "wx_auth_error_code";

    private BroadcastReceiver authResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing error code reads as 0 and takes the default failure path. Code 110 passes
            // the auth code to handleWechatCode only if the helper exists and the code is
            // non-empty, otherwise it fails; 330 cancels, and 220 or any other value fails.
            int errorCode = intent.getIntExtra(KEY_ERROR_CODE, 0);
            String authCode = "";
            if (intent.hasExtra(KEY_WX_CODE)) {
                authCode = intent.getStringExtra(KEY_WX_CODE);
            }
            switch (errorCode) {
                case 110:
                    if (thirdLoginHelper != null && !TextUtils.isEmpty(authCode)) {
                        thirdLoginHelper.handleWechatCode(authCode);
                    } else {
                        onThirdAuthFailed();
                    }
                    break;
                case 330:
                    onThirdAuthCanceled();
                    break;
                case 220:
                    onThirdAuthFailed();
                    break;
                default:
                    onThirdAuthFailed();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_auth);
        // Touches outside the window cannot close it while authorisation is in progress.
        setFinishOnTouchOutside(false);

        initView();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_WX_AUTH);
        // Registered before startThirdAuth so a result broadcast sent during the flow is received;
        // onDestroy unregisters it.
        registerReceiver(authResultReceiver, filter);

        if (getIntent() != null && getIntent().hasExtra(KEY_THIRD_TYPE)) {
            thirdType = getIntent().getStringExtra(KEY_THIRD_TYPE);
        }
        // The SsoHandler is created before the helper because the helper takes it, and
        // onActivityResult forwards to the same instance.
        this.ssoHandler = new SsoHandler(this);
        thirdLoginHelper = new ThirdLoginHelper(this, ssoHandler);
        startThirdAuth(thirdType);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(authResultReceiver);
        thirdLoginHelper.release();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent; thirdType was read in onCreate and is not read again
        // here.
        setIntent(intent);
    }

    public void initView() {
        progressFooter = (ProgressImageView) findViewById(R.id.auth_progress_footer);
        closeButton = (ImageView) findViewById(R.id.iv_auth_pop_finish);
        tipText = (TextView) findViewById(R.id.auth_progress_tip);
        tipText.setText(R.string.auth_progress_tip);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private void finishWithResult(String thirdType) {
        // With an empty type no result is set, so the caller sees the default result code and
        // LoginV2Activity ignores it.
        if (!TextUtils.isEmpty(thirdType)) {
            Intent data = new Intent();
            data.putExtra(KEY_THIRD_TYPE, thirdType);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private void startThirdAuth(String authType) {
        // Null, empty or unknown types all end in onThirdAuthFailed, which shows a toast and
        // finishes.
        if (TextUtils.isEmpty(authType)) {
            onThirdAuthFailed();
            return;
        }
        if ("1".equals(authType)) {
            thirdLoginHelper.startWechatLogin();
        } else if ("2".equals(authType)) {
            thirdLoginHelper.startWeiboLogin();
        } else {
            onThirdAuthFailed();
        }
    }

    @Override
    public void onThirdAuthSucceed(String type) {
        finishWithResult(type);
    }

    @Override
    public void onThirdAuthFailed() {
        Toast.makeText(this, R.string.third_auth_failed, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onThirdAuthCanceled() {
        Toast.makeText(this, R.string.third_auth_cancel, Toast.LENGTH_SHORT).show();
        finish();
    }
}
