/*
 * Callbacks that report the outcome of a Weibo or WeChat authorization.
 */
package com.sina.lottery.user.login.thirdlogin;

public interface ThirdAuthCallback {
    void onThirdAuthSucceed(String type);

    void onThirdAuthFailed();

    void onThirdAuthCanceled();
}
