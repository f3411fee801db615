package com.sina.lottery.gai.message.hadle;

import android.content.Context;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.api.ApiUrls;

import java.util.HashMap;

/**
 * Deletes one message on the server; the caller removes it from its list without waiting for the reply.
 */
public class DeleteMessageBiz extends CommonBiz {

    public DeleteMessageBiz(Context context) {
        super(context);
    }

    public void deleteMessage(String msgId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("msgId", msgId);
        // The reply is not reported back to anyone. The caller has already removed the message,
        // whatever the server answers.
        requestHelper.newRequest().setUrl(ApiUrls.MESSAGE_DELETE).setMethod(HttpMethod.POST).setParams(params).build().execute();
    }

    @Override
    public void cancelTask() {
        // Cancels this helper's pending request before the base task cleanup.
        requestHelper.cancel();
        super.cancelTask();
    }
}
