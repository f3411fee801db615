package com.sina.lottery.gai.share;

import android.content.Context;

import com.sina.lottery.common.share.WeChatShareHelper;

import java.util.HashMap;

/**
 * Opens the app's share sheet (WeChatShareHelper.openShareActivity) with a title, summary, link,
 * image and the screen's share source number.
 */
public class ShareHelper {

    public void share(Context context, String title, String summary, String url, String imageUrl,
                      int content, HashMap<String, String> params) {
        // No state is kept between calls; each share uses a new WeChatShareHelper.
        new WeChatShareHelper().openShareActivity(context, title, summary, url, imageUrl, content, params);
    }
}
