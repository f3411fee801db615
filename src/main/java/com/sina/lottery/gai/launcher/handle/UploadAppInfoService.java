/*
 * Sends one POST with the parameters from ParametersUtil.buildUploadAppInfo to the launch inform
 * URL. Both callback methods are empty, so the result and any error are dropped and the caller
 * gets nothing back.
 */
package com.sina.lottery.gai.launcher.handle;

import android.content.Context;

import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.utils.ParametersUtil;

public class UploadAppInfoService extends CommonBiz {
    private Context appContext;

    public UploadAppInfoService(Context context) {
        super(context);
        appContext = context;
    }

    /**
     * Returns without sending when the constructor was given a null context, so no request is
     * built.
     */
    public void uploadAppInfo() {
        if (appContext == null) {
            return;
        }
        new RequestHelper(new BizCallback() {
            @Override
            public void resultDataSuccess(int requestCode, String response) {
            }

            @Override
            public void resultDataMistake(int requestCode, LoadResult loadResult, String errorMessage) {
            }
        }).newRequest()
                .setUrl(LotteryUrls.LaunchUrls.launchInformUrl)
                .setMethod(HttpMethod.POST)
                .setParams(ParametersUtil.buildUploadAppInfo())
                .build()
                .execute();
    }


}
