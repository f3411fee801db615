/*
 * Copies text to the system clipboard as plain-text ClipData and confirms with a short toast, or
 * shows a failure toast and passes the exception to LogUtils2.
 */
package com.sina.lottery.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public class ClipboardUtils {

    /**
     * 复制文字到剪贴板
     */
    public static void copyToClipboard(Context context, String content) {
        // A null context or null or empty text returns before any clipboard access, so no toast is
        // shown.
        if(context == null || TextUtils.isEmpty(content)){
            return;
        }
        try {
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clip = ClipData.newPlainText("text", content);
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("复制完成");
            }
        } catch (Exception e) {
            ToastUtils.showShort("复制失败");
            LogUtils2.error("ClipboardUtils", "复制到剪贴板失败", e);
        }
    }
}
