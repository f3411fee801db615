/*
 * Fetches the logged-in user's unread message count and hands it on once a reply arrives.
 * fetchNewMessageCount sends a GET through the inherited requestHelper. The reply comes back in
 * requestSuccess, which checks the status, then stores and broadcasts the count. cancelTask drops
 * a pending request.
 */
package com.sina.lottery.gai.message.hadle;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.utils.frame.MainBroadcastUtil;

import org.json.JSONObject;

/**
 * Asks for the logged-in user's count of unread messages, keeps it under "new_message_count" (the
 * personal tab reads it there) and broadcasts it to the tabs that show the red dot.
 */
public class GetNewMessageCountBiz extends CommonBiz {

    public GetNewMessageCountBiz(Context context) {
        super(context);
    }

    public void fetchNewMessageCount() {
        // With no user service or no login, no request is sent and the stored count keeps its last
        // value.
        if (userService == null || !userService.isLoggedIn()) {
            return;
        }
        requestHelper.newRequest().setUrl(ApiUrls.MESSAGE_NEW_COUNT).setMethod(HttpMethod.GET).build().execute();
    }

    @Override
    public void requestSuccess(int requestCode, String json) {
        super.requestSuccess(requestCode, json);
        ResultEntity.StatusBean status = ParseObj.getStatus(json);
        String data = ParseObj.trimUnused(json);
        // A missing status, a non-zero code or an empty data part ends here, with nothing stored
        // or broadcast.
        if (status == null || status.getCode() != 0 || TextUtils.isEmpty(data)) {
            return;
        }
        try {
            // optInt gives 0 when count is absent, so such a reply stores and broadcasts 0.
            int count = new JSONObject(data).optInt("count");
            MmkvUtils.put(getContext(), "new_message_count", count);
            MainBroadcastUtil.broadcastNewMessage(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTask() {
        // The pending request is cancelled before the base class's own cleanup runs.
        requestHelper.cancel();
        super.cancelTask();
    }
}
