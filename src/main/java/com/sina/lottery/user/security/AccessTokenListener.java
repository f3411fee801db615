/*
 * Receives either an access token or an error code with message.
 */
package com.sina.lottery.user.security;

public interface AccessTokenListener {
    void onAccessToken(String accessToken);

    void onAccessTokenError(int errorCode, String message);
}
