/*
 * Claims either a single coupon or a whole coupon packet through the gateway, depending on
 * isCouponMode, which the constructor sets. requestCoupon builds and signs a POST. The response
 * handlers turn the returned status into CouponReceiveCallback calls and show the server message
 * as a toast when the claim fails.
 */
package com.sina.lottery.gai.pay.coupon;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.ParamSigner;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.presenter.CommonBiz;

import java.util.HashMap;
import java.util.List;

public class CouponReceiveBiz extends CommonBiz {

    private CouponReceiveCallback callback;
    /**
     * couponId and packetIndex are recorded only in coupon mode, so in packet mode
     * onReceiveSucceeded gets null and 0 unless earlier coupon-mode calls set them.
     */
    private String couponId;
    private int packetIndex;
    boolean isCouponMode;

    public CouponReceiveBiz(Context context, CouponReceiveCallback callback, boolean isCouponMode) {
        super(context);
        this.callback = callback;
        this.isCouponMode = isCouponMode;
    }

    /**
     * 请求优惠券
     */
    public void requestCoupon(String packetId, String couponId, int packetIndex) {
        HashMap<String, String> params = new HashMap<>();
        if (isCouponMode) {
            this.couponId = couponId;
            params.put("cat1", "couponReceive");
            params.put("couponId", couponId);
            this.packetIndex = packetIndex;
        } else {
            params.put("cat1", "couponPacketReceive");
            params.put("packetId", packetId);
        }

        params.put("__caller__", "android");
        params.put("__verno__", AppInfo.getVersionCode() + "");
        params.put("__version__", AppInfo.getVersionName());
        params.put("format", "json");
        // The signature is computed after every other entry is added, so a parameter put after
        // this line would not be in the map handed to buildSignature.
        params.put("sign", ParamSigner.buildSignature(params));

        requestHelper.newRequest().setUrl(LotteryUrls.gatewayEntry).setMethod(HttpMethod.POST).setParams(params).build().execute();
    }

    @Override
    public void requestSuccess(int requestCode, String json) {
        super.requestSuccess(requestCode, json);
        // A null list is treated as an unreadable response and reported as a failure, with no
        // toast.
        List<String> entities = ParseObj.getList(json, String.class);
        if (entities != null) {
            ResultEntity.StatusBean status = ParseObj.getStatus(json);
            // If there is a list but no status, neither callback method is called.
            if (status != null) {
                if (status.getCode() == 0) {
                    if (callback != null) {
                        callback.onReceiveSucceeded(couponId, packetIndex);
                    }
                } else {
                    if (callback != null) {
                        callback.onReceiveFailed();
                    }
                    // An empty message produces no toast; the failure callback is sent either way.
                    if (!TextUtils.isEmpty(status.getMsg())) {
                        ToastUtil.showShortToast(BaseApplication.appContext, status.getMsg());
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
        // Transport errors report failure without a toast from this class.
        super.resultDataMistake(requestCode, result, msg);
        if (callback != null) {
            callback.onReceiveFailed();
        }
    }
}
