/*
 * A small debug screen with two entries: one toggles between logging in and logging out, and one
 * opens settings. The login entry's label is set from LoginUtil.isLogin when the screen is
 * created. A local broadcast receiver updates the label whenever a "login_status_changed"
 * broadcast arrives, so the text stays correct after a login or logout finishes on another screen.
 * The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.sina.lottery.system_user.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.velnolio.ui.BaseThreadActivity;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.util.UserNavigator;

public class DebugLauncherActivity extends BaseThreadActivity implements View.OnClickListener {

    /**
     * Kept as a field because the broadcast receiver rewrites its text after onCreate has
     * returned.
     */
    TextView loginButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_launcher);

        loginButton = (TextView) findViewById(R.id.login);
        TextView settingButton = (TextView) findViewById(R.id.setting);

        if (LoginUtil.isLogin(this)) {
            loginButton.setText("退出登录");
        } else {
            loginButton.setText("登录");
        }

        loginButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("login_status_changed");
        // Must stay paired with the unregisterReceiver call in onDestroy. Otherwise the receiver
        // would outlive the activity and write to a dead TextView.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginStatusReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusReceiver);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.login) {
            if (LoginUtil.isLogin(this)) {
                // Logging out does not change the label here. The label changes only when the
                // status broadcast reaches loginStatusReceiver.
                LoginUtil.logout(this);
            } else {
                UserNavigator.toLogin();
            }
        } else if (id == R.id.setting) {
            // Settings opens only for a logged-in user. A tap while logged out is silently
            // ignored.
            if (LoginUtil.isLogin(this)) {
                UserNavigator.toSetting();
            }
        }
    }

    /**
     * Reads the current login state again instead of trusting the intent contents, so any
     * broadcast matching the filter simply refreshes the label.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (LoginUtil.isLogin(context)) {
                loginButton.setText("退出登录");
            } else {
                loginButton.setText("登录");
            }
        }
    };
}
