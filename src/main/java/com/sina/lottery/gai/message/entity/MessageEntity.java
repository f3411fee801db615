package com.sina.lottery.gai.message.entity;

import com.sina.lottery.common.entity.BaseEntity;

import java.util.List;

/**
 * One private message of a channel; msgType "1" carries pictures in msgImgs.
 */
public class MessageEntity extends BaseEntity {
    /**
     * The id is a boxed Long and is null when absent, so unboxing it without a check can throw.
     */
    private Long id;
    private String msgType;
    private String headImg;
    private String content;
    private String createTime;
    /**
     * Public field read directly by the message adapter.
     */
    public List<String> msgImgs;

    public Long getId() {
        return id;
    }

    /**
     * The value is compared as text. Only "1" means msgImgs carries pictures.
     */
    public String getMsgType() {
        return msgType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
