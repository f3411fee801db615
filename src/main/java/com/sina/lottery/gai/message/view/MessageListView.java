/*
 * Defines the callbacks a message list screen implements: showing content or an error, plus the
 * refresh, load-more and cursor-fetch steps with the messages each returns.
 */
package com.sina.lottery.gai.message.view;

import com.sina.lottery.gai.message.entity.MessageEntity;

import java.util.List;

public interface MessageListView {
    void showContent();

    void showError();

    void onPulling();
    void onPullOver(List<MessageEntity> datas);
    void onLoadingMore();
    void onLoadMoreOver(List<MessageEntity> datas);
    void onGetCursorOver(List<MessageEntity> datas);
}
