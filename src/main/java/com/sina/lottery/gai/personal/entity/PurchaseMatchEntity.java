/*
 * Maps a paged response: ResultBean holds a status code and message, paging counts and a list of
 * match rows, and each PurchaseMatchData row carries teams, logos, scores, league, date and a list
 * of ForecastDataEntity. All members are plain getters and setters with no logic or checks; the
 * only preset values are a status of UNSTARTED and sides of AWAY for team 1 and HOME for team 2.
 */
package com.sina.lottery.gai.personal.entity;

import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.gai.base.entity.BaseEntity;
import com.sina.lottery.match.entity.ForecastDataEntity;

import java.util.List;

public class PurchaseMatchEntity extends BaseEntity {
    /**
     * Named result like the String field inside ResultBean, so the same name means different
     * things at the two levels.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds everything under the outer result: status, a timestamp string, paging values, a result
     * string and the row list.
     */
    public static class ResultBean {
        private StatusBean status;
        private String timestamp;
        /**
         * totalCount, page, pageSize, total and matchTimeFlag are ints, so they read as 0 when
         * never set; callers can't tell an absent value from a real zero.
         */
        private int totalCount;
        private int page;
        private int pageSize;
        private int total;
        private int matchTimeFlag;
        private String result;
        /**
         * Stays null unless setData is called, so readers need to handle null as well as an empty
         * list.
         */
        private List<PurchaseMatchData> data;


        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getMatchTimeFlag() {
            return matchTimeFlag;
        }

        public void setMatchTimeFlag(int matchTimeFlag) {
            this.matchTimeFlag = matchTimeFlag;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public List<PurchaseMatchData> getData() {
            return data;
        }

        public void setData(List<PurchaseMatchData> data) {
            this.data = data;
        }

        /**
         * One match row; its enum fields start with preset values while every other field starts
         * null.
         */
        public static class PurchaseMatchData {

            /**
             * Public as well as reachable through its getter and setter, so callers can change it
             * directly; it stays UNSTARTED until set.
             */
            public BaseConstants.MatchDetailStatus status = BaseConstants.MatchDetailStatus.UNSTARTED;
            /**
             * Team 1 starts as the away side and team 2 as home; these defaults stay unless a
             * setter replaces them, and a null passed in replaces them too.
             */
            private BaseConstants.MatchGround Team1Desc = BaseConstants.MatchGround.AWAY;
            private BaseConstants.MatchGround Team2Desc = BaseConstants.MatchGround.HOME;
            private String sportsType;
            private String matchId;
            private String LeagueType;
            /**
             * Typed Object, so getRound returns whatever was stored and callers must check its
             * type before use.
             */
            private Object Round;
            private String Team2Logo;
            private String Team1Logo;
            private String LeagueTitle;
            /**
             * Scores are Strings, not numbers; nothing here parses or checks them.
             */
            private String Score1;
            private String Score2;
            private String Team2Name;
            private String Team1Name;
            private String matchDate;
            private String status_cn;
            /**
             * Stored under the name ckPro but exposed as getPlay and setPlay, so code going by
             * property name sees play while code going by field name sees ckPro.
             */
            private List<ForecastDataEntity> ckPro;

            public String getSportsType() {
                return sportsType;
            }

            public void setSportsType(String sportsType) {
                this.sportsType = sportsType;
            }

            public BaseConstants.MatchDetailStatus getStatus() {
                return status;
            }

            public void setStatus(BaseConstants.MatchDetailStatus status) {
                this.status = status;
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

            public String getMatchId() {
                return matchId;
            }

            public void setMatchId(String matchId) {
                this.matchId = matchId;
            }

            public String getLeagueType() {
                return LeagueType;
            }

            public void setLeagueType(String LeagueType) {
                this.LeagueType = LeagueType;
            }

            public Object getRound() {
                return Round;
            }

            public void setRound(Object Round) {
                this.Round = Round;
            }

            public String getTeam2Logo() {
                return Team2Logo;
            }

            public void setTeam2Logo(String Team2Logo) {
                this.Team2Logo = Team2Logo;
            }

            public String getTeam1Logo() {
                return Team1Logo;
            }

            public void setTeam1Logo(String Team1Logo) {
                this.Team1Logo = Team1Logo;
            }

            public String getLeagueTitle() {
                return LeagueTitle;
            }

            public void setLeagueTitle(String LeagueTitle) {
                this.LeagueTitle = LeagueTitle;
            }

            public String getScore1() {
                return Score1;
            }

            public void setScore1(String Score1) {
                this.Score1 = Score1;
            }

            public String getScore2() {
                return Score2;
            }

            public void setScore2(String Score2) {
                this.Score2 = Score2;
            }

            public String getTeam2Name() {
                return Team2Name;
            }

            public void setTeam2Name(String Team2Name) {
                this.Team2Name = Team2Name;
            }

            public String getTeam1Name() {
                return Team1Name;
            }

            public void setTeam1Name(String Team1Name) {
                this.Team1Name = Team1Name;
            }

            public String getMatchDate() {
                return matchDate;
            }

            public void setMatchDate(String matchDate) {
                this.matchDate = matchDate;
            }

            public String getStatus_cn() {
                return status_cn;
            }

            public void setStatus_cn(String status_cn) {
                this.status_cn = status_cn;
            }

            public List<ForecastDataEntity> getPlay() {
                return ckPro;
            }

            public void setPlay(List<ForecastDataEntity> play) {
                this.ckPro = play;
            }
        }

        /**
         * Code and message of the response's status; code is an int and reads 0 when never set.
         */
        public static class StatusBean {
            private int code;
            private String msg;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
    }
}
