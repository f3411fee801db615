/*
 * Holds one expert row in an expert list: profile fields, counts, a record bean, and local flags
 * for follow, subscription, selection and seatFlag. All four flags start false. subscribed is
 * public and set directly, while the other three change only through their setters.
 */
package com.sina.lottery.common.entity;

/**
 * 描述: 达人列表
 */

public class ItemExpertEntity {
    /**
     * The field is named Followed with a capital F; isFollowed and setFollowed are its only
     * accessors.
     */
    private boolean Followed = false;
    public boolean subscribed = false;
    private boolean isSelected = false;
    private boolean seatFlag = false;
    public ZhanJiBean zhanJi;
    public String rankValue;
    public TypeInfo typeInfo;
    private String expertId;
    public String heroId;
    private String name;
    private String logo;
    private String modifiedTime;
    /**
     * fansCount is kept as a string, unlike onlineNewsCount, which is an int that defaults to 0.
     */
    private String fansCount;
    private String roleName;
    private int onlineNewsCount;
    private String type;
    private String summary;
    private String tag;


    public String getExpertId() {
        return expertId;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getLogo() {
        return logo;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getName() {
        return name;
    }

    public int getOnlineNewsCount() {
        return onlineNewsCount;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getSummary() {
        return summary;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the same object as the public zhanJi field, so setZhanJi and direct writes to the
     * field change the same reference.
     */
    public ZhanJiBean getZhanJi() {
        return zhanJi;
    }

    public boolean isFollowed() {
        return Followed;
    }

    public boolean isSeatFlag() {
        return seatFlag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollowed(boolean followed) {
        Followed = followed;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineNewsCount(int onlineNewsCount) {
        this.onlineNewsCount = onlineNewsCount;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSeatFlag(boolean seatFlag) {
        this.seatFlag = seatFlag;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZhanJi(ZhanJiBean zhanJi) {
        this.zhanJi = zhanJi;
    }
}
