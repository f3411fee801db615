package com.sina.lottery.gai.message.hadle;

import android.content.Context;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.api.ApiUrls;

import java.util.HashMap;

/**
 * Marks a channel's messages read up to the given message id; the caller clears its unread count without waiting for the reply.
 */
public class MarkReadChannelMessageBiz extends CommonBiz {

    public MarkReadChannelMessageBiz(Context context) {
        super(context);
    }

    public void markChannelRead(String lastMsgId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lastMsgId", lastMsgId);
        // Only lastMsgId is sent. The reply is not reported back, so the caller's cleared count
        // stands whatever the server answers.
        requestHelper.newRequest().setUrl(ApiUrls.MESSAGE_READ).setMethod(HttpMethod.POST).setParams(params).build().execute();
    }

    @Override
    public void cancelTask() {
        // Cancels this helper's pending request before the base task cleanup.
        requestHelper.cancel();
        super.cancelTask();
    }
}
