/*
 * Carries one document item as fields with getters and setters, most of which pass strings through
 * unchanged. Two flags, is_recommend and platformIsThird, are stored as strings but exposed as
 * Boolean. Their getters compare the stored text with "1", and their setters write back "1" or
 * "0". price is the only numeric field, held as a long. No method depends on another or on call
 * order, except that each flag reads back what its setter wrote.
 */
package com.sina.lottery.gai.expert.entity;

import android.text.TextUtils;

public class ItemExpertDocEntity {

    private String nickname;
    private String member_img;
    private String news_id;
    private String member_id;
    private String is_recommend;
    private String type;
    private String type2;
    private String title;
    /**
     * Held as a long rather than a string, so it defaults to 0 when never set and cannot hold a
     * fractional part.
     */
    private long price;
    private String sale_time;
    private String create_time;

    private String pdtType;
    private String pdtId;
    private String gameTypeCn;
    private String expertTag;
    private String expertNickname;

    private String expertHeadImg;
    private String platformIsThird;

    private String platformLogo;
    private String platformName;
    private String zhanjiTag1;
    private String zhanjiTag2;
    private String result;
    /**
     * Sport-specific variants of zhanjiTag1, each kept as a separate string. No method here
     * chooses between them or falls back to zhanjiTag1.
     */
    private String zhanjiTag1_basketball;
    private String zhanjiTag1_football;

    private String maxReturn;

    public String getMaxReturn() {
        return maxReturn;
    }

    public void setMaxReturn(String maxReturn) {
        this.maxReturn = maxReturn;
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

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    /**
     * Returns true only when the stored text is exactly "1". A null value, "0", "true" or " 1" all
     * give false, since TextUtils.equals compares whole strings and accepts null. The result is
     * never null, even though the return type is Boolean.
     */
    public Boolean getIs_recommend() {
        if (TextUtils.equals("1", is_recommend)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The ternary unboxes the argument, so it must not be null. Writing false stores "0", so an
     * incoming value such as "2", which already read as false, is replaced and lost.
     */
    public void setIs_recommend(Boolean is_recommend) {
        this.is_recommend = is_recommend ? "1" : "0";
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getSale_time() {
        return sale_time;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPdtType() {
        return pdtType;
    }

    public void setPdtType(String pdtType) {
        this.pdtType = pdtType;
    }

    public String getPdtId() {
        return pdtId;
    }

    public void setPdtId(String pdtId) {
        this.pdtId = pdtId;
    }

    public String getGameTypeCn() {
        return gameTypeCn;
    }

    public void setGameTypeCn(String gameTypeCn) {
        this.gameTypeCn = gameTypeCn;
    }

    public String getExpertTag() {
        return expertTag;
    }

    public void setExpertTag(String expertTag) {
        this.expertTag = expertTag;
    }

    public String getExpertNickname() {
        return expertNickname;
    }

    public void setExpertNickname(String expertNickname) {
        this.expertNickname = expertNickname;
    }

    public String getExpertHeadImg() {
        return expertHeadImg;
    }

    public void setExpertHeadImg(String expertHeadImg) {
        this.expertHeadImg = expertHeadImg;
    }

    /**
     * Decodes the same way as getIs_recommend: only the exact string "1" reads as true, and
     * anything else, including null, reads as false.
     */
    public Boolean getPlatformIsThird() {
        if (TextUtils.equals("1", platformIsThird)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pairs with getPlatformIsThird. Calling setPlatformIsThird(true) stores "1", after which the
     * getter returns true. A null argument cannot be unboxed and throws NullPointerException.
     */
    public void setPlatformIsThird(Boolean isPlatformIsThird) {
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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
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
}
