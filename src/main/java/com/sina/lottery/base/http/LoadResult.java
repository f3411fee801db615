/*
 * Outcome codes; RequestTask sends the disconnect, mistake and exception values to the callback's
 * resultDataMistake.
 */
package com.sina.lottery.base.http;

public enum LoadResult {
    LOAD_SUCCESS, LOAD_NET_DISCONNENT, LOAD_CANCEL, LOAD_MISTAKE, LOAD_EXCEPTION
}
