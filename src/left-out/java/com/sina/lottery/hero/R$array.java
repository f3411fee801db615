/*
 * Holds one array resource ID, with type byte 0x03, which is read through the Resources array
 * getters.
 */
package com.sina.lottery.hero;

public final class R$array {
  public static final int hero_detail_tabs = 0x7f030005;

  private R$array() {}
}
