/*
 * Holds one row of odds figures, all as strings. It has three values o1 to o3, with a label and a
 * number for the third, a second set on1 to on3 with its own label and number, an oid, two return
 * figures and a title. Because every field is a String, numbers such as 83.25 in the sample must
 * be parsed by the reader, and a missing value is null rather than zero.
 */
package com.sina.lottery.match.entity;

import com.sina.lottery.common.entity.BaseEntity;

public class OddsFPListEntity extends BaseEntity {

    /**
     * o1 : 83.25
     * o2 : 72.46
     * o3 : 17.95
     * o3_cn : 维斯顿
     * o3_num : 46872
     * oid : 330
     * on1 : 70.96
     * on2 : 72.04
     * on3 : 29.92
     * on3_cn : 澳门
     * on3_num : 41877
     * onreturn : 1.00
     * oreturn : 1.13
     * title : 返还率:
     */

    private String o1;
    private String o2;
    private String o3;
    private String o3_cn;
    private String o3_num;
    private String oid;
    /**
     * The on-prefixed fields mirror the o-prefixed ones one for one: on1 to on3, on3_cn and
     * on3_num, with onreturn matching oreturn.
     */
    private String on1;
    private String on2;
    private String on3;
    private String on3_cn;
    private String on3_num;
    private String onreturn;
    /**
     * oreturn and onreturn are kept as text, for example "1.13" and "1.00" in the sample, so they
     * must be parsed before comparing; string comparison would put "10.00" before "9.00".
     */
    private String oreturn;
    private String title;

    public String getO1() {
        return o1;
    }

    public String getO2() {
        return o2;
    }

    public String getO3() {
        return o3;
    }

    public String getO3_cn() {
        return o3_cn;
    }

    public String getO3_num() {
        return o3_num;
    }

    public String getOid() {
        return oid;
    }

    public String getOn1() {
        return on1;
    }

    public String getOn2() {
        return on2;
    }

    public String getOn3() {
        return on3;
    }

    public String getOn3_cn() {
        return on3_cn;
    }

    public String getOn3_num() {
        return on3_num;
    }

    public String getOnreturn() {
        return onreturn;
    }

    public String getOreturn() {
        return oreturn;
    }

    public String getTitle() {
        return title;
    }

    public void setO1(String o1) {
        this.o1 = o1;
    }

    public void setO2(String o2) {
        this.o2 = o2;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public void setO3_cn(String o3_cn) {
        this.o3_cn = o3_cn;
    }

    public void setO3_num(String o3_num) {
        this.o3_num = o3_num;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOn1(String on1) {
        this.on1 = on1;
    }

    public void setOn2(String on2) {
        this.on2 = on2;
    }

    public void setOn3(String on3) {
        this.on3 = on3;
    }

    public void setOn3_cn(String on3_cn) {
        this.on3_cn = on3_cn;
    }

    public void setOn3_num(String on3_num) {
        this.on3_num = on3_num;
    }

    public void setOnreturn(String onreturn) {
        this.onreturn = onreturn;
    }

    public void setOreturn(String oreturn) {
        this.oreturn = oreturn;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
