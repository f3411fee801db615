package com.dalnerio.biz.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the dalnerio ad SDK's web page screen (com.dalnerio, not served by any registry):
 * the page opens in the device's browser.
 */
public class WebViewActivity {
    public static void openUrl(Context context, String url, String title, boolean isFullScreen) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
