package com.sina.lottery.gai.message.entity;

import com.sina.lottery.common.entity.BaseEntity;

/**
 * One message channel of the channel list: its sender, the last message and the unread count.
 */
public class ChannelEntity extends BaseEntity {
    private String channelId;
    private String name;
    private String headImg;
    /**
     * This is the only settable field, so the list can change the unread count locally without
     * reloading.
     */
    private int count;
    /**
     * This is null when the answer carries no last message.
     */
    private MessageEntity lastMsg;

    public String getChannelId() {
        return channelId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public MessageEntity getLastMsg() {
        return lastMsg;
    }
}
