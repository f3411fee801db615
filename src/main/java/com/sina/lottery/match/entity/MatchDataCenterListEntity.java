/*
 * Wraps a list of MatchDataCenterEntity rows; getMatches returns null until setMatches stores a
 * list.
 */
package com.sina.lottery.match.entity;

import java.util.List;

public class MatchDataCenterListEntity {
    private List<MatchDataCenterEntity> matches;

    public List<MatchDataCenterEntity> getMatches() {
        return matches;
    }

    public void setMatches(List<MatchDataCenterEntity> matches) {
        this.matches = matches;
    }
}
