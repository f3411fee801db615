/*
 * Sends the SMS-code login as a POST to the user API and turns the response into LoginCallback
 * calls. loginWithSms keeps the callback in a field, so each call replaces the previous one. The
 * request helper is built with this object, which then receives the outcome in requestSuccess or
 * requestFailed. A status code of 0 saves the parsed JWT result and reports success. Every other
 * outcome becomes loginFailed with a code that the presenter shows as an error toast.
 */
package com.sina.lottery.user.login.quicklogin;

import android.content.Context;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.user.R;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.api.UserApiConfig.SmsBizType;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.entity.CreateJwtResult;
import com.sina.lottery.user.login.LoginCallback;
import com.sina.lottery.user.utils.UserRequestParams;

import java.util.HashMap;

public class SmsCodeLoginBiz extends CommonBiz implements SmsCodeLogin {

    private RequestHelper httpRequest;
    private Context context;

    private LoginCallback loginCallback;

    public SmsCodeLoginBiz(Context context) {
        super(context);
        this.context = context;
        // Without a context no helper is made, so loginWithSms and cancelTask do nothing.
        if (context != null) {
            httpRequest = new RequestHelper(this);
        }
    }

    @Override
    public void cancelTask() {
        if (httpRequest != null) {
            httpRequest.cancel();
        }
    }

    @Override
    public void loginWithSms(String areaCode, String phone, String smsCode, SmsBizType bizType, LoginCallback callback) {
        this.loginCallback = callback;
        HashMap<String, String> params = UserRequestParams.buildLoginPhoneCodeParams(areaCode, phone, smsCode, bizType);
        // If the parameter builder returns null, no request is sent and the callback is never
        // called.
        if (httpRequest != null && params != null) {
            httpRequest.newRequest()
                    .setUrl(UserApiConfig.baseUrl)
                    .setMethod(HttpMethod.POST)
                    .setParams(params)
                    .build()
                    .execute();
        }
    }

    @Override
    public void requestFailed(int requstId, LoadResult result, String info) {
        super.requestFailed(requstId, result, info);
        if (loginCallback != null) {
            // A network failure carries code 5000 and an empty message, the same as an unparsable
            // status below.
            loginCallback.loginFailed(5000, "");
        }
    }

    @Override
    public void requestSuccess(int requstId, String json) {
        super.requestSuccess(requstId, json);
        ResultEntity.StatusBean status = ParseObj.getStatus(json);
        // When the status cannot be parsed, the caller is told as code 5000 with an empty message.
        if (status != null) {
            /*
            code：
            0成功
            14002验证码错误
             */
            if (status.getCode() == 0) {
                // 存储结果
                CreateJwtResult result = ParseObj.getObj(json, CreateJwtResult.class);
                // A body that fails to parse is not saved, but success is still reported.
                if (result != null) {
                    UserSessionManager.saveJwtResult(context, result);
                }
                if (loginCallback != null) {
                    loginCallback.loginSuccess();
                }
            } else if (status.getCode() == 11043) {
                if (loginCallback != null) {
                    loginCallback.loginFailed(8000, "");
                }
            } else if (status.getCode() == 14002) { // 验证码错误
                if (loginCallback != null) {
                    // Remapped to 7000 so the caller receives the localized verify-code text.
                    loginCallback.loginFailed(7000, context.getString(R.string.varify_code_error));
                }
            } else {        // 登陆失败
                if (loginCallback != null) {
                    // Any other server code is passed on unchanged with the generic login-failed
                    // text; for example, 14003 arrives as loginFailed(14003, that text).
                    loginCallback.loginFailed(status.getCode(), getContext().getString(R.string.login_failed_tip));
                }
            }
        } else if (loginCallback != null) {
            loginCallback.loginFailed(5000, "");
        }
    }
}
