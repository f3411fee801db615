package com.dalnerio.biz.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the dalnerio ad SDK's toast helper for API 25 (com.dalnerio, not served by any
 * registry): a plain toast.
 */
public class ToastCompat {
    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
