/*
 * Runs one third-party authorization in a screen that an outside touch cannot close. onCreate
 * registers the WeChat result receiver, reads the requested type and starts WeChat or Weibo
 * through the presenter. A WeChat result arrives as a broadcast and its code goes back to the
 * presenter for a token; a Weibo result arrives through onActivityResult and goes to the shared
 * Weibo API. Each ThirdAuthCallback method ends the screen, and onDestroy undoes the receiver
 * registration and releases the Weibo API.
 */
package com.sina.lottery.user.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sina.lottery.user.R;
import com.sina.lottery.user.ThirdPartyAuthManager;
import com.sina.lottery.user.login.thirdlogin.ThirdAuthCallback;
import com.sina.lottery.user.login.thirdlogin.ThirdAuthPresenter;
import com.sina.weibo.sdk.openapi.IWBAPI;

/**
 * Authorizes with WeChat ("1") or Weibo ("2") and returns the third-party type ("weixin" or
 * "weibo") as "thirdType" to the screen that opened it; the login then runs there.
 */
public class ThirdAuthActivity extends Activity implements ThirdAuthCallback {
    /**
     * The same key carries "1" or "2" on the way in and "weixin" or "weibo" on the way out.
     */
    public static final String KEY_THIRD_TYPE = "thirdType";
    /**
     * The sender of the result broadcast must use this action and the two extra keys below
     * exactly, or the receiver never sees the result.
     */
    public static final String ACTION_WX_AUTH = "wx_auth_action";
    public static final String KEY_WX_CODE = "wx_auth_code";
    public static final String KEY_ERROR_CODE = "wx_auth_error_code";

    private ThirdAuthPresenter presenter;
    /**
     * Stays empty when the intent lacks the extra; startThirdAuth treats that as an unknown type
     * and fails.
     */
    private String thirdType = "";

    // WXEntryActivity reports 110 (code granted), 220 (denied) and 330 (cancelled).
    private BroadcastReceiver authResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the error extra reads as 0 and falls to the default branch, so
            // it ends as a failure.
            int errorCode = intent.getIntExtra(KEY_ERROR_CODE, 0);
            String authCode = "";
            if (intent.hasExtra(KEY_WX_CODE)) {
                authCode = intent.getStringExtra(KEY_WX_CODE);
            }
            switch (errorCode) {
                case 110:
                    // A granted result still fails when the code is missing or empty, or when the
                    // presenter does not exist yet.
                    if (presenter != null && !TextUtils.isEmpty(authCode)) {
                        presenter.requestWeChatToken(authCode);
                    } else {
                        onThirdAuthFailed();
                    }
                    break;
                case 330:
                    onThirdAuthCanceled();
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
        setFinishOnTouchOutside(false);

        initView();
        // The receiver is registered before the authorization starts, so it is already listening
        // when the result broadcast is sent.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_WX_AUTH);
        registerReceiver(authResultReceiver, filter);

        if (getIntent() != null && getIntent().hasExtra(KEY_THIRD_TYPE)) {
            thirdType = getIntent().getStringExtra(KEY_THIRD_TYPE);
        }
        // Must be created before startThirdAuth, which calls into it.
        presenter = new ThirdAuthPresenter(this);
        startThirdAuth(thirdType);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; presenter was set there, so it can be cancelled
        // here.
        unregisterReceiver(authResultReceiver);
        presenter.cancelTask();
        ThirdPartyAuthManager.getInstance().releaseWbApi();
        super.onDestroy();
    }

    public void initView() {
        ImageView closeButton = findViewById(R.id.iv_auth_pop_finish);
        TextView tipText = findViewById(R.id.auth_progress_tip);
        tipText.setText(R.string.auth_progress_tip);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onThirdAuthCanceled();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Weibo reports back through this activity's result, and forwarding it lets the Weibo API
        // finish the authorization; without an API the result is ignored.
        IWBAPI wbApi = ThirdPartyAuthManager.getInstance().getWbApi();
        if (wbApi != null) {
            wbApi.authorizeCallback(this, requestCode, resultCode, data);
        }
    }

    private void finishWithResult(String thirdType) {
        // With an empty type no result is set, so the caller receives the default cancelled result
        // with no data.
        if (!TextUtils.isEmpty(thirdType)) {
            Intent data = new Intent();
            data.putExtra(KEY_THIRD_TYPE, thirdType);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private void startThirdAuth(String authType) {
        // Any other value, including the empty default, fails at once with a toast.
        if ("1".equals(authType)) {
            presenter.startWeChatAuth();
        } else if ("2".equals(authType)) {
            // Weibo is registered with this activity before its authorization starts.
            ThirdPartyAuthManager.getInstance().registerWeibo(this);
            presenter.startWeiboAuth();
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
        // Failure and cancel both finish without setResult, so the caller gets a cancelled result
        // either way; only the toast text differs.
        Toast.makeText(this, R.string.third_auth_failed, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onThirdAuthCanceled() {
        Toast.makeText(this, R.string.third_auth_cancel, Toast.LENGTH_SHORT).show();
        finish();
    }
}
