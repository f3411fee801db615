package com.sina.lottery.match;

/**
 * Ids of the data binding variables of this module.
 */
public class MatchConstants {
    /**
     * Positions in the tab list: INDEX_FIRST is 0 and INDEX_SECOND is 1.
     */
    public static final int INDEX_FIRST = 0;
    public static final int INDEX_SECOND = 1;
}
