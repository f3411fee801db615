/*
 * Builds the settings screen and keeps it in step with the login state. onCreate inflates the
 * layout, injects the annotated views, and creates the update presenter and the user service
 * before calling initView. initView points every row at the single onClick dispatcher. It then
 * sets the login label and the close-account row from the current login state. A receiver
 * registered for "login_status_changed" repeats that login branch whenever the broadcast arrives,
 * and onDestroy unregisters it. A red dot marks an update whose version tip is unread; tapping the
 * update row or leaving the screen marks the tip as read.
 */
package com.sina.lottery.gai.personal.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.info.DeviceInfo;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.bitmap.PushSwitchUploader;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.common.widget.TitleConfirmDialog;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.ui.WebViewActivity;
import com.sina.lottery.gai.personal.setting.AboutApplicationActivity;
import com.sina.lottery.gai.update.handle.AppConfigPresenter;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.gai.utils.frame.WebPageIntentBuilder;

/**
 * 设置 页面
 */
@Route(path = "/personal/setting")

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate with no second argument; used for the manual update check and cancelled
     * in onDestroy.
     */
    private AppConfigPresenter appConfigPresenter;
    @ViewInject(R.id.back)
    private ImageView backButton;
    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.setting_push_setting_layout)
    private LinearLayout pushSettingLayout;
    @ViewInject(R.id.setting_agreement_layout)
    private LinearLayout agreementLayout;
    @ViewInject(R.id.setting_help_layout)
    private LinearLayout helpLayout;
    @ViewInject(R.id.about_layout)
    private LinearLayout aboutLayout;
    @ViewInject(R.id.app_settting_update)
    private LinearLayout updateLayout;
    @ViewInject(R.id.pull)
    private TextView loginTextView;

    @ViewInject(R.id.push_notify)
    private TextView notifyStatusText;
    @ViewInject(R.id.dot_notify_status)
    private ImageView notifyRedDot;
    private boolean notifyEnabled = false;

    private IUserService userService;

    @ViewInject(R.id.close_account)
    LinearLayout closeAccountLayout;
    /**
     * Built once in initView and only shown from the close-account row, which is visible only
     * while logged in.
     */
    private ClosingAccountNeedToKnowDialog closingAccountDialog;
    public static final String PUSH_NOTIFY_STATUS = "push_notify_status";
    /**
     * Sends the push switch state after a confirmed logout; created after initView, so it is only
     * used from click handling.
     */
    private PushSwitchUploader userPresenter;

    private void initClosingDialog() {
        closingAccountDialog = new ClosingAccountNeedToKnowDialog(this);
    }

    private void initTitle() {
        ViewMarginKt.setMarginTop(this.findViewById(R.id.const_header));
        backButton.setOnClickListener(this);
        titleView.setText(R.string.title_settings);

    }

    private void initView() {
        initTitle();
        initClosingDialog();
        // The notification state is only logged here; nothing below reads it.
        LogUtils2.debug("setting", "check notification : " + DeviceInfo.isNotificationEnabled());
        // Despite the view names, this status text and dot follow update availability: with an
        // update the dot shows until the version tip is read, and without one the dot is always
        // hidden.
        if (AppConfigPresenter.isUpdateApp(this)) {
            notifyStatusText.setText(R.string.notify_status_opened);
            if (!AppConfigPresenter.isReadVersionTip(this)) {
                notifyRedDot.setVisibility(View.VISIBLE);
            } else {
                notifyRedDot.setVisibility(View.GONE);
            }
        } else {
            notifyStatusText.setText(R.string.notify_status_closed);
            notifyRedDot.setVisibility(View.GONE);
        }
        pushSettingLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        closeAccountLayout.setOnClickListener(this);
        loginTextView.setOnClickListener(this);

        // Same login branch as loginStatusReceiver; it needs userService, which onCreate sets
        // before initView runs.
        if (!userService.isLoggedIn()) {
            loginTextView.setText(getString(R.string.setting_login));
            closeAccountLayout.setVisibility(View.GONE);
        } else {
            loginTextView.setText(getString(R.string.setting_loginout));
            closeAccountLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // One dispatcher for every row, plus the back button wired in initTitle; ids not listed
        // fall to default and do nothing.
        switch (v.getId()) {
            case R.id.setting_agreement_layout:
                EventTracker.onEvent(this, "setting_agreement");
                Intent intent = new Intent();
                intent.setClass(this, WebViewActivity.class);
                // Opens the generic web view with the agreement page, a localized title and no
                // right icon.
                intent.putExtra("urlString", "https://lotto.example/ai/app/userAgreement.d.html");
                intent.putExtra("title", getString(R.string.user_agreement));
                intent.putExtra("rightIcon", false);
                startActivity(intent);
                break;
            case R.id.setting_push_setting_layout:
                EventTracker.onEvent(this, "setting_open_pushsetting");
                IntentUtil.toLotteryPushSwitch(this);
                break;
            case R.id.setting_help_layout:
                // The help row opens the notice page with share and menu hidden, and unlike the
                // other rows it records no event.
                new WebPageIntentBuilder(this).title(R.string.expert_share_notice).url(ApiUrls.ExpertShareUrls.NOTICE_URL).rightShareDisplay(false).showMenu(false).execute();
                break;
            case R.id.about_layout:
                EventTracker.onEvent(this, "setting_about");
                startActivity(new Intent().setClass(this, AboutApplicationActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.pull:
                // The same row logs out after confirmation when logged in, and routes to the login
                // page otherwise.
                if (userService.isLoggedIn()) {
                    new TitleConfirmDialog(SettingActivity.this, getString(R.string.user_loginout_tip), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the confirm button acts; any other button id reaching this
                            // listener is ignored.
                            switch (v.getId()) {
                                case R.id.make_sure:
                                    EventTracker.onEvent(SettingActivity.this, "setting_logout");
                                    userService.logout(SettingActivity.this);
                                    // The push switch is uploaded after logout so the upload runs
                                    // with the logged-out state.
                                    userPresenter.uploadPushSwitch();
                                    loginTextView.setText(getString(R.string.setting_login));
                                    break;
                            }
                        }
                    }).show();
                } else {
                    EventTracker.onEvent(SettingActivity.this, "setting_login");
                    RouterUtils.navigateToUrl("/user/login");
                }
                break;
            case R.id.app_settting_update:
                EventTracker.onEvent(this, "setting_update");
                // A null check guards the update check before the tip handling below.
                if (appConfigPresenter != null) {
                    appConfigPresenter.checkUpdateWithToast();
                }
                // The dot is cleared as soon as the row is tapped, whatever the update check
                // returns, and the tip is stored as read so initView hides it on later visits.
                if (AppConfigPresenter.isUpdateApp(this)) {
                    if (!AppConfigPresenter.isReadVersionTip(this)) {
                        AppConfigPresenter.setReadVersionTip(this);
                    }
                    notifyRedDot.setVisibility(View.GONE);
                }
                break;
            case R.id.close_account:
                closingAccountDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(R.layout.activity_setting);
        ViewInjectUtils.inject(this);
        this.appConfigPresenter = new AppConfigPresenter(SettingActivity.this, null);
        // This must run before initView, which calls isLoggedIn on this service.
        userService = RouterUtils.getUserService();
        initView();
        userPresenter = new PushSwitchUploader(this, null);

        // This registration pairs with the unregister call at the end of onDestroy.
        BroadcastUtil.getRegisterBuilder().setReceiver(loginStatusReceiver).addAction("login_status_changed").register();
    }

    /**
     * Assigned when the activity object is constructed, but its onReceive uses userService and
     * views that only exist after onCreate.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!userService.isLoggedIn()) {
                loginTextView.setText(getString(R.string.setting_login));
                closeAccountLayout.setVisibility(View.GONE);
            } else {
                loginTextView.setText(getString(R.string.setting_loginout));
                closeAccountLayout.setVisibility(View.VISIBLE);
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops any update check still running for this screen.
        if (this.appConfigPresenter != null) {
            this.appConfigPresenter.cancelTask();
        }
        // Leaving the screen counts as seeing the tip, so the red dot will not show on the next
        // visit.
        if (AppConfigPresenter.isUpdateApp(this)) {
            if (!AppConfigPresenter.isReadVersionTip(this)) {
                AppConfigPresenter.setReadVersionTip(this);
            }
        }
        super.onDestroy();
        BroadcastUtil.unregisterBroadcast(loginStatusReceiver);
    }


}
