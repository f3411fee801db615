/*
 * Static shortcuts that show a short toast from a string or a string resource id by delegating to
 * the base ToastUtil.
 */
package com.velnolio.util;

import android.content.Context;

/**
 * Short toast, shown through the app's ToastUtil.
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        com.sina.lottery.base.utils.ToastUtil.showShortToast(context, text);
    }

    public static void showRes(Context context, int resId) {
        com.sina.lottery.base.utils.ToastUtil.showShortToastRes(context, resId);
    }
}
