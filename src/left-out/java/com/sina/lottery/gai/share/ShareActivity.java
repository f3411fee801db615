/*
 * Shows a pop-up sheet that shares the content passed in the launching intent to WeChat friends,
 * WeChat Moments or Weibo. onCreate injects the views, wires the click listeners, greys out any
 * target whose client check fails, and then copies the title, summary, url, image url, a content
 * id and optional params from the intent. Tapping a WeChat target passes the data to ShareHelper
 * with a tracking tag chosen from the content id, then closes the sheet with an animation. Tapping
 * Weibo builds a WbShareHandler; its result comes back through onNewIntent into the three
 * WbShareCallback methods, each of which shows a toast, finishes and broadcasts the outcome.
 */
package com.sina.lottery.gai.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnolio.utils.ToastUtil;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.weibo.sdk.WeiboAppManager;
import com.sina.weibo.sdk.auth.WbAppInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.util.HashMap;

/**
 * 分享弹框Activity
 */
public class ShareActivity extends Activity implements View.OnClickListener, WbShareCallback {

    /**
     * Intent extra keys read by parseIntent: SHARE_CONTENT carries an int content id and
     * SHARE_PARAMS a serialized ConditionParams.
     */
    public static final String SHARE_TITLE = "title";
    public static final String SHARE_SUMMARY = "summary";
    public static final String SHARE_URL = "url";
    public static final String SHARE_IMAGE_URL = "image_url";
    public static final String SHARE_CONTENT = "content";
    public static final String SHARE_PARAMS = "params";
    /**
     * These fields are bound by ViewInjectUtils.inject in onCreate, so they are unset until that
     * call, and initViews must run after it.
     */
    @ViewInject(R.id.share_container)
    private LinearLayout shareContainer;
    @ViewInject(R.id.share_img_wechat)
    public ImageView share_img_wechat;
    @ViewInject(R.id.share_img_moments)
    public ImageView share_img_moments;
    @ViewInject(R.id.share_img_weibo)
    public ImageView share_img_weibo;
    @ViewInject(R.id.share_ll_wechat)
    public LinearLayout share_ll_wechat;
    @ViewInject(R.id.share_ll_moments)
    public LinearLayout share_ll_moments;
    @ViewInject(R.id.share_ll_weibo)
    public LinearLayout share_ll_weibo;
    @ViewInject(R.id.rootview)
    private View rootView;
    /**
     * Filled by parseIntent: a missing extra leaves its field null, and contentId defaults to -1.
     */
    private String title, summary, url, imageUrl;
    private int contentId;
    private HashMap<String, String> params;
    /**
     * Created only when Weibo is tapped; until then it stays null, and onNewIntent checks for
     * that.
     */
    private WbShareHandler shareHandler;
    private WeiboShareHelper weiboShareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before injection so that the views named in the @ViewInject
        // annotations exist when inject runs.
        setContentView(R.layout.activity_share);
        ViewInjectUtils.inject(this);
        initViews();
        if (getIntent() != null) {
            parseIntent(getIntent());
        }
    }

    private void initViews() {
        Animation shareAnim = AnimationUtils.loadAnimation(this, R.anim.popup_show);
        shareContainer.setAnimation(shareAnim);
        share_ll_weibo.setOnClickListener(this);
        share_ll_moments.setOnClickListener(this);
        share_ll_wechat.setOnClickListener(this);
        rootView.setOnClickListener(this);
        // The greying comes after setOnClickListener because Android's setOnClickListener makes a
        // view clickable again; in the reverse order the greyed entries would still respond to
        // taps.
        if (!checkWXAppState()) {
            share_img_wechat.setImageResource(R.drawable.share_icon_wechat_grey);
            share_img_moments.setImageResource(R.drawable.share_icon_moments_grey);
            share_ll_wechat.setClickable(false);
            share_ll_moments.setClickable(false);
        }

        if (!checkWBAppState()) {
            share_img_weibo.setImageResource(R.drawable.share_icon_weibo_grey);
            share_ll_weibo.setClickable(false);
        }
    }

    /**
     * Replaces the pop-in animation with the close animation and calls finish only in
     * onAnimationEnd, so the activity stays open until that callback fires.
     */
    private void closeWithAnimation() {
        Animation closeAnim = AnimationUtils.loadAnimation(this, R.anim.popup_close);
        shareContainer.clearAnimation();
        shareContainer.setAnimation(closeAnim);
        closeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        title = intent.getStringExtra(SHARE_TITLE);
        summary = intent.getStringExtra(SHARE_SUMMARY);
        url = intent.getStringExtra(SHARE_URL);
        imageUrl = intent.getStringExtra(SHARE_IMAGE_URL);
        // Defaults to -1 when the extra is absent; no tag method maps -1, so the tracking tag
        // becomes "".
        contentId = intent.getIntExtra(SHARE_CONTENT, -1);
        ConditionParams conditionParams = (ConditionParams) intent.getSerializableExtra(SHARE_PARAMS);
        // Without the extra, params stays null and the share helpers receive null.
        if (conditionParams != null)
            params = conditionParams.getParams();
    }

    /**
     * 分享到微博
     */
    private void shareToWeibo() {
        // Each tap creates and registers a new handler before sharing, and keeps it in the field
        // so that onNewIntent can pass the Weibo client's result back to it.
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        weiboShareHelper = new WeiboShareHelper(this, shareHandler);
        weiboShareHelper.share(title, summary, url, imageUrl, getWeiboShareTag(contentId), params);
    }

    /**
     * The toast is shown before finish so that it uses this activity as its context while the
     * activity is still alive.
     */
    private void showToastAndFinish(int resId) {
        ToastUtil.showToast(this, resId);
        finish();
    }

    /**
     * Returns true unconditionally, so initViews never greys out the WeChat and Moments entries.
     */
    public boolean checkWXAppState() {
        return true;
    }

    /**
     * 是否安装微博客户端
     *
     * @return 是否
     */
    public boolean checkWBAppState() {
        WbAppInfo wbAppInfo = WeiboAppManager.getInstance(this).getWbAppInfo();
        // Weibo counts as available only when the SDK returns app info and that info reports
        // isLegal; otherwise the entry is greyed out and made unclickable.
        return wbAppInfo != null && wbAppInfo.isLegal();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents that arrive before any Weibo share, or null intents, are ignored; otherwise the
        // handler reads the intent and calls one of the callbacks below on this activity.
        if (shareHandler != null && intent != null) {
            shareHandler.doResultIntent(intent, this);
        }
    }

    @Override
    public void onWbShareSuccess() {
        // Success broadcasts status 0 under "weibo", while cancel and fail both broadcast 1.
        showToastAndFinish(R.string.errcode_success);
        BroadcastUtil.broadcastShareResult("weibo", 0);
    }

    @Override
    public void onWbShareCancel() {
        showToastAndFinish(R.string.errcode_cancel);
        BroadcastUtil.broadcastShareResult("weibo", 1);

    }

    @Override
    public void onWbShareFail() {
        showToastAndFinish(R.string.errcode_fail);
        BroadcastUtil.broadcastShareResult("weibo", 1);
    }

    @Override
    public void onClick(View v) {
        // The Weibo branch leaves the sheet open and waits for its callback to finish it; the
        // WeChat branches close the sheet right after handing off. A tap on the root view closes
        // the sheet without sharing.
        switch (v.getId()) {
            case R.id.share_ll_weibo:
                shareToWeibo();
                break;
            case R.id.share_ll_wechat://分享到微信好友
                new ShareHelper().shareToWeChat(this, title, summary, url, imageUrl, getWeChatShareTag(contentId), params);
                closeWithAnimation();
                break;
            case R.id.share_ll_moments://分享到微信朋友圈
                new ShareHelper().shareToMoments(this, title, summary, url, imageUrl, getMomentsShareTag(contentId), params);
                closeWithAnimation();
                break;
            case R.id.rootview:
                closeWithAnimation();
                break;
        }
    }

    /**
     * 微博分享埋点
     *
     * @param contentType 分享内容
     * @return 埋点id
     */
    private String getWeiboShareTag(int contentType) {
        // Maps a content id to its Weibo tracking tag, and any id not listed, such as 5, 7 or the
        // default -1, returns "". Example: contentId 8 gives "ssq_select_open_buy_shareweibo".
        String shareTag = "";
        switch (contentType) {
            case 0:
                shareTag = "match_matchdetails_share_weibo";
                break;
            case 1:
                shareTag = "news_newsdetails_share_weibo";
                break;
            case 2:
                shareTag = "market_bag_share_weibo";
                break;
            case 3:
                shareTag = "market_charge_share_weibo";
                break;
            case 4:
                shareTag = "app_share_weibo";
                break;
            case 6:
                shareTag = "market_season_charge_share_weibo";
                break;
            case 8:
                shareTag = "ssq_select_open_buy_shareweibo";
                break;
            case 9:
                shareTag = "ssq_auto_open_buy_shareweibo";
                break;
            case 10:
                shareTag = "ssq_kill_open_buy_shareweibo";
                break;
            case 11:
                shareTag = "ssq_all_buy_shareweibo";
                break;
            case 12:
                shareTag = "ssq_expert_buy_shareweibo";
                break;
            case 13:
                shareTag = "draw_live_shareweibo";
                break;
            case 14:
                // Ids 14 to 17 give the same tag for all three platforms, so those tags do not
                // identify the platform.
                shareTag = "expertdetail_share_click";
                break;
            case 15:
                shareTag = "expertlist_share_click";
                break;
            case 16:
                shareTag = "schemedetail_share_click";
                break;
            case 17:
                shareTag = "match_detail_share_click";
                break;
        }
        return shareTag;
    }

    /**
     * 微信分享好友埋点
     *
     * @param contentType 分享内容
     * @return 埋点id
     */
    private String getWeChatShareTag(int contentType) {
        // Covers the same ids as the Weibo mapping, so 5 and 7 also return "" here.
        String shareTag = "";
        switch (contentType) {
            case 0:
                shareTag = "match_matchdetails_share_wechat";
                break;
            case 1:
                shareTag = "news_newsdetails_share_wechat";
                break;
            case 2:
                shareTag = "market_bag_share_wechat";
                break;
            case 3:
                shareTag = "market_charge_share_wechat";
                break;
            case 4:
                shareTag = "app_share_wechat";
                break;
            case 6:
                shareTag = "market_season_charge_share_wechat";
                break;
            case 8:
                shareTag = "ssq_select_open_buy_shareweixinfs";
                break;
            case 9:
                shareTag = "ssq_auto_open_buy_shareweixinfs";
                break;
            case 10:
                shareTag = "ssq_kill_open_buy_shareweixinfs";
                break;
            case 11:
                shareTag = "ssq_all_buy_shareweixinfs";
                break;
            case 12:
                shareTag = "ssq_expert_buy_shareweixinfs";
                break;
            case 13:
                shareTag = "draw_live_shareweixinfs";
                break;
            case 14:
                shareTag = "expertdetail_share_click";
                break;
            case 15:
                shareTag = "expertlist_share_click";
                break;
            case 16:
                shareTag = "schemedetail_share_click";
                break;
            case 17:
                shareTag = "match_detail_share_click";
                break;
        }
        return shareTag;
    }

    /**
     * 微信朋友圈分享埋点
     *
     * @param contentType 分享内容
     * @return 埋点id
     */
    private String getMomentsShareTag(int contentType) {
        String shareTag = "";
        switch (contentType) {
            case 0:
                shareTag = "match_matchdetails_share_moments";
                break;
            case 1:
                shareTag = "news_newsdetails_share_moments";
                break;
            case 2:
                shareTag = "market_bag_share_moments";
                break;
            case 3:
                shareTag = "market_charge_share_moments";
                break;
            case 4:
                shareTag = "app_share_moments";
                break;
            // Moments is the only mapping that handles 5, and it gives the same tag as 4.
            case 5:
                shareTag = "app_share_moments";
                break;
            case 6:
                shareTag = "market_season_charge_share_moments";
                break;
            case 8:
                shareTag = "ssq_select_open_buy_shareweixincri";
                break;
            case 9:
                shareTag = "ssq_auto_open_buy_shareweixincri";
                break;
            case 10:
                shareTag = "ssq_kill_open_buy_shareweixincri";
                break;
            case 11:
                shareTag = "ssq_all_buy_shareweixincri";
                break;
            case 12:
                shareTag = "ssq_expert_buy_shareweixincri";
                break;
            case 13:
                shareTag = "draw_live_shareweixincri";
                break;
            case 14:
                shareTag = "expertdetail_share_click";
                break;
            case 15:
                shareTag = "expertlist_share_click";
                break;
            case 16:
                shareTag = "schemedetail_share_click";
                break;
            case 17:
                shareTag = "match_detail_share_click";
                break;
        }
        return shareTag;
    }
}
