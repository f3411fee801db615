package com.umeng.umverify.listener;

/**
 * Stand-in for the one-key login SDK (com.umeng.umverify, not served by any registry): receives
 * the SDK's results as JSON text holding "code", "msg" and, on success, "token".
 */
public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
