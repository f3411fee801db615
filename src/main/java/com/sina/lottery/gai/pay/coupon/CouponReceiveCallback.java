/*
 * Reports whether a coupon or packet claim succeeded, and which one.
 */
package com.sina.lottery.gai.pay.coupon;

public interface CouponReceiveCallback {
    void onReceiveSucceeded(String couponId, int packetIndex);
    void onReceiveFailed();
}
