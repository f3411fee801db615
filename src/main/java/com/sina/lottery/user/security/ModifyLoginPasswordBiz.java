/*
 * Sends the two server calls of the change-password flow: checking the current password and
 * setting a new one. Each call stores its callback in a field and tags the request with an id, 546
 * for the change and 273 for the check. The shared requestSuccess and requestFailed handlers use
 * that id to route each reply to the right callback. Calling a method again replaces the callback
 * stored earlier for that kind of request.
 */
package com.sina.lottery.user.security;

import android.content.Context;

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
 * Replies come back through the overridden requestSuccess and requestFailed of this object, which
 * is handed to the RequestHelper in the constructor.
 */
public class ModifyLoginPasswordBiz extends CommonBiz {
    private RequestHelper requestTask;
    private Context context;
    /**
     * Overwritten on each modifyPassword call; only the latest callback hears the result.
     */
    private ModifyPasswordCallback modifyCallback;
    private OldPasswordCallback oldPasswordCallback;

    /**
     * Outcomes of the change request: success, transport failure, status 11014, or any other
     * status or an unreadable reply.
     */
    public interface ModifyPasswordCallback {
        void onModifySuccess();
        void onModifyNetworkError();
        void onNewPasswordError();
        void onModifyFailed(String msg);
    }

    /**
     * Outcomes of the current-password check: status 0, transport failure, or any other result.
     */
    public interface OldPasswordCallback {
        void onOldPasswordVerified();
        void onVerifyNetworkError();
        void onOldPasswordError(String msg);

    }

    public ModifyLoginPasswordBiz(Context context) {
        super(context);
        this.context = context;
        if (context != null){
            // The helper is only built with a non-null context; otherwise both request methods do
            // nothing and no callback fires.
            requestTask = new RequestHelper(this);
        }
        this.invalidRemind = false;
    }

    /**
     * 修改密码
     */
    public void modifyPassword(String oldPassword, String password, ModifyPasswordCallback callback){

        this.modifyCallback = callback;

        HashMap<String, String> param = UserRequestParams.buildUpdateLoginPwdParams(oldPassword, password);
        if (param != null && requestTask != null){
            // Id 546 must match the case in requestSuccess and requestFailed, or the reply reaches
            // no callback.
            requestTask.newRequest().setUrl(UserApiConfig.baseUrl)
                    .setMethod(HttpMethod.POST)
                    .setParams(param)
                    .setRequestId(546)
                    .build().execute();
        }
    }

    /**
     * 验证旧密码接口
     */
    public void verifyOldPassword(String oldPassword, OldPasswordCallback callback){

        this.oldPasswordCallback = callback;

        HashMap<String, String> param = UserRequestParams.buildConfirmPwdParams(oldPassword);

        if (param != null && requestTask != null){
            // Id 273 routes this reply to the old-password callback in both handlers.
            requestTask.newRequest().setUrl(UserApiConfig.baseUrl)
                    .setMethod(HttpMethod.POST)
                    .setParams(param)
                    .setRequestId(273)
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
    public void requestFailed(int requestCode, LoadResult requestResult, String result) {
        super.requestFailed(requestCode, requestResult, result);
        // The request id decides which callback hears of a transport failure; unknown ids are
        // ignored.
        switch (requestCode) {
            case 273:
                if (oldPasswordCallback != null){
                    oldPasswordCallback.onVerifyNetworkError();
                }
                break;
            case 546:
                if (modifyCallback != null){
                    modifyCallback.onModifyNetworkError();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void requestSuccess(int requestCode, String result) {
        super.requestSuccess(requestCode, result);

        // Only the status block of the reply is read; neither request uses a data payload.
        ResultEntity.StatusBean status = ParseObj.getStatus(result);

        switch (requestCode) {
            case 273:
                if (status != null && status.getCode() == 0){
                    if (oldPasswordCallback != null){
                        oldPasswordCallback.onOldPasswordVerified();
                    }
                } else {
                    if (oldPasswordCallback != null){
                        // A null status, meaning the reply could not be read, still counts as a
                        // wrong password, with an empty message.
                        oldPasswordCallback.onOldPasswordError(status != null?status.getMsg():"");
                    }
                }
                break;
            case 546:
                if (status != null && status.getCode() == 0){
                    if (modifyCallback != null){
                        modifyCallback.onModifySuccess();
                    }
                } else {
                    // 11014 is singled out as a rejected new password; every other non-zero code,
                    // and a null status, goes to onModifyFailed with the server message or an
                    // empty string.
                    if (status != null && status.getCode() == 11014){
                        if (modifyCallback != null){
                            modifyCallback.onNewPasswordError();
                        }
                    } else {
                        if (modifyCallback != null){
                            modifyCallback.onModifyFailed(status != null?status.getMsg():"");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
