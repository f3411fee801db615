/*
 * Carries a pType and a gameType string together as one message object; the only constructor needs
 * both, though the setters can change either afterwards.
 */
package com.sina.lottery.match.entity;

public class MatchSubTabEventMessage {

    public MatchSubTabEventMessage(String pType,String gameType) {
        this.pType = pType;
        this.gameType = gameType;
    }

    private String pType;
    private String gameType;

    public String getGameType() {
        return gameType;
    }

    /**
     * The accessor names keep the lowercase p of pType.
     */
    public String getpType() {
        return pType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setpType(String pType) {
        this.pType = pType;
    }
}
