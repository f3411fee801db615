/*
 * Shows a sheet of share targets for Weibo, WeChat chat and WeChat Moments, opened either through
 * the router path or by an explicit intent. onCreate inflates the layout, binds the views, greys
 * out any target whose app check fails, and then copies the share fields from the intent extras
 * into instance fields. A tap on a target passes those fields, plus an event name picked from
 * contentType, to WeChatShareHelper or WeiboShareHelper. A tap on the backdrop plays the closing
 * animation and then finishes. Weibo results come back through onActivityResult to the
 * WbShareCallback methods, which show a toast, finish and broadcast the outcome.
 */
package com.sina.lottery.common.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.common.R;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.util.HashMap;

/**
 * Registered under the same path that WeChatShareHelper.openShareRoute navigates to, so the router
 * launcher and the explicit-intent launchers both reach this screen.
 */
@Route(path = "/common/share")
public class ShareActivity extends BaseActivity implements WbShareCallback, View.OnClickListener {

    /**
     * These extra keys are shared with the launchers in WeChatShareHelper. readIntentExtras must
     * read each key with the type the launchers write: String for text, int for SHARE_CONTENT, a
     * Serializable map for SHARE_PARAMS and a boolean for SHARE_WEIBO_TEXT_ONLY.
     */
    public static final String SHARE_TITLE = "title";
    public static final String SHARE_SUMMARY = "summary";
    public static final String SHARE_URL = "urlString";
    public static final String SHARE_CONTENT = "content";
    public static final String SHARE_IMAGE_URL = "image_url";
    public static final String SHARE_PARAMS = "params";
    public static final String SHARE_WEIBO_TEXT_ONLY = "weibo_text_only";
    private String title;
    private String summary;
    private String url;
    private String imageUrl;
    /**
     * 内容类型
     */
    private int contentType;
    /**
     * Stays null unless the intent carries a map, and is handed to the helpers for event tracking.
     */
    private HashMap<String, String> params;
    /**
     * 微博是否只分享文案
     */
    private boolean weiboTextOnly;

    /**
     * Public view fields for the target rows and icons. initView assigns them with findViewById
     * after ViewInjectUtils.inject has run.
     */
    public LinearLayout share_ll_weibo;
    public LinearLayout share_ll_wechat;
    public LinearLayout share_ll_moments;
    public ImageView share_img_weibo;
    public ImageView share_img_wechat;
    public ImageView share_img_moments;

    private LinearLayout shareContainer;
    private View rootView;

    /**
     * Created by checkWBAppState during initView and replaced by a new helper on each Weibo tap.
     * onActivityResult and onDestroy use whichever instance is current.
     */
    private WeiboShareHelper weiboHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject and initView, because both look up views in it.
        setContentView(R.layout.activity_share);
        configStatusBar(android.R.color.transparent, false);
        ViewInjectUtils.inject(this);
        initView();
        // Extras are read after initView, so the app checks in initView do not depend on any share
        // data.
        if (getIntent() != null) {
            readIntentExtras(getIntent());
        }
    }

    @Override
    public void onDestroy() {
        // release drops the helper's Weibo API reference, so image callbacks still pending return
        // without posting.
        if (weiboHelper != null) {
            weiboHelper.release();
        }
        super.onDestroy();
    }

    private void initView() {
        rootView = findViewById(R.id.rootview);
        shareContainer = (LinearLayout) findViewById(R.id.share_container);
        share_ll_weibo = (LinearLayout) findViewById(R.id.share_ll_weibo);
        share_ll_wechat = (LinearLayout) findViewById(R.id.share_ll_wechat);
        share_ll_moments = (LinearLayout) findViewById(R.id.share_ll_moments);
        share_img_weibo = (ImageView) findViewById(R.id.share_img_weibo);
        share_img_wechat = (ImageView) findViewById(R.id.share_img_wechat);
        share_img_moments = (ImageView) findViewById(R.id.share_img_moments);

        // The opening animation is attached with setAnimation rather than started directly, so it
        // plays when the container is first drawn.
        Animation popupshow = AnimationUtils.loadAnimation(this, R.anim.popup_show);
        shareContainer.setAnimation(popupshow);
        share_ll_weibo.setOnClickListener(this);
        share_ll_moments.setOnClickListener(this);
        share_ll_wechat.setOnClickListener(this);
        // A tap on the backdrop outside the targets closes the sheet.
        rootView.setOnClickListener(this);
        // A missing app gets a grey icon and a non-clickable row. setClickable(false) must come
        // after setOnClickListener, because setOnClickListener makes the view clickable again.
        if(!checkWXAppState()){
            //微信未安装
            share_img_wechat.setImageResource(R.drawable.share_icon_wechat_grey);
            share_img_moments.setImageResource(R.drawable.share_icon_moments_grey);
            share_ll_wechat.setClickable(false);
            share_ll_moments.setClickable(false);
        }
        // checkWBAppState creates weiboHelper as a side effect, so a helper already exists before
        // any tap.
        if(!checkWBAppState()){
            //微博未安装
            share_img_weibo.setImageResource(R.drawable.share_icon_weibo_grey);
            share_ll_weibo.setClickable(false);
        }
    }

    private void shareToWeibo() {
        // A fresh helper is built per tap because a helper clears its activity reference after
        // posting and cannot share a second time. The sheet stays open until a WbShareCallback
        // method finishes the activity.
        weiboHelper = new WeiboShareHelper(this);
        weiboHelper.shareWeibo(title, summary, url, imageUrl, weiboTextOnly,
                getWeiboEventName(contentType), params);
    }

    private void closeWithAnimation() {
        // Clearing the open animation first keeps it from running alongside the close animation.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.popup_close);
        shareContainer.clearAnimation();
        shareContainer.startAnimation(animation);
        //设置动画监听
        animation.setAnimationListener(new Animation.AnimationListener() {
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

    private void readIntentExtras(Intent intent) {
        if (intent == null)
            return;
        title = intent.getStringExtra(SHARE_TITLE);
        summary = intent.getStringExtra(SHARE_SUMMARY);
        url = intent.getStringExtra(SHARE_URL);
        imageUrl = intent.getStringExtra(SHARE_IMAGE_URL);
        // A missing content type defaults to -1, which every event-name lookup maps to an empty
        // string.
        contentType = intent.getIntExtra(SHARE_CONTENT, -1);

        // Both launchers store the map as a Serializable extra, which is read back and cast here.
        // An absent extra yields null.
        HashMap<String, String> extraParams = (HashMap<String, String>)intent.getSerializableExtra(SHARE_PARAMS);
        // Only openWeiboTextOnly sets this flag; the other launchers leave it at false.
        weiboTextOnly = intent.getBooleanExtra(SHARE_WEIBO_TEXT_ONLY, false);

        if (extraParams != null)
            params = extraParams;
    }

    /**
     * Returns true unconditionally, so the WeChat rows are never greyed out in initView.
     */
    public boolean checkWXAppState(){
        return true;
    }
    /**
     * Reports whether the Weibo app is installed, creating and keeping weiboHelper when none
     * exists yet. A helper whose API is null counts as not installed; both branches otherwise ask
     * the same SDK call.
     */
    public boolean checkWBAppState(){
        if(weiboHelper == null){
            weiboHelper = new WeiboShareHelper(this);
            if(weiboHelper.wbApi != null){
                return weiboHelper.wbApi.isWBAppInstalled();
            }else return false;

        }else{
            if(weiboHelper.wbApi != null){
                return weiboHelper.wbApi.isWBAppInstalled();
            }else return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result intent to the Weibo SDK together with this activity as callback, so the
        // outcome arrives in onComplete, onError or onCancel.
        if (weiboHelper != null && weiboHelper.wbApi != null) {
            weiboHelper.wbApi.doResultIntent(data, this);
        }
    }

    @Override
    public void onClick(View v) {
        // WeChat taps start the share and close the sheet at once. The Weibo tap leaves the sheet
        // open so that the result callback can finish it.
        if (v.getId() == R.id.rootview) {
            closeWithAnimation();
        } else if (v.getId() == R.id.share_ll_weibo) {
            shareToWeibo();
        } else if (v.getId() == R.id.share_ll_wechat) {
            // Each WeChat tap builds its own helper, which registers the WeChat API and then
            // detaches it around a single request.
            WeChatShareHelper wechatHelper = new WeChatShareHelper();
            wechatHelper.shareToWechatSession(this, title, summary, url, imageUrl,
                    getWechatEventName(contentType), params);
            closeWithAnimation();
        } else if (v.getId() == R.id.share_ll_moments) {
            WeChatShareHelper momentHelper = new WeChatShareHelper();
            momentHelper.shareToWechatMoments(this, title, summary, url, imageUrl,
                    getMomentsEventName(contentType), params);
            closeWithAnimation();
        }
    }

    /**
     * Shows a short toast from the string resource, then finishes the activity.
     */
    private void finishWithMessage(int resId) {
        ToastUtil.showShortToastRes(this, resId);
        finish();
    }

    @Override
    public void onComplete() {
        // Broadcast code 0 marks success; onError and onCancel both send 1.
        finishWithMessage(R.string.errcode_success);
        BroadcastUtil.broadcastShareResult("weibo", 0);
    }

    @Override
    public void onError(UiError error) {
        finishWithMessage(R.string.errcode_fail);
        BroadcastUtil.broadcastShareResult("weibo", 1);
    }

    @Override
    public void onCancel() {
        finishWithMessage(R.string.errcode_cancel);
        BroadcastUtil.broadcastShareResult("weibo", 1);
    }

    /**
     * Maps contentType to the analytics event for a Moments share. Codes 4 and 5 share one name
     * here. Codes with no case, such as -1 and 7, yield an empty string.
     */
    private String getMomentsEventName(int contentType) {
        String name = "";
        switch (contentType) {
            case 0:
                name = "match_matchdetails_share_moments";
                break;

            case 1:
                name = "news_newsdetails_share_moments";
                break;

            case 2:
                name = "market_bag_share_moments";
                break;

            case 3:
                name = "market_charge_share_moments";
                break;

            case 4:
            case 5:
                name = "app_share_moments";
                break;

            case 6:
                name = "market_season_charge_share_moments";
                break;

            case 8:
                name = "ssq_select_open_buy_shareweixincri";
                break;

            case 9:
                name = "ssq_auto_open_buy_shareweixincri";
                break;

            case 10:
                name = "ssq_kill_open_buy_shareweixincri";
                break;

            case 11:
                name = "ssq_all_buy_shareweixincri";
                break;

            case 12:
                name = "ssq_expert_buy_shareweixincri";
                break;

            case 13:
                name = "draw_live_shareweixincri";
                break;

            case 14:
                name = "expertdetail_share_click";
                break;

            case 15:
                name = "expertlist_share_click";
                break;

            case 16:
                name = "schemedetail_share_click";
                break;

            case 17:
                name = "match_detail_share_click";
                break;

            default:
                break;
        }

        return name;
    }

    /**
     * Uses the same codes as getMomentsEventName but for chat shares, except that code 5 has no
     * case and falls to the empty default.
     */
    private String getWechatEventName(int contentType) {
        String name = "";
        switch (contentType) {
            case 0:
                name = "match_matchdetails_share_wechat";
                break;

            case 1:
                name = "news_newsdetails_share_wechat";
                break;

            case 2:
                name = "market_bag_share_wechat";
                break;

            case 3:
                name = "market_charge_share_wechat";
                break;

            case 4:
                name = "app_share_wechat";
                break;

            case 6:
                name = "market_season_charge_share_wechat";
                break;

            case 8:
                name = "ssq_select_open_buy_shareweixinfs";
                break;

            case 9:
                name = "ssq_auto_open_buy_shareweixinfs";
                break;

            case 10:
                name = "ssq_kill_open_buy_shareweixinfs";
                break;

            case 11:
                name = "ssq_all_buy_shareweixinfs";
                break;

            case 12:
                name = "ssq_expert_buy_shareweixinfs";
                break;

            case 13:
                name = "draw_live_shareweixinfs";
                break;

            case 14:
                name = "expertdetail_share_click";
                break;

            case 15:
                name = "expertlist_share_click";
                break;

            case 16:
                name = "schemedetail_share_click";
                break;

            case 17:
                name = "match_detail_share_click";
                break;

            default:
                break;
        }

        return name;
    }

    /**
     * Weibo counterpart with the same cases as getWechatEventName. For example, 9 gives
     * ssq_auto_open_buy_shareweibo, while -1 or 5 give an empty name.
     */
    private String getWeiboEventName(int contentType) {
        String name = "";
        switch (contentType) {
            case 0:
                name = "match_matchdetails_share_weibo";
                break;

            case 1:
                name = "news_newsdetails_share_weibo";
                break;

            case 2:
                name = "market_bag_share_weibo";
                break;

            case 3:
                name = "market_charge_share_weibo";
                break;

            case 4:
                name = "app_share_weibo";
                break;

            case 6:
                name = "market_season_charge_share_weibo";
                break;

            case 8:
                name = "ssq_select_open_buy_shareweibo";
                break;

            case 9:
                name = "ssq_auto_open_buy_shareweibo";
                break;

            case 10:
                name = "ssq_kill_open_buy_shareweibo";
                break;

            case 11:
                name = "ssq_all_buy_shareweibo";
                break;

            case 12:
                name = "ssq_expert_buy_shareweibo";
                break;

            case 13:
                name = "draw_live_shareweibo";
                break;

            case 14:
                name = "expertdetail_share_click";
                break;

            case 15:
                name = "expertlist_share_click";
                break;

            case 16:
                name = "schemedetail_share_click";
                break;

            case 17:
                name = "match_detail_share_click";
                break;

            default:
                break;
        }

        return name;
    }
}
