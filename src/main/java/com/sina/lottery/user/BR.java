package com.sina.lottery.user;

/**
 * Binding variable ids of the user module; its layouts declare no variables, so only _all.
 */
public class BR {
  /**
   * Zero stands for "every field"; change listeners compare fieldId against it to detect a
   * whole-binding change.
   */
  public static final int _all = 0;
}
