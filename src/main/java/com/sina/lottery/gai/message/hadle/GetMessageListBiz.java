/*
 * Loads one channel's messages three ways through a single URL template filled with a channel id,
 * a message id and a direction. Each request is tagged with its kind. Replies come back to
 * requestSuccess or requestFailed carrying that tag and go to the matching loaded or failed
 * callback. A reply with a bad status is turned into a failure of the same kind.
 */
package com.sina.lottery.gai.message.hadle;

import android.content.Context;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.message.entity.MessageEntity;

import java.util.List;

/**
 * Fetches a channel's messages: the latest page, the page newer than a message id, or the page
 * older than it. Each kind of load has its own request id, so its result reaches its own callback.
 */
public class GetMessageListBiz extends CommonBiz {
    /**
     * These values go out as the request id and come back as requestCode. Any other code is
     * handled as a refresh.
     */
    private static final int REFRESH = 1;
    private static final int NEWER = 2;
    private static final int OLDER = 3;

    private MessageListCallback callback;

    public GetMessageListBiz(Context context, MessageListCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void fetchMessages(String channelId) {
        // A refresh sends empty strings for the message id and the direction. For example, channel
        // c gives format(MESSAGE_LIST, c, "", "").
        request(REFRESH, channelId, "", "");
    }

    public void fetchNewerMessages(String channelId, String messageId) {
        // The message id is the anchor message, and "new" or "old" is the direction sent in the
        // URL.
        request(NEWER, channelId, messageId, "new");
    }

    public void fetchOlderMessages(String channelId, String messageId) {
        request(OLDER, channelId, messageId, "old");
    }

    private void request(int requestId, String channelId, String messageId, String direction) {
        // The placeholders are filled in the order channel id, message id, direction, so the
        // template must expect them in that order.
        requestHelper.newRequest()
                .setUrl(String.format(ApiUrls.MESSAGE_LIST, channelId, messageId, direction))
                .setMethod(HttpMethod.GET)
                .setRequestId(requestId)
                .build().execute();
    }

    @Override
    public void requestSuccess(int requestCode, String json) {
        super.requestSuccess(requestCode, json);
        ResultEntity.StatusBean status = ParseObj.getStatus(json);
        // A missing or non-zero status goes to requestFailed with the reply text as the message
        // and no LoadResult. It ends in the same callback as a network failure of that kind; for
        // example, a NEWER reply with code 1 ends in onNewerFailed.
        if (status == null || status.getCode() != 0) {
            requestFailed(requestCode, null, json);
            return;
        }
        List<MessageEntity> messages = ParseObj.getList(json, MessageEntity.class);
        if (callback == null) {
            return;
        }
        // Code 2 goes to onNewerLoaded and code 3 to onOlderLoaded. Code 1, or any unknown code,
        // goes to onRefreshLoaded.
        switch (requestCode) {
            case NEWER:
                callback.onNewerLoaded(messages);
                break;
            case OLDER:
                callback.onOlderLoaded(messages);
                break;
            default:
                callback.onRefreshLoaded(messages);
                break;
        }
    }

    @Override
    public void requestFailed(int requestCode, LoadResult result, String msg) {
        super.requestFailed(requestCode, result, msg);
        if (callback == null) {
            return;
        }
        // This mirrors the routing on success, so each kind's loaded and failed callbacks pair up.
        switch (requestCode) {
            case NEWER:
                callback.onNewerFailed();
                break;
            case OLDER:
                callback.onOlderFailed();
                break;
            default:
                callback.onRefreshFailed();
                break;
        }
    }

    @Override
    public void cancelTask() {
        requestHelper.cancel();
        super.cancelTask();
    }

    public interface MessageListCallback {
        void onRefreshFailed();

        void onNewerFailed();

        void onOlderFailed();

        void onNewerLoaded(List<MessageEntity> messages);

        void onOlderLoaded(List<MessageEntity> messages);

        void onRefreshLoaded(List<MessageEntity> messages);
    }
}
