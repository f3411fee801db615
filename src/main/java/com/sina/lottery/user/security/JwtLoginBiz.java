/*
 * Performs a password-free login with phone number, area code and SMS code, then turns the result
 * into an access token. loginByPhone posts the request. On status 0, requestSuccess parses a
 * CreateJwtResult, stores it in the session and asks AccessTokenBiz for a token. That token step
 * replies through getAccessTokenSuccess or getAccessTokenFail. Every outcome is passed on to the
 * listener given at construction when that listener is non-null; failures without a server status
 * use code 5000 and an empty message.
 */
package com.sina.lottery.user.security;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.entity.CreateJwtResult;
import com.sina.lottery.user.token.AccessTokenBiz;
import com.sina.lottery.user.utils.UserRequestParams;

import java.util.HashMap;

/**
 * 功能描述：免密登录Biz
 */
public class JwtLoginBiz extends CommonBiz implements com.sina.lottery.user.listener.AccessTokenListener {

    /**
     * Receives the final token or error; may be null, in which case results are dropped.
     */
    private AccessTokenListener callback;
    private RequestHelper requestTask;
    private Context context;
    private AccessTokenBiz userInfoBiz;

    public JwtLoginBiz(Context context, AccessTokenListener callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        if (context != null) {
            // The helper is only created with a non-null context; without it loginByPhone sends
            // nothing and no callback fires.
            requestTask = new RequestHelper(this);
        }
        this.invalidRemind = false;
        // Token step that runs after a successful login; it reports back to this object through
        // getAccessTokenSuccess and getAccessTokenFail.
        userInfoBiz = new AccessTokenBiz(getContext(), this);
    }

    public void loginByPhone(String phone, String areaCode, String smsCode) {
        // The request carries the PHONE_LOGIN SMS business type; if the builder returns null the
        // call is silently skipped.
        HashMap<String, String> map = UserRequestParams.buildLoginPhoneCodeParams(areaCode, phone, smsCode, UserApiConfig.SmsBizType.PHONE_LOGIN);
        if (requestTask != null && map != null) {
            requestTask.newRequest().setUrl(UserApiConfig.baseUrl)
                    .setMethod(HttpMethod.POST)
                    .setParams(map)
                    .build().execute();
        }
    }

    @Override
    public void cancelTask() {
        if (requestTask != null) {
            requestTask.cancel();
        }
    }

    @Override
    public void getAccessTokenSuccess(@NonNull String accessToken) {
        if (callback != null) {
            callback.onAccessToken(accessToken);
        }
    }

    @Override
    public void requestFailed(int requestCode, LoadResult requestResult, String result) {
        // 免密登录
        super.requestFailed(requestCode, requestResult, result);
        if (callback != null) {
            // Transport failures use the fixed code 5000 with an empty message, the same code used
            // for parse and token failures.
            callback.onAccessTokenError(5000, "");
        }
    }

    @Override
    public void requestSuccess(int requestCode, String result) {
        super.requestSuccess(requestCode, result);

        // 免密登录
        ResultEntity resultObj = ParseObj.getResultObj(result, CreateJwtResult.class);

        // An unparsable reply or missing status is reported to the listener as code 5000.
        if (resultObj != null) {
            ResultEntity.StatusBean status = resultObj.getStatus();
            if (status != null) {
                // Status 0 is the only success path, and it continues to the token request instead
                // of calling the listener directly.
                if (status.getCode() == 0) {
                    CreateJwtResult userInfo = (CreateJwtResult) resultObj.getData();
                    if (userInfo != null) {
                        // A missing data object skips saving, but the token request below still
                        // goes out.
                        UserSessionManager.saveJwtResult(context,(userInfo));
                    }
                    // Runs after the session save, using the user token held by BaseApplication.
                    userInfoBiz.requestAccessToken(BaseApplication.getUserToken());
                } else {
                    if (callback != null) {
                        // Server-side rejections pass the server's own code and message through
                        // unchanged.
                        callback.onAccessTokenError(status.getCode(), status.getMsg());
                    }
                }
            } else if (callback != null) {
                callback.onAccessTokenError(5000, "");
            }
        } else if (callback != null) {
            callback.onAccessTokenError(5000, "");
        }
    }

    @Override
    public void getAccessTokenFail() {
        if (callback != null) {
            callback.onAccessTokenError(5000, "");
        }
    }

}
