/*
 * Builds the parameter maps for four payment requests: charging a card, querying payment status,
 * placing an order and charging an order. Each builder fills the same common fields (request type
 * in cat1, json format, android caller, app version name and code), then its own request fields
 * and the source channel. Last, it adds a "sign" entry that ParamSigner computes over every entry
 * already in the map. joinIds gives the comma-separated id list that the order request sends.
 */
package com.sina.lottery.gai.pay.handle;

import android.text.TextUtils;

import com.sina.lottery.base.http.ParamSigner;
import com.sina.lottery.base.utils.info.AppInfo;

import java.util.HashMap;

public class PayRequestBuilder {

    public PayRequestBuilder() {
    }

    public HashMap<String, String> buildChargeCardParams(String pdtId, String pdtName, int chargVay) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cat1", "payChargeCard");
        params.put("format", "json");
        params.put("__caller__", "android");
        params.put("__version__", AppInfo.getVersionName());
        params.put("__verno__", AppInfo.getVersionCode() + "");

        // A null or empty product name is sent as a single space, so the key is always present and
        // has a value when the map is signed.
        params.put("pdtType", TextUtils.isEmpty(pdtName) ? " " : pdtName);
        params.put("pdtId", TextUtils.isEmpty(pdtId) ? " " : pdtId);
        params.put("chargeWay", String.valueOf(chargVay));
        params.put("fromChnl", AppInfo.getChannel());
        // The signature must be put last, because it is computed over the map as filled so far.
        // Any field added after this line would not be covered by it.
        params.put("sign", ParamSigner.buildSignature(params));
        return params;
    }

    public HashMap<String, String> buildPayStatusParams(String pdtName, String pdtId, String chargeNo, String orderNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cat1", "payStatus");
        params.put("format", "json");
        params.put("__caller__", "android");
        params.put("__version__", AppInfo.getVersionName());
        params.put("__verno__", AppInfo.getVersionCode() + "");

        params.put("pdtType", TextUtils.isEmpty(pdtName) ? " " : pdtName);
        params.put("pdtId", pdtId);
        params.put("chargeNo", TextUtils.isEmpty(chargeNo) ? " " : chargeNo);
        // Unlike the other fallbacks, an empty orderNo is sent as an empty string rather than a
        // space.
        params.put("orderNo", TextUtils.isEmpty(orderNo) ? "" : orderNo);
        params.put("fromChnl", AppInfo.getChannel());
        params.put("sign", ParamSigner.buildSignature(params));
        return params;
    }

    //商品下单
    public HashMap<String, String> buildPayOrderParams(String pdtName, String[] pdtId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cat1", "payOrder");
        params.put("format", "json");
        params.put("__caller__", "android");
        params.put("__version__", AppInfo.getVersionName());
        params.put("__verno__", AppInfo.getVersionCode() + "");

        params.put("pdtType", TextUtils.isEmpty(pdtName) ? " " : pdtName);
        params.put("pdtId", joinIds(pdtId));
        params.put("fromChnl", AppInfo.getChannel());
        params.put("sign", ParamSigner.buildSignature(params));
        return params;
    }

    //商品充值
    public HashMap<String, String> buildChargeParams(String pdtName, String orderNo, int chargePay, int checkWallet,
                                                     double salePrice, String couponId){
        HashMap<String, String> params = new HashMap<>();
        params.put("cat1", "payCharge");
        params.put("format", "json");
        params.put("__caller__", "android");
        params.put("__version__", AppInfo.getVersionName());
        params.put("__verno__", AppInfo.getVersionCode() + "");

        params.put("pdtType", TextUtils.isEmpty(pdtName) ? " " : pdtName);
        params.put("orderNo", TextUtils.isEmpty(orderNo) ? " " : orderNo);
        params.put("chargeWay", String.valueOf(chargePay));
        params.put("checkWallet", String.valueOf(checkWallet));
        // String.valueOf on a double always keeps a decimal part, so 12 is sent as "12.0" and 9.9
        // as "9.9".
        params.put("salePrice", String.valueOf(salePrice));
        params.put("fromChnl", AppInfo.getChannel());
        params.put("couponId", TextUtils.isEmpty(couponId) ? " " : couponId);
        params.put("sign", ParamSigner.buildSignature(params));
        return params;
    }

    /**
     * A null or empty array gives "". Otherwise the ids are joined with commas and no trailing
     * separator, so {"a","b","c"} gives "a,b,c". A null element is appended as the text "null".
     */
    public String joinIds(String[] ids) {
        if (ids == null || ids.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (i == 0) {
                sb.append(ids[0]);
            } else {
                sb.append(",");
                sb.append(ids[i]);
            }
        }
        return sb.toString();
    }

}
