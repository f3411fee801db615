/*
 * Holds one match: its id, sports type, league title and type, both team names and logos, scores,
 * a status text and an enum status, a date string, a round value and a list of ForecastDataEntity
 * entries. Defaults make a new object describe an unstarted match with team 1 as AWAY and team 2
 * as HOME, so a partly filled object still has non-null ground and status values. The accessors
 * are plain, except that the ckPro list is reached through getPlay and setPlay.
 */
package com.sina.lottery.match.entity;

import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.common.entity.BaseEntity;

import java.util.List;

public class PurchaseMatchEntity extends BaseEntity{
    private String matchId;         //比赛ID
    private String sportsType;      //赛事类别
    private String LeagueTitle;     //联赛名称
    private String LeagueType;      //联赛级别
    private String Team1Name;
    private String Team2Name;
    /**
     * Team 1 defaults to AWAY and team 2 to HOME; the setters can replace these, including with
     * null.
     */
    private BaseConstants.MatchGround Team1Desc = BaseConstants.MatchGround.AWAY;
    private BaseConstants.MatchGround Team2Desc = BaseConstants.MatchGround.HOME;
    /**
     * Scores are kept as strings, so an absent score is null rather than 0.
     */
    private String Score1;
    private String Score2;
    private String status_cn;       //比赛状态
    /**
     * This field is public and is also reached through getStatus and setStatus, so it can change
     * without the setter. It starts as UNSTARTED while status_cn starts null, and nothing here
     * keeps the two in step.
     */
    public BaseConstants.MatchDetailStatus status = BaseConstants.MatchDetailStatus.UNSTARTED;
    private String matchDate;       //比赛时间
    /**
     * Exposed as getPlay and setPlay rather than getCkPro, so code looking for ckPro accessors
     * will not find them.
     */
    private List<ForecastDataEntity> ckPro;
    private String Team1Logo;
    private String Team2Logo;
    /**
     * Typed as Object, so getRound returns whatever value was stored, and callers must check its
     * type before use.
     */
    private Object Round;

    public String getLeagueTitle() {
        return LeagueTitle;
    }

    public String getLeagueType() {
        return LeagueType;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getMatchId() {
        return matchId;
    }

    public List<ForecastDataEntity> getPlay() {
        return ckPro;
    }

    public Object getRound() {
        return Round;
    }

    public String getScore1() {
        return Score1;
    }

    public String getScore2() {
        return Score2;
    }

    public String getSportsType() {
        return sportsType;
    }

    public BaseConstants.MatchDetailStatus getStatus() {
        return status;
    }

    public String getStatus_cn() {
        return status_cn;
    }

    public BaseConstants.MatchGround getTeam1Desc() {
        return Team1Desc;
    }

    public String getTeam1Logo() {
        return Team1Logo;
    }

    public String getTeam1Name() {
        return Team1Name;
    }

    public BaseConstants.MatchGround getTeam2Desc() {
        return Team2Desc;
    }

    public String getTeam2Logo() {
        return Team2Logo;
    }

    public String getTeam2Name() {
        return Team2Name;
    }

    public void setLeagueTitle(String leagueTitle) {
        LeagueTitle = leagueTitle;
    }

    public void setLeagueType(String leagueType) {
        LeagueType = leagueType;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setPlay(List<ForecastDataEntity> play) {
        this.ckPro = play;
    }

    public void setRound(Object round) {
        Round = round;
    }

    public void setScore1(String score1) {
        Score1 = score1;
    }

    public void setScore2(String score2) {
        Score2 = score2;
    }

    public void setSportsType(String sportsType) {
        this.sportsType = sportsType;
    }

    public void setStatus(BaseConstants.MatchDetailStatus status) {
        this.status = status;
    }

    public void setStatus_cn(String status_cn) {
        this.status_cn = status_cn;
    }

    public void setTeam1Desc(BaseConstants.MatchGround team1Desc) {
        Team1Desc = team1Desc;
    }

    public void setTeam1Logo(String team1Logo) {
        Team1Logo = team1Logo;
    }

    public void setTeam1Name(String team1Name) {
        Team1Name = team1Name;
    }

    public void setTeam2Desc(BaseConstants.MatchGround team2Desc) {
        Team2Desc = team2Desc;
    }

    public void setTeam2Logo(String team2Logo) {
        Team2Logo = team2Logo;
    }

    public void setTeam2Name(String team2Name) {
        Team2Name = team2Name;
    }
}
