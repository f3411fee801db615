/*
 * Shows a short toast with the SDK's stored context, ignoring empty messages or a missing context,
 * and prints rather than throws any exception.
 */
package com.dalnerio.biz.utils;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalnerio.JgAds;

public class ToastUtil {
    public static void showToast(String msg) {
        if (JgAds.getInstance().getContext() == null || TextUtils.isEmpty(msg)) {
            return;
        }

        try {
            // On API level 25 (N_MR1) the toast is shown through ToastCompat; all other levels use
            // Toast.makeText directly.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat.show(JgAds.getInstance().getContext(), msg, Toast.LENGTH_SHORT);
            } else {
                Toast.makeText(JgAds.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
