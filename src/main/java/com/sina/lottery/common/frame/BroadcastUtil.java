/*
 * Sends and receives in-process broadcasts through one LocalBroadcastManager bound to the
 * application context. Each action string is the package prefix plus a suffix. Senders attach
 * extras under fixed keys, and receivers must read them back with the same keys. Registration goes
 * through BroadcastRegisterBuilder: set a receiver, add one or more actions, then call register;
 * unregisterBroadcast undoes it. Registration failures are logged, not thrown, and building the
 * failure exception also reports an error event.
 */
package com.sina.lottery.common.frame;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.LogUtils2;

import java.util.HashSet;

public class BroadcastUtil {
    /**
     * Created once when the class loads, so BaseApplication.appContext must already be set before
     * any member of this class is first touched.
     */
    public static LocalBroadcastManager localBroadcastManager =
            LocalBroadcastManager.getInstance(BaseApplication.appContext);
    public static String TAG = "BroadcastUtil";
    public static final String packName = "com.sina.lottery.gai";
    /**
     * 广播KEY
     */
    public static final String BROADCAST_KEY_TAG = "broadcast_key_tag";
    /**
     * 发广播切换tab
     */
    public static final String ACTION_BROADCAST_ON_MAIN_TAB_CHANGED = packName + "_on_main_tab_changed";

    //点数字再次点击置顶，或刷新
    public static final String ACTION_BROADCAST_TOP_OR_REFRRESH_DIGITAL = packName + "_top_or_refresh_digital";
    /**
     * 关注专家状态改变
     */
    private static final String ACTION_BROADCAST_ON_EXPERT_FOLLOW_CHANGED = packName + "_expert_follow";
    private static final String KEY_EXPERT_ID = "key_expert_id";
    private static final String KEY_EXPERT_FOLLOW_STATUS = "key_expert_follow_status";

    /**
     * 分享结果
     */
    private static final String ACTION_BROADCAST_ON_SHARE_RESULT = packName + "_share_result";
    private static final String KEY_SHARE_SOURCE = "key_share_source";
    private static final String KEY_SHARE_STATUS = "key_share_status";

    /**
     * 优惠券状态
     */
    private static final String ACTION_BROADCAST_COUPON_CHANGE = packName + "_coupon_change";

    /**
     * 发送优惠券状态改变
     */
    public static void broadcastCouponChange() {
        LogUtils2.debug("sjp", "broadcastCouponChange");
        Intent intent = new Intent();
        intent.setAction(ACTION_BROADCAST_COUPON_CHANGE);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 发专家的state改变
     *
     * @param expertId 专家Id
     * @param follow   状态
     */
    public static void broadcastExpertFollowChange(String expertId, boolean follow) {
        Intent intent = new Intent();
        intent.setAction(ACTION_BROADCAST_ON_EXPERT_FOLLOW_CHANGED);
        // A null or empty id is left out of the intent, so receivers must cope with a missing id
        // extra, while the follow flag is always present.
        if (!TextUtils.isEmpty(expertId)) intent.putExtra(KEY_EXPERT_ID, expertId);
        intent.putExtra(KEY_EXPERT_FOLLOW_STATUS, follow);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 发送分享结果广播
     *
     * @param source 分享渠道
     * @param status 分享状态
     */
    public static void broadcastShareResult(String source, int status) {
        Intent intent = new Intent();
        intent.setAction(ACTION_BROADCAST_ON_SHARE_RESULT);
        // The source is put even when null, and the status travels as an int extra.
        intent.putExtra(KEY_SHARE_SOURCE, source);
        intent.putExtra(KEY_SHARE_STATUS, status);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 监听广播
     */
    public static BroadcastRegisterBuilder getRegisterBuilder() {
        return new BroadcastRegisterBuilder();
    }

    /**
     * 反注册广播
     */
    public static void unregisterBroadcast(BroadcastReceiver receiver) {
        // Null is ignored, so this can be called for a receiver that was never created.
        if (receiver == null) return;
        localBroadcastManager.unregisterReceiver(receiver);
    }

    /**
     * 用于构建接收的广播
     */
    public static class BroadcastRegisterBuilder {
        BroadcastReceiver receiver;
        /**
         * A set, so adding the same action twice puts it into the filter only once.
         */
        HashSet<String> actions = new HashSet<>();

        public BroadcastRegisterBuilder addAction(String action) {
            actions.add(action);
            return this;
        }

        public BroadcastRegisterBuilder addActionIf(String action, boolean condition) {
            if (condition) actions.add(action);
            return this;
        }

        /**
         * Merges the given set into the collected actions; passing null throws
         * NullPointerException from addAll.
         */
        public BroadcastRegisterBuilder addActions(HashSet<String> actions) {
            this.actions.addAll(actions);
            return this;
        }

        /**
         * Copies every collected action into a fresh filter, then registers only when a receiver
         * is set and at least one action exists. Otherwise the exception is created and caught at
         * once, so callers get nothing beyond a debug log. The builder is returned either way for
         * chaining.
         */
        public BroadcastRegisterBuilder register() {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }
            try {
                if (receiver != null && actions.size() > 0) {
                    LocalBroadcastManager.getInstance(BaseApplication.appContext).registerReceiver(receiver, filter);
                } else {
                    throw new BroadcastRegisterException("receive is null OR  action is null !!!!!");
                }
            } catch (Exception ex) {
                LogUtils2.debug(TAG, ex.getMessage());
            }
            return this;
        }

        public BroadcastRegisterBuilder setReceiver(BroadcastReceiver receiver) {
            this.receiver = receiver;
            return this;
        }
    }

    /**
     * 广播注册出错
     */
    public static class BroadcastRegisterException extends Exception {

        public BroadcastRegisterException(String message) {
            super(message);
            // Building this exception sends an error tracking event, so each failed register call
            // is reported once even though the exception itself is swallowed.
            EventTracker.onEvent(BaseApplication.appContext, "app_error_report");

        }
    }
}
