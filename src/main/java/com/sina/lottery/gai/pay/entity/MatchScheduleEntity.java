/*
 * Serializable holder for one match schedule line in an order's detail list: a description, an
 * item name, a numeric match id and a time string.
 */
package com.sina.lottery.gai.pay.entity;

import java.io.Serializable;

public class MatchScheduleEntity implements Serializable {

    private String desc;
    private String item_name;
    /**
     * Unlike the order's own matchId, this one is an int.
     */
    private int matchId;
    private String matchTime;

    public String getDesc() {
        return desc;
    }

    public String getItem_name() {
        return item_name;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }
}
