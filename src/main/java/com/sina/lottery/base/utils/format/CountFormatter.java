/*
 * Formats counts and tags for display: capAmount clamps a numeric string to the range 0 to 9999,
 * and ellipsize shortens a tag through an app string resource.
 */
package com.sina.lottery.base.utils.format;

import android.text.TextUtils;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.R;
import com.sina.lottery.base.utils.LogUtils2;

/**
 * 数字格式化类
 */

public class CountFormatter {
    // 超过9999显示9999+，负数或非数字显示0
    public static String capAmount(String strAmount) {
        int count = 0;
        try {
            // Null or non-numeric text makes Integer.valueOf throw; the catch resets the text to
            // "0" and count stays 0, so "0" is returned.
            count = Integer.valueOf(strAmount);
        } catch (Exception e) {
            strAmount = "0";
            LogUtils2.debug("amount", "This String is not a Number Type");
        }

        if (count > 9999) {
            return "9999+";
        } else if (count < 0) {
            return "0";
        } else {
            return strAmount;
        }
    }

    /**
     * 截断字符串至maxLength长度
     */
    public static String ellipsize(String tag, int maxLength) {
        int length = maxLength;
        // A maxLength of zero or less falls back to 5 characters.
        if (length <= 0) {
            length = 5;
        }
        if (!TextUtils.isEmpty(tag)) {
            if (tag.length() > length) {
                tag = String.format(BaseApplication.instance.getString(R.string.text_ellipsis_end), tag.substring(0, length));
            }
            return tag;
        }
        // A null or empty tag returns null, not an empty string.
        return null;
    }

}
