/*
 * Lazily created singleton that holds the WeChat and Weibo SDK handles used for third-party login.
 * The WeChat handle is copied from BaseApplication.instance when the singleton is first built. The
 * Weibo handle exists only between registerWeibo and releaseWbApi, so authorizeWeibo does nothing
 * unless registerWeibo has run first. saveSession passes non-empty data on to
 * UserApiConfig.setBaseUrl.
 */
package com.sina.lottery.user;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

//第三方登录service
public class ThirdPartyAuthManager {
    private static ThirdPartyAuthManager instance;
    private IWXAPI wxApi ;
    private IWBAPI wbApi;

    /**
     * Runs only once, so if BaseApplication.instance.wxApi is still null at that moment, wxApi
     * stays null for the singleton's life: isWeixinInstalled returns false and sendWeixinAuth only
     * logs.
     */
    private ThirdPartyAuthManager() {
        //微信登录api
        wxApi =BaseApplication.instance.wxApi;
    }

    public static ThirdPartyAuthManager getInstance(){
        // Locking on every call keeps two threads from each creating their own instance.
        synchronized (ThirdPartyAuthManager.class) {
            if (instance == null) {
                instance = new ThirdPartyAuthManager();
            }
        }
        return instance;
    }

    public void releaseWbApi(){
        if(wbApi != null){
            wbApi = null;
        }
    }

    public IWBAPI getWbApi(){
        return wbApi;
    }

    public void registerWeibo(Context context){
        // Missing or empty meta-data falls back to the fixed key string below.
        String wbAppKey = AppInfo.getMetaData("WB_APP_KEY");
        if(TextUtils.isEmpty(wbAppKey)){
            wbAppKey = "YOUR_WB_APP_KEY";
        }
        AuthInfo authInfo = new AuthInfo(context, wbAppKey, "http://lottery.example",
                "email");
        // Each call creates a new Weibo API object and replaces any earlier one.
        wbApi = WBAPIFactory.createWBAPI(context);
        wbApi.registerApp(context, authInfo);
    }

    public boolean isWeixinInstalled(){
        if(wxApi == null) {
            LogUtils2.debug("SystemUserManager", "not install weixin");
            return false;
        }
        return wxApi.isWXAppInstalled();
    }

    public void saveSession(String data) {
        if(!TextUtils.isEmpty(data)){
            UserApiConfig.setBaseUrl(data);
        }
    }

    public void authorizeWeibo(WbAuthListener listener) {
        if(wbApi != null){
            // Authorization needs a top activity; if there is none, or no API is registered, the
            // listener is never called.
            Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            if(activity != null){
                wbApi.authorize(activity,listener);
            }
        }
    }

    public void sendWeixinAuth() {
        // With no WeChat handle the request is dropped and only a debug line is logged.
        if (wxApi != null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "sina_caitong_lottery";
            wxApi.sendReq(req);
        } else {
            LogUtils2.debug("SystemUserManager", "not install weixin");
        }
    }
}
