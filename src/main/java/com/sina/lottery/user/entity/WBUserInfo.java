package com.sina.lottery.user.entity;

/**
 * Weibo profile as the Weibo user reply gives it; fields are filled by name.
 */
public class WBUserInfo {
    private String name;
    /**
     * The field name matches the reply's key, underscore included, so renaming it leaves the field
     * unfilled.
     */
    private String avatar_hd;

    public String getName() {
        return name;
    }

    public String getAvatar_hd() {
        return avatar_hd;
    }
}
