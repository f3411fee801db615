/*
 * Sends an appID and token to ApiUrls.UPLOAD_INFO for a logged-in user, then reports the outcome
 * through a callback the caller supplies. The request manager is created with this object as its
 * listener, so responses come back to resultDataSuccess or resultDataMistake. Those methods turn
 * the response status into onSuccess or onFailure. The callback field is shared state that each
 * uploadToken call sets, and detach cancels the pending request.
 */
package com.sina.lottery.system_user.common;

import android.content.Context;

import com.velnolio.json.ResultEntity;
import com.velnolio.requestdata.RequestManager;
import com.velnolio.requestdata.RequestMethod;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.base.NetworkBiz;
import com.sina.lottery.system_user.constant.ApiUrls;
import com.sina.lottery.system_user.dao.Dao;
import com.sina.lottery.system_user.params.LoginParamsBuilder;

import java.util.HashMap;

/**
 * desc:上传token
 */

public class UploadTokenBiz extends NetworkBiz {

    /**
     * Null when the constructor got a null context; each use checks for that.
     */
    private RequestManager request;
    private Context context2;
    /**
     * Overwritten on every uploadToken call, even one that returns early, so only the latest
     * callback hears about a response.
     */
    private UploadTokenCallback callback;


    public UploadTokenBiz(Context context) {
        super(context);
        this.context2 = context;

        if (null != context) {
            request = new RequestManager(context, this);
        }
    }

    public void uploadToken(String appID, String token, UploadTokenCallback callback) {
        this.callback = callback;

        if (null == context2) {
            return;
        }
        // A logged-out user gets no request and no callback at all; a null headParams below is
        // skipped the same way.
        if (LoginUtil.isLogin(this.context2)) {
            HashMap<String, String> headParams = LoginParamsBuilder.buildUploadTokenParams(context2, appID, token);
            if (null != request && null != headParams) {
                request.newRequest()
                       .url(ApiUrls.UPLOAD_INFO)
                       .method(RequestMethod.HttpMethod.POST)
                       .addParams(headParams)
                       .addHeaders(LoginParamsBuilder.buildHeaders(context2))
                       .build()
                       .execute();
            }
        }

    }

    @Override
    public void detach() {
        if (null != request) {
            request.cancel();
        }

    }

    @Override
    public void resultDataSuccess(int requestCode, String result) {
        super.resultDataSuccess(requestCode, result);
        // Status code 0 reports success. Any other code, for example 1, reports failure, and so
        // does a status that cannot be read (null).
        ResultEntity.StatusBean statusBean = Dao.getStatus(result);

        if (null != statusBean) {
            if (statusBean.getCode() != 0) {
                if (callback != null) {
                    callback.onFailure();
                }
            } else {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }

    }

    @Override
    public void resultDataMistake(int requestCode, RequestMethod.RequestError.ErrorType mistakeType, String errorMessage) {
        // Every transport error reports failure, whatever its type.
        super.resultDataMistake(requestCode, mistakeType, errorMessage);
        if (callback != null) {
            callback.onFailure();
        }
    }


    public interface UploadTokenCallback {
        void onSuccess();

        void onFailure();
    }

}
