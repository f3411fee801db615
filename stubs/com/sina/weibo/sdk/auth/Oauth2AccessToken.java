// Stand-in for the Weibo SDK's access token of an authorisation: the user id and the token, valid
// when it holds a token.
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

public class Oauth2AccessToken {
    private String uid;
    private String accessToken;

    /**
     * Nothing here ever sets the token, so unlike the SDK's token this is never valid.
     */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(accessToken);
    }

    public String getUid() {
        return uid;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
