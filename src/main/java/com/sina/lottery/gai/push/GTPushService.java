/*
 * Receives callbacks from the Getui push SDK. It records the client id the SDK assigns, links that
 * id to the logged-in member through CidMappingService, and turns each pass-through message into
 * an analytics event and a local notification. The client id is kept both in the static CID field
 * and under "GT_CID" in MMKV storage, so getCid still answers after a process restart leaves CID
 * empty. bindCID runs the same mapping on demand, which covers an id that arrived while no member
 * was logged in.
 */
package com.sina.lottery.gai.push;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.gai.dao.Dao;

/**
 * 个推 推送自定义 继承GTIntentService 处理个推消息
 */
public class GTPushService extends GTIntentService {

    public static String TAG = GTPushService.class.getSimpleName();
    public static String CID = "";
    /**
     * MMKV key under which CidMappingService stores the last pairing the server accepted.
     */
    public static final String MemberIdAndCID = "MemberIdAndCID";

    /**
     * Does nothing unless a client id is known and a member is logged in. The mapping service
     * itself skips pairs the server already accepted.
     */
    public static void bindCID() {//已登录且有cid时，上报cid与用户的映射
        if (!TextUtils.isEmpty(getCid()) && RouterUtils.getUserService().isLoggedIn()) {
            CidMappingService.getInstance().createCidMapping(BaseApplication.appContext, getCid());
        }
    }

    public static String getCid() {
        // Falls back to the persisted id when the in-memory one is empty, and returns "" if no id
        // was ever stored.
        if (TextUtils.isEmpty(CID)) {
            return (String) MmkvUtils.getValue(BaseApplication.appContext, "GT_CID", "");
        } else {
            return CID;
        }
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        LogUtils2.error(TAG, "client id  :" + clientId, null);
        CID = clientId;
        // Persisted before the mapping call so that getCid can still return it in a later process.
        MmkvUtils.put(context, "GT_CID", clientId);
        if (!TextUtils.isEmpty(CID) && RouterUtils.getUserService().isLoggedIn()) {
            CidMappingService.getInstance().createCidMapping(context, CID);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        String messageId = gtTransmitMessage.getMessageId();
        String taskId = gtTransmitMessage.getTaskId();
        byte[] payload = gtTransmitMessage.getPayload();
        // The payload bytes are decoded with the platform default charset.
        String data = new String(payload);
        //自定义回执(由客户端发送回执到个推服务器)
        boolean isSuccess = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90009);
        LogUtils2.info(TAG, "自定义回执 : " + (isSuccess ? "success" : "faile"));
        hanldPushMessage(context, data);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils2.debug(TAG, "onReceiveOnlineState" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        LogUtils2.debug(TAG, "onReceiveCommandResult" + gtCmdMessage.getAction());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtils2.debug(TAG, "onNotificationMessageArrived:" + gtNotificationMessage.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtils2.debug(TAG, "onNotificationMessageClicked:" + gtNotificationMessage.toString());
    }

    private void hanldPushMessage(Context context, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        LogUtils2.debug(TAG, data);
        PushEntity pushEntity = Dao.getPushEntity(data);
        // A null parse result drops the message with no event and no notification.
        if (pushEntity == null) {
            return;
        }
        //打点:消息达到应用
        EventTracker.onEventWithMap(context, "push_arriveclient", pushEntity.toAnalyticsParam());
        // PushNotifyHelper applies its own type and settings filters, so the arrival event above
        // is logged even for messages that never show.
        PushNotifyHelper.notify(context, pushEntity);

    }


}
