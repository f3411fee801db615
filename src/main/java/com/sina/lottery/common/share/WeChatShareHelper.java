/*
 * Builds WeChat web-page share messages for chat or Moments, and provides the launchers that open
 * ShareActivity with the share fields as extras. Each share call registers a fresh WeChat API,
 * logs an analytics event and fills in title, description and link, using defaults where the
 * inputs are empty. It then attaches a thumbnail, sends one request, and unregisters and detaches
 * the API. The thumbnail is a bundled icon when no image URL is given; otherwise a Fresco fetch
 * supplies it, and the request is sent from the fetch callback whether the fetch succeeds or
 * fails. The launchers check connectivity first and show a toast instead when offline.
 */
package com.sina.lottery.common.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.NetworkUtil;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.common.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class WeChatShareHelper {

    /**
     * Set by registerWxApp at the start of each share and detached after the request is sent, so
     * every share call registers anew.
     */
    private IWXAPI wxApi;

    public void registerWxApp() {
        // The app id comes from manifest metadata, with a fixed fallback when the entry is missing
        // or empty.
        String appId = AppInfo.getMetaData("WX_APP_ID");

        if (TextUtils.isEmpty(appId))
            appId = "YOUR_WX_APP_ID";

        // Created with BaseApplication.instance rather than the calling context.
        wxApi = WXAPIFactory.createWXAPI(BaseApplication.instance, appId);
        wxApi.registerApp(appId);
    }

    /**
     * 分享给微信好友
     */
    public void shareToWechatSession(final Context context, String title, String summary,
                                     String targetUrl, String imageUrl,
                                     String name, HashMap<String, String> params) {
        registerWxApp();
        // The event is logged before the message is built, so it is recorded whatever happens to
        // the send.
        EventTracker.onEventWithMap(context, name, params);

        WXWebpageObject object = new WXWebpageObject();
        // An empty target URL falls back to a fixed page link.
        object.webpageUrl = TextUtils.isEmpty(targetUrl) ? "http://share.example/ai/" : targetUrl;
        final WXMediaMessage message = new WXMediaMessage(object);
        message.title = TextUtils.isEmpty(title) ?  context.getString(R.string.share_default_title) : title;
        // A summary that is empty or equal to the title is replaced by the default summary
        // resource, so the description does not repeat the title.
        if (TextUtils.isEmpty(summary) || TextUtils.equals(title, summary))
            summary = context == null ? "" : context.getResources().getString(R.string.share_default_summary);
        // The description is capped at 200 characters. A 250-character summary is sent as
        // characters 0 to 199, while a 200-character summary passes unchanged.
        message.description = summary.length() > 200 ? summary.substring(0, 200) : summary;

        // With no image URL, the request is sent at once with the bundled icon as thumbnail, and
        // the method returns without using Fresco.
        if (TextUtils.isEmpty(imageUrl)) {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_default_icon);

            message.setThumbImage(bm);

            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction id for this request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = message;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);

            // The icon bitmap is recycled only after setThumbImage and sendReq have used it; then
            // the API is released.
            bm.recycle();
            wxApi.unregisterApp();
            wxApi.detach();
            return;
        }

        // Remote thumbnails are decoded with a 150 by 150 resize hint, which limits the size of
        // the decoded bitmap.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageUrl))
                .setProgressiveRenderingEnabled(true)
                .setResizeOptions(new ResizeOptions(150, 150))
                .build();

        // Callbacks run on the UI thread through the immediate executor. Either callback sends the
        // request and releases the API, so the share goes out with or without a thumbnail.
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onFailureImpl(DataSource dataSource) {
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = message;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);

                wxApi.unregisterApp();
                wxApi.detach();
            }

            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // The bitmap is annotated nullable and is set as the thumbnail exactly as
                // received.
                message.setThumbImage(bitmap);

                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = message;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);

                wxApi.unregisterApp();
                wxApi.detach();
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * 分享到朋友圈
     */
    public void shareToWechatMoments(Context context, String title, String summary,
                                     String targetUrl, String imageUrl, String name, HashMap<String, String> params) {
        // Same flow as shareToWechatSession, with the same defaults, 200-character cap and
        // thumbnail fallback, except that every request uses the Timeline scene.
        registerWxApp();
        EventTracker.onEventWithMap(context, name, params);

        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = TextUtils.isEmpty(targetUrl) ? "http://share.example/ai/" : targetUrl;
        final WXMediaMessage message = new WXMediaMessage(object);
        message.title = TextUtils.isEmpty(title) ?  context.getString(R.string.share_default_title) : title;
        if (TextUtils.isEmpty(summary) || TextUtils.equals(title, summary))
            summary = context == null ? "" : context.getResources().getString(R.string.share_default_summary);
        message.description = summary.length() > 200 ? summary.substring(0, 200) : summary;

        if (TextUtils.isEmpty(imageUrl)) {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_default_icon);

            message.setThumbImage(bm);

            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = message;
            // The Timeline scene posts to Moments instead of a chat.
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);

            bm.recycle();
            wxApi.unregisterApp();
            wxApi.detach();
            return;
        }

        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageUrl))
                .setProgressiveRenderingEnabled(true)
                .setResizeOptions(new ResizeOptions(150, 150))
                .build();

        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onFailureImpl(DataSource dataSource) {
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = message;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                wxApi.sendReq(req);

                wxApi.unregisterApp();
                wxApi.detach();
            }

            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                message.setThumbImage(bitmap);
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = message;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                wxApi.sendReq(req);

                wxApi.unregisterApp();
                wxApi.detach();
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Starts ShareActivity with an explicit intent when the network is available; otherwise it
     * only shows a toast. No text-only flag is put, so ShareActivity reads it as false.
     */
    public void openShareActivity(Context context, String title, String summary, String url, String imageUrl,
                                  int content, HashMap<String, String> params) {
        if (NetworkUtil.isNetworkAvailable()) {
            Intent intent = new Intent();
            intent.setClass(context, ShareActivity.class);
            intent.putExtra(ShareActivity.SHARE_TITLE, title);
            intent.putExtra(ShareActivity.SHARE_SUMMARY, summary);
            intent.putExtra(ShareActivity.SHARE_URL, url);
            intent.putExtra(ShareActivity.SHARE_IMAGE_URL, imageUrl);
            intent.putExtra(ShareActivity.SHARE_CONTENT, content);
            intent.putExtra(ShareActivity.SHARE_PARAMS, params);
            context.startActivity(intent);
        } else {
            ToastUtil.showShortToast(context, context.getResources().getString(R.string.share_network_remind));
        }
    }

    /**
     * Router variant of openShareActivity that needs no context. It navigates to the path
     * registered on ShareActivity and, when offline, toasts through the application instance.
     */
    public void openShareRoute(String title, String summary, String url, String imageUrl,
                                    int content, HashMap<String, String> params) {
        if (NetworkUtil.isNetworkAvailable()) {
            Postcard postcard = RouterUtils.getPostcard("/common/share");
            postcard.withString(ShareActivity.SHARE_TITLE, title);
            postcard.withString(ShareActivity.SHARE_SUMMARY, summary);
            postcard.withString(ShareActivity.SHARE_URL, url);
            postcard.withString(ShareActivity.SHARE_IMAGE_URL, imageUrl);
            postcard.withInt(ShareActivity.SHARE_CONTENT, content);
            postcard.withSerializable(ShareActivity.SHARE_PARAMS, params);
            postcard.navigation();
        } else {
            ToastUtil.showShortToast(BaseApplication.instance, BaseApplication.instance.getResources().getString(R.string.share_network_remind));
        }
    }

    /**
     * Same as openShareActivity but sets SHARE_WEIBO_TEXT_ONLY to true, so a Weibo share from the
     * opened screen posts text without the image.
     */
    public void openWeiboTextOnly(Context context, String title, String summary, String url, String imageUrl,
                                  int content, HashMap<String, String> params) {
        if (NetworkUtil.isNetworkAvailable()) {
            Intent intent = new Intent();
            intent.setClass(context, ShareActivity.class);
            intent.putExtra(ShareActivity.SHARE_TITLE, title);
            intent.putExtra(ShareActivity.SHARE_SUMMARY, summary);
            intent.putExtra(ShareActivity.SHARE_URL, url);
            intent.putExtra(ShareActivity.SHARE_IMAGE_URL, imageUrl);
            intent.putExtra(ShareActivity.SHARE_CONTENT, content);
            intent.putExtra(ShareActivity.SHARE_PARAMS, params);
            intent.putExtra(ShareActivity.SHARE_WEIBO_TEXT_ONLY, true);
            context.startActivity(intent);
        } else {
            ToastUtil.showShortToast(context, context.getResources().getString(R.string.share_network_remind));
        }
    }
}
