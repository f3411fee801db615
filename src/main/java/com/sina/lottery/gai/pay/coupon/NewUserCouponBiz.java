/*
 * Claims the new-user gift packet through the gateway. requestNewUserCoupon sends a signed POST,
 * and requestSuccess maps the returned status to CouponReceiveCallback calls. For two specific
 * status codes it sends the same request again itself before giving up. Success carries an empty
 * coupon id and index 0 because no particular coupon is requested.
 */
package com.sina.lottery.gai.pay.coupon;

import android.content.Context;

import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.ParamSigner;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.presenter.CommonBiz;

import java.util.HashMap;
import java.util.List;

/**
 * 领取新用户礼包
 */

public class NewUserCouponBiz extends CommonBiz {

    private CouponReceiveCallback callback;
    /**
     * Counts 52007 and 52008 responses over this object's lifetime and decides whether the
     * automatic retry happens.
     */
    private int retryCount;

    public NewUserCouponBiz(Context context, CouponReceiveCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * 请求领取优惠券
     */
    public void requestNewUserCoupon() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("cat1", "couponNewUserPacketReceive");
        params.put("__caller__", "android");
        params.put("__verno__", AppInfo.getVersionCode() + "");
        params.put("__version__", AppInfo.getVersionName());
        params.put("format", "json");
        // The signature is computed after every other entry is added, so a parameter put after
        // this line would be missing from the map that buildSignature receives.
        params.put("sign", ParamSigner.buildSignature(params));

        requestHelper.newRequest().setUrl(LotteryUrls.gatewayEntry).setMethod(HttpMethod.POST).setParams(params).build().execute();
    }

    @Override
    public void requestSuccess(int requestCode, String json) {
        super.requestSuccess(requestCode, json);
        LogUtils2.debug("dev", json);
        // A null list means the response could not be read, and it is reported as a failure
        // straight away.
        List<String> list = ParseObj.getList(json, String.class);
        if (list != null) {
            ResultEntity.StatusBean status = ParseObj.getStatus(json);
            // If there is a list but no status, nothing is reported.
            if (status != null) {
                if (status.getCode() == 0) {
                    if (callback != null) {
                        callback.onReceiveSucceeded("", 0);
                    }
                } else {
                    // Status codes 52007 and 52008 trigger one automatic retry, because retryCount
                    // is never reset. onReceiveFailed is not reported while the retry is pending;
                    // the retried response reports the outcome.
                    if (status.getCode() == 52007 || status.getCode() == 52008) {
                        retryCount++;
                        // The first such response makes retryCount 1, which is below 2, so the
                        // request is sent again; a second one makes it 2, and the code falls
                        // through to onReceiveFailed.
                        if (retryCount < 2) {
                            requestNewUserCoupon();
                            return;
                        }
                    }
                    if (callback != null) {
                        callback.onReceiveFailed();
                    }
                }
            }
        } else {
            if (callback != null) {
                callback.onReceiveFailed();
            }
        }
    }

    @Override
    public void resultDataMistake(int requestCode, LoadResult result, String msg) {
        super.resultDataMistake(requestCode, result, msg);
        // Transport errors fail at once and leave retryCount unchanged.
        if (callback != null) {
            callback.onReceiveFailed();
        }
    }
}
