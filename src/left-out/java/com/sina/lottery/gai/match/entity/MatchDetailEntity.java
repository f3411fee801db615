/*
 * Holds the detail record of one match, with private fields behind plain getters and setters.
 * refreshId and shareInfo are public and have no accessors. Three fields are bound to differently
 * named keys through @JsonAttribute: refreshId to "id", leagueTitle to "LeagueTitle" and mid to
 * "_id". The only derived value is ifHot(), which turns the raw IfHot string into a boolean. The
 * side enums default to team 1 away and team 2 home, and status defaults to UNSTARTED.
 */
package com.sina.lottery.gai.match.entity;

import android.text.TextUtils;

import com.velnolio.json.BaseConstants;
import com.velnolio.json.JsonAttribute;
import com.sina.lottery.gai.base.entity.BaseEntity;

import java.util.List;

/**
 * Describe:待售赛事详情类
 */
public class MatchDetailEntity extends BaseEntity{

    //赛事刷新id
    @JsonAttribute(value = "id")
    public String refreshId;
    private String sportsType;//赛事分类
    private String type;//类型

    /**
     * The annotation binds the key "LeagueTitle" to this lower-case field. leagueName below is a
     * separate field with its own accessors.
     */
    @JsonAttribute("LeagueTitle")
    private String leagueTitle;
    private String leagueName;
    /**
     * The raw string is only written through setIfHot and only read through ifHot(). No getter
     * returns it.
     */
    private String IfHot;
    private String LiveMode;
    private String ShortTitle;
    private String Discipline;
    private String LeagueType;
    private String LeagueType_cn;
    private String matchTime;//时间
    private String MatchCity;//城市
    private String Situation;//状态
    private String round;//轮数
    private String lid;//数据平台赛事ID
    private String ln;//数据平台联赛ID
    /**
     * Defaults put Team1 on the away side and Team2 on the home side. This matches the existing
     * red-card comments, where Flag1 is the away team and Flag2 is the home team.
     */
    private BaseConstants.MatchGround Team1Desc = BaseConstants.MatchGround.AWAY;
    private BaseConstants.MatchGround Team2Desc = BaseConstants.MatchGround.HOME;
    private String livecast_id;
    private String Title;
    private String roundType;
    private String MatchId;//官方ID
    private String odds_id;//赔率ID
    private String date;
    private String Score2;
    private String Team2;
    private String Team1;
    private String Team1Id;
    private String Flag1;//客队红牌
    private String Flag2;//主队红牌
    private String rank1;
    private String rank2;
    private String Score1;
    private String time;
    private String Team2Id;
    /**
     * A record whose status is never set reports UNSTARTED.
     */
    private BaseConstants.MatchDetailStatus status = BaseConstants.MatchDetailStatus.UNSTARTED;
    /**
     * Public and without accessors. MatchShareInfo is a non-static inner class, so each value is
     * tied to an enclosing MatchDetailEntity.
     */
    public MatchShareInfo shareInfo;
    private List<String> playTitle;

    public String getSportsType() {
        return sportsType;
    }

    public void setSportsType(String sportsType) {
        this.sportsType = sportsType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLeagueType_cn() {
        return LeagueType_cn;
    }

    /**
     * The parameter differs from the field only in case, so the bare name still assigns the field.
     * Renaming the parameter to the exact field name would need this. to avoid assigning the
     * parameter to itself. The same applies to the other capitalised setters.
     */
    public void setLeagueType_cn(String leagueType_cn) {
        LeagueType_cn = leagueType_cn;
    }

    /**
     * Prints most fields but leaves out refreshId, sportsType, type, leagueTitle, IfHot,
     * LeagueType_cn and shareInfo. Two entities that differ only in those fields print the same
     * text.
     */
    @Override
    public String toString() {
        return "MatchDetailEntity{" +
                "leagueName='" + leagueName + '\'' +
                ", roundType='" + roundType + '\'' +
                ", matchTime='" + matchTime + '\'' +
                ", lid='" + lid + '\'' +
                ", ln='" + ln + '\'' +
                ", MatchCity='" + MatchCity + '\'' +
                ", Situation='" + Situation + '\'' +
                ", round='" + round + '\'' +
                ", Team1Desc=" + Team1Desc +
                ", Team2Desc=" + Team2Desc +
                ", livecast_id='" + livecast_id + '\'' +
                ", Discipline='" + Discipline + '\'' +
                ", LeagueType='" + LeagueType + '\'' +
                ", Title='" + Title + '\'' +
                ", MatchId='" + MatchId + '\'' +
                ", LiveMode='" + LiveMode + '\'' +
                ", ShortTitle='" + ShortTitle + '\'' +
                ", odds_id='" + odds_id + '\'' +
                ", date='" + date + '\'' +
                ", Score2='" + Score2 + '\'' +
                ", Team2='" + Team2 + '\'' +
                ", Team1='" + Team1 + '\'' +
                ", Team1Id='" + Team1Id + '\'' +
                ", Flag1='" + Flag1 + '\'' +
                ", Flag2='" + Flag2 + '\'' +
                ", rank1='" + rank1 + '\'' +
                ", rank2='" + rank2 + '\'' +
                ", Score1='" + Score1 + '\'' +
                ", time='" + time + '\'' +
                ", Team2Id='" + Team2Id + '\'' +
                ", status=" + status +
                ", playTitle=" + playTitle +
                ", mid='" + mid + '\'' +
                '}';
    }

    /**
     * The annotation binds the key "_id". The field is declared after toString, but toString still
     * reads it, because field order does not limit access inside a class.
     */
    @JsonAttribute("_id")
    private String mid;

    /**
     * Returns true only for the exact string "1". TextUtils.equals returns false for null, "0",
     * "true" or " 1", so a missing value counts as not hot.
     */
    public boolean ifHot(){
        return TextUtils.equals("1", IfHot);
    }

    public void setIfHot(String ifHot) {
        IfHot = ifHot;
    }

    public String getLeagueTitle() {
        return leagueTitle;
    }

    public void setLeagueTitle(String leagueTitle) {
        this.leagueTitle = leagueTitle;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getRoundType() {
        return roundType;
    }

    public void setRoundType(String roundType) {
        this.roundType = roundType;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getLn() {
        return ln;
    }

    public void setLn(String ln) {
        this.ln = ln;
    }

    public String getMatchCity() {
        return MatchCity;
    }

    public void setMatchCity(String matchCity) {
        MatchCity = matchCity;
    }

    public String getSituation() {
        return Situation;
    }

    public void setSituation(String situation) {
        Situation = situation;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public BaseConstants.MatchGround getTeam1Desc() {
        return Team1Desc;
    }

    public void setTeam1Desc(BaseConstants.MatchGround team1Desc) {
        Team1Desc = team1Desc;
    }

    public BaseConstants.MatchGround getTeam2Desc() {
        return Team2Desc;
    }

    public void setTeam2Desc(BaseConstants.MatchGround team2Desc) {
        Team2Desc = team2Desc;
    }

    public String getLivecast_id() {
        return livecast_id;
    }

    public void setLivecast_id(String livecast_id) {
        this.livecast_id = livecast_id;
    }

    public String getDiscipline() {
        return Discipline;
    }

    public void setDiscipline(String discipline) {
        Discipline = discipline;
    }

    public String getLeagueType() {
        return LeagueType;
    }

    public void setLeagueType(String leagueType) {
        LeagueType = leagueType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMatchId() {
        return MatchId;
    }

    public void setMatchId(String matchId) {
        MatchId = matchId;
    }

    public String getLiveMode() {
        return LiveMode;
    }

    public void setLiveMode(String liveMode) {
        LiveMode = liveMode;
    }

    public String getShortTitle() {
        return ShortTitle;
    }

    public void setShortTitle(String shortTitle) {
        ShortTitle = shortTitle;
    }

    public String getOdds_id() {
        return odds_id;
    }

    public void setOdds_id(String odds_id) {
        this.odds_id = odds_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getScore2() {
        return Score2;
    }

    public void setScore2(String score2) {
        Score2 = score2;
    }

    public String getTeam2() {
        return Team2;
    }

    public void setTeam2(String team2) {
        Team2 = team2;
    }

    public String getTeam1() {
        return Team1;
    }

    public void setTeam1(String team1) {
        Team1 = team1;
    }

    public String getTeam1Id() {
        return Team1Id;
    }

    public void setTeam1Id(String team1Id) {
        Team1Id = team1Id;
    }

    public String getFlag1() {
        return Flag1;
    }

    public void setFlag1(String flag1) {
        Flag1 = flag1;
    }

    public String getFlag2() {
        return Flag2;
    }

    public void setFlag2(String flag2) {
        Flag2 = flag2;
    }

    public String getRank1() {
        return rank1;
    }

    public void setRank1(String rank1) {
        this.rank1 = rank1;
    }

    public String getRank2() {
        return rank2;
    }

    public void setRank2(String rank2) {
        this.rank2 = rank2;
    }

    public String getScore1() {
        return Score1;
    }

    public void setScore1(String score1) {
        Score1 = score1;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTeam2Id() {
        return Team2Id;
    }

    public void setTeam2Id(String team2Id) {
        Team2Id = team2Id;
    }

    public BaseConstants.MatchDetailStatus getStatus() {
        return status;
    }

    public void setStatus(BaseConstants.MatchDetailStatus status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller change this entity.
     */
    public List<String> getPlayTitle() {
        return playTitle;
    }

    public void setPlayTitle(List<String> playTitle) {
        this.playTitle = playTitle;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Non-static, so an instance can only be created through an enclosing MatchDetailEntity and
     * keeps a reference to it.
     */
    public class MatchShareInfo{
        public String url;
        public String title;
        public String desc;
    }
}
