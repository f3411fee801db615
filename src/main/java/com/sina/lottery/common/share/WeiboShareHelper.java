/*
 * Wraps the Weibo SDK for a single share. The constructor registers the API. shareWeibo logs an
 * event, builds a text object with defaults and posts it, adding the image when one is requested
 * and fetched. The activity reference is cleared after a post. release clears the API, which stops
 * pending image callbacks from posting.
 */
package com.sina.lottery.common.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.common.R;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.util.HashMap;
import java.util.UUID;

public class WeiboShareHelper {
    /**
     * Public so ShareActivity can check installation and pass activity results to the SDK; it is
     * null after release.
     */
    public IWBAPI wbApi;
    private Activity activity;

    public WeiboShareHelper(Activity activity) {
        this.activity = activity;
        registerWeiboApp(activity);
    }

    private void registerWeiboApp(Context context) {
        String appId = AppInfo.getMetaData("WB_APP_KEY");
        if (TextUtils.isEmpty(appId))
            appId = "YOUR_WB_APP_KEY";

        // The auth info pairs the app key with a fixed redirect URL and scope string.
        AuthInfo authInfo = new AuthInfo(context, appId, "http://share.example", "email");

        wbApi = WBAPIFactory.createWBAPI(context);
        wbApi.registerApp(context, authInfo);
    }

    /**
     * Appends the URL to the title with no separator. A title of 135 characters or more is cut to
     * 131 characters plus "...". For example, a 140-character title becomes 134 characters
     * followed by the URL, while a 134-character title is kept whole.
     */
    public String buildShareText(String title, String url) {
        String text;
        if (TextUtils.isEmpty(url)) {
            url = "http://share.example/ai/";
        }

        if (TextUtils.isEmpty(title)) {
            // An empty title falls back to the default title resource.
            title = activity.getResources().getString(R.string.share_default_title);
        }

        int strLength = title.length();
        if (strLength >= 135) {
            text = title.substring(0, 131) + "..."
                    + url;
        } else {
            text = title + url;
        }
        return text;
    }

    public void release() {
        if (wbApi != null) {
            wbApi = null;
        }
    }

    /**
     * Needs the activity still set, which holds only until this instance has posted once.
     */
    public void shareWeibo(String title, String summary, String targetUrl, String imageUrl, boolean weiboTextOnly, String eventName, HashMap<String, String> params) {
        EventTracker.onEventWithMap(activity, eventName, params);

        final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        final TextObject textObject = new TextObject();
        final ImageObject imageObject = new ImageObject();

        if (TextUtils.isEmpty(targetUrl))
            targetUrl = "http://share.example/ai/";

        if (TextUtils.isEmpty(summary)) {
            summary = (activity == null ? "" :activity.getResources().getString(R.string.share_default_summary));
        }

        textObject.text = buildShareText(title, targetUrl);
        // The text field carries the shortened title plus the link, while title keeps the full
        // title or the default.
        textObject.title = TextUtils.isEmpty(title) ? (activity.getString(R.string.share_default_title)) : title;
        textObject.description = summary;
        textObject.actionUrl = targetUrl;
        // Each share gets a random identifier.
        textObject.identify = UUID.randomUUID().toString();

        // Text-only requests and empty image URLs post immediately and skip the image fetch.
        if (weiboTextOnly || TextUtils.isEmpty(imageUrl)) {
            weiboMessage.textObject = textObject;
            wbApi.shareMessage(activity, weiboMessage, false);
            // Clearing the activity after posting means this instance cannot share again.
            this.activity = null;
            return;
        }

        // No resize is set here, unlike the WeChat thumbnails, so the image is decoded at its full
        // size.
        final ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageUrl))
                .setProgressiveRenderingEnabled(true)
                .build();

        // An image failure shares the text alone. Both results run on the executor passed in.
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onFailureImpl(DataSource dataSource) {
                weiboMessage.textObject = textObject;
                // release in ShareActivity.onDestroy sets wbApi to null, so a fetch that finishes
                // after that returns without posting.
                if (wbApi == null) {
                    return;
                }
                wbApi.shareMessage(activity, weiboMessage, false);
                WeiboShareHelper.this.activity = null;
            }

            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                imageObject.setImageData(bitmap);
                weiboMessage.textObject = textObject;
                weiboMessage.imageObject = imageObject;
                if (wbApi == null) {
                    return;
                }
                wbApi.shareMessage(activity, weiboMessage, false);
                WeiboShareHelper.this.activity = null;
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
