/*
 * Callback pair that reports an Alipay payment outcome to its caller.
 */
package com.sina.lottery.gai.pay.alipay;

public interface AlipayResultListener {

    void onAlipaySuccess();

    void onAlipayFailed(String msg);
}
