/*
 * Getter-only holder for the WeChat Pay order fields, which Gson fills from the order JSON.
 */
package com.sina.lottery.gai.pay.wxpay;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat Pay order that a charge carries in its payInfo, handed to the opensdk's PayReq.
 */
public class WXPayEntity {
    private String appid;
    private String partnerid;
    private String prepay_id;
    /**
     * The order's key is "package", a Java keyword, so the field is named pgId. Gson accepts
     * either "pgId" or "package" as the key.
     */
    @SerializedName(value = "pgId", alternate = {"package"})
    private String pgId;
    private String noncestr;
    /**
     * timestamp is read as a number, unlike the string fields, and stays 0 when the key is
     * missing.
     */
    private long timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getPgId() {
        return pgId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
