/*
 * Runs Weibo and WeChat authorization for a callback that is also the Context, and stores the
 * resulting ids and tokens through UserCenterEntity. Weibo starts with startWeiboAuth, which
 * passes this object as the listener, so onComplete, onCancel or onError report back. WeChat
 * starts with startWeChatAuth and then needs a code handed to requestWeChatToken, whose GET reply
 * arrives in requestSuccess or requestFailed. Success logs an event and calls onThirdAuthSucceed
 * with "weibo" or "weixin". cancelTask stops the request and drops any start that is still
 * pending.
 */
package com.sina.lottery.user.login.thirdlogin;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.user.ThirdPartyAuthManager;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.entity.UserCenterEntity;
import com.sina.lottery.user.entity.WeChatTokenEntity;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ThirdAuthPresenter extends CommonPresenter implements WbAuthListener {
    private Context context;
    private RequestHelper requestTask;
    private ThirdAuthCallback callback;
    private IWXAPI wxApi;
    private Handler handler;
    private UserCenterEntity userCenter;

    public ThirdAuthPresenter(ThirdAuthCallback callback) {
        // The cast makes the callback serve as the Context: a non-null callback that is not a
        // Context throws ClassCastException here, while null passes through.
        super((Context) callback);
        userCenter = new UserCenterEntity();
        // The no-argument Handler binds to the Looper of the constructing thread, so the presenter
        // must be built on a thread that has one, such as the main thread.
        handler = new Handler();
        this.callback = callback;
        // With a null callback, context and requestTask stay null, so requestWeChatToken later
        // sends nothing.
        if (callback != null && callback instanceof Context) {
            context = (Context) callback;
            requestTask = new RequestHelper(this);
        }
    }

    public void startWeiboAuth() {
        // Both starts run 100 ms later on the handler, so a cancelTask within that window removes
        // the runnable and the authorization never begins.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ThirdPartyAuthManager.getInstance().authorizeWeibo(ThirdAuthPresenter.this);
            }
        }, 100);
    }

    public void startWeChatAuth() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ThirdPartyAuthManager.getInstance().sendWeixinAuth();
            }
        }, 100);
    }

    public void requestWeChatToken(String tempCode) {
        // An empty code or a missing requestTask returns without any callback, so the caller hears
        // neither success nor failure.
        if (!TextUtils.isEmpty(tempCode) && null != requestTask) {
            String url = String.format(UserApiConfig.wechatTokenUrl, tempCode, AppInfo.getChannel());
            requestTask.newRequest().setUrl(url).setMethod(HttpMethod.GET).build()
                    .execute();
        }
    }

    @Override
    public void cancelTask() {
        if (null != requestTask) {
            requestTask.cancel();
        }
        if (null != wxApi) {
            wxApi.detach();
            wxApi = null;
        }
        if (null != handler) {
            // A null token removes every pending runnable and message on this handler, including a
            // start posted less than 100 ms earlier.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCancel() {
        if (null != callback) {
            callback.onThirdAuthCanceled();
        }
    }

    @Override
    public void onComplete(Oauth2AccessToken oauth2AccessToken) {
        if (null == oauth2AccessToken || !oauth2AccessToken.isSessionValid()) {
            if (null != callback) {
                callback.onThirdAuthFailed();
            }
            return;
        }
        String uid = oauth2AccessToken.getUid();
        // An empty uid ends here silently: neither onThirdAuthSucceed nor onThirdAuthFailed is
        // called.
        if (!TextUtils.isEmpty(uid)) {
            userCenter.setWeiboType(context);
            userCenter.setWeiboUserId(context, uid);
            userCenter.setWeiboAccessToken(context, oauth2AccessToken.getAccessToken());
            EventTracker.onEvent(context, "weibo_accesstoken_success");
            if (null != callback) {
                callback.onThirdAuthSucceed("weibo");
            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        if (null != callback) {
            callback.onThirdAuthFailed();
        }
    }

    @Override
    public void requestFailed(final int actionType, final LoadResult loadResult, final String failDesc) {
        if (null != callback) {
            callback.onThirdAuthFailed();
        }
    }

    @Override
    public void requestSuccess(int actionType, String successResult) {
        ResultEntity<WeChatTokenEntity> resultEntity = ParseObj.getResultObj(successResult, WeChatTokenEntity.class);
        if (null == resultEntity || null == resultEntity.getStatus()) {
            if (null != callback) {
                callback.onThirdAuthFailed();
            }
            return;
        }
        WeChatTokenEntity enitity = resultEntity.getData();
        // Only status code 0 with non-null data counts as success. Code 0 with null data, or any
        // non-zero code, goes to onThirdAuthFailed.
        if (resultEntity.getStatus().getCode() == 0 && null != enitity) {
            // A local UserCenterEntity shadows the field and stores the openid, unionid and access
            // token from the reply.
            UserCenterEntity userCenter = new UserCenterEntity();
            userCenter.setWxType(context);
            userCenter.setWxUserId(context, enitity.getOpenid());
            userCenter.setWxUnionId(context, enitity.getUnionid());
            userCenter.setWxAccessToken(context, enitity.getAccess_token());
            EventTracker.onEvent(context, "wechat_accesstoken_success");
            if (null != callback) {
                callback.onThirdAuthSucceed("weixin");
            }
        } else {
            if (null != callback) {
                callback.onThirdAuthFailed();
            }
        }
    }
}
