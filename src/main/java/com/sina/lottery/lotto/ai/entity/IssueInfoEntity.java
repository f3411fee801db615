/*
 * BaseEntity subclass describing one issue: issue number, date and open time as strings, red and
 * blue result lists, and two long values, resTime and openTimestamp. The accessors are plain field
 * reads and writes.
 */
package com.sina.lottery.lotto.ai.entity;

import com.sina.lottery.common.entity.BaseEntity;

public class IssueInfoEntity extends BaseEntity{
    private String issueNo;
    private String date;
    private java.util.List<String> redResult;
    private java.util.List<String> blueResult;
    private String openTime;
    /**
     * Primitive long, so an unset value reads as 0 rather than null.
     */
    private long resTime;

    public String getIssueNo() {
        return issueNo;
    }

    public String getDate() {
        return date;
    }

    public java.util.List<String> getRedResult() {
        return redResult;
    }

    public java.util.List<String> getBlueResult() {
        return blueResult;
    }

    public String getOpenTime() {
        return openTime;
    }

    public long getResTime() {
        return resTime;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRedResult(java.util.List<String> redResult) {
        this.redResult = redResult;
    }

    public void setBlueResult(java.util.List<String> blueResult) {
        this.blueResult = blueResult;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    /**
     * Declared after the setters but a normal field. Like resTime it is 0 until set, and nothing
     * here keeps it consistent with the openTime string.
     */
    private long openTimestamp;

    public long getOpenTimestamp() {
        return openTimestamp;
    }

    public void setOpenTimestamp(long openTimestamp) {
        this.openTimestamp = openTimestamp;
    }

    public void setResTime(long resTime) {
        this.resTime = resTime;
    }
}
