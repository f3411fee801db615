package com.sina.lottery.hero;

/**
 * Binding variable ids; 0 is the "_all" id in InnerBrLookup.
 */
public class BrIds {
  public static final int ALL = 0;
}
