/*
 * Holds one article entry in an expert list: ids, title, price, sale time, tags, record and
 * product info, and a listing status. Most getters return their fields as set. The exceptions are
 * getSaleTime, which formats the stored value, and isSport and showClose, which turn string codes
 * into booleans.
 */
package com.sina.lottery.common.entity;

import android.text.TextUtils;

import com.sina.lottery.base.utils.DateUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 描述: 竞彩达人 h5 列表实体
 */

public class HeroItemDocEntity {
    public String couponPrice;
    private String newsId;
    private String title;
    public String newsType;
    public TypeInfo typeInfo;
    public String orderTypeCn;
    public String orderRankValue;
    public HashMap<String, String> heroHashTags;

    private String heroName;
    private String tag;
    private List<String> heroTags;

    public String remark;
    public Result result;  //战绩信息
    private String price;
    private String saleTime;
    private String heroId;
    private String heroLogo;
    public PdtInfo pdtInfo;

    public String prizeTitle; //奖项名称

    private String online;// 上下架状态： 1：上架 ， -1： 下架

    public String getHeroId() {
        return heroId;
    }

    public String getHeroLogo() {
        return heroLogo;
    }

    public String getHeroName() {
        return heroName;
    }

    public List<String> getHeroTags() {
        return heroTags;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getPrice() {
        return price;
    }

    /**
     * The setter stores the raw value, but this getter returns it formatted as MM-dd HH:mm, so
     * passing the result of get back to set does not give the original value.
     */
    public String getSaleTime() {
        return DateUtil.formatTimestamp(saleTime, "MM-dd HH:mm");
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only when newsType is exactly "1". TextUtils.equals accepts null, so a missing newsType
     * gives false.
     */
    public boolean isSport() {
        return TextUtils.equals("1", newsType);
    }

    public boolean showClose() {
        // DocOnlineEnum.CLOSE + "" is "-1", so online "-1" gives true, while "1" or null gives
        // false.
        return TextUtils.equals(DocOnlineEnum.CLOSE + "", online);
    }

    public void setHeroId(String heroId) {
        this.heroId = heroId;
    }

    public void setHeroLogo(String heroLogo) {
        this.heroLogo = heroLogo;
    }

    public void setHeroName(String heroName) {
        this.heroName = heroName;
    }

    public void setHeroTags(List<String> heroTags) {
        this.heroTags = heroTags;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
