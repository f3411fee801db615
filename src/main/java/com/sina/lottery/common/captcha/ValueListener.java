/*
 * Single-method callback through which a caller is handed one integer value.
 */
package com.sina.lottery.common.captcha;

public interface ValueListener {
    void onValue(int value);
}
