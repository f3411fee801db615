/*
 * Logs in through a third-party account, either weibo or weixin, by POSTing parameters built from
 * the given type to the login URL. login remembers both the callback and the type, and
 * resultDataSuccess uses the type to decide which follow-up uploads and analytics events to run
 * after a successful login. Token data is saved through LoginUtil before those follow-ups read
 * account values from a UserCenterEntity. Failures map to fixed codes, and two of them carry the
 * third-party type in place of a message. detach cancels the pending request.
 */
package com.sina.lottery.system_user.login.thirdlogin;

import android.content.Context;

import com.velnolio.analytics.Analytics;
import com.velnolio.json.ResultEntity;
import com.velnolio.requestdata.RequestManager;
import com.velnolio.requestdata.RequestMethod.HttpMethod;
import com.velnolio.requestdata.RequestMethod.RequestError;
import com.sina.lottery.system_user.api.ApiUrls;
import com.sina.lottery.system_user.util.LoginParamsBuilder;
import com.sina.lottery.system_user.base.LoginUtil;
import com.sina.lottery.system_user.base.NetworkBiz;
import com.sina.lottery.system_user.common.UploadTokenBiz;
import com.sina.lottery.system_user.common.UploadUnionidService;
import com.sina.lottery.system_user.dao.Dao;
import com.sina.lottery.system_user.entity.CreateJwtResult;
import com.sina.lottery.system_user.entity.UserCenterEntity;
import com.sina.lottery.system_user.login.LoginCallback;

import java.util.HashMap;

/**
 * 用户登录网络数据处理
 */
public class ThirdLoginBiz extends NetworkBiz implements ThirdLoginController {

    private RequestManager request;
    private Context context;

    private LoginCallback loginListener;
    /**
     * Set by login and read when the reply arrives, so the branches below follow the type of the
     * latest call.
     */
    private String thirdType;
    public ThirdLoginBiz(Context context) {
        super(context);
        this.context = context;
        if (context != null) {
            request = new RequestManager(context, this);
        }
    }

    @Override
    public void login(String thirdType, LoginCallback loginListener) {
        this.loginListener = loginListener;
        this.thirdType = thirdType;
        // Both checks come after the fields are stored, so a skipped call still overwrites the
        // callback and the type.
        if (context == null || request == null) {
            return;
        }
        HashMap<String, String> paramsMap = LoginParamsBuilder.buildThirdLoginParams(context, thirdType);
        if (paramsMap == null) {
            return;
        }
        request.newBuilder()
                .url(ApiUrls.LOGIN_URL)
                .method(HttpMethod.POST)
                .params(paramsMap)
                .build()
                .execute();
    }

    /**
     * 网络数据请求成功
     */
    @Override
    public void resultDataSuccess(int requestCode, String result) {
        // Unlike a transport error, a reply that does not parse or lacks a status gives no
        // callback.
        ResultEntity entity = Dao.getResultObj(result, CreateJwtResult.class);
        if (entity == null || entity.getStatus() == null) {
            return;
        }
        if (entity.getStatus().getCode() == 0) {
            // A new entity whose getters take the context; it is created here and read only after
            // the login data is saved below.
            UserCenterEntity userCenter = new UserCenterEntity();
            CreateJwtResult jwtResult = (CreateJwtResult) entity.getData();
            if (jwtResult != null) {
                // Saved before the weibo and weixin branches run.
                LoginUtil.saveLoginData(context, jwtResult);
            }

            if ("weibo".equals(thirdType)) {
                userCenter.setBindWbUid(context, userCenter.getWeiboAccessToken(context));

                UploadTokenBiz uploadTokenBiz = new UploadTokenBiz(context);
                // Uploads the weibo access token and user id with a null third argument, then
                // records a success event.
                uploadTokenBiz.uploadToken(userCenter.getWeiboAccessToken(context), userCenter.getWeiboUserId(context), null);
                Analytics.onEvent(context,"weibo_login_success");
            } else if ("weixin".equals(thirdType)) {
                Analytics.onEvent(context,"wechat_login_success");
                UploadUnionidService uploadService = new UploadUnionidService(context);
                // Uploads the WeChat user id and union id after recording the success event.
                uploadService.uploadUnionid(userCenter.getWxUserId(context), userCenter.getWxUnionId(context));
            }

            if (loginListener != null) {
                loginListener.loginSuccess();
            }
        }
        else if (entity.getStatus().getCode() == 11013) {
            if (loginListener != null) {
                // Code 11013 reports 3000 and sends the third-party type, such as "weibo", in the
                // message slot.
                loginListener.loginFailed(3000,thirdType);
            }
        }
        else if(entity.getStatus().getCode() == 11011){
            if(loginListener != null){
                // Code 11011 reports 9000, again with the type as the message.
                loginListener.loginFailed(9000, thirdType);
            }
        }
        // 登录失败
        else {
            // Only "weibo" and "weixin" record a failure event, and any other type reaches the
            // callback with no event.
            if ("weibo".equals(thirdType)) {
                Analytics.onEvent(context,"weibo_login_fail");
            } else if ("weixin".equals(thirdType)) {
                Analytics.onEvent(context,"wechat_login_fail");
            }
            if (loginListener != null) {
                loginListener.loginFailed(2000, entity.getStatus().getMsg());
            }
        }
    }

    @Override
    public void resultDataMistake(int requestCode, RequestError.ErrorType errorType, String message) {
        if (loginListener != null) {
            // Every request error becomes 5000 with an empty message.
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
