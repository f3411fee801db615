/*
 * Sends a third-party login request to the app server and reports the outcome to a LoginCallback.
 * login records the type and callback in fields, builds POST parameters with UserRequestParams and
 * sends them to UserApiConfig.baseUrl. requestSuccess and requestFailed later read those fields,
 * so a second login before the first reply makes both replies use the later type and callback.
 * Status 0 saves the JWT result to the session and does follow-up work for the type, while every
 * other outcome becomes a loginFailed code.
 */
package com.sina.lottery.user.login.thirdlogin;

import android.content.Context;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.common.UploadUnionidService;
import com.sina.lottery.user.entity.CreateJwtResult;
import com.sina.lottery.user.entity.UserCenterEntity;
import com.sina.lottery.user.login.LoginCallback;
import com.sina.lottery.user.utils.UserRequestParams;

import java.util.HashMap;

public class ThirdLoginBiz extends CommonBiz implements ThirdLoginService {
    private Context context;
    private RequestHelper requestTask;
    private LoginCallback loginCallback;
    private String thirdType;// 第三方类型（weixin/weibo）

    public ThirdLoginBiz(Context context) {
        super(context);
        this.context = context;
        if (context != null) {
            requestTask = new RequestHelper(this);
        }
        invalidRemind = false;
    }

    @Override
    public void cancelTask() {
        if (null != requestTask) {
            requestTask.cancel();
        }
    }

    @Override
    public void requestFailed(int actionType, LoadResult loadResult, String failResult) {
        // A network failure reports the same code 5000, with an empty message, as an unparsable
        // reply.
        super.requestFailed(actionType, loadResult, failResult);
        if (null != loginCallback) {
            loginCallback.loginFailed(5000, "");
        }
    }

    @Override
    public void requestSuccess(int actionType, String successResult) {
        super.requestSuccess(actionType, successResult);

        ResultEntity<CreateJwtResult> resultEntity = ParseObj.getResultObj(successResult, CreateJwtResult.class);
        // An unparsable reply is reported to loginCallback as code 5000 with an empty message.
        if (null == resultEntity || resultEntity.getStatus() == null) {
            if (null != loginCallback) {
                loginCallback.loginFailed(5000, "");
            }
            return;
        }
        if (resultEntity.getStatus().getCode() == 0) {
            UserCenterEntity userCenter = new UserCenterEntity();
            CreateJwtResult result = resultEntity.getData();
            // Null data still counts as success: the session is left as it was, but loginSuccess
            // is still called.
            if (null != result) {
                UserSessionManager.saveJwtResult(context, result);
            }
            if ("weibo".equals(thirdType)) {
                // Records the Weibo uid held in UserCenterEntity as the bound Weibo account.
                userCenter.setBindWbUid(context, userCenter.getWeiboUserId(context));
                EventTracker.onEvent(context, "weibo_login_success");
            } else if ("weixin".equals(thirdType)) {
                EventTracker.onEvent(context, "wechat_login_success");
                // Uploads the WeChat openid and unionid held in UserCenterEntity.
                UploadUnionidService uploadUnionidService = new UploadUnionidService(context);
                uploadUnionidService.uploadUnionid(userCenter.getWxUserId(context), userCenter.getWxUnionId(context));
            }
            if (null != loginCallback) {
                loginCallback.loginSuccess();
            }
        } else if (resultEntity.getStatus().getCode() == 11013) {
            if (null != loginCallback) {
                loginCallback.loginFailed(3000, thirdType);
            }
        } else if (resultEntity.getStatus().getCode() == 11011) {
            if (null != loginCallback) {
                loginCallback.loginFailed(9000, thirdType);
            }
        } else {
            // Any other code logs a fail event for the type and passes the server's code and
            // message through unchanged.
            if ("weibo".equals(thirdType)) {
                EventTracker.onEvent(context, "weibo_login_fail");
            } else if ("weixin".equals(thirdType)) {
                EventTracker.onEvent(context, "wechat_login_fail");
            }
            if (null != loginCallback) {
                loginCallback.loginFailed(resultEntity.getStatus().getCode(), resultEntity.getStatus().getMsg());
            }
        }
    }

    @Override
    public void login(String thirdType, LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
        this.thirdType = thirdType;
        // Without a context there is no requestTask, so nothing is sent and no callback fires.
        if (null != context && null != requestTask) {
            HashMap<String, String> params = UserRequestParams.buildLoginThirdParams(context, thirdType);
            // Null parameters return silently. loginCallback stays set, but no reply will ever
            // reach it.
            if (null == params) {
                return;
            }
            requestTask.newRequest().setUrl(UserApiConfig.baseUrl)
                    .setMethod(HttpMethod.POST)
                    .setParams(params)
                    .build().execute();
        }
    }
}
