/*
 * Fetches the nickname and avatar of the WeChat or Weibo account whose id and token
 * UserCenterEntity holds, then saves them back and reports them. fetchUserInfo chooses the URL
 * template and a request id, 10000 for WeChat and 20000 for Weibo, and sends a GET with that id.
 * requestSuccess and requestFailed switch on actionType against the same two values to pick the
 * parser and the type string. Parse failures and unknown ids go to onGetThirdUserInfoErr.
 */
package com.sina.lottery.user.login.thirdlogin;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.dao.Dao;
import com.sina.lottery.user.entity.UserCenterEntity;
import com.sina.lottery.user.entity.WBUserInfo;
import com.sina.lottery.user.entity.WXUserInfo;

public class ThirdUserInfoBiz extends CommonBiz {
    private Context context;
    private RequestHelper requestTask;
    private ThirdUserInfoCallback callback;
    private UserCenterEntity userCenter;
    /**
     * Request id chosen by the latest fetchUserInfo call, kept from the previous call when the
     * type is unknown.
     */
    private int requestCode = 0;

    public ThirdUserInfoBiz(Context context, ThirdUserInfoCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        userCenter = new UserCenterEntity();
        if (context != null) {
            requestTask = new RequestHelper(this);
        }
        invalidRemind = false;
    }

    public void fetchUserInfo(String type) {
        String requestUrl = "";
        // A local entity shadows the field for reading the stored id and token.
        UserCenterEntity userCenter = new UserCenterEntity();
        // A String switch throws NullPointerException on a null type. An unknown type leaves
        // requestUrl empty, so the method returns below without sending anything or calling back.
        switch (type) {
            case "weixin":
                String uid = userCenter.getWxUserId(context);
                String access_token = userCenter.getWxAccessToken(context);
                // The WeChat template takes the token first and the openid second, while the Weibo
                // template below takes the uid first and the token second.
                requestUrl = String.format(UserApiConfig.weixinUserInfoUrl, access_token, uid);
                requestCode = 10000;
                break;
            case "weibo":
                uid = userCenter.getWeiboUserId(context);
                access_token = userCenter.getWeiboAccessToken(context);
                requestUrl = String.format(UserApiConfig.weiboUserInfoUrl, uid, access_token);
                requestCode = 20000;
                break;
        }
        if (TextUtils.isEmpty(requestUrl)) {
            return;
        }
        // requestTask exists only when the constructor received a non-null context.
        requestTask.newRequest().setUrl(requestUrl).setMethod(HttpMethod.GET)
                .setRequestId(requestCode).build().execute();
    }

    @Override
    public void cancelTask() {
        if (null != requestTask) {
            requestTask.cancel();
        }
    }

    @Override
    public void requestFailed(int actionType, LoadResult loadResult, String failResult) {
        super.requestFailed(actionType, loadResult, failResult);
        // The request id selects the type string reported back, and an unrecognised id reports an
        // empty type.
        switch (actionType) {
            case 10000:
                if (null != callback) {
                    callback.onGetThirdUserInfoErr("weixin");
                }
                break;
            case 20000:
                if (null != callback) {
                    callback.onGetThirdUserInfoErr("weibo");
                }
                break;
            default:
                if (null != callback) {
                    callback.onGetThirdUserInfoErr("");
                }
                break;
        }
    }

    @Override
    public void requestSuccess(int actionType, String successResult) {
        super.requestSuccess(actionType, successResult);
        switch (actionType) {
            case 10000:
                WXUserInfo wxUserInfo = Dao.getWXUserInfo(successResult);
                if (null == wxUserInfo) {
                    if (null != callback) {
                        callback.onGetThirdUserInfoErr("weixin");
                    }
                    return;
                }
                // With a null context nothing is stored, but the callback still receives the
                // nickname and icon.
                if (null != context) {
                    // Concatenating with "" stores a null unionid as the text "null".
                    userCenter.setWxUnionId(context, wxUserInfo.getUnionid() + "");
                    userCenter.setWxUserId(context, wxUserInfo.getOpenid());
                    userCenter.setWxUserName(context, wxUserInfo.getNickname());
                    userCenter.setWxUserIcon(context, wxUserInfo.getHeadimgurl());
                }
                if (null != callback) {
                    callback.onGetThirdUserInfoSuc("weixin", wxUserInfo.getNickname(), wxUserInfo.getHeadimgurl());
                }
                break;
            case 20000:
                WBUserInfo wbUserInfo = Dao.getWBUserInfo(successResult);
                if (null == wbUserInfo) {
                    if (null != callback) {
                        callback.onGetThirdUserInfoErr("weibo");
                    }
                    return;
                }
                // The Weibo reply only updates name and icon, leaving the stored uid and token as
                // they were.
                if (null != context) {
                    userCenter.setWeiboUserName(context, wbUserInfo.getName());
                    userCenter.setWeiboUserIcon(context, wbUserInfo.getAvatar_hd());
                }
                if (null != callback) {
                    callback.onGetThirdUserInfoSuc("weibo", wbUserInfo.getName(), wbUserInfo.getAvatar_hd());
                }
                break;
            default:
                if (null != callback) {
                    callback.onGetThirdUserInfoErr("");
                }
                break;
        }
    }

    /**
     * Receives the fetched profile. type is "weixin", "weibo", or empty for an unrecognised
     * request id.
     */
    public interface ThirdUserInfoCallback {
        void onGetThirdUserInfoSuc(String type, String userName, String userIcon);

        void onGetThirdUserInfoErr(String type);
    }
}
