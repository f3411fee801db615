package com.sina.lottery.user;

/**
 * Holds constants for the user module; DEFAULT_VALUE, zero, is the initial default.
 */
public class UserConstants {
    //初始默认值
    public static final int DEFAULT_VALUE = 0;
}
