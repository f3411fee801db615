/*
 * Defines the unlock state codes "1" to "3" and a source-retention IUnLockState annotation that
 * limits a String to these three values.
 */
package com.sina.lottery.common.entity;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UnlockEnum {

    /**
     * 点击无预测部锁，会员缓存记录
     */
    public static final String NO_FORECAST = "1";
    /**
     * 点击截止部锁，会员缓存记录
     */
    public static final String STOP = "2";
    /**
     * 点击购买部锁，正常购买，会员缓存记录
     */
    public static final String BUY = "3";

    @StringDef({
            NO_FORECAST,
            STOP,
            BUY,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface IUnLockState {
    }
}
