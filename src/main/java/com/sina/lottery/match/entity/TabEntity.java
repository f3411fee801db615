/*
 * Holds one tab's title and gameType strings, with plain accessors and no checks or defaults.
 */
package com.sina.lottery.match.entity;

public class TabEntity {

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getGameType() {
    return gameType;
  }

  public void setGameType(String gameType) {
    this.gameType = gameType;
  }

  private String title;
  private String gameType;
}
