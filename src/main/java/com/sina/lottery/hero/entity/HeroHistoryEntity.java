/*
 * Holds per-category amounts as plain get/set pairs with no logic. Each int field reads 0 when
 * never set, and the two String fields read null.
 */
package com.sina.lottery.hero.entity;

public class HeroHistoryEntity {

    private int zc_total_amount;
    /**
     * Text label kept apart from the int zc_total_amount. Setting one does not change the other.
     */
    private String zc_total_amount_label;

    /**
     * Unlike nba and the zc_ fields, football is a String, so it may be null instead of 0.
     */
    private String football;

    private int nba;

    private int zc_14_1;

    private int zc_14_2;

    private int zc_r9_1;

    public String getFootball() {
        return football;
    }

    public int getNba() {
        return nba;
    }

    public int getZc_14_1() {
        return zc_14_1;
    }

    public int getZc_14_2() {
        return zc_14_2;
    }

    public int getZc_r9_1() {
        return zc_r9_1;
    }

    public int getZc_total_amount() {
        return zc_total_amount;
    }

    public String getZc_total_amount_label() {
        return zc_total_amount_label;
    }

    public void setFootball(String football) {
        this.football = football;
    }

    public void setNba(int nba) {
        this.nba = nba;
    }

    public void setZc_14_1(int zc_14_1) {
        this.zc_14_1 = zc_14_1;
    }

    public void setZc_14_2(int zc_14_2) {
        this.zc_14_2 = zc_14_2;
    }

    public void setZc_r9_1(int zc_r9_1) {
        this.zc_r9_1 = zc_r9_1;
    }

    public void setZc_total_amount(int zc_total_amount) {
        this.zc_total_amount = zc_total_amount;
    }

    public void setZc_total_amount_label(String zc_total_amount_label) {
        this.zc_total_amount_label = zc_total_amount_label;
    }
}
