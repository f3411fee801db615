/*
 * Holds form data for both sides of a match: the two names, a teamStrongFlag string, and a
 * TeamBean per side with four descriptive strings. The team getters filter out empty beans, so a
 * TeamBean whose four fields are all null comes back as null, just like a missing one. Callers
 * therefore need only one null check to decide whether to show a side. toString reads the raw
 * fields, so it still prints such empty beans.
 */
package com.sina.lottery.match.entity;

import com.sina.lottery.common.entity.BaseEntity;

public class MatchTeamStatusEntity extends BaseEntity {

    /**
     * team1 : {"statusDesc":"","colorFlag":"","performanceTagCn":"","statusRangeDesc":""}
     * team2 : {"statusDesc":"","colorFlag":"","performanceTagCn":"","statusRangeDesc":""}
     * team1Name : 卡利
     * team2Name : 勒万特
     * teamStrongFlag : 1
     */

    private TeamBean team1;
    private TeamBean team2;
    private String team1Name;
    private String team2Name;
    private String teamStrongFlag;

    /**
     * Returns null in two cases: team1 was never set, or it was set but statusDesc, colorFlag,
     * performanceTagCn and statusRangeDesc are all null. Empty strings count as present, so a bean
     * whose statusDesc is "" and whose other fields are null is returned.
     */
    public TeamBean getTeam1() {
        if (team1 == null)return null;
        if (team1.getPerformanceTagCn() == null && team1.getColorFlag() == null
                && team1.getStatusDesc() == null && team1.getStatusRangeDesc() == null) {
            return null;
        }
        return team1;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    /**
     * Applies the same rule as getTeam1 to team2. The two checks are written separately, so a
     * change to one must be copied to the other.
     */
    public TeamBean getTeam2() {
        if (team2 == null)return null;
        if (team2.getPerformanceTagCn() == null && team2.getColorFlag() == null
                && team2.getStatusDesc() == null && team2.getStatusRangeDesc() == null) {
            return null;
        }
        return team2;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public String getTeamStrongFlag() {
        return teamStrongFlag;
    }

    public void setTeam1(TeamBean team1) {
        this.team1 = team1;
    }

    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public void setTeam2(TeamBean team2) {
        this.team2 = team2;
    }

    public void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public void setTeamStrongFlag(String teamStrongFlag) {
        this.teamStrongFlag = teamStrongFlag;
    }


    /**
     * A plain holder of four display strings with no logic beyond toString.
     */
    public static class TeamBean {
        /**
         * statusDesc :
         * colorFlag :
         * performanceTagCn :
         * statusRangeDesc :
         */

        private String statusDesc;
        private String colorFlag;
        private String performanceTagCn;
        private String statusRangeDesc;

        public String getColorFlag() {
            return colorFlag;
        }

        public String getPerformanceTagCn() {
            return performanceTagCn;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getStatusRangeDesc() {
            return statusRangeDesc;
        }

        public void setColorFlag(String colorFlag) {
            this.colorFlag = colorFlag;
        }

        public void setPerformanceTagCn(String performanceTagCn) {
            this.performanceTagCn = performanceTagCn;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public void setStatusRangeDesc(String statusRangeDesc) {
            this.statusRangeDesc = statusRangeDesc;
        }

        @Override
        public String toString() {
            return "TeamBean{" +
                    "statusDesc='" + statusDesc + '\'' +
                    ", colorFlag='" + colorFlag + '\'' +
                    ", performanceTagCn='" + performanceTagCn + '\'' +
                    ", statusRangeDesc='" + statusRangeDesc + '\'' +
                    '}';
        }
    }

    /**
     * Reads team1 and team2 directly rather than through their getters, so an all-null bean prints
     * as its TeamBean text instead of null.
     */
    @Override
    public String toString() {
        return "MatchTeamStatusEntity{" +
                "team1=" + team1 +
                ", team2=" + team2 +
                ", team1Name='" + team1Name + '\'' +
                ", team2Name='" + team2Name + '\'' +
                ", teamStrongFlag='" + teamStrongFlag + '\'' +
                '}';
    }
}
