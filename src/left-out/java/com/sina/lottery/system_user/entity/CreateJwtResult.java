/*
 * Holds the fields of a token-creation response: the token itself, its issue and expiry values,
 * and the user's phone, member IDs, nickname, image and uid. It is a plain getter/setter bean with
 * no logic or checks, and each setter stores its argument as given.
 */
package com.sina.lottery.system_user.entity;

/**
 * 创建jwt返回的响应内容Entity
 */

public class CreateJwtResult {

    /**
     * Fields that are never set keep Java defaults: null for the strings and 0 for the two ints.
     */
    private String jwt;
    /**
     * The issue and expiry values are plain ints; nothing here converts them or compares them with
     * the clock.
     */
    private int issueAt;
    private int expiredAt;
    private String userPhoneNum;
    private String paoMemberId;
    private String aicaiMemberId;
    private String nickname;
    private String img;
    private String wb_uid;

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public int getIssueAt() {
        return issueAt;
    }

    public void setIssueAt(int issueAt) {
        this.issueAt = issueAt;
    }

    public int getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(int expiredAt) {
        this.expiredAt = expiredAt;
    }

    public String getUserPhoneNum() {
        return userPhoneNum;
    }

    public void setUserPhoneNum(String userPhoneNum) {
        this.userPhoneNum = userPhoneNum;
    }

    public String getPaoMemberId() {
        return paoMemberId;
    }

    public void setPaoMemberId(String paoMemberId) {
        this.paoMemberId = paoMemberId;
    }


    public String getAicaiMemberId() {
        return aicaiMemberId;
    }

    public void setAicaiMemberId(String aicaiMemberId) {
        this.aicaiMemberId = aicaiMemberId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWb_uid() {
        return wb_uid;
    }

    public void setWb_uid(String wb_uid) {
        this.wb_uid = wb_uid;
    }
}
