/*
 * Fires a one-off POST that uploads a token and union ID to ApiUrls.UPLOAD_INFO, with headers from
 * LoginParamsBuilder, and ignores the outcome. Each call builds a fresh request manager whose
 * callbacks are empty, so neither success nor error reaches the caller. The manager is never
 * stored, so nothing here can cancel the request.
 */
package com.sina.lottery.system_user.common;

import android.content.Context;

import com.velnolio.callback.RequestCallback;
import com.velnolio.requestdata.RequestManager;
import com.velnolio.requestdata.RequestMethod;
import com.sina.lottery.system_user.base.NetworkBiz;
import com.sina.lottery.system_user.constant.ApiUrls;
import com.sina.lottery.system_user.params.LoginParamsBuilder;

/**
 * desc:上传unionid
 */

public class UploadUnionidService extends NetworkBiz {

    private Context context;

    public UploadUnionidService(Context context) {
        super(context);
        this.context = context;
    }

    public void uploadUnionid(String token, String unionID) {
        // With no context the call does nothing, since both headers and parameters are built from
        // it.
        if (context == null) {
            return;
        }
        new RequestManager(context, new RequestCallback() {
            @Override
            public void resultDataSuccess(int requestCode, String result) {

            }

            @Override
            public void resultDataMistake(int requestCode, RequestMethod.RequestError.ErrorType mistakeType, String errorMessage) {

            }
        }).newRequest()
          .url(ApiUrls.UPLOAD_INFO)
          .method(RequestMethod.HttpMethod.POST)
          .addHeaders(LoginParamsBuilder.buildHeaders(context))
          .addParams(LoginParamsBuilder.buildUploadUnionidParams(context, token, unionID))
          .build()
          .execute();


    }


}
