package com.sina.lottery.common.announcement.entity;

/**
 * Launch announcement from the inform API: type "1" is a notice, "2" a forced exit; msg is its text.
 */
public class AnnouncementInfoEntity {
    /**
     * Kept as text: compare with "1" and "2", not with numbers.
     */
    private String type;
    private String msg;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
