/*
 * One row of a single company's odds list, made of fourteen String fields with plain getters and
 * setters. There is no parsing or validation, so numeric-looking values stay as the text received.
 * FPOddsCompanyFragment loads a list of these rows from the response through Dao.getList. When a
 * row is tapped, it sends getOid() as the "oid" URL parameter and passes getTitle() to the screen
 * it opens.
 */
package com.sina.lottery.gai.match.entity;

import com.sina.lottery.gai.base.entity.BaseEntity;

/**
 * 赔率盘口列表实体类
 */
public class OddsFPListEntity extends BaseEntity {
    /**
     * Sent unchanged as the "oid" parameter of the odds page URL built when this row is tapped.
     */
    private String oid;
    /**
     * This group and the on1–onreturn group below use matching suffixes, but each field is stored
     * on its own. Nothing keeps the two groups consistent with each other.
     */
    private String o1;
    private String o2;
    private String o3;
    private String o3_num;
    private String o3_cn;
    private String oreturn;
    private String on1;
    private String on2;
    private String on3;
    private String on3_num;
    private String on3_cn;
    private String onreturn;
    /**
     * Passed as the last argument of IntentUtil.toFPChangeActivity when the row is tapped.
     */
    private String title;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getO1() {
        return o1;
    }

    public void setO1(String o1) {
        this.o1 = o1;
    }

    public String getO2() {
        return o2;
    }

    public void setO2(String o2) {
        this.o2 = o2;
    }

    public String getO3() {
        return o3;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public String getO3_num() {
        return o3_num;
    }

    public void setO3_num(String o3_num) {
        this.o3_num = o3_num;
    }

    public String getO3_cn() {
        return o3_cn;
    }

    public void setO3_cn(String o3_cn) {
        this.o3_cn = o3_cn;
    }

    public String getOreturn() {
        return oreturn;
    }

    public void setOreturn(String oreturn) {
        this.oreturn = oreturn;
    }

    public String getOn1() {
        return on1;
    }

    public void setOn1(String on1) {
        this.on1 = on1;
    }

    public String getOn2() {
        return on2;
    }

    public void setOn2(String on2) {
        this.on2 = on2;
    }

    public String getOn3() {
        return on3;
    }

    public void setOn3(String on3) {
        this.on3 = on3;
    }

    public String getOn3_num() {
        return on3_num;
    }

    public void setOn3_num(String on3_num) {
        this.on3_num = on3_num;
    }

    public String getOn3_cn() {
        return on3_cn;
    }

    public void setOn3_cn(String on3_cn) {
        this.on3_cn = on3_cn;
    }

    public String getOnreturn() {
        return onreturn;
    }

    public void setOnreturn(String onreturn) {
        this.onreturn = onreturn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
