/*
 * Gets a fresh access token by trading the stored refresh token at the gateway. If no refresh
 * token is stored, it logs out any logged-in user and routes to the login page, and the listener
 * is not called. Otherwise it POSTs signed parameters. The response is handled in the overrides: a
 * token is stored in BaseApplication and userService and then reported, and every other outcome
 * reaches getAccessTokenFail.
 */
package com.sina.lottery.user.token

import android.content.Context
import android.text.TextUtils
import com.sina.lottery.base.BaseApplication
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.http.ParamSigner
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.info.AppInfo
import com.sina.lottery.base.utils.TokenUtils
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.user.entity.AccessTokenEntity
import com.sina.lottery.user.listener.AccessTokenListener

class AccessTokenBiz(
    private val context: Context,
    private val listener: AccessTokenListener?
) : CommonBiz(context) {

    /**
     * The "sign" entry is computed over all other entries, so it must be added last. Any parameter
     * put in after it would not be covered by the signature.
     */
    private fun buildAccessTokenParams(timeString: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["__caller__"] = "android"
        params["__verno__"] = AppInfo.getVersionCode().toString()
        params["__version__"] = AppInfo.getVersionName()
        params["format"] = "json"
        params["cat1"] = "accessToken"
        params["timestamp"] = timeString
        // The same timeString is sent as "timestamp" and used to derive "token", so both stay
        // consistent.
        params["token"] = TokenUtils.makeSignature(timeString)
        val refreshToken = userService.refreshToken
        params["refreshToken"] = refreshToken
        val signature = ParamSigner.buildSignature(params)
        params["sign"] = signature
        return params
    }

    /**
     * timeString is supplied by the caller and goes straight into the request parameters.
     */
    fun requestAccessToken(timeString: String) {
        val refreshToken = userService.refreshToken
        if (TextUtils.isEmpty(refreshToken)) {
            if (userService.isLoggedIn()) {
                userService.logout(context)
            }
            RouterUtils.getRouter().build("/user/login").navigation()
        } else {
            // The listener learns the outcome only through the success and failure overrides
            // below.
            requestHelper
                .newRequest()
                .setUrl(LotteryUrls.gatewayEntry)
                .setMethod(HttpMethod.POST)
                .setParams(buildAccessTokenParams(timeString))
                .build()
                .execute()
        }
    }

    override fun showAnnouncementDialog() {
        // No announcement dialog for AccessTokenBiz
    }

    /**
     * An invalidated JWT is reported to the listener as an ordinary fetch failure.
     */
    override fun jwtInvalidate() {
        listener?.getAccessTokenFail()
    }

    override fun requestFailed(code: Int, result: LoadResult?, error: String?) {
        listener?.getAccessTokenFail()
    }

    override fun requestSuccess(code: Int, body: String?) {
        // A null status is reported to the listener as a failure, so a caller waiting on this
        // request always gets a result.
        val status = ParseObj.getStatus(body)
        if (status != null) {
            // Only status code 0 counts as success; any other code is reported as a failure.
            if (status.code == 0) {
                val accessTokenEntity = ParseObj.getObj(body, AccessTokenEntity::class.java)
                val accessToken = accessTokenEntity.accessToken
                // A success response with a null or empty token is still treated as a failure.
                if (accessToken.isNullOrEmpty()) {
                    listener?.getAccessTokenFail()
                } else {
                    // The token is stored before the listener is notified, so a listener that
                    // reads the stored token sees the new value.
                    BaseApplication.accessToken = accessToken
                    userService.setAccessToken(accessToken)
                    val refreshAt = accessTokenEntity.refreshAt
                    // If refreshAt is missing, the previously stored refresh time stays unchanged.
                    if (refreshAt != null) {
                        userService.setAccessTokenRefreshTime(refreshAt)
                    }
                    listener?.getAccessTokenSuccess(accessToken)
                }
            } else {
                listener?.getAccessTokenFail()
            }
        } else {
            listener?.getAccessTokenFail()
        }
    }
}
