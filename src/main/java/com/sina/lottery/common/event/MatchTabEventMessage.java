package com.sina.lottery.common.event;

/**
 * Asks the match tab to show the page of the given sport (posted sticky, so it reaches the tab
 * even before the tab exists).
 */
public class MatchTabEventMessage {

    private final String sports;

    /**
     * The sport is final, so a posted sticky message cannot change.
     */
    public MatchTabEventMessage(String sports) {
        this.sports = sports;
    }

    public String getSports() {
        return sports;
    }
}
