/*
 * Sends a phone-and-verification-code login as a POST to the same login URL and maps the server's
 * reply onto LoginCallback results. login keeps the callback, builds parameters that include the
 * verification code type, and executes the request on a RequestManager built with this object.
 * resultDataSuccess saves the token data on status 0 and reports success, and other status codes
 * become fixed failure codes. detach cancels the pending request.
 */
package com.sina.lottery.system_user.login.quicklogin;

import android.content.Context;

import com.velnolio.json.ResultEntity;
import com.velnolio.requestdata.RequestManager;
import com.velnolio.requestdata.RequestMethod.HttpMethod;
import com.velnolio.requestdata.RequestMethod.RequestError;
import com.sina.lottery.system_user.api.ApiUrls;
import com.sina.lottery.system_user.util.LoginParamsBuilder;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.base.NetworkBiz;
import com.sina.lottery.system_user.dao.Dao;
import com.sina.lottery.system_user.entity.CreateJwtResult;
import com.sina.lottery.system_user.login.LoginCallback;

import java.util.HashMap;

public class QuickLoginBiz extends NetworkBiz implements QuickLoginListener {

    /**
     * Null when the context was null, in which case login sends nothing.
     */
    private RequestManager request;
    private Context context;

    private LoginCallback loginListener;
    public QuickLoginBiz(Context context) {
        super(context);
        this.context = context;
        if (context != null) {
            request = new RequestManager(context, this);
        }
    }

    /**
     * 快捷登录请求
     *
     * @param phone 手机号
     * @param veridificationCode 验证码
     * @param area 地区
     */
    @Override
    public void login(String phone, String veridificationCode, String area, ApiUrls.VerifyCodeType codeType, LoginCallback loginListener) {
        // Saved before the null checks, so an unsent request still replaces the previous callback.
        this.loginListener = loginListener;
        HashMap<String, String> paramsMap = LoginParamsBuilder.buildQuickLoginParams(context, phone, veridificationCode, area, codeType);

        // Returning here gives the caller no callback, neither success nor failure.
        if (request == null || paramsMap == null) {
            return;
        }
        request.newBuilder()
                .url(ApiUrls.LOGIN_URL)
                .method(HttpMethod.POST)
                .params(paramsMap)
                .build()
                .execute();
    }

    @Override
    public void resultDataSuccess(int requestCode, String result) {
        super.resultDataSuccess(requestCode, result);
        // A reply that does not parse or has no status is dropped without telling the listener.
        ResultEntity entity = Dao.getResultObj(result, CreateJwtResult.class);
        if (entity == null || entity.getStatus() == null) {
            return;
        }
        // Success is reported after saving the JWT data, and also when that data is missing.
        if (entity.getStatus().getCode() == 0) {
            CreateJwtResult userCenter = (CreateJwtResult) entity.getData();
            if (userCenter != null) {
                LoginUtil.saveLoginData(context, userCenter);
            }
            if (loginListener != null) {
                loginListener.loginSuccess();
            }
        }
        else if (entity.getStatus().getCode() == 11043) {
            if (loginListener != null) {
                // Server code 11043 is reported as 8000 with no message.
                loginListener.loginFailed(8000, "");
            }
        } else if (entity.getStatus().getCode() == 14002) {
            if (loginListener != null) {
                // Server code 14002 is reported as 7000 with no message.
                loginListener.loginFailed(7000, "");
            }
        } else {
            if (loginListener != null) {
                // Remaining codes report 2000 along with the server's message text.
                loginListener.loginFailed(2000, entity.getStatus().getMsg());
            }
        }
    }

    @Override
    public void resultDataMistake(int requestCode, RequestError.ErrorType errorType, String message) {
        super.resultDataMistake(requestCode, errorType, message);
        if (loginListener != null) {
            // Network or request errors all collapse into failure code 5000.
            loginListener.loginFailed(5000, "");
        }
    }

    @Override
    public void detach() {
        if (request != null) {
            request.cancel();
        }
    }
}
