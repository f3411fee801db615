/*
 * Carries one expert entry as fields with getters and setters, most of which pass strings through
 * unchanged. Gson's @SerializedName maps the JSON key "return" onto returnNum, because return
 * cannot be a Java field name. Two flags, is_third and platformIsThird, are stored as strings and
 * decoded by comparing them with "1"; their setters write back "1" or "0". Followed and isSelected
 * are plain booleans that start false and change only through their setters. detail holds a list
 * of ExpertDetailTip items.
 */
package com.sina.lottery.gai.expert.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemExpertEntity {

    @SerializedName("return")
    private String returnNum;
    private String role_id;
    private String type;
    private String summary;
    private String tag;
    private String nickname;
    private String member_img;
    /**
     * An int, so it reads 0 when never set. fansCount and rightPct, by contrast, stay strings and
     * are never parsed here.
     */
    private int docCount;

    private String is_third;
    private String third_name;
    private String third_logo;
    private String fansCount;
    private String rightPct;
    private String member_id;

    private String zhanjiTag1;
    private String zhanjiTag2;

    private String platformOrder;
    private String platformIsThird;
    private String platformName;
    private String platformLogo;

    private String zhanjiTag1_basketball;

    private String zhanjiTag1_football;

    private String maxReturn;
    /**
     * Stored and returned by reference: the list given to setDetail is the same one getDetail
     * hands back, so edits made through either reach this entity.
     */
    private List<ExpertDetailTip> detail;


    /**
     * Starts false on every new instance. Only setFollowed changes it, and isFollowed reports it.
     */
    private boolean Followed = false;
    private boolean isSelected = false;
    public String getMaxReturn() {
        return maxReturn;
    }

    public void setMaxReturn(String maxReturn) {
        this.maxReturn = maxReturn;
    }

    public String getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(String returnNum) {
        this.returnNum = returnNum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMember_img() {
        return member_img;
    }

    public void setMember_img(String member_img) {
        this.member_img = member_img;
    }

    public int getDocCount() {
        return docCount;
    }

    public void setDocCount(int docCount) {
        this.docCount = docCount;
    }

    public String getZhanjiTag1() {
        return zhanjiTag1;
    }

    public void setZhanjiTag1(String zhanjiTag1) {
        this.zhanjiTag1 = zhanjiTag1;
    }

    public String getZhanjiTag2() {
        return zhanjiTag2;
    }

    public void setZhanjiTag2(String zhanjiTag2) {
        this.zhanjiTag2 = zhanjiTag2;
    }


    /**
     * Returns a primitive boolean, while isThird returns a boxed Boolean. Both give true only for
     * the exact string "1", so null or "0" read false.
     */
    public boolean getPlatformIsThird() {
        if (TextUtils.equals("1", platformIsThird)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Takes a primitive, so it cannot be passed null the way setIsThird can. True stores "1" and
     * false stores "0".
     */
    public void setPlatformIsThird(boolean isPlatformIsThird) {
        this.platformIsThird = isPlatformIsThird ? "1" : "0";
    }

    public String getPlatformLogo() {
        return platformLogo;
    }

    public void setPlatformLogo(String platformLogo) {
        this.platformLogo = platformLogo;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformOrder() {
        return platformOrder;
    }

    public void setPlatformOrder(String platformOrder) {
        this.platformOrder = platformOrder;
    }

    public boolean isFollowed() {
        return Followed;
    }

    public void setFollowed(boolean followed) {
        Followed = followed;
    }

    public String getIs_third() {
        return is_third;
    }

    /**
     * Decodes is_third separately from platformIsThird. For example, an entry with is_third "1"
     * and platformIsThird "0" gets true here but false from getPlatformIsThird. getIs_third still
     * returns the raw string.
     */
    public Boolean isThird() {
        if (TextUtils.equals("1", is_third)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The ternary unboxes the Boolean, so passing null throws NullPointerException. Otherwise,
     * true stores "1" and false stores "0".
     */
    public void setIsThird(Boolean Third) {
        this.is_third = Third ? "1" : "0";
    }

    public void setThird_name(String third_name) {
        this.third_name = third_name;
    }

    public String getThird_logo() {
        return third_logo;
    }

    public void setThird_logo(String third_logo) {
        this.third_logo = third_logo;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getRightPct() {
        return rightPct;
    }

    public void setRightPct(String rightPct) {
        this.rightPct = rightPct;
    }

    public String getZhanjiTag1_basketball() {
        return zhanjiTag1_basketball;
    }

    public void setZhanjiTag1_basketball(String zhanjiTag1_basketball) {
        this.zhanjiTag1_basketball = zhanjiTag1_basketball;
    }

    public String getZhanjiTag1_football() {
        return zhanjiTag1_football;
    }

    public void setZhanjiTag1_football(String zhanjiTag1_football) {
        this.zhanjiTag1_football = zhanjiTag1_football;
    }

    public List<ExpertDetailTip> getDetail() {
        return detail;
    }

    public void setDetail(List<ExpertDetailTip> detail) {
        this.detail = detail;
    }
}
