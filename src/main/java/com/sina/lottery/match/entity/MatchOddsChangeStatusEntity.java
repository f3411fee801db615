/*
 * Holds three display strings for an odds-change status, changeDesc, desc and timesDesc, each with
 * a plain getter and setter and no checks.
 */
package com.sina.lottery.match.entity;

import com.sina.lottery.common.entity.BaseEntity;

public class MatchOddsChangeStatusEntity extends BaseEntity {

    /**
     * changeDesc :
     * desc :
     * timesDesc :
     */

    private String changeDesc;
    private String desc;

    public String getChangeDesc() {
        return changeDesc;
    }

    public String getDesc() {
        return desc;
    }

    public String getTimesDesc() {
        return timesDesc;
    }

    public void setChangeDesc(String changeDesc) {
        this.changeDesc = changeDesc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTimesDesc(String timesDesc) {
        this.timesDesc = timesDesc;
    }

    /**
     * Declared after its accessors; field order has no effect, and like the others it is null
     * until set.
     */
    private String timesDesc;
}
