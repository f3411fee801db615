/*
 * Holds one match row of an expert's recommended picks: date, league, ids, team names, news count
 * and match time. Most fields are private with getters and setters. isSingle, matchTime and
 * sportsType are public and have no accessors, and matchTime is read back only through
 * getMatchTimeMDHM.
 */
package com.sina.lottery.common.entity;

import com.sina.lottery.base.utils.DateUtil;

/**
 * 描述: 列表 - 推荐方案
 */

public class ExpertMatchEntity extends BaseEntity {

    private String date;
    public String isSingle;
    public String matchTime;
    private String league;
    private String matchId; // 足球篮球打开资讯用
    private String matchNo;
    private int newsCount;
    // 体彩显示
    private String num;

    // 参数二选一 竞彩使用 多关使用team1+team2 多关用来判断是否单关
    private String team1;
    private String team2;
    public String sportsType;

    public String getDate() {
        return date;
    }

    public String getLeague() {
        return league;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchNo() {
        return matchNo;
    }

    /**
     * Formats the raw matchTime with DateUtil using the pattern MM-dd HH:mm, which is month-day
     * and then 24-hour time, giving for example 03-15 19:30 instead of the stored value.
     */
    public String getMatchTimeMDHM() {
        return DateUtil.formatTimestamp(matchTime, "MM-dd HH:mm");
    }

    public int getNewsCount() {
        return newsCount;
    }

    public String getNum() {
        return num;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }

}
