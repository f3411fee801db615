/*
 * Exchanges a one-key-login token for a JWT by POSTing it to the user API, then maps the reply
 * onto a LoginCallback. loginWithToken stores the callback and sends the request through a
 * RequestHelper that calls back into this object. requestSuccess parses the whole result entity,
 * saves the JWT on status 0, and translates two server codes into the caller's own codes;
 * transport failures go through requestFailed.
 */
package com.sina.lottery.user.login.onekeylogin;

import android.content.Context;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.entity.CreateJwtResult;
import com.sina.lottery.user.login.LoginCallback;
import com.sina.lottery.user.utils.UserRequestParams;

import java.util.HashMap;

public class OneKeyLoginBiz extends CommonBiz {
    /**
     * Overwritten by each loginWithToken call, so results go to the latest caller.
     */
    private LoginCallback callback;
    private Context context;
    private RequestHelper requestTask;
    
    public OneKeyLoginBiz(Context context) {
        super(context);
        this.context = context;
        // No context means no RequestHelper, so loginWithToken and cancelTask then do nothing.
        if (context != null) {
            requestTask = new RequestHelper(this);
        }
    }
    
    
    public void loginWithToken(String token, LoginCallback callback) {
        this.callback = callback;
        HashMap<String, String> map = UserRequestParams.buildOneClickLoginParams(token);
        // A null parameter map skips the request, and no callback ever fires.
        if (requestTask != null && map != null) {
            requestTask.newRequest()
                .setUrl(UserApiConfig.baseUrl)
                .setMethod(HttpMethod.POST)
                .setParams(map)
                .build()
                .execute();
        }
    }

    @Override
    public void cancelTask() {
        if (requestTask != null) {
            requestTask.cancel();
        }
    }
    
    @Override
    public void requestFailed(int mRequestCode, LoadResult result, String response) {
        super.requestFailed(mRequestCode, result, response);
        if (callback != null) {
            // Transport failures become code 5000 with an empty message, the same code used below
            // for an unparsable reply.
            callback.loginFailed(5000, "");
        }
    }

    @Override
    public void requestSuccess(int mRequestCode, String response) {
        super.requestSuccess(mRequestCode, response);
        ResultEntity<CreateJwtResult> resultEntity = ParseObj.getResultObj(response, CreateJwtResult.class);
        // A response without a parsable entity or status is reported as code 5000.
        if (resultEntity != null && resultEntity.getStatus() != null) {
            // Status 0 with null data still reports success, but saves no session.
            if (resultEntity.getStatus().getCode() == 0) {
                CreateJwtResult result = resultEntity.getData();
                if (result != null) {
                    UserSessionManager.saveJwtResult(context, result);
                }
                if (callback != null) {
                    callback.loginSuccess();
                }
            } else if (resultEntity.getStatus().getCode() == 11043) {
                if (callback != null) {
                    callback.loginFailed(8000, "");
                }
            } else if (resultEntity.getStatus().getCode() == 14002) {
                if (callback != null) {
                    callback.loginFailed(7000, "");
                }
            } else {
                if (callback != null) {
                    // Any other nonzero code passes through unchanged, along with the server's
                    // message.
                    callback.loginFailed(resultEntity.getStatus().getCode(), resultEntity.getStatus().getMsg());
                }
            }
        } else if (callback != null) {
            callback.loginFailed(5000, "");
        }
    }
}
