/*
 * Holds the result of a token-creation call: a refresh token, member ids, expiry and issue times,
 * and basic profile data such as nickname, avatar, a weibo uid and phone. It has no logic; each
 * value is stored and returned exactly as it was set.
 */
package com.sina.lottery.user.entity;

public class CreateJwtResult {

    private String refreshToken;
    private String memberId;
    private String aicaiMemberId;
    /**
     * Timestamps are plain longs, and no unit is fixed or converted here.
     */
    private long expireAt;
    private long issueAt;
    private String nickname;
    private String headImg;
    private String wb_uid;
    /**
     * Public field with no accessor, so callers read and write it directly.
     */
    public long createTime;
    private String phone;

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }


    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getAicaiMemberId() {
        return aicaiMemberId;
    }

    public void setAicaiMemberId(String aicaiMemberId) {
        this.aicaiMemberId = aicaiMemberId;
    }

    public String getWb_uid() {
        return wb_uid;
    }

    public void setWb_uid(String wb_uid) {
        this.wb_uid = wb_uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
