/*
 * Debug entry screen with two buttons. One logs in or out depending on the current session, and
 * the other opens user info settings, but only while logged in. The login button's label is set in
 * onCreate and refreshed by a local receiver on each login_status_changed broadcast. The receiver
 * is registered in onCreate and unregistered in onDestroy.
 */
package com.sina.lottery.user.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sina.lottery.base.ui.BaseThreadActivity;
import com.sina.lottery.user.R;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.utils.UserRouter;

public class DebugLauncherActivity extends BaseThreadActivity implements View.OnClickListener {
    TextView loginView;
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.login) {
            if (!UserSessionManager.isLoggedIn()) {
                UserRouter.navigateToLogin();
            } else {
                UserSessionManager.logout(this);
            }
        } else if (id == R.id.setting && UserSessionManager.isLoggedIn()) {
            UserRouter.navigateToUserInfoSetting();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_launcher);
        loginView = findViewById(R.id.login);
        TextView settingView = findViewById(R.id.setting);
        if (UserSessionManager.isLoggedIn()) {
            loginView.setText("退出登录");
        } else {
            loginView.setText("登录");
        }
        loginView.setOnClickListener(this);
        settingView.setOnClickListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_status_changed");
        LocalBroadcastManager.getInstance(this).registerReceiver(loginStatusReceiver, filter);
    }

    /**
     * The action is not checked because the filter admits only login_status_changed. isLoggedIn is
     * read fresh, so the label matches the session after either a login or a logout.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
                if (UserSessionManager.isLoggedIn()) {
                    loginView.setText("退出登录");
                } else {
                    loginView.setText("登录");
                }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusReceiver);
    }

}
