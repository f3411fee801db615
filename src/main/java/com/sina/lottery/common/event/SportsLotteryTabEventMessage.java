package com.sina.lottery.common.event;

/**
 * Asks the sports-lottery tab to show its page of the given type ("expert", "intelligent", ...).
 */
public class SportsLotteryTabEventMessage {

    private final String type;

    /**
     * The type is final, so the message never changes once built.
     */
    public SportsLotteryTabEventMessage(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
