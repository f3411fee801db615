/*
 * Public string fields for one team's status; @Keep stops R8 or ProGuard from removing or renaming
 * them.
 */
package com.sina.lottery.match.entity;

import androidx.annotation.Keep;

@Keep
public class MatchDetailTeamStatusBean {

    public String teamName;
    public String status;
    public String statusDesc;
    public String statusCn;
    public String performance;
}
