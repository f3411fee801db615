/*
 * Holds the data-binding id _all, which stands for every bindable property at once.
 */
package com.sina.lottery.hero;

public class BR {
  public static final int _all = 0;
}
