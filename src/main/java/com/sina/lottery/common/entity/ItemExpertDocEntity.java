/*
 * Holds one entry of an expert article list, mixing public fields read directly with private
 * fields behind getters and setters. Several flags are stored as string codes and exposed as
 * booleans. getIsRecommend, getPlatformIsThird and isThird test for "1", and the matching setters
 * write "1" or "0". ShowTime and showClose derive display values from saleTime and online.
 */
package com.sina.lottery.common.entity;

import android.text.TextUtils;

import com.sina.lottery.base.utils.DateUtil;

import java.util.List;

/**
 * 描述: 精选达人列表
 */

public class ItemExpertDocEntity {

    private String expertId;
    private String title;
    public String expertLogo; //图片
    public String expertName; //姓名
    private String saleTimeFormat;
    private String newsId;
    public String tag;             //标签
    private String expertTag;       //标签
    private String logo;      //图片
    private String name;      //姓名

    private String onlineTime; // 上架时间
    private String online;// 上下架状态： 1：上架 ， -1： 下架


    private String platformLogo;

    public String roleLogo;

    /**
     * price is a long here while couponPrice is a string, and each is set separately.
     */
    private long price;
    public String couponPrice;
    public String issueNo;

    public String saleTime;
    private String isThird;// 0：不是第三方 1：是第三方专家

    private String platformIsThird;
    private String platformName;

    private String isRecommend;
    public List<ExpertMatchEntity> recommendMatch;
    public ZhanJiBean zhanJi;

    public Result result;  //战绩信息

    public PdtInfo pdtInfo;

    public String orderRankValue;
    public String orderTypeCn; //排名
    public String rankType; // 1 周 2 月
    public TypeInfo typeInfo;

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getExpertId() {
        return expertId;
    }

    /**
     * Formats the public saleTime as MM-dd HH:mm through DateUtil; saleTimeFormat is a separate
     * field and is not used here.
     */
    public String ShowTime() {
        return DateUtil.formatTimestamp(saleTime, "MM-dd HH:mm");
    }


    public String getExpertTag() {
        return expertTag;
    }

    public void setExpertTag(String expertTag) {
        this.expertTag = expertTag;
    }

    /**
     * Any value other than "1", including null, reads as false.
     */
    public Boolean getIsRecommend() {
        return TextUtils.equals("1", isRecommend) ? true : false;
    }

    public void setIsRecommend(Boolean mIsRecommend) {
        // The Boolean argument is unboxed, so a null argument throws NullPointerException. true
        // stores "1" and false stores "0".
        this.isRecommend = mIsRecommend ? "1" : "0";
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }


    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public Boolean getPlatformIsThird() {
        return TextUtils.equals("1", platformIsThird) ? true : false;
    }

    public void setPlatformIsThird(Boolean platformIsThird) {
        this.platformIsThird = platformIsThird ? "1" : "0";
    }

    public String getPlatformLogo() {
        return platformLogo;
    }

    public void setPlatformLogo(String platformLogo) {
        this.platformLogo = platformLogo;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getSaleTimeFormat() {
        return saleTimeFormat;
    }

    public void setSaleTimeFormat(String saleTimeFormat) {
        this.saleTimeFormat = saleTimeFormat;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Applies the same "1" test as the other flags; TextUtils.equals gives the same result
     * whichever argument comes first.
     */
    public boolean isThird() {
        return TextUtils.equals(isThird, "1") ? true : false;
    }

    public boolean showClose() {
        // online "-1" gives true; "1", null or any other value gives false.
        return TextUtils.equals(DocOnlineEnum.CLOSE + "", online);
    }
}
