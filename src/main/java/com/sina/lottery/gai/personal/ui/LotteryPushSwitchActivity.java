/*
 * Presents the push settings screen: ten per-lottery switches gated by a master all-lotto switch,
 * plus notify, reward and message switches that need a logged-in user. On every resume it reads
 * whether system notifications are allowed into pushEnabled and redraws each switch from
 * LotteryPushSpController, ToolsSwitchConfig and ExpertPushSwitch; when they are not allowed it
 * writes every setting off. A click flips the view's selected state and the stored value together,
 * and while pushEnabled is false a click on any switch just opens the system notification
 * settings. Leaving while logged in first uploads the switches, and the screen finishes once the
 * upload reports success or failure.
 */
package com.sina.lottery.gai.personal.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.bitmap.ExpertPushSwitch;
import com.sina.lottery.common.bitmap.NetworkState;
import com.sina.lottery.common.bitmap.PushSwitchCallback;
import com.sina.lottery.common.bitmap.PushSwitchUploader;
import com.sina.lottery.common.bitmap.ToolsSwitchConfig;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.gai.utils.LotteryPushSpController;

@Route(path = "/personal/lotteryPushSwitch")
public class LotteryPushSwitchActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.iv_title_back)
    private ImageView backButton;

    @ViewInject(R.id.title)
    private TextView titleText;

    @ViewInject(R.id.ssq_switch)
    private ImageView ssqSwitch;

    @ViewInject(R.id.dlt_switch)
    private ImageView dltSwitch;

    @ViewInject(R.id.fc3d_switch)
    private ImageView fc3dSwitch;

    @ViewInject(R.id.pl3_switch)
    private ImageView pl3Switch;

    @ViewInject(R.id.pl5_switch)
    private ImageView pl5Switch;

    @ViewInject(R.id.qxc_switch)
    private ImageView qxcSwitch;

    @ViewInject(R.id.qlc_switch)
    private ImageView qlcSwitch;

    @ViewInject(R.id.fc_live_switch)
    private ImageView fcLiveSwitch;

    @ViewInject(R.id.tc_live_switch)
    private ImageView tcLiveSwitch;

    @ViewInject(R.id.status_text)
    TextView statusText;

    @ViewInject(R.id.kl8_switch)
    private ImageView kl8Switch;

    @ViewInject(R.id.all_lotto_switch)
    ImageView allLottoSwitch;

    @ViewInject(R.id.notify_push_switch)
    ImageView notifyPushSwitch;

    @ViewInject(R.id.reward_push_switch)
    ImageView rewardPushSwitch;

    @ViewInject(R.id.msg_push_switch)
    ImageView msgPushSwitch;

    /**
     * Whether the system allows this app's notifications, cached by updateLoginState on each
     * onResume. Every branch of onClick checks it first, so it stays as read until the next
     * resume, which is what refreshes it after the user returns from the system settings page.
     */
    boolean pushEnabled;
    /**
     * Uploads the switch state on back while logged in; built once in onCreate, and both of its
     * callbacks finish the activity.
     */
    private PushSwitchUploader exitDialog;

    /**
     * Gate for the per-lottery switches: it returns the master switch's view state and shows a
     * toast when that is off, so the caller can return without touching storage or views.
     */
    private boolean ensureAllLottoEnabled() {
        boolean enabled = allLottoSwitch.isSelected();
        if (!enabled) {
            ToastUtils.showShort("请先打开上方开奖推送开关");
        }
        return enabled;
    }

    /**
     * Reads login and notification permission fresh and stores the permission in pushEnabled
     * before applyLoginState draws with it, so click handling and the drawn switches agree.
     */
    private void updateLoginState() {
        boolean loggedIn = userService.isLoggedIn();
        applyLoginState(pushEnabled = NetworkState.instance.areNotificationsEnabled(this), loggedIn);
    }

    /**
     * Used when notifications are not allowed: it writes off to every stored setting this screen
     * controls, not only the views, so earlier choices are lost. For example, with ssq and kl8 on,
     * revoking permission and resuming the screen stores both as false, and they still show off
     * after permission is granted again.
     */
    private void turnOffAll() {
        turnOffAllLotto();
        resetNotifySettings();
        msgPushSwitch.setSelected(false);
        ExpertPushSwitch.instance.setExpertPushEnabled(false);
    }

    /**
     * Turning the master off also clears all ten per-lottery settings, so switching it back on
     * starts from enableDefaultPushSettings rather than the user's earlier picks.
     */
    private void turnOffAllLotto() {
        allLottoSwitch.setSelected(false);
        LotteryPushSpController.setAllLottoSwitch(this, false);
        turnOffLotteryPushSettings();
    }

    /**
     * Every switch, statusText included, goes to onClick, which dispatches on the view id; the
     * back arrow has its own listener in initTitle.
     */
    private void initListener() {
        ssqSwitch.setOnClickListener(this);
        dltSwitch.setOnClickListener(this);
        fc3dSwitch.setOnClickListener(this);
        pl3Switch.setOnClickListener(this);
        pl5Switch.setOnClickListener(this);
        qxcSwitch.setOnClickListener(this);
        qlcSwitch.setOnClickListener(this);
        fcLiveSwitch.setOnClickListener(this);
        tcLiveSwitch.setOnClickListener(this);
        kl8Switch.setOnClickListener(this);
        statusText.setOnClickListener(this);
        allLottoSwitch.setOnClickListener(this);
        notifyPushSwitch.setOnClickListener(this);
        rewardPushSwitch.setOnClickListener(this);
        msgPushSwitch.setOnClickListener(this);
    }

    private void initTitle() {
        ViewMarginKt.setMarginTop(findViewById(R.id.title_bar));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow takes the same path as the system back key, so the upload step is
                // not skipped.
                handleBack();
            }
        });
        titleText.setText("推送设置");
    }

    /**
     * For each of the ten lottery switches it writes false to storage and clears the view; the
     * master switch itself is left to the caller.
     */
    private void turnOffLotteryPushSettings() {
        LotteryPushSpController.setKL8PushSetting(this, false);
        kl8Switch.setSelected(false);
        LotteryPushSpController.setSSQPushSetting(this, false);
        ssqSwitch.setSelected(false);
        LotteryPushSpController.setDLTPushSetting(this, false);
        dltSwitch.setSelected(false);
        LotteryPushSpController.set3DPushSetting(this, false);
        fc3dSwitch.setSelected(false);
        LotteryPushSpController.setPL3PushSetting(this, false);
        pl3Switch.setSelected(false);
        LotteryPushSpController.setPL5PushSetting(this, false);
        pl5Switch.setSelected(false);
        LotteryPushSpController.setQXCPushSetting(this, false);
        qxcSwitch.setSelected(false);
        LotteryPushSpController.setQLCPushSetting(this, false);
        qlcSwitch.setSelected(false);
        LotteryPushSpController.setFCLivePushSetting(this, false);
        fcLiveSwitch.setSelected(false);
        LotteryPushSpController.setTCLivePushSetting(this, false);
        tcLiveSwitch.setSelected(false);
    }

    private void resetNotifySettings() {
        resetDetailSettings();
    }

    private void resetDetailSettings() {
        notifyPushSwitch.setSelected(false);
        ToolsSwitchConfig config = ToolsSwitchConfig.instance;
        config.setNotifyPushEnabled(false);
        rewardPushSwitch.setSelected(false);
        config.setRewardPushEnabled(false);
    }

    /**
     * While logged in, finishing is left to the uploader's callbacks, so the activity stays open
     * until the upload ends; a logged-out user leaves at once with no upload.
     */
    private void handleBack() {
        if (userService.isLoggedIn()) {
            exitDialog.uploadPushSwitch();
        } else {
            finish();
        }
    }

    private void updateMsgPushState(boolean loggedIn) {
        // Shown on only when logged in and expert push is stored as enabled; a logged-out user
        // sees it off while the stored value is left as it is.
        msgPushSwitch.setSelected(loggedIn && ExpertPushSwitch.instance.isExpertPushEnabled());
    }

    /**
     * Per-lottery views are refreshed from storage only when the master is on; when it is off they
     * keep whatever state they already have.
     */
    private void restoreAllLottoSwitch() {
        boolean enabled = LotteryPushSpController.getAllLottoSwitch(this);
        allLottoSwitch.setSelected(enabled);
        if (enabled) {
            loadPushSettings();
        }
    }

    /**
     * Redraws the whole screen for the given permission and login state. With permission, the
     * master, per-lottery, notify, reward and message switches come from storage, filtered by
     * login where needed; without it, everything is turned off and stored off. statusText is
     * selected exactly when permission is missing.
     */
    private void applyLoginState(boolean pushEnabled, boolean loggedIn) {
        if (pushEnabled) {
            statusText.setText("已开启");
            restoreAllLottoSwitch();
            updateNotifySwitches(loggedIn);
            updateMsgPushState(loggedIn);
        } else {
            statusText.setText("未开启");
            turnOffAll();
        }
        statusText.setSelected(!pushEnabled);
    }

    /**
     * Like the message switch, these show the stored value only to logged-in users and never write
     * it, so logging in and resuming shows the saved choice again.
     */
    private void updateNotifySwitches(boolean loggedIn) {
        ToolsSwitchConfig config = ToolsSwitchConfig.instance;
        boolean notifyEnabled = config.isNotifyPushEnabled();
        notifyPushSwitch.setSelected(notifyEnabled && loggedIn);
        boolean rewardEnabled = config.isRewardPushEnabled();
        rewardPushSwitch.setSelected(rewardEnabled && loggedIn);
    }

    /**
     * Runs when the master switch is turned on: only ssq, dlt, fcLive and tcLive are set, in view
     * and in storage. The other six keep their current values, which are false if the master was
     * turned off on this screen before.
     */
    private void enableDefaultPushSettings() {
        ssqSwitch.setSelected(true);
        LotteryPushSpController.setSSQPushSetting(this, true);
        dltSwitch.setSelected(true);
        LotteryPushSpController.setDLTPushSetting(this, true);
        fcLiveSwitch.setSelected(true);
        LotteryPushSpController.setFCLivePushSetting(this, true);
        tcLiveSwitch.setSelected(true);
        LotteryPushSpController.setTCLivePushSetting(this, true);
    }

    /**
     * Copies each of the ten stored per-lottery values into its view; nothing is written.
     */
    private void loadPushSettings() {
        kl8Switch.setSelected(LotteryPushSpController.getKL8PushSetting(this));
        ssqSwitch.setSelected(LotteryPushSpController.getSSQPushSetting(this));
        dltSwitch.setSelected(LotteryPushSpController.getDLTPushSetting(this));
        fc3dSwitch.setSelected(LotteryPushSpController.get3DPushSetting(this));
        pl3Switch.setSelected(LotteryPushSpController.getPL3PushSetting(this));
        pl5Switch.setSelected(LotteryPushSpController.getPL5PushSetting(this));
        qxcSwitch.setSelected(LotteryPushSpController.getQXCPushSetting(this));
        qlcSwitch.setSelected(LotteryPushSpController.getQLCPushSetting(this));
        fcLiveSwitch.setSelected(LotteryPushSpController.getFCLivePushSetting(this));
        tcLiveSwitch.setSelected(LotteryPushSpController.getTCLivePushSetting(this));
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onClick(View v) {
        // Each switch reads its current state, flips it and writes the new value to storage and
        // view together. Lottery switches and the master read the stored value, while reward,
        // notify and message read the view's selected state. When pushEnabled is false, every
        // branch opens the system notification settings instead.
        switch (v.getId()) {
            case R.id.status_text:
                NetworkState.instance.openNotificationSettings(this);
                break;
            // The master reads its stored flag, not the view. Example: with kl8 and ssq on, one
            // click clears all ten; a second click turns on only the four defaults and leaves kl8
            // off.
            case R.id.all_lotto_switch:
                if (pushEnabled) {
                    if (LotteryPushSpController.getAllLottoSwitch(this)) {
                        turnOffAllLotto();
                    } else {
                        allLottoSwitch.setSelected(true);
                        LotteryPushSpController.setAllLottoSwitch(this, true);
                        enableDefaultPushSettings();
                    }
                } else {
                    NetworkState.instance.openNotificationSettings(this);
                }
                break;
            case R.id.kl8_switch:
                if (pushEnabled) {
                    // Returning here skips the event log and leaves storage unchanged while the
                    // master is off; each lottery case below repeats this pattern.
                    if (!ensureAllLottoEnabled()) return;
                    if (LotteryPushSpController.getKL8PushSetting(this)) {
                        LotteryPushSpController.setKL8PushSetting(this, false);
                        kl8Switch.setSelected(false);
                        // Event names pair the lottery key with _open or _close, and each is
                        // logged after both the view and storage hold the new value.
                        EventTracker.onEvent(this, "setting_pushsetting_kl8_close");
                    } else {
                        LotteryPushSpController.setKL8PushSetting(this, true);
                        kl8Switch.setSelected(true);
                        EventTracker.onEvent(this, "setting_pushsetting_kl8_open");
                    }
                } else {
                    NetworkState.instance.openNotificationSettings(this);
                }
                break;
            case R.id.ssq_switch:
                if (pushEnabled) {
                    if (!ensureAllLottoEnabled()) return;
                    if (LotteryPushSpController.getSSQPushSetting(this)) {
                        LotteryPushSpController.setSSQPushSetting(this, false);
                        ssqSwitch.setSelected(false);
                        EventTracker.onEvent(this, "setting_pushsetting_ssq_close");
                    } else {
                        LotteryPushSpController.setSSQPushSetting(this, true);
                        ssqSwitch.setSelected(true);
                        EventTracker.onEvent(this, "setting_pushsetting_ssq_open");
                    }
                } else {
                    NetworkState.instance.openNotificationSettings(this);
                }
                break;
            case R.id.dlt_switch:
                if (pushEnabled) {
                    if (!ensureAllLottoEnabled()) return;
                    if (LotteryPushSpController.getDLTPushSetting(this)) {
                        dltSwitch.setSelected(false);
                        LotteryPushSpController.setDLTPushSetting(this, false);
                        EventTracker.onEvent(this, "setting_pushsetting_dlt_close");
                    } else {
                        LotteryPushSpController.setDLTPushSetting(this, true);
                        dltSwitch.setSelected(true);
                        EventTracker.onEvent(this, "setting_pushsetting_dlt_open");
                    }
                } else {
                    NetworkState.instance.openNotificationSettings(this);
                }
                break;
            case R.id.fc3d_switch:
                if (pushEnabled) {
                    if (!ensureAllLottoEnabled()) return;
                    if (LotteryPushSpController.get3DPushSetting(this)) {
                        LotteryPushSpController.set3DPushSetting(this, false);
                        fc3dSwitch.setSelected(false);
                        EventTracker.onEvent(this, "setting_pushsetting_fc3D_close");
                    } else {
                        LotteryPushSpController.set3DPushSetting(this, true);
                        fc3dSwitch.setSelected(true);
                        EventTracker.onEvent(this, "setting_pushsetting_fc3D_open");
                    }
                } else {
                    NetworkState.instance.openNotificationSettings(this);
                }
                break;
            case R.id.pl3_switch:
                if (pushEnabled) {
                    if (!ensureAllLottoEnabled()) return;
                    if (LotteryPushSpController.getPL3PushSetting(this)) {
                        LotteryPushSpController.setPL3PushSetting(this, false);
                        pl3Switch.setSelected(false);
                        EventTracker.onEvent(this, "setting_pushsetting_pl3_close");
                    } else {
                        LotteryPushSpController.setPL3PushSetting(this, true);
                        pl3Switch.setSelected(true);
                        EventTracker.onEvent(this, "setting_pushsetting_pl3_open");
                    }
                } else {
                    NetworkState.instance.openNotificationSettings(this);
                }
                break;
            case R.id.pl5_switch:
                if (pushEnabled) {
                    if (!ensureAllLottoEnabled()) return;
                    if (LotteryPushSpController.getPL5PushSetting(this)) {
                        LotteryPushSpController.setPL5PushSetting(this, false);
                        pl5Switch.setSelected(false);
                        EventTracker.onEvent(this, "setting_pushsetting_pl5_close");
                    } else {
                        LotteryPushSpController.setPL5PushSetting(this, true);
                        pl5Switch.setSelected(true);
                        EventTracker.onEvent(this, "setting_pushsetting_pl5_open");
                    }
                } else {
                    NetworkState.instance.openNotificationSettings(this);
                }
                break;
            case R.id.qxc_switch:
                if (pushEnabled) {
                    if (!ensureAllLottoEnabled()) return;
                    if (LotteryPushSpController.getQXCPushSetting(this)) {
                        LotteryPushSpController.setQXCPushSetting(this, false);
                        qxcSwitch.setSelected(false);
                        EventTracker.onEvent(this, "setting_pushsetting_qxc_close");
                    } else {
                        LotteryPushSpController.setQXCPushSetting(this, true);
                        qxcSwitch.setSelected(true);
                        EventTracker.onEvent(this, "setting_pushsetting_qxc_open");
                    }
                } else {
                    NetworkState.instance.openNotificationSettings(this);
                }
                break;
            case R.id.qlc_switch:
                if (pushEnabled) {
                    if (!ensureAllLottoEnabled()) return;
                    if (LotteryPushSpController.getQLCPushSetting(this)) {
                        LotteryPushSpController.setQLCPushSetting(this, false);
                        qlcSwitch.setSelected(false);
                        EventTracker.onEvent(this, "setting_pushsetting_qlc_close");
                    } else {
                        LotteryPushSpController.setQLCPushSetting(this, true);
                        qlcSwitch.setSelected(true);
                        EventTracker.onEvent(this, "setting_pushsetting_qlc_open");
                    }
                } else {
                    NetworkState.instance.openNotificationSettings(this);
                }
                break;
            case R.id.fc_live_switch:
                if (pushEnabled) {
                    if (!ensureAllLottoEnabled()) return;
                    if (LotteryPushSpController.getFCLivePushSetting(this)) {
                        fcLiveSwitch.setSelected(false);
                        LotteryPushSpController.setFCLivePushSetting(this, false);
                        EventTracker.onEvent(this, "setting_pushsetting_fcopen_close");
                    } else {
                        LotteryPushSpController.setFCLivePushSetting(this, true);
                        fcLiveSwitch.setSelected(true);
                        EventTracker.onEvent(this, "setting_pushsetting_fcopen_open");
                    }
                } else {
                    NetworkState.instance.openNotificationSettings(this);
                }
                break;
            case R.id.tc_live_switch:
                if (pushEnabled) {
                    if (!ensureAllLottoEnabled()) return;
                    if (LotteryPushSpController.getTCLivePushSetting(this)) {
                        tcLiveSwitch.setSelected(false);
                        LotteryPushSpController.setTCLivePushSetting(this, false);
                        EventTracker.onEvent(this, "setting_pushsetting_tcopen_close");
                    } else {
                        tcLiveSwitch.setSelected(true);
                        LotteryPushSpController.setTCLivePushSetting(this, true);
                        EventTracker.onEvent(this, "setting_pushsetting_tcopen_open");
                    }
                } else {
                    NetworkState.instance.openNotificationSettings(this);
                }
                break;
            // Needs a logged-in user; otherwise the login page opens and nothing changes, and
            // onResume redraws this switch when the user comes back.
            case R.id.reward_push_switch:
                if (pushEnabled) {
                    if (!userService.isLoggedIn()) {
                        RouterUtils.toLogin();
                        return;
                    }
                    // Unlike the lottery switches, the current state comes from the view, which
                    // updateNotifySwitches draws from ToolsSwitchConfig for logged-in users.
                    if (rewardPushSwitch.isSelected()) {
                        rewardPushSwitch.setSelected(false);
                        ToolsSwitchConfig.instance.setRewardPushEnabled(false);
                    } else {
                        rewardPushSwitch.setSelected(true);
                        ToolsSwitchConfig.instance.setRewardPushEnabled(true);
                    }
                } else {
                    NetworkState.instance.openNotificationSettings(this);
                }
                break;
            case R.id.notify_push_switch:
                if (pushEnabled) {
                    if (!userService.isLoggedIn()) {
                        RouterUtils.toLogin();
                        return;
                    }
                    if (notifyPushSwitch.isSelected()) {
                        notifyPushSwitch.setSelected(false);
                        ToolsSwitchConfig.instance.setNotifyPushEnabled(false);
                    } else {
                        notifyPushSwitch.setSelected(true);
                        ToolsSwitchConfig.instance.setNotifyPushEnabled(true);
                    }
                } else {
                    NetworkState.instance.openNotificationSettings(this);
                }
                break;
            // Stored in ExpertPushSwitch rather than ToolsSwitchConfig, behind the same login
            // gate.
            case R.id.msg_push_switch:
                if (pushEnabled) {
                    if (!userService.isLoggedIn()) {
                        RouterUtils.toLogin();
                        return;
                    }
                    if (msgPushSwitch.isSelected()) {
                        msgPushSwitch.setSelected(false);
                        ExpertPushSwitch.instance.setExpertPushEnabled(false);
                    } else {
                        msgPushSwitch.setSelected(true);
                        ExpertPushSwitch.instance.setExpertPushEnabled(true);
                    }
                } else {
                    NetworkState.instance.openNotificationSettings(this);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ViewMarginKt.applyImmersiveStatus(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_push_switch);
        // Injection must come before initTitle and initListener, which dereference the @ViewInject
        // fields; switch state is drawn in onResume, not here.
        ViewInjectUtils.inject(this);
        initTitle();
        initListener();
        // Both outcomes finish the activity, so a failed upload still closes the screen.
        exitDialog = new PushSwitchUploader(this, new PushSwitchCallback() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onFailed() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and after returning from system settings or login, so pushEnabled and
        // every switch match the current permission and login state.
        updateLoginState();
    }
}
