/*
 * Callback reporting that a load succeeded, or failed with a code and message.
 */
package com.dalnerio.biz.listener;

public interface LoadCallback {
    void onSuccess();
    void onError(int errorCode, String errorMsg);
}
