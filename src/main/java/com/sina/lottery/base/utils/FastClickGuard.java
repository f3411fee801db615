/*
 * Flags taps that arrive within 500 ms of the stored lastClickTime, which both methods share.
 */
package com.sina.lottery.base.utils;

/**
 * 快速点击检测类，如果短间隔时间内多次点击屏幕，会认为这是误操作;
 *
 * @deprecated
 */
@Deprecated
public class FastClickGuard {
    private static long lastClickTime;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.debug("sjp","lastTime:--" + lastClickTime);
        LogUtils2.debug("sjp","time:--" + (currentTime - lastClickTime));
        if(currentTime - lastClickTime < 500){
            LogUtils2.debug("sjp","return true");
            return true;
        } else {
            // Only accepted clicks move the stamp, so repeated fast taps are measured against the
            // last accepted click.
            lastClickTime = currentTime;
            return false;
        }
    }

    public static boolean isFastClickQuiet() {
        long currentTime = System.currentTimeMillis();
        if(currentTime - lastClickTime < 500){
            // The quiet variant refreshes the stamp even on a fast tap, so taps every 400 ms stay
            // flagged for as long as they continue.
            lastClickTime = currentTime;
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

}
