/*
 * Checks a user's current login password and sets a new one through two POST requests to the same
 * endpoint, told apart by request codes 273 and 546. Each public method stores its listener in a
 * field and sends its request. The NetworkBiz result callbacks then switch on the request code,
 * read the response status through Dao and notify the stored listener. A later call of the same
 * kind replaces the earlier listener, so only the most recent caller hears back. If the request
 * manager or either parameter map is null, no request goes out and no listener method is ever
 * called.
 */
package com.sina.lottery.system_user.security;

import android.content.Context;

import com.velnolio.json.ResultEntity;
import com.velnolio.requestdata.RequestManager;
import com.velnolio.requestdata.http.HttpMethod;
import com.velnolio.requestdata.http.error.ErrorType;
import com.sina.lottery.system_user.base.NetworkBiz;
import com.sina.lottery.system_user.config.ApiUrls;
import com.sina.lottery.system_user.dao.Dao;
import com.sina.lottery.system_user.helper.LoginParamsBuilder;

import java.util.HashMap;

/**
 * Description： 修改登录密码相关
 */

public class ModifyLoginPasswordBiz extends NetworkBiz {

    /**
     * This stays null when the constructor gets a null context, which turns both request methods
     * into no-ops.
     */
    private RequestManager requestManager;
    private Context context;
    private VerifyPasswordListener verifyListener;
    private ResetPasswordListener resetListener;

    public interface VerifyPasswordListener {
        void onVerifySuccess();

        void onVerifyFailed(String msg);

        void onVerifyError();
    }

    public interface ResetPasswordListener {
        void onSuccess();

        void onFailed(String msg);

        void onShowAccountQuestion();

        void onNetworkError();
    }

    public ModifyLoginPasswordBiz(Context context) {
        super(context);
        this.context = context;
        if (context != null) {
            requestManager = new RequestManager(context, this);
        }
    }

    public void verifyOriginalPassword(String password, VerifyPasswordListener listener) {
        verifyListener = listener;
        HashMap<String, String> postParams = LoginParamsBuilder.buildVerifyPasswordParams(context, password);
        HashMap<String, String> getParams = LoginParamsBuilder.buildQueryParams(context);
        if (postParams != null && getParams != null && requestManager != null) {
            // Request code 273 is what the result callbacks use to route the answer to
            // verifyListener rather than resetListener.
            requestManager.newBuilder().setUrl(ApiUrls.MODIFY_PASSWORD).setMethod(HttpMethod.POST)
                    .setParams(postParams).setQueryParams(getParams).setRequestCode(273).build()
                    .request();
        }
    }

    public void setNewPassword(String originalPwd, String newPassword, ResetPasswordListener listener) {
        resetListener = listener;
        HashMap<String, String> postParams = LoginParamsBuilder.buildModifyPasswordParams(context, originalPwd, newPassword);
        HashMap<String, String> getParams = LoginParamsBuilder.buildQueryParams(context);
        if (postParams != null && getParams != null && requestManager != null) {
            // Request code 546 routes the reply to resetListener. Changing either code here means
            // changing the matching case below.
            requestManager.newBuilder().setUrl(ApiUrls.MODIFY_PASSWORD).setMethod(HttpMethod.POST)
                    .setParams(postParams).setQueryParams(getParams).setRequestCode(546).build()
                    .request();
        }
    }

    @Override
    public void detach() {
        if (requestManager != null) {
            requestManager.cancel();
        }
    }

    @Override
    public void resultDataSuccess(int reqTag, String json) {
        super.resultDataSuccess(reqTag, json);
        // A null status from Dao counts as failure in both branches and produces an empty message.
        ResultEntity.StatusBean status = Dao.getStatus(json);
        switch (reqTag) {
            case 273: // 校验原密码
                // Status code 0 is the only value treated as success.
                if (status != null && status.getCode() == 0) {
                    if (verifyListener != null) {
                        verifyListener.onVerifySuccess();
                    }
                } else {
                    if (verifyListener != null) {
                        verifyListener.onVerifyFailed(status == null ? "" : status.getMsg());
                    }
                }
                break;
            case 546: // 设置新密码
                if (status != null && status.getCode() == 0) {
                    if (resetListener != null) {
                        resetListener.onSuccess();
                    }
                } else if (status != null && status.getCode() == 11014) {
                    if (resetListener != null) {
                        resetListener.onShowAccountQuestion();
                    }
                } else {
                    if (resetListener != null) {
                        resetListener.onFailed(status == null ? "" : status.getMsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void resultDataMistake(int reqCode, ErrorType errorType, String message) {
        super.resultDataMistake(reqCode, errorType, message);
        // Request errors, as opposed to a non-zero status, reach only onVerifyError or
        // onNetworkError, and no message is passed on.
        switch (reqCode) {
            case 273: // 校验原密码
                if (verifyListener != null) {
                    verifyListener.onVerifyError();
                }
                break;
            case 546: // 设置新密码
                if (resetListener != null) {
                    resetListener.onNetworkError();
                }
            default:
                break;
        }
    }
}
