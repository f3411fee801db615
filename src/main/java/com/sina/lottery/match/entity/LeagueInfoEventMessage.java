/*
 * Carries a list of league type strings; the constructor stores the given list itself, with no
 * copy.
 */
package com.sina.lottery.match.entity;

import java.util.List;

public class LeagueInfoEventMessage {
    private List<String> leagueTypes;

    public LeagueInfoEventMessage(List<String> leagueTypes) {
        this.leagueTypes = leagueTypes;
    }

    public List<String> getLeagueTypes() {
        return leagueTypes;
    }
}
