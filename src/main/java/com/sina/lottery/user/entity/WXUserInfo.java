package com.sina.lottery.user.entity;

/**
 * WeChat profile as the WeChat user-info reply gives it; fields are filled by name.
 */
public class WXUserInfo {
    private String openid;
    /**
     * This is separate from openid. Either one stays null when the reply lacks its key.
     */
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
