package com.sina.lottery.user.listener

/**
 * Results of AccessTokenBiz; on success the token has already been stored.
 */
interface AccessTokenListener {
    /**
     * 获取 AccessToken 成功
     */
    fun getAccessTokenSuccess(accessToken: String)

    /**
     * 获取 AccessToken 失败
     */
    fun getAccessTokenFail()
}
