package com.sina.lottery.common.event;

/**
 * Asks the number-lottery tab to show its page of the given type ("expert", "open", ...) and,
 * where given, the game type that page should show.
 */
public class DigitalLotteryTabEventMessage {

    private final String type;
    private final String gameType;

    /**
     * Both values are kept as given and never change. A null gameType is stored as it is.
     */
    public DigitalLotteryTabEventMessage(String type, String gameType) {
        this.type = type;
        this.gameType = gameType;
    }

    public String getType() {
        return type;
    }

    public String getGameType() {
        return gameType;
    }
}
