package com.sina.lottery.base.callback;

import com.sina.lottery.base.http.LoadResult;

/**
 * Receives the result of one request; RequestTask and HttpUtil call it on the main thread with the
 * request id the caller chose.
 */
public interface BizCallback {

    /**
     * The body arrives as a raw string, and the receiver does the parsing.
     */
    void resultDataSuccess(int requestCode, String response);

    void resultDataMistake(int requestCode, LoadResult responseStatus, String errorMessage);
}
