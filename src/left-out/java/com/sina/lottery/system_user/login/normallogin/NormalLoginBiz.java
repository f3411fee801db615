/*
 * Sends an account-and-password login as a POST to the login URL and turns the server's reply into
 * LoginCallback results. login stores the callback, builds the parameters through
 * LoginParamsBuilder and fires the request on a RequestManager built with this object, whose
 * resultDataSuccess and resultDataMistake handle the outcome. A status code of 0 saves the
 * returned token data through LoginUtil before reporting success, and other codes become fixed
 * failure codes. detach cancels the pending request.
 */
package com.sina.lottery.system_user.login.normallogin;

import android.content.Context;

import com.velnolio.json.ResultEntity;
import com.velnolio.requestdata.RequestManager;
import com.velnolio.requestdata.RequestMethod.HttpMethod;
import com.velnolio.requestdata.RequestMethod.RequestError;
import com.sina.lottery.system_user.util.LoginParamsBuilder;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.base.NetworkBiz;
import com.sina.lottery.system_user.api.ApiUrls;
import com.sina.lottery.system_user.dao.Dao;
import com.sina.lottery.system_user.entity.CreateJwtResult;
import com.sina.lottery.system_user.login.LoginCallback;

import java.util.HashMap;

/**
 * 常规登录网络数据处理
 */
public class NormalLoginBiz extends NetworkBiz implements NormalLoginListener {

    /**
     * Stays null when the constructor gets a null context, and login then returns without sending
     * anything.
     */
    private RequestManager request;
    private Context context;

    /**
     * Overwritten by every login call, so only the most recent caller hears the reply.
     */
    private LoginCallback loginListener;
    public NormalLoginBiz(Context context) {
        super(context);
        this.context = context;
        if (context != null) {
            request = new RequestManager(context, this);
        }
    }

    /**
     * 登录请求
     *
     * @param account 账号
     * @param password 密码
     * @param area 地区
     */
    @Override
    public void login(String account, String password, String area, LoginCallback loginListener) {
        // Stored before the checks below, so even a request that is never sent replaces the
        // earlier callback.
        this.loginListener = loginListener;
        HashMap<String, String> paramsMap = LoginParamsBuilder.buildNormalLoginParams(context, account, password, area);

        // With no manager or no parameters the request is not sent and no callback fires.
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
        // An unparseable reply, or one without a status, ends here with no callback at all.
        ResultEntity entity = Dao.getResultObj(result, CreateJwtResult.class);
        if (entity == null || entity.getStatus() == null) {
            return;
        }
        // Status 0 saves the JWT data when it is present, then reports success even if the data
        // was null.
        if (entity.getStatus().getCode() == 0) {
            CreateJwtResult userCenter = (CreateJwtResult) entity.getData();
            if (userCenter != null) {
                LoginUtil.saveLoginData(context, userCenter);
            }

            if (loginListener != null) {
                loginListener.loginSuccess();
            }
        }
        else if (entity.getStatus().getCode() == 11013) {
            if (loginListener != null) {
                // Server code 11013 becomes failure code 4000 with an empty message.
                loginListener.loginFailed(4000, "");
            }
        }
        else if (entity.getStatus().getCode() == 11041) {
            if (loginListener != null) {
                // Server code 11041 becomes failure code 6000 with an empty message.
                loginListener.loginFailed(6000,"");
            }
        }
        // 其他错误，返回服务端提示信息
        else {
            if (loginListener != null) {
                // Any other code, for example 11040, becomes 2000 and passes the server's own
                // message on.
                loginListener.loginFailed(2000, entity.getStatus().getMsg());
            }
        }
    }

    @Override
    public void resultDataMistake(int requestCode, RequestError.ErrorType errorType, String message) {
        super.resultDataMistake(requestCode, errorType, message);
        if (loginListener != null) {
            // Every transport error maps to 5000, whatever its type or message.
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
