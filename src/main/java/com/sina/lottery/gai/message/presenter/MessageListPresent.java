/*
 * Presenter for one channel's message list. It forwards full, newer and older loads to
 * GetMessageListBiz and relays each matching success or failure callback to MessageListView. Full
 * loads show the host's progress indicator when the context is a BaseActivity, and hide it on
 * success, failure or release. Newer and older loads instead tell the view they are pulling or
 * loading more. Their failures pass null so the view ends that state without adding rows. Delete
 * and mark-read requests are sent without any result reaching the view.
 */
package com.sina.lottery.gai.message.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.gai.message.view.MessageListView;
import com.sina.lottery.gai.message.entity.MessageEntity;
import com.sina.lottery.gai.message.hadle.DeleteMessageBiz;
import com.sina.lottery.gai.message.hadle.GetMessageListBiz;
import com.sina.lottery.gai.message.hadle.MarkReadChannelMessageBiz;

import java.util.List;

public class MessageListPresent implements GetMessageListBiz.MessageListCallback {
    private GetMessageListBiz listBiz;

    private MessageListView view;

    private DeleteMessageBiz deleteBiz;

    private Context context;

    private MarkReadChannelMessageBiz markReadBiz;

    /**
     * 刷新列表错误
     */
    @Override
    public void onRefreshFailed() {
        // Hides the progress that loadLatest showed.
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
        if (view != null) {
            view.showError();
        }
    }

    /**
     * 拉取较新列表错误
     */
    @Override
    public void onNewerFailed() {
        if(view != null){
            // Null signals that the pull has ended with nothing to insert.
            view.onPullOver(null);
        }
    }

    /**
     * 拉取较旧列表错误
     */
    @Override
    public void onOlderFailed() {
        if(view != null){
            view.onLoadMoreOver(null);
        }
     }

    /**
     * 拉取较新列表
     *
     * @param messages
     */
    @Override
    public void onNewerLoaded(List<MessageEntity> messages) {
        if(view != null){
            view.onPullOver(messages);
        }
    }

    /**
     * 拉取较旧列表
     *
     * @param messages
     */
    @Override
    public void onOlderLoaded(List<MessageEntity> messages) {
        if(view != null){
            view.onLoadMoreOver(messages);
        }
    }

    /**
     * 初始化列表，刷新列表
     *
     * @param messages
     */
    @Override
    public void onRefreshLoaded(List<MessageEntity> messages) {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
        if(view != null){
            // The content layout is shown before the rows are handed over, even when the list is
            // empty.
            view.showContent();
            view.onGetCursorOver(messages);
        }
    }

    public MessageListPresent(Context context, MessageListView view) {
        this.context = context;
        this.view = view;
        // Without a context no business objects exist, so the request methods below and the
        // cancels in release do nothing.
        if (context != null) {
            listBiz = new GetMessageListBiz(context, this);
            deleteBiz = new DeleteMessageBiz(context);
            markReadBiz = new MarkReadChannelMessageBiz(context);
        }
    }

    public void release() {
        if (listBiz != null) {
            // Pending list and delete requests are cancelled; mark-read is not.
            listBiz.cancelTask();
        }
        if (deleteBiz != null) {
            deleteBiz.cancelTask();
        }
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
    }

    public void deleteMessage(MessageEntity message) {
        if (message != null) {
            if (deleteBiz != null) {
                // Appending "" turns the id into the string the delete request takes.
                deleteBiz.deleteMessage(message.getId() + "");
            }
        }
    }

    public void loadLatest(String channelId) {
        if (listBiz != null) {
            // Only full loads show progress; pulls rely on the list widget's own indicators.
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity) context).showProgress("");
            }
            listBiz.fetchMessages(channelId);
        }
    }

    public void pullNewer(String channelId, String messageId) {
        if (listBiz != null) {
            if(view!=null){
                view.onPulling();
            }
            listBiz.fetchNewerMessages(channelId, messageId);
        }
    }

    public void loadOlder(String channelId, String messageId) {
        if (listBiz != null) {
            if(view!=null){
                view.onLoadingMore();
            }
            listBiz.fetchOlderMessages(channelId, messageId);
        }
    }

    public void markRead(String messageId){
        // A null or empty id sends no request.
        if (markReadBiz != null && !TextUtils.isEmpty(messageId)) {
            markReadBiz.markChannelRead(messageId);
        }
    }

}
