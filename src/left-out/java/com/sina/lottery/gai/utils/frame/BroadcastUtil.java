/*
 * Sends in-process notifications through one shared LocalBroadcastManager and helps screens
 * subscribe to them. Each broadcast method builds an Intent with a fixed action string and
 * optional extras, then sends it at once. Receivers registered for the matching action through
 * RegisterBuilder get that Intent. A receiver registered with the builder must later be passed to
 * unregisterBroadcast, because the manager keeps a reference to every registered receiver. The
 * only shared state is the static manager.
 */
package com.sina.lottery.gai.utils.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.velnolio.analytics.Analytics;
import com.velnolio.utils.NetworkUtil;
import com.sina.lottery.gai.ClientApplication;
import com.sina.lottery.gai.update.entity.FloatEntity;
import com.sina.weibo.sdk.utils.LogUtil;

import java.util.HashSet;

public class BroadcastUtil {
    /**
     * Resolved once at class load from the application instance, so ClientApplication.instance
     * must be set before any method here is first called; every send and unregister goes through
     * this one manager.
     */
    private static LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(ClientApplication.instance);

    public static String TAG = "BroadcastUtil";

    /**
     * 通知 消息中心 是否有 新消息
     */
    public static void broadcastNewMessage(Boolean hasNewMsg){
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_refresh_new_message");
        intent.putExtra("key_has_new_message",hasNewMsg);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 通知 首页 刷新
     */
    public static void broadcastRefreshHome(){
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_refresh_home");
        localBroadcastManager.sendBroadcast(intent);
    }


    /**
     * 无处理 ，直接刷新 当前专家页
     */
    public static void broadcastExpertRefresh(){
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_expert_refresh_current_page");
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 评论新闻
     */
    public static void broadcastNewsReply(int position){
        Intent intent = new Intent();
        intent.putExtra("news_reply_click_position",position);
        intent.setAction("com.sina.lottery.gai_click_reply_action");
        localBroadcastManager.sendBroadcast(intent);
    }
    /**
     * 喜欢新闻
     */
    public static void broadcastNewsLike(int position){
        Intent intent = new Intent();
        // Like and reply share the extra key news_reply_click_position, so a receiver can tell
        // them apart only by the action.
        intent.putExtra("news_reply_click_position",position);
        intent.setAction("com.sina.lottery.gai_click_like_action");
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 分享结果
     */
    public static void broadcastShareResult(String source,int status){
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_share_result");
        intent.putExtra("key_share_source",source);
        intent.putExtra("key_share_status",status);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 刷新 赛程
     */
    public static void broadcastRefreshMatchlist(){
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_refresh_match_list");
        localBroadcastManager.sendBroadcast(intent);
    }
    /**
     * 浮动窗口
     */
    public static void broadcastFloatWindow(FloatEntity floatEntity){
        Intent intent = new Intent();
        // The entity travels as an Intent extra, so receivers get it back through the matching
        // getter on the Intent, not as the caller's reference.
        intent.putExtra("key_float_window_info",floatEntity);
        intent.setAction("com.sina.lottery.gai_show_float_window");
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 通知赔率页面刷新
     */
    public static void broadcastOddsRefresh(){
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_refresh_odds_page_list");
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 通知页面 处理 与js回调
     */
    public static void broadcastJsCallback(String nativeId){
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_handle_js_callback");
        intent.putExtra("key_js_native_id",nativeId);
        localBroadcastManager.sendBroadcast(intent);
    }


    /**
     * 通知 刷新公司 页面
     */
    public static void broadcastRefreshOddsCompanyDetail(){
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_odds_company_detail_refresh");
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     *  支付成功通知
     */
    public static void broadcastPaySuccess(String pdtType){
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_pay_success_action");
        // A null or empty pdtType is left out rather than sent as an empty extra, so receivers
        // must handle its absence.
        if (!TextUtils.isEmpty(pdtType)){
            intent.putExtra("key_pdt_type",pdtType);
        }
        localBroadcastManager.sendBroadcast(intent);

    }


    /**
     * 充值成功 通知
     */
    public static void broadcastRechargeSuccess(String pdtType, String amount) {
        Intent intent = new Intent();
        // Uses the same action as broadcastPaySuccess, so every pay-success receiver also gets
        // recharges; only the optional key_amount extra sets them apart, and it is absent when
        // amount is empty.
        intent.setAction("com.sina.lottery.gai_pay_success_action");
        if (!TextUtils.isEmpty(pdtType)) {
            intent.putExtra("key_pdt_type", pdtType);
        }
        if (!TextUtils.isEmpty(amount)) {
            intent.putExtra("key_amount",amount);
        }
        localBroadcastManager.sendBroadcast(intent);

    }

    /**
     * 不可重复支付通知
     */
    public static void broadcastPayRepeat(){
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_pay_can_not_repeat_action");
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 支付取消操作
     */
    public static void broadcastPayCanceled(String pdtType){
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_pay_cancel_action");
        if (!TextUtils.isEmpty(pdtType)){
            intent.putExtra("key_pdt_type",pdtType);
        }
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 支付中断交易广播
     */
    public static void broadcastPayBreak(String originOrderNo){
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_pay_break_action");
        if (!TextUtils.isEmpty(originOrderNo)){
            // The order number is sent under key_pdt_type, the same key the other pay broadcasts
            // use for the product type.
            intent.putExtra("key_pdt_type",originOrderNo);
        }
        localBroadcastManager.sendBroadcast(intent);
    }


    /**
     * 合买支付页面，通知刷新页面
     */
    public static void broadcastPayContainPaid(){
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_merge_pay_contain_paid");
        localBroadcastManager.sendBroadcast(intent);
    }


    /**
     * 取消广播接收
     */
    public static void unregisterBroadcast(BroadcastReceiver broadcastReceiver){
        // A null receiver is ignored, so teardown code can call this without checking whether
        // registration ever happened.
        if(broadcastReceiver == null){
            return ;
        }

        localBroadcastManager.unregisterReceiver(broadcastReceiver);

    }


    /**
     * Collects action strings and one receiver, then registers them together in builder();
     * addAction and setReceiver return this so the calls chain.
     */
    public static class RegisterBuilder{
        /**
         * A set, so adding the same action twice puts it in the filter once.
         */
        HashSet<String> actions = new HashSet<>();
        BroadcastReceiver receiver;

        public RegisterBuilder addAction(String action){
            if (!actions.contains(action)){
                actions.add(action);
            }
            return  this;
        }

        public RegisterBuilder setReceiver(BroadcastReceiver receiver){
            this.receiver = receiver;
            return  this;
        }

        /**
         * Registration happens only here, and failure never reaches the caller: this method
         * returns this whether or not the receiver was registered.
         */
        public RegisterBuilder builder(){
            IntentFilter intentFilter  = new IntentFilter();
            for (String action:actions){
                intentFilter.addAction(action);
            }
            try{
                // A null receiver or an empty action set jumps to the catch, where the message is
                // only logged; constructing the exception is what sends the error event, and
                // nothing is registered.
                if (receiver==null||actions.size()<=0){throw  new BroadcastException("receive is null OR  action is null !!!!!");}
                LocalBroadcastManager.getInstance(ClientApplication.instance).registerReceiver(receiver,intentFilter);
            }catch (Exception e){
                LogUtil.e(TAG,e.getMessage());
            }

            return this;
        }
    }

    /**
     * Each call returns a fresh builder, so actions added for one screen never end up in another
     * screen's filter.
     */
    public static RegisterBuilder getRegisterBuilder(){
        return new RegisterBuilder();
    }

    /**
     * 发送专家 关注广播
     */
    public static void broadcastExpertFollowChange(String expertId,boolean status){
        Intent intent = new Intent();
        intent.setAction("com.sina.lottery.gai_expert_follow");
        // The follow status is always sent, while the expert id is left out when empty.
        if (!TextUtils.isEmpty(expertId)){
            intent.putExtra("key_expert_id",expertId);
        }
        intent.putExtra("key_expert_follow_status",status);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Constructing this exception, even if it is never thrown, sends an app_error_report analytics
     * event through the application instance.
     */
    public static class BroadcastException extends Exception {
        public BroadcastException(String msg){
            super(msg);
            Analytics.report(ClientApplication.instance,"app_error_report");
        }
    }


    /**
     * 刷新赛事详情
     */
    public static void broadcastRefreshMatchDetail(Context context) {
        // Sends only when a context is given and the network is connected; otherwise it returns
        // silently, and the caller gets no sign that nothing was sent.
        if(context==null) return;
        if(NetworkUtil.isNetworkConnected(context)){
            Intent intent = new Intent();
            intent.setAction("com.sina.lottery.gai_refresh_match_detail");
            localBroadcastManager.sendBroadcast(intent);
        }
    }
}
