/*
 * Sends a GET for the channel list and reports through the callback given at construction. A reply
 * with status code 0 delivers the parsed channels. A reply with another code or no status, and a
 * failed request, all end in onLoadFailed. Only one kind of request is made, so the request code
 * is never checked.
 */
package com.sina.lottery.gai.message.hadle;

import android.content.Context;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.message.entity.ChannelEntity;

import java.util.List;

/**
 * Fetches the user's message channels; a failed request or an error status goes to onLoadFailed.
 */
public class GetChannelListBiz extends CommonBiz {
    private ChannelListCallback callback;

    public GetChannelListBiz(Context context, ChannelListCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void fetchChannelList() {
        requestHelper.newRequest().setUrl(ApiUrls.MESSAGE_CHANNELS).setMethod(HttpMethod.GET).build().execute();
    }

    @Override
    public void requestSuccess(int requestCode, String json) {
        super.requestSuccess(requestCode, json);
        ResultEntity.StatusBean status = ParseObj.getStatus(json);
        // The status is parsed first, but nothing is reported when no callback was given.
        if (callback == null) {
            return;
        }
        // Only code 0 counts as success; a null status takes the failure path as well.
        if (status != null && status.getCode() == 0) {
            List<ChannelEntity> channels = ParseObj.getList(json, ChannelEntity.class);
            // The list is passed on as ParseObj returns it, with no null or empty check here, so
            // the callback has to handle both.
            callback.onChannelsLoaded(channels);
        } else {
            callback.onLoadFailed();
        }
    }

    @Override
    public void requestFailed(int requestCode, LoadResult result, String msg) {
        super.requestFailed(requestCode, result, msg);
        if (callback != null) {
            callback.onLoadFailed();
        }
    }

    @Override
    public void cancelTask() {
        // Cancels the pending request through the helper, then runs the base cleanup.
        requestHelper.cancel();
        super.cancelTask();
    }

    public interface ChannelListCallback {
        void onLoadFailed();

        void onChannelsLoaded(List<ChannelEntity> channels);
    }
}
