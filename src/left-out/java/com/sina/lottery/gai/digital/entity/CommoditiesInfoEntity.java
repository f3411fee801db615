/*
 * Mutable holder for one expert article: image and name strings, a title, two int counts, a time
 * limit string and two lists. Each value has a plain getter and setter with no checks or
 * conversions.
 */
package com.sina.lottery.gai.digital.entity;

import java.util.List;

public class CommoditiesInfoEntity {

    private String expertImg;    //专家头像
    private String expertName;   //专家名称
    private String title;        //文章标题
    /**
     * Both counts are primitive ints, so an unset value reads as 0 rather than null, and negative
     * values are accepted.
     */
    private int multipleCount;    //倍投期数
    private int simplexCount;     //单挑期数
    private String needTime;      //约定期限
    /**
     * The setters store the given list reference itself, so later edits to that list show through
     * the getter; both lists stay null until set.
     */
    private List<PdtDesc> pdtDesc;       //预测建议
    private List<PdtInfo> pdtInfo;    //预测结果

    public String getExpertImg() {
        return expertImg;
    }

    public void setExpertImg(String expertImg) {
        this.expertImg = expertImg;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMultipleCount() {
        return multipleCount;
    }

    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
    }

    public int getSimplexCount() {
        return simplexCount;
    }

    public void setSimplexCount(int simplexCount) {
        this.simplexCount = simplexCount;
    }

    public String getNeedTime() {
        return needTime;
    }

    public void setNeedTime(String needTime) {
        this.needTime = needTime;
    }

    public List<PdtDesc> getPdtDesc() {
        return pdtDesc;
    }

    public void setPdtDesc(List<PdtDesc> pdtDesc) {
        this.pdtDesc = pdtDesc;
    }

    public List<PdtInfo> getPdtInfo() {
        return pdtInfo;
    }

    public void setPdtInfo(List<PdtInfo> pdtInfo) {
        this.pdtInfo = pdtInfo;
    }
}
