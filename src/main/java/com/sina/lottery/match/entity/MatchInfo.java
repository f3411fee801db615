/*
 * Describes one match: team names, logos, scores, league, date, sports type and a status enum. Its
 * side and status fields start with defaults: team 1 is AWAY, team 2 is HOME and status is
 * UNSTARTED. A fresh object therefore reads as an unstarted match until the setters overwrite
 * these values. toString names every field with its current value.
 */
package com.sina.lottery.match.entity;

import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.common.entity.BaseEntity;

public class MatchInfo extends BaseEntity {

    private String matchId;
    private String LeagueType;
    /**
     * Round is typed as Object, so it can hold any value. Callers must check its type before
     * casting, and toString prints it through the value's own toString.
     */
    private Object Round;
    private String Team2Logo;
    private String Team1Logo;

    /**
     * Team 1 defaults to AWAY and team 2 to HOME. The setters accept null, which replaces a
     * default, so getTeam1Desc and getTeam2Desc can still return null.
     */
    private BaseConstants.MatchGround Team1Desc = BaseConstants.MatchGround.AWAY;

    private BaseConstants.MatchGround Team2Desc = BaseConstants.MatchGround.HOME;
    private String LeagueTitle;
    private String Score1;
    private String Score2;
    private String Team2Name;
    private String Team1Name;
    private String matchDate;
    /**
     * status is public and also has a getter and setter, so direct assignment and setStatus write
     * the same field; it can be set to null the same way.
     */
    public BaseConstants.MatchDetailStatus status = BaseConstants.MatchDetailStatus.UNSTARTED;
    private String status_cn;
    private String sportsType;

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

    /**
     * Builds the text by string concatenation, so a null field prints as null; Round and the enums
     * appear without quotes, and every other field appears inside single quotes.
     */
    @Override
    public String toString() {
        return "MatchInfo{" +
                "matchId='" + matchId + '\'' +
                ", LeagueType='" + LeagueType + '\'' +
                ", Round=" + Round +
                ", Team2Logo='" + Team2Logo + '\'' +
                ", Team1Logo='" + Team1Logo + '\'' +
                ", Team1Desc=" + Team1Desc +
                ", Team2Desc=" + Team2Desc +
                ", LeagueTitle='" + LeagueTitle + '\'' +
                ", Score1='" + Score1 + '\'' +
                ", Score2='" + Score2 + '\'' +
                ", Team2Name='" + Team2Name + '\'' +
                ", Team1Name='" + Team1Name + '\'' +
                ", matchDate='" + matchDate + '\'' +
                ", status=" + status +
                ", status_cn='" + status_cn + '\'' +
                ", sportsType='" + sportsType + '\'' +
                '}';
    }
}
