package com.sina.lottery.match;

/**
 * Ids of the data binding variables of this module's layouts.
 */
public class BR {
    /**
     * _all is the id that stands for every variable at once; the named variables follow from 1.
     */
    public static final int _all = 0;
    public static final int match = 1;
    public static final int matchDetail = 2;
}
