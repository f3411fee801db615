package com.sina.lottery.gai.message.hadle;

import android.content.Context;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.api.ApiUrls;

import java.util.HashMap;

/**
 * Deletes a message channel on the server; the caller updates its list without waiting for the reply.
 */
public class DeleteChannelBiz extends CommonBiz {

    public DeleteChannelBiz(Context context) {
        super(context);
    }

    public void deleteChannel(String channelId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("channelId", channelId);
        // The reply is not reported back to anyone. The caller's list has already changed,
        // whatever the server answers.
        requestHelper.newRequest().setUrl(ApiUrls.MESSAGE_CHANNEL_DELETE).setMethod(HttpMethod.POST).setParams(params).build().execute();
    }

    @Override
    public void cancelTask() {
        // Cancels this helper's pending request before the base task cleanup.
        requestHelper.cancel();
        super.cancelTask();
    }
}
