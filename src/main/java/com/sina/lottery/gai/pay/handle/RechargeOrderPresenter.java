/*
 * Handles wallet recharge flows through the base presenter, so every reply is parsed by
 * BaseOrderPresenter's switch. requestPayStatus posts a signed payStatus request as id 3.
 * requestChargeCard posts a signed payChargeCard request as id 2, which reaches the ChargeListener
 * on success. showChargeStatus shows progress, then GETs the charge status as id 17, and the base
 * class turns that reply into order content.
 */
package com.sina.lottery.gai.pay.handle;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.ParamSigner;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.pay.ui.OrderPayView;

import java.util.HashMap;

public class RechargeOrderPresenter extends BaseOrderPresenter {
    public RechargeOrderPresenter(Context context, OrderPayView view) {
        super(context,  view);
    }

    public void requestPayStatus(String pdtType, String pdtIds, String chargeNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cat1", "payStatus");
        map.put("format", "json");
        map.put("__caller__", "android");
        map.put("__version__", AppInfo.getVersionName());
        map.put("__verno__", AppInfo.getVersionCode() + "");
        map.put("pdtType", TextUtils.isEmpty(pdtType) ? " " : pdtType);
        // pdtIds arrives already joined, so no joining happens here. An empty value is replaced by
        // a space like the other fields.
        map.put("pdtIds", TextUtils.isEmpty(pdtIds) ? " " : pdtIds);
        map.put("chargeNo", TextUtils.isEmpty(chargeNo) ? " " : chargeNo);
        map.put("fromChnl", AppInfo.getChannel());

        // The signature covers every parameter set above. sign must be the last key added.
        String sign = ParamSigner.buildSignature(map);
        map.put("sign", sign);

        sendPostRequest(3, map, true);
    }

    public void requestChargeStatus(String pdtType, String chargeNo) {
        // The charge number fills the first placeholder and the product type the second.
        String url = String.format(ApiUrls.CHARGE_STATUS_URL, chargeNo, pdtType);
        sendGetRequest(17, url);
    }

    public void showChargeStatus(String pdtType, String chargeNo) {
        if (null != view) {
            // Progress is shown before the request. The base id-17 handler dismisses it once a
            // reply arrives.
            view.showProgress(R.string.order_loading);
        }
        requestChargeStatus(pdtType, chargeNo);
    }

    /**
     * @param cardNo:   充值卡卡号
     * @param pdtType： 充值类型
     * @param chargeWay: 支付方式
     */
    public void requestChargeCard(String cardNo, String pdtType, int chargeWay) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cat1", "payChargeCard");
        map.put("format", "json");
        map.put("__caller__", "android");
        map.put("__version__", AppInfo.getVersionName());
        map.put("__verno__", AppInfo.getVersionCode() + "");
        map.put("pdtType", TextUtils.isEmpty(pdtType) ? " " : pdtType);
        // The card number is sent under the pdtId key.
        map.put("pdtId", TextUtils.isEmpty(cardNo) ? " " : cardNo);
        map.put("chargeWay", String.valueOf(chargeWay));
        map.put("fromChnl", AppInfo.getChannel());

        String sign = ParamSigner.buildSignature(map);
        map.put("sign", sign);

        sendPostRequest(2, map, true);
    }

    @Override
    public void requestFailed(int type, LoadResult loadResult, String response) {
        // Only delegates. All failure handling for ids 2, 3 and 17 lives in the base class.
        super.requestFailed(type, loadResult, response);
    }

    @Override
    public void requestSuccess(int type, String response) {
        super.requestSuccess(type, response);
    }

}
