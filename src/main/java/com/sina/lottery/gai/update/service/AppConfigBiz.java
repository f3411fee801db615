/*
 * Fetches the app configuration for the running version name with a GET request. When the response
 * status code is 0 and the body parses, it stores the result in ClientApplication, copies several
 * switches into BaseApplication and then notifies the ConfigCallback. A failed request or a
 * nonzero status reports onConfigFailed. An empty body or a success that does not parse reports
 * nothing.
 */
package com.sina.lottery.gai.update.service;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.ClientApplication;
import com.sina.lottery.gai.net.Api;
import com.sina.lottery.gai.update.entity.AppConfigInfoEntity;
import com.sina.lottery.gai.update.handle.ConfigCallback;

/**
 * desc   : app 配置信息个性化业务类
 */
public class AppConfigBiz extends CommonBiz {

    /**
     * May be null; every use below is guarded, so the request still updates global state without a
     * listener.
     */
    private ConfigCallback callback;

    public AppConfigBiz(Context context, ConfigCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void requestAppConfig() {
        if (requestHelper != null) {
            // The request is sent only when the inherited requestHelper exists; otherwise nothing
            // happens and no callback ever fires.
            requestHelper.newRequest().setUrl(String.format(Api.ApiUrls.APP_CONFIG,
                    "" + BaseApplication.versionName))
                    .setMethod(HttpMethod.GET).build().execute();
        }
    }

    @Override
    public void cancelTask() {
        super.cancelTask();
        if (requestHelper != null) {
            requestHelper.cancel();
        }
    }

    @Override
    public void requestFailed(int position, LoadResult requestResult, String msg) {
        super.requestFailed(position, requestResult, msg);

        if (callback != null) {
            callback.onConfigFailed();
        }
    }

    @Override
    public void requestSuccess(int position, String result) {
        super.requestSuccess(position, result);
        // An empty body returns without calling either callback, so a caller waiting on one gets
        // no answer.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Status code 0 is the only success case; any other code is reported as a failure through
        // the else branch.
        if (ParseObj.getStatus(result).getCode() == 0) {
            AppConfigInfoEntity configInfo = ParseObj.getObj(result, AppConfigInfoEntity.class);
            if (configInfo != null) {
                // The global config is replaced before the individual switches are copied out of
                // it, so readers of either see the same response.
                ClientApplication.appConfig = configInfo;
                // Flags are on only for the exact text "1"; any other value, including null, turns
                // them off.
                BaseApplication.setMourn(TextUtils.equals("1", configInfo.isMourn));
                BaseApplication.setBasketballMatchListPollTime(configInfo.KBasketballMatchListPollTime); // 赛事列表轮询時間
                BaseApplication.setFootballMatchListPollTime(configInfo.KFootballMatchListPollTime); // 赛事列表轮询時間
                BaseApplication.setCouponPriceSwitch(TextUtils.equals("1", configInfo.androidCouponPriceSwitch));
                if (callback != null) {
                    // Reached only when parsing produced an object; a null parse result falls
                    // through silently.
                    callback.onConfigLoaded(configInfo);
                }
            }

        } else {
            // 加载失败
            if (callback != null) {
                callback.onConfigFailed();
            }
        }
    }
}
