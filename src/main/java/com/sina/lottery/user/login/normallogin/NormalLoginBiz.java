/*
 * Sends a phone-and-password login as a POST to the user API and turns the reply into a
 * LoginCallback outcome. login stores the callback and fires the request through a RequestHelper
 * that was built with this object as its listener. requestSuccess or requestFailed later runs with
 * the result, and both report to the most recently stored callback. On status code 0 the parsed
 * JWT result is saved to the session before success is reported.
 */
package com.sina.lottery.user.login.normallogin;

import android.content.Context;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.user.R;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.entity.CreateJwtResult;
import com.sina.lottery.user.login.LoginCallback;
import com.sina.lottery.user.utils.UserRequestParams;

import java.util.HashMap;

public class NormalLoginBiz extends CommonBiz implements NormalLoginPresenter {
    /**
     * Set by each login call and replaced by the next one, so results always go to the latest
     * caller.
     */
    private LoginCallback callback;
    private Context context;
    private RequestHelper requestTask;
    
    public NormalLoginBiz(Context context) {
        super(context);
        this.context = context;
        // Without a context no RequestHelper is created, so login and cancelTask then do nothing.
        if (context != null) {
            requestTask = new RequestHelper(this);
        }
    }
    
    @Override
    public void cancelTask() {
        if (requestTask != null) {
            requestTask.cancel();
        }
    }
    
    @Override
    public void login(String phone, String pwd, String code, LoginCallback callback) {
        this.callback = callback;
        HashMap<String, String> params = UserRequestParams.buildLoginPwdParams(phone, pwd, code);
        // When the parameter builder returns null, nothing is sent and the callback is never
        // invoked.
        if (requestTask != null && params != null) {
            requestTask.newRequest()
                        .setUrl(UserApiConfig.baseUrl)
                        .setMethod(HttpMethod.POST)
                        .setParams(params)
                        .build()
                        .execute();
        }
    }
    
    @Override
    public void requestFailed(int mRequestCode, LoadResult result, String response) {
        super.requestFailed(mRequestCode, result, response);
        if (callback != null) {
            // Any transport failure is reported with the fixed code 5000 and an empty message,
            // whatever the response holds.
            callback.loginFailed(5000, "");
        }
    }
    
    @Override
    public void requestSuccess(int mRequestCode, String response) {
        super.requestSuccess(mRequestCode, response);
        LogUtils2.debug("sjp", "requestSuccess");
        ResultEntity.StatusBean status = ParseObj.getStatus(response);
        // A response with no parsable status runs no callback at all.
        if (status != null) {
            if (status.getCode() == 0) {
                CreateJwtResult result = ParseObj.getObj(response, CreateJwtResult.class);
                if (result != null) {
                    // The JWT is stored before loginSuccess fires; if parsing the result yields
                    // null, success is still reported but nothing is saved.
                    UserSessionManager.saveJwtResult(context, result);
                }
                if (callback != null) {
                    callback.loginSuccess();
                }
            } else if (status.getCode() == 11013 || status.getCode() == 11041 || status.getCode() == 11049) {
                if (callback != null) {
                    callback.loginFailed(status.getCode(), "手机号或密码错误");
                }
            } else {
                if (callback != null) {
                    callback.loginFailed(status.getCode(), getContext().getString(R.string.login_failed_tip));
                }
            }
        }
    }
    
}
