package com.umeng.umverify.listener;

/**
 * Stand-in for the one-key login SDK (com.umeng.umverify, not served by any registry): result of
 * pre-fetching the number.
 */
public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
