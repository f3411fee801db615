package com.sina.lottery.user.entity;

/**
 * Data of the gateway's WeChat token reply; fields are filled by name.
 */
public class WeChatTokenEntity {
    /**
     * The field names match the reply keys, so renaming any of them leaves it null.
     */
    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
