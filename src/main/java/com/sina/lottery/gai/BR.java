package com.sina.lottery.gai;

/**
 * Binding variable ids of the app module, as its DataBinderMapperImpl lists them.
 */
public class BR {
  public static final int _all = 0;

  public static final int match = 1;

  public static final int numberBean = 2;

  public static final int pdt = 3;
}
