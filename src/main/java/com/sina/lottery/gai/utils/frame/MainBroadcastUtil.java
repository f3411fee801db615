/*
 * Sends app-wide notifications as intents through the localBroadcastManager inherited from
 * BroadcastUtil. Each method builds a fresh Intent with a fixed action string and its extras and
 * sends it at once; nothing is kept between calls. In most senders, string extras are added only
 * when non-empty, so receivers must treat a missing key as no value. Three senders share the
 * pay-success action and differ only in the extras they attach.
 */
package com.sina.lottery.gai.utils.frame;

import android.content.Intent;
import android.text.TextUtils;

import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.gai.update.entity.FloatEntity;

/**
 * 结合theApp 梳理的广播
 */
public class MainBroadcastUtil extends BroadcastUtil {

    /**
     * 发送用户选择或取消专家
     */
    public static void broadcastExpertRefresh() {
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_expert_refresh_current_page");
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 悬浮窗
     */
    public static void broadcastFloatWindow(FloatEntity entity) {
        Intent intent = new Intent();
        intent.putExtra("key_float_window_info", entity);
        intent.setAction("com.sina.lottery.gai_show_float_window");
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 发送js回调通知
     */
    public static void broadcastJsCallback(String nativeId) {
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_handle_js_callback");
        // The nativeId is always put, even when null or empty, unlike the tab and payment senders.
        intent.putExtra("key_js_native_id", nativeId);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 主界面tab切换
     */
    public static void broadcastMainTabChanged(String tag) {
        Intent intent = new Intent();
        // With no tag the broadcast still goes out, carrying only the action.
        if (!TextUtils.isEmpty(tag)) {
            intent.putExtra("broadcast_key_tag", tag);
        }
        intent.setAction("com.sina.lottery.gai_on_main_tab_changed");
        localBroadcastManager.sendBroadcast(intent);
    }


    /**
     * 新消息 发送 展示消息红点
     */
    public static void broadcastNewMessage(int newMsgCount) {
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_refresh_new_message");
        // The flag is derived from the count: 0 or a negative count gives false, while 3 gives
        // true along with the count 3.
        intent.putExtra("key_has_new_message", newMsgCount > 0);
        intent.putExtra("key_new_message_count", newMsgCount);
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void broadcastNewsLike(int pressMapPosition) {
        Intent intent = new Intent();
        // Like and reply use the same position key and differ only in action, so a receiver reads
        // the position the same way for both.
        intent.putExtra("news_reply_click_position", pressMapPosition);
        intent.setAction("com.sina.lottery.gai_click_like_action");
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void broadcastNewsReply(int pressMapPosition) {
        Intent intent = new Intent();
        intent.putExtra("news_reply_click_position", pressMapPosition);
        intent.setAction("com.sina.lottery.gai_click_reply_action");
        localBroadcastManager.sendBroadcast(intent);
    }


    /**
     * Break and cancel carry the same optional product type and differ only in action.
     */
    public static void broadcastPayBreak(String pdtYype) {
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_pay_break_action");
        if (!TextUtils.isEmpty(pdtYype)) {
            intent.putExtra("key_pdt_type", pdtYype);
        }
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void broadcastPayCanceled(String pdtYype) {
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_pay_cancel_action");
        if (!TextUtils.isEmpty(pdtYype)) {
            intent.putExtra("key_pdt_type", pdtYype);
        }
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void broadcastPayContainPaid() {
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_merge_pay_contain_paid");
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 该订单已经支付过了，不能重复支付
     */
    public static void broadcastPayRepeat() {
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_pay_can_not_repeat_action");
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 支付成功发送更新界面
     */
    public static void broadcastPaySuccess(String pdtYype, String pdtId, String orderName) {
        Intent intent = new Intent();
        // Shares this action with broadcastRechargeSuccess and the boolean overload below;
        // receivers tell them apart by which extras are present: key_order_name, key_amount or
        // KEY_IS_VIP_BUY.
        intent.setAction("com.sina.lottery.gai_pay_success_action");
        if (!TextUtils.isEmpty(pdtYype)) {
            intent.putExtra("key_pdt_type", pdtYype);
        }
        if (!TextUtils.isEmpty(pdtId)) {
            intent.putExtra("key_pdt_id", pdtId);
        }
        if (!TextUtils.isEmpty(orderName)) {
            intent.putExtra("key_order_name", orderName);
        }
        localBroadcastManager.sendBroadcast(intent);
    }


    /**
     * 充值 成功
     */
    public static void broadcastRechargeSuccess(String pdtYype, String amount) {
        Intent intent = new Intent();
        // A recharge is reported as a pay success that carries key_amount instead of a product id.
        intent.setAction("com.sina.lottery.gai_pay_success_action");
        if (!TextUtils.isEmpty(pdtYype)) {
            intent.putExtra("key_pdt_type", pdtYype);
        }
        if (!TextUtils.isEmpty(amount)) {
            intent.putExtra("key_amount", amount);
        }
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void broadcastRefreshHome() {
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_refresh_home");
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void broadcastRefreshMatchlist() {
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_refresh_match_list");
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 重置数据中心
     */
    public static void broadcastRestMatchList(int isHistory, String gameType, String leagueIds) {
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_reset_data_center");
        // All three extras are put unconditionally, so a null gameType or leagueIds arrives as a
        // null value.
        intent.putExtra("key_game_type", gameType);
        intent.putExtra("key_league_ids", leagueIds);
        intent.putExtra("key_is_history", isHistory);
        localBroadcastManager.sendBroadcast(intent);
    }


    public static void broadcastTopOrRefreshDigital() {
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_top_or_refresh_digital");
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * @param isVipBuy 是否是VIP购买成功通知
     */
    public static void broadcastPaySuccess(String pdtType, String pdtId, boolean isVipBuy) {
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_pay_success_action");
        if (!TextUtils.isEmpty(pdtType)) {
            intent.putExtra("key_pdt_type", pdtType);
        }
        if (!TextUtils.isEmpty(pdtId)) {
            intent.putExtra("key_pdt_id", pdtId);
        }
        // KEY_IS_VIP_BUY is always present in this overload, including when false, whereas the
        // other pay-success senders never set it.
        intent.putExtra("KEY_IS_VIP_BUY", isVipBuy);
        localBroadcastManager.sendBroadcast(intent);
    }
}
