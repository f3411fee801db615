/*
 * A single check that answers whether payment can go ahead now.
 */
package com.sina.lottery.gai.pay.coupon;

public interface PaymentReadyCheck {
    boolean isReady();
}
