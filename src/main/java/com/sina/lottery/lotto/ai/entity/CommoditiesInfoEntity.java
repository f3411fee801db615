/*
 * Plain holder for a title, a needed time, an expert name and image, two int counts, and two lists
 * of PdtDesc and PdtInfo records. All getters come first and all setters after. Each one returns
 * or stores its field directly, with no checks.
 */
package com.sina.lottery.lotto.ai.entity;

import java.util.List;

public class CommoditiesInfoEntity {

    private String title;
    private String needTime;
    private String expertName;
    private String expertImg;
    /**
     * The int counts default to 0 when never set, while the String and list fields default to
     * null. A count of 0 therefore cannot be told apart from one that was explicitly set to zero.
     */
    private int simplexCount;
    private int multipleCount;
    private List<PdtDesc> pdtDesc;
    private List<PdtInfo> pdtInfo;

    public String getTitle() {
        return title;
    }

    public String getNeedTime() {
        return needTime;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getExpertImg() {
        return expertImg;
    }

    public int getSimplexCount() {
        return simplexCount;
    }

    public int getMultipleCount() {
        return multipleCount;
    }

    public List<PdtDesc> getPdtDesc() {
        return pdtDesc;
    }

    public List<PdtInfo> getPdtInfo() {
        return pdtInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNeedTime(String needTime) {
        this.needTime = needTime;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public void setExpertImg(String expertImg) {
        this.expertImg = expertImg;
    }

    public void setSimplexCount(int simplexCount) {
        this.simplexCount = simplexCount;
    }

    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
    }

    public void setPdtDesc(List<PdtDesc> pdtDesc) {
        this.pdtDesc = pdtDesc;
    }

    public void setPdtInfo(List<PdtInfo> pdtInfo) {
        this.pdtInfo = pdtInfo;
    }

}
