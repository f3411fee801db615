/*
 * Collects small view helpers: a screen-proportional item width, hiding the soft keyboard for the
 * focused view, and applying margins to a view.
 */
package com.sina.lottery.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sina.lottery.base.utils.display.ScreenUtils;

public class DensityUtils {

    /**
     * 按 240/714 的比例计算条目宽度
     */
    public static int calculateItemWidth(Context context, int paddingParent) {
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Subtracts the padding on both sides, then multiplies before dividing so integer math
        // keeps precision, e.g. width 1080 and padding 30 give 1020 * 240 / 714 = 342.
        return (screenWidth - paddingParent * 2) * 240 / 714;
    }

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, so the call returns.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 设置view的含有margin的属性
     *
     * @param v      view
     * @param l      左边距
     * @param t      上边距
     * @param r      右边距
     * @param b      下边距
     */
    public static void setViewMargins(View v, int l, int t, int r, int b) {
        // Layout params without margins leave the view untouched; requestLayout applies the new
        // margins.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
}
