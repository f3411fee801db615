/*
 * Holds a hero's record split by category. Football and nba red counts, returns and hit rates are
 * strings, zc_total_amount is an int with a label, and there is a tag for each category. Each tag
 * or label has a companion _show string, and the matching is...Show method turns it into a boolean
 * that is true only for the exact text "1". Accessors store values unchanged. Fields default to
 * null, or 0 for zc_total_amount.
 */
package com.sina.lottery.hero.entity;

import android.text.TextUtils;

public class HeroZhanjiEntity {
    /**
     * Counts, returns and percentages are kept as strings and never parsed here, so their format
     * reaches callers exactly as set.
     */
    private String redCount_football;
    private String redCount_nba;
    private String return_football;
    private String rightPct_football;
    private String return_nba;
    private String rightPct_nba;
    private String zhanjiTag_football;
    private String zhanjiTag_nba;
    /**
     * The only int field. It reads 0 when never set, so an unset value looks the same as a real 0.
     */
    private int zc_total_amount;

    private String zc_total_amount_label;
    /**
     * Flag for zc_total_amount_label, read by isZcLabelShow.
     */
    private String zc_total_amount_label_show;

    private String zhanjiTag_ssq;
    private String zhanjiTag_dlt;
    private String zhanjiTag_number;

    /**
     * The _show strings act as flags: "1" means show, and any other value, null included, means
     * hide.
     */
    private String zhanjiTag_ssq_show;
    private String zhanjiTag_dlt_show;
    private String zhanjiTag_number_show;

    /**
     * The football and nba flags sit apart from their tags but follow the same "1" rule.
     */
    private String zhanjiTag_football_show;
    private String zhanjiTag_nba_show;

    public String getRedCount_football() {
        return redCount_football;
    }

    public String getRedCount_nba() {
        return redCount_nba;
    }

    public String getReturn_football() {
        return return_football;
    }

    public String getReturn_nba() {
        return return_nba;
    }

    public String getRightPct_football() {
        return rightPct_football;
    }

    public String getRightPct_nba() {
        return rightPct_nba;
    }

    public String getZhanjiTag_football() {
        return zhanjiTag_football;
    }

    public String getZhanjiTag_nba() {
        return zhanjiTag_nba;
    }

    public int getZc_total_amount() {
        return zc_total_amount;
    }

    public String getZc_total_amount_label() {
        return zc_total_amount_label;
    }

    public String getZhanjiTag_dlt() {
        return zhanjiTag_dlt;
    }

    public String getZhanjiTag_number() {
        return zhanjiTag_number;
    }

    public String getZhanjiTag_ssq() {
        return zhanjiTag_ssq;
    }

    public String getZhanjiTag_dlt_show() {
        return zhanjiTag_dlt_show;
    }

    public String getZhanjiTag_football_show() {
        return zhanjiTag_football_show;
    }

    public String getZhanjiTag_nba_show() {
        return zhanjiTag_nba_show;
    }

    public String getZhanjiTag_number_show() {
        return zhanjiTag_number_show;
    }

    public String getZhanjiTag_ssq_show() {
        return zhanjiTag_ssq_show;
    }

    public String getZc_total_amount_label_show() {
        return zc_total_amount_label_show;
    }

    /**
     * Only "1" makes isZcLabelShow return true. "0", "yes" or null keep it false.
     */
    public void setZc_total_amount_label_show(String zc_total_amount_label_show) {
        this.zc_total_amount_label_show = zc_total_amount_label_show;
    }

    public void setZhanjiTag_dlt_show(String zhanjiTag_dlt_show) {
        this.zhanjiTag_dlt_show = zhanjiTag_dlt_show;
    }

    public void setZhanjiTag_football_show(String zhanjiTag_football_show) {
        this.zhanjiTag_football_show = zhanjiTag_football_show;
    }

    public void setZhanjiTag_nba_show(String zhanjiTag_nba_show) {
        this.zhanjiTag_nba_show = zhanjiTag_nba_show;
    }

    public void setZhanjiTag_number_show(String zhanjiTag_number_show) {
        this.zhanjiTag_number_show = zhanjiTag_number_show;
    }

    public void setZhanjiTag_ssq_show(String zhanjiTag_ssq_show) {
        this.zhanjiTag_ssq_show = zhanjiTag_ssq_show;
    }

    public boolean isDltTagShow() {

        // The literal "1" is never null, so a null flag gives false. "true", "01" and " 1" also
        // give false.
        if (TextUtils.equals("1", zhanjiTag_dlt_show))
            return true;

        return false;
    }

    public boolean isFootballTagShow() {
        // The same exact-"1" rule applies to zhanjiTag_football_show.
        if (TextUtils.equals("1", zhanjiTag_football_show))
            return true;

        return false;
    }

    public boolean isNbaTagShow() {
        // The same rule applies to zhanjiTag_nba_show.
        if (TextUtils.equals("1", zhanjiTag_nba_show))
            return true;

        return false;
    }

    public boolean isNumberTagShow() {
        // The same rule applies to zhanjiTag_number_show.
        if (TextUtils.equals("1", zhanjiTag_number_show))
            return true;

        return false;
    }

    public boolean isSsqTagShow() {
        // The same rule applies to zhanjiTag_ssq_show.
        if (TextUtils.equals("1", zhanjiTag_ssq_show))
            return true;

        return false;
    }

    public boolean isZcLabelShow() {

        // True only when zc_total_amount_label_show is exactly "1". The label and the amount
        // themselves are not checked.
        if (TextUtils.equals("1", zc_total_amount_label_show))
            return true;

        return false;
    }

    public void setZhanjiTag_dlt(String zhanjiTag_dlt) {
        this.zhanjiTag_dlt = zhanjiTag_dlt;
    }

    public void setZhanjiTag_number(String zhanjiTag_number) {
        this.zhanjiTag_number = zhanjiTag_number;
    }

    public void setZhanjiTag_ssq(String zhanjiTag_ssq) {
        this.zhanjiTag_ssq = zhanjiTag_ssq;
    }

    public void setRedCount_football(String redCount_football) {
        this.redCount_football = redCount_football;
    }

    public void setRedCount_nba(String redCount_nba) {
        this.redCount_nba = redCount_nba;
    }

    public void setReturn_football(String return_football) {
        this.return_football = return_football;
    }

    public void setReturn_nba(String return_nba) {
        this.return_nba = return_nba;
    }

    public void setRightPct_football(String rightPct_football) {
        this.rightPct_football = rightPct_football;
    }

    public void setRightPct_nba(String rightPct_nba) {
        this.rightPct_nba = rightPct_nba;
    }

    public void setZc_total_amount(int zc_total_amount) {
        this.zc_total_amount = zc_total_amount;
    }

    public void setZc_total_amount_label(String zc_total_amount_label) {
        this.zc_total_amount_label = zc_total_amount_label;
    }

    public void setZhanjiTag_football(String zhanjiTag_football) {
        this.zhanjiTag_football = zhanjiTag_football;
    }

    public void setZhanjiTag_nba(String zhanjiTag_nba) {
        this.zhanjiTag_nba = zhanjiTag_nba;
    }


}
