package com.calrizo.core.net.callback;

/**
 * Stand-in for the calrizo ad SDK's request callback (com.calrizo, not served by any registry):
 * the data of the answer, or an error code and message; called on the main thread.
 */
public interface HttpCallback {
    void onSuccess(String data);

    void onFailed(int code, String msg);
}
