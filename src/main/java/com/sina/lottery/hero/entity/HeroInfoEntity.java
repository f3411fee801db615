/*
 * Carries a hero's profile: id, name, logo, follow state, counts, rank, tags and a nested
 * HeroZhanjiEntity record. Counts are kept as strings. getDocCountInt converts onlineNewsCount to
 * an int, and isSport reads type; the other methods are plain get/set pairs. heroHashTags and the
 * tag strings are public fields with no accessors.
 */
package com.sina.lottery.hero.entity;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

public class HeroInfoEntity {
    private String heroId;
    private String name;
    private String logo;
    /**
     * Starts false, so a hero reads as not followed until setFollowed(true) is called.
     */
    private boolean Followed = false;
    private String type;
    private String summary;
    private String fansCount;
    private String onlineNewsCount;
    private String rankValue;
    private String tag;
    private List<String> zhanJiTags;
    private HeroZhanjiEntity zhanji;

    /**
     * Never assigned in this class, so it stays null until set from outside.
     */
    public HashMap<String, String> heroHashTags;

    public int getDocCountInt() {
        int docCount = 0;
        try {
            // Any parse failure is caught and leaves 0, including null, "", "1.5" or a value
            // beyond int range. For example, "12" gives 12 and "abc" gives 0.
            docCount = Integer.parseInt(onlineNewsCount);
        } catch (Exception e) {
        }
        return docCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getHeroId() {
        return heroId;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getOnlineNewsCount() {
        return onlineNewsCount;
    }

    public String getRankValue() {
        return rankValue;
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

    public List<String> getZhanJiTags() {
        return zhanJiTags;
    }

    public HeroZhanjiEntity getZhanji() {
        return zhanji;
    }

    public boolean isFollowed() {
        return Followed;
    }

    public boolean isSport() {
        // Only the exact string "1" counts. null, "", "01" and " 1" all return false.
        return TextUtils.equals("1", type);
    }

    /**
     * These public tag strings have no accessors and are not set here, so each reads null until
     * assigned directly.
     */
    public String zhanJiTag;
    public String footballZhanJiTag;

    public String basketballZhanJiTag;
    public String zcZhanJiTag;

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollowed(boolean followed) {
        Followed = followed;
    }

    public void setHeroId(String heroId) {
        this.heroId = heroId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineNewsCount(String onlineNewsCount) {
        this.onlineNewsCount = onlineNewsCount;
    }

    public void setRankValue(String rankValue) {
        this.rankValue = rankValue;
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

    public void setZhanJiTags(List<String> zhanJiTags) {
        this.zhanJiTags = zhanJiTags;
    }

    public void setZhanji(HeroZhanjiEntity zhanji) {
        this.zhanji = zhanji;
    }
}
