/*
 * Callbacks the channel presenter drives: showing the list, its empty or error state, and updating
 * one row by position after delete or mark-read.
 */
package com.sina.lottery.gai.message.presenter;

import com.sina.lottery.gai.message.entity.ChannelEntity;

import java.util.List;

public interface ChannelListView {
    void showContent(List<ChannelEntity> channels);

    /**
     * 加载错误显示错误提示
     */
    void showErrorView();

    /**
     * 加载为空显示空白提示
     */
    void showEmptyView();

    /**
     * 删除舍显示中的私信
     * @param position
     */
    void deleteChannel(int position);

    void markReadChannel(int position);

}
