/*
 * Posts a new password and its confirmation, authorized by an access token from a one-time login.
 * Results go to the SetPasswordView passed at construction. A transport failure goes to
 * onSetPasswordRequestFailed and status 0 goes to onSetPasswordSuccess. Any other status, or an
 * unreadable reply, goes to onSetPasswordRejected.
 */
package com.sina.lottery.user.security;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.utils.UserRequestParams;

import java.util.HashMap;

/**
 * 功能描述：携带token设置密码
 */
public class SetPasswordWithTokenBiz extends CommonBiz {
    private RequestHelper requestTask;
    private Context context;
    private SetPasswordView callback;

    public SetPasswordWithTokenBiz(Context context, SetPasswordView callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        if (context != null){
            // Without a context no request helper exists and setPassword sends nothing.
            requestTask = new RequestHelper(this);
        }
    }

    public void setPassword(String accessToken, String password, String confirmPassword) {
        HashMap<String, String> map = UserRequestParams.buildForgetLoginPwdParams(password, confirmPassword);
        HashMap<String, String> headerMap = new HashMap<>();
        // For a token such as abc the header becomes "Authorization: Bearer abc"; a null or empty
        // token sends the request with no authorization header.
        if (!TextUtils.isEmpty(accessToken)) {
            headerMap.put("Authorization", "Bearer " + accessToken);
        }
        if (requestTask != null && map != null) {
            requestTask.newRequest().setUrl(UserApiConfig.baseUrl)
                    .setMethod(HttpMethod.POST)
                    .setParams(map)
                    .setHeaders(headerMap)
                    .build().execute();
        }
    }

    @Override
    public void cancelTask(){
        if (requestTask != null){
            requestTask.cancel();
        }
    }
    
    @Override
    public void requestFailed(int requestCode, LoadResult requestResult, String result) {
        super.requestFailed(requestCode, requestResult, result);
        if (callback != null) {
            callback.onSetPasswordRequestFailed();
        }
    }

    @Override
    public void requestSuccess(int requestCode, String result) {
        super.requestSuccess(requestCode, result);

        ResultEntity.StatusBean status = ParseObj.getStatus(result);

        // A null status is treated as a rejection, not as a network failure.
        if (status != null && status.getCode() == 0) {
            if (callback != null) {
                callback.onSetPasswordSuccess();
            }
        } else {
            if (callback != null) {
                callback.onSetPasswordRejected();
            }
        }
    }
}
