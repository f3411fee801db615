/*
 * Plain data holder for one match row: every field is reached only through its getter and setter
 * pair, with no validation or derived values. Four fields start with non-null defaults, so a
 * freshly built instance already reports a not-started match with team 1 away and team 2 home. The
 * two int fields start at 0, and all String fields stay null until set.
 */
package com.sina.lottery.gai.profit.entity;

import com.sina.lottery.base.json.BaseConstants;

public class ProfitDetailMatchEntity{

    /**
     * Several fields begin with a capital letter, but their accessors still use the usual bean
     * names. For example, getDiscipline reads Discipline and setDiscipline writes it through the
     * bare field name, which works because the parameter is spelled in lower case.
     */
    private String Discipline;
    private String LeagueType;
    private String LeagueType_cn;
    private String Score1;
    private String Score2;
    private String Team1;
    private String Team2;
    /**
     * Boxed Boolean defaulting to false; setEm accepts null, after which getEm returns null
     * instead of false, so callers that unbox it must handle that case.
     */
    private Boolean em = false;
    /**
     * This and redOrBlack are primitive ints, so unset values read as 0 rather than null, and
     * neither setter checks a range.
     */
    private int forecastResult;
    private int redOrBlack;
    private String advCN;
    private String statusCN;
    /**
     * Team 1 defaults to away and team 2 to home. The setters replace these with whatever is
     * passed, null included, so the default pairing only holds until a caller overrides it.
     */
    private BaseConstants.MatchGround Team1Desc = BaseConstants.MatchGround.AWAY;   //主客
    private BaseConstants.MatchGround Team2Desc = BaseConstants.MatchGround.HOME;   //主客
    private String livecast_id;
    /**
     * Starts as UNSTARTED so a row built without status data still has a non-null status. statusCN
     * is a separate String, and nothing in this class keeps it in step with this field.
     */
    private BaseConstants.MatchDetailStatus status = BaseConstants.MatchDetailStatus.UNSTARTED;   //比赛状态
    private String desc1;
    private String matchNo;
    private String matchTip;
    private String left;
    private String center;
    private String right;
    private String date;
    private String time;

    public String getAdvCN() {
        return advCN;
    }

    public String getCenter() {
        return center;
    }

    public String getDate() {
        return date;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDiscipline() {
        return Discipline;
    }

    /**
     * Returns the boxed value as stored, so it is false for a new instance but null once
     * setEm(null) has been called.
     */
    public Boolean getEm() {
        return em;
    }

    public int getForecastResult() {
        return forecastResult;
    }

    public String getLeagueType() {
        return LeagueType;
    }

    public String getLeagueType_cn() {
        return LeagueType_cn;
    }

    public String getLeft() {
        return left;
    }

    public String getLivecast_id() {
        return livecast_id;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public String getMatchTip() {
        return matchTip;
    }

    public int getRedOrBlack() {
        return redOrBlack;
    }

    public String getRight() {
        return right;
    }

    public String getScore1() {
        return Score1;
    }

    public String getScore2() {
        return Score2;
    }

    public BaseConstants.MatchDetailStatus getStatus() {
        return status;
    }

    public String getStatusCN() {
        return statusCN;
    }

    public String getTeam1() {
        return Team1;
    }

    public BaseConstants.MatchGround getTeam1Desc() {
        return Team1Desc;
    }

    public String getTeam2() {
        return Team2;
    }

    public BaseConstants.MatchGround getTeam2Desc() {
        return Team2Desc;
    }

    public String getTime() {
        return time;
    }

    public void setAdvCN(String advCN) {
        this.advCN = advCN;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public void setDiscipline(String discipline) {
        Discipline = discipline;
    }

    public void setEm(Boolean em) {
        this.em = em;
    }

    public void setForecastResult(int forecastResult) {
        this.forecastResult = forecastResult;
    }

    public void setLeagueType(String leagueType) {
        LeagueType = leagueType;
    }

    public void setLeagueType_cn(String leagueType_cn) {
        LeagueType_cn = leagueType_cn;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setLivecast_id(String livecast_id) {
        this.livecast_id = livecast_id;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    public void setMatchTip(String matchTip) {
        this.matchTip = matchTip;
    }

    public void setRedOrBlack(int redOrBlack) {
        this.redOrBlack = redOrBlack;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setScore1(String score1) {
        Score1 = score1;
    }

    public void setScore2(String score2) {
        Score2 = score2;
    }

    public void setStatus(BaseConstants.MatchDetailStatus status) {
        this.status = status;
    }

    public void setStatusCN(String statusCN) {
        this.statusCN = statusCN;
    }

    public void setTeam1(String team1) {
        Team1 = team1;
    }

    /**
     * No check ties team 1 and team 2 together, so setting both to the same ground is accepted as
     * is.
     */
    public void setTeam1Desc(BaseConstants.MatchGround team1Desc) {
        Team1Desc = team1Desc;
    }

    public void setTeam2(String team2) {
        Team2 = team2;
    }

    public void setTeam2Desc(BaseConstants.MatchGround team2Desc) {
        Team2Desc = team2Desc;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
