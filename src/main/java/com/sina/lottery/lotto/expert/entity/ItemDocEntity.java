/*
 * Carries one expert article entry: identity, expert, issue, pricing, sale and summary text as
 * strings, plus product and type info objects held in public fields. Identity is the newsId alone,
 * because equals and hashCode both use only that field, so hash-based collections treat two
 * entries with the same newsId as one item whatever else they hold. The online flag is stored raw
 * and read back as a three-state Boolean.
 */
package com.sina.lottery.lotto.expert.entity;

import android.text.TextUtils;

import com.sina.lottery.common.entity.PdtInfo;
import com.sina.lottery.common.entity.TypeInfo;

import java.util.Objects;

public class ItemDocEntity {
    private String audit;
    private String createTime;
    private String expertId;
    /**
     * expertLogo, couponPrice, pdtInfo and typeInfo are public fields with no accessors, so
     * callers read and write them directly.
     */
    public String expertLogo;
    private String expertName;
    private String issueNo;
    public String couponPrice;
    private String newsId;
    private String online;
    public PdtInfo pdtInfo;
    private String price;
    private String saleTime;
    private String summary;
    private String title;
    private String isRecommend;
    /**
     * Starts as an empty string rather than null, so it can be read without a null check until a
     * setter replaces it.
     */
    private String localGroupTitle = "";
    private long timeStamp;

    public TypeInfo typeInfo;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ItemDocEntity that = (ItemDocEntity) o;
        // Two entries whose newsId are both null compare equal, since Objects.equals treats two
        // nulls as equal.
        return Objects.equals(newsId, that.newsId);
    }

    public String getAudit() {
        return audit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public String getLocalGroupTitle() {
        return localGroupTitle;
    }

    public String getNewsId() {
        return newsId;
    }

    public Boolean getOnline() {
        // Returns null when the raw value is null or empty, true only for exactly "1", and false
        // for anything else; for example "0" gives false and "" gives null, so a caller that
        // unboxes the result must handle null first.
        if (!TextUtils.isEmpty(online)) {
            return TextUtils.equals("1", online);
        }
        return null;
    }

    public String getPrice() {
        return price;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public String getSummary() {
        return summary;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Hashes only newsId, matching equals, so equal entries always get equal hash codes.
        return Objects.hash(newsId);
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public void setLocalGroupTitle(String localGroupTitle) {
        this.localGroupTitle = localGroupTitle;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
