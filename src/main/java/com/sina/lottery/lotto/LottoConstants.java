/*
 * Holds lotto-module constants; only NONE, whose value is 0.
 */
package com.sina.lottery.lotto;

public class LottoConstants {

  public static final int NONE = 0;

}
