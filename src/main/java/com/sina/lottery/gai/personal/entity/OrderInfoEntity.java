/*
 * Holds one product order as plain string fields, with a getter and setter for each. No field is
 * converted, checked or derived from another, so every value, even the ones that look numeric or
 * time-like, stays a string and any parsing is left to callers. Each field starts as null and
 * stays null until it is set.
 */
package com.sina.lottery.gai.personal.entity;

/**
 * Has no constructor arguments, so an instance starts empty and is filled one field at a time
 * through the setters.
 */
public class OrderInfoEntity {

    private String create_time;
    private String sportsType;
    /**
     * The amount is kept as a string with no number format enforced, so callers parse it
     * themselves.
     */
    private String amount;
    /**
     * if_used is a string, not a boolean. Any values it takes are compared as text by whoever
     * reads it.
     */
    private String if_used;
    private String pdt_type;
    /**
     * expire_time, create_time, remove_time and sale_time are all bare strings with no shared
     * format enforced here.
     */
    private String expire_time;
    private String creator;
    private String pdt_name;
    private String gameType;
    private String remove_time;
    private String remark;
    private String pdt_remainder;
    private String sale_time;
    private String issueNo;
    /**
     * pdtId and pdt_id below are separate fields with their own accessors, so setting one leaves
     * the other unchanged.
     */
    private String pdtId;
    private String hd_code;
    private String pdt_id;
    private String issueNoCn;
    private String pdt_total;
    /**
     * pdtType is likewise separate from pdt_type above, and the two can hold different values.
     */
    private String pdtType;
    /**
     * umlimitable is kept under this exact spelling, and the accessors use the same spelling.
     */
    private String umlimitable;
    private String id;
    private String gameTypeCn;
    private String pdt_desc;

    public String getCreate_time() {
        return create_time;
    }

    /**
     * The setters store whatever they are given, null or empty included, without checks.
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSportsType() {
        return sportsType;
    }

    public void setSportsType(String sportsType) {
        this.sportsType = sportsType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIf_used() {
        return if_used;
    }

    public void setIf_used(String if_used) {
        this.if_used = if_used;
    }

    public String getPdt_type() {
        return pdt_type;
    }

    public void setPdt_type(String pdt_type) {
        this.pdt_type = pdt_type;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getPdt_name() {
        return pdt_name;
    }

    public void setPdt_name(String pdt_name) {
        this.pdt_name = pdt_name;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getRemove_time() {
        return remove_time;
    }

    public void setRemove_time(String remove_time) {
        this.remove_time = remove_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPdt_remainder() {
        return pdt_remainder;
    }

    public void setPdt_remainder(String pdt_remainder) {
        this.pdt_remainder = pdt_remainder;
    }

    public String getSale_time() {
        return sale_time;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public String getPdtId() {
        return pdtId;
    }

    public void setPdtId(String pdtId) {
        this.pdtId = pdtId;
    }

    public String getHd_code() {
        return hd_code;
    }

    public void setHd_code(String hd_code) {
        this.hd_code = hd_code;
    }

    public String getPdt_id() {
        return pdt_id;
    }

    /**
     * Writes only pdt_id. getPdtId still returns whatever was last given to setPdtId.
     */
    public void setPdt_id(String pdt_id) {
        this.pdt_id = pdt_id;
    }

    public String getIssueNoCn() {
        return issueNoCn;
    }

    public void setIssueNoCn(String issueNoCn) {
        this.issueNoCn = issueNoCn;
    }

    public String getPdt_total() {
        return pdt_total;
    }

    public void setPdt_total(String pdt_total) {
        this.pdt_total = pdt_total;
    }

    public String getPdtType() {
        return pdtType;
    }

    /**
     * Writes only pdtType. getPdt_type still returns the value given to setPdt_type.
     */
    public void setPdtType(String pdtType) {
        this.pdtType = pdtType;
    }

    public String getUmlimitable() {
        return umlimitable;
    }

    public void setUmlimitable(String umlimitable) {
        this.umlimitable = umlimitable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGameTypeCn() {
        return gameTypeCn;
    }

    public void setGameTypeCn(String gameTypeCn) {
        this.gameTypeCn = gameTypeCn;
    }

    public String getPdt_desc() {
        return pdt_desc;
    }

    /**
     * Like every other setter here, this one replaces the field and returns nothing, so calls can
     * come in any order.
     */
    public void setPdt_desc(String pdt_desc) {
        this.pdt_desc = pdt_desc;
    }
}
