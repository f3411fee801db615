/*
 * Plain getter and setter holder for one match row: two team sides, scores, league, round and
 * season, status values and a set of link strings. No value is derived; each getter returns
 * exactly what its setter stored. MatchDataCenterListEntity groups these rows into a list.
 */
package com.sina.lottery.match.entity;

import com.sina.lottery.base.json.BaseConstants;

import java.util.List;

/**
 * The private field names keep their mixed capitals and underscores, and no annotation maps them,
 * so any mapping done by field name depends on these exact spellings.
 */
public class MatchDataCenterEntity {
    private String MatchDate;
    private String id;
    /**
     * The side fields come in pairs with suffix 1 and 2 (Flag, Score, FullScore, Team, TeamId,
     * TeamDesc); use the same suffix throughout to keep one side's data together.
     */
    private String Flag1;
    private String Flag2;
    /**
     * Scores are held as strings, not numbers, so they must be parsed before any arithmetic or
     * numeric comparison, and they stay null if never set.
     */
    private String Score1;
    private String Score2;
    private String LeagueType;
    private String LeagueType_cn;
    private String Round;
    private String Team1;
    private String Team2;
    private String Flag1_small;
    private String Flag2_small;
    private String FullScore1;
    private String FullScore2;
    private String Season;
    private String MatchTime;
    private String Team1Id;
    private String Team2Id;



    /**
     * Both status ints start at 0 and are never validated, so a 0 read back cannot be told apart
     * from a value that was never set.
     */
    private int status;
    private String jczq_id;
    private String jczq_match_no;
    /**
     * Unlike MatchInfo, neither side description has a default here; both stay null until set.
     */
    private BaseConstants.MatchGround Team1Desc;
    private BaseConstants.MatchGround Team2Desc;
    private String playing_time;
    private int status2;
    private String status_cn;
    private String statusExtra_cn;
    private String levelId;
    private String LiveStatusExtra;
    /**
     * Starts as Boolean.FALSE, but setIfHot accepts null.
     */
    private Boolean IfHot = false;
    private String xiUrl;//析数据
    private String yaUrl;//亚盘url
    private String ouUrl;//欧指url
    private String dxUrl;//大小url
    private String forecastUrl;//预测
    private String algUrl;
    private String paoExpertDocCount;
    private String paoExpertDocUrl;
    private String oddsid;
    /**
     * Holds whatever list setPlayTitle received; changes made through the list returned by
     * getPlayTitle show up in this entity.
     */
    private List<String> playTitle;


    public String getAlgUrl() {
        return algUrl;
    }

    public String getDxUrl() {
        return dxUrl;
    }

    public String getFlag1() {
        return Flag1;
    }

    public String getFlag1_small() {
        return Flag1_small;
    }

    public String getFlag2() {
        return Flag2;
    }

    public String getFlag2_small() {
        return Flag2_small;
    }

    public String getForecastUrl() {
        return forecastUrl;
    }

    public String getFullScore1() {
        return FullScore1;
    }

    public String getFullScore2() {
        return FullScore2;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the boxed value; after setIfHot(null), unboxing it into a boolean (for example in an
     * if test) throws NullPointerException, so check for null first.
     */
    public Boolean getIfHot() {
        return IfHot;
    }

    public String getJczq_id() {
        return jczq_id;
    }

    public String getJczq_match_no() {
        return jczq_match_no;
    }

    public String getLeagueType() {
        return LeagueType;
    }

    public String getLeagueType_cn() {
        return LeagueType_cn;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLiveStatusExtra() {
        return LiveStatusExtra;
    }

    /**
     * lotteryDate is declared at the end of the class; Java field order does not affect access,
     * and the value is null until setLotteryDate runs.
     */
    public String getLotteryDate() {
        return lotteryDate;
    }

    public String getMatchDate() {
        return MatchDate;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public String getOddsid() {
        return oddsid;
    }

    public String getOuUrl() {
        return ouUrl;
    }

    public String getPaoExpertDocCount() {
        return paoExpertDocCount;
    }

    public String getPaoExpertDocUrl() {
        return paoExpertDocUrl;
    }

    public List<String> getPlayTitle() {
        return playTitle;
    }

    public String getPlaying_time() {
        return playing_time;
    }

    public String getRound() {
        return Round;
    }

    public String getScore1() {
        return Score1;
    }

    public String getScore2() {
        return Score2;
    }

    public String getSeason() {
        return Season;
    }

    /**
     * Returns 0 when setStatus was never called.
     */
    public int getStatus() {
        return status;
    }

    public int getStatus2() {
        return status2;
    }

    public String getStatusExtra_cn() {
        return statusExtra_cn;
    }

    public String getStatus_cn() {
        return status_cn;
    }

    public String getTeam1() {
        return Team1;
    }

    /**
     * May be null, because Team1Desc has no initial value.
     */
    public BaseConstants.MatchGround getTeam1Desc() {
        return Team1Desc;
    }

    public String getTeam1Id() {
        return Team1Id;
    }

    public String getTeam2() {
        return Team2;
    }

    public BaseConstants.MatchGround getTeam2Desc() {
        return Team2Desc;
    }

    public String getTeam2Id() {
        return Team2Id;
    }

    public String getXiUrl() {
        return xiUrl;
    }

    public String getYaUrl() {
        return yaUrl;
    }

    public void setAlgUrl(String algUrl) {
        this.algUrl = algUrl;
    }

    public void setDxUrl(String dxUrl) {
        this.dxUrl = dxUrl;
    }

    public void setFlag1(String flag1) {
        Flag1 = flag1;
    }

    public void setFlag1_small(String flag1_small) {
        Flag1_small = flag1_small;
    }

    public void setFlag2(String flag2) {
        Flag2 = flag2;
    }

    public void setFlag2_small(String flag2_small) {
        Flag2_small = flag2_small;
    }

    public void setForecastUrl(String forecastUrl) {
        this.forecastUrl = forecastUrl;
    }

    public void setFullScore1(String fullScore1) {
        FullScore1 = fullScore1;
    }

    public void setFullScore2(String fullScore2) {
        FullScore2 = fullScore2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfHot(Boolean ifHot) {
        IfHot = ifHot;
    }

    public void setJczq_id(String jczq_id) {
        this.jczq_id = jczq_id;
    }

    public void setJczq_match_no(String jczq_match_no) {
        this.jczq_match_no = jczq_match_no;
    }

    public void setLeagueType(String leagueType) {
        LeagueType = leagueType;
    }

    public void setLeagueType_cn(String leagueType_cn) {
        LeagueType_cn = leagueType_cn;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setLiveStatusExtra(String liveStatusExtra) {
        LiveStatusExtra = liveStatusExtra;
    }

    public void setLotteryDate(String lotteryDate) {
        this.lotteryDate = lotteryDate;
    }

    public void setMatchDate(String matchDate) {
        MatchDate = matchDate;
    }

    public void setMatchTime(String matchTime) {
        MatchTime = matchTime;
    }

    public void setOddsid(String oddsid) {
        this.oddsid = oddsid;
    }

    public void setOuUrl(String ouUrl) {
        this.ouUrl = ouUrl;
    }

    public void setPaoExpertDocCount(String paoExpertDocCount) {
        this.paoExpertDocCount = paoExpertDocCount;
    }

    public void setPaoExpertDocUrl(String paoExpertDocUrl) {
        this.paoExpertDocUrl = paoExpertDocUrl;
    }

    /**
     * Stores the caller's list reference with no copy.
     */
    public void setPlayTitle(List<String> playTitle) {
        this.playTitle = playTitle;
    }

    public void setPlaying_time(String playing_time) {
        this.playing_time = playing_time;
    }

    public void setRound(String round) {
        Round = round;
    }

    public void setScore1(String score1) {
        Score1 = score1;
    }

    public void setScore2(String score2) {
        Score2 = score2;
    }

    public void setSeason(String season) {
        Season = season;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus2(int status2) {
        this.status2 = status2;
    }

    public void setStatusExtra_cn(String statusExtra_cn) {
        this.statusExtra_cn = statusExtra_cn;
    }

    public void setStatus_cn(String status_cn) {
        this.status_cn = status_cn;
    }

    public void setTeam1(String team1) {
        Team1 = team1;
    }

    /**
     * Any MatchGround value or null is accepted without checks.
     */
    public void setTeam1Desc(BaseConstants.MatchGround team1Desc) {
        Team1Desc = team1Desc;
    }

    public void setTeam1Id(String team1Id) {
        Team1Id = team1Id;
    }

    public void setTeam2(String team2) {
        Team2 = team2;
    }

    public void setTeam2Desc(BaseConstants.MatchGround team2Desc) {
        Team2Desc = team2Desc;
    }

    public void setTeam2Id(String team2Id) {
        Team2Id = team2Id;
    }

    public void setXiUrl(String xiUrl) {
        this.xiUrl = xiUrl;
    }

    public void setYaUrl(String yaUrl) {
        this.yaUrl = yaUrl;
    }

    private String lotteryDate;
}
