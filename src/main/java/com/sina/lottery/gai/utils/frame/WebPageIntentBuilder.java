/*
 * Assembles an Intent for WebViewActivity through chained setters, then returns it or starts it.
 * The constructor creates the intent only for a non-null context; otherwise every setter is a
 * no-op, build returns null and execute does nothing. String setters skip null or empty values, so
 * an earlier value under the same key is kept, while boolean setters always write. url must be set
 * before execute, which starts the activity only when urlString is present. submitEvent reports
 * analytics when it is called, not when the page opens.
 */
package com.sina.lottery.gai.utils.frame;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.gai.base.ui.WebViewActivity;

import java.util.HashMap;

public class WebPageIntentBuilder {

    private Intent intent;
    private Context mContext;

    /**
     * Returns the builder's own intent field, so setters called afterwards still change it; it is
     * null when the constructor got a null context.
     */
    public Intent build() {
        if (intent != null) {
            return intent;
        }
        return null;
    }

    public void execute() {
        // Without a url nothing starts and no error is raised; each call that passes the check
        // starts the page again.
        if (mContext != null && intent != null && intent.hasExtra("urlString")) {
            mContext.startActivity(intent);
        }
    }


    public WebPageIntentBuilder(Context mContext) {
        if (mContext == null) {
            return;
        }
        this.mContext = mContext;
        this.intent = new Intent(mContext, WebViewActivity.class);
    }

    /**
     * 设置显示直播界面右侧推送消息的按钮 注意：仅用于直播界面 其他界面不要做操作以免造成逻辑混乱
     */
    public WebPageIntentBuilder isLotteryLivePushShow(boolean isShow) {

        if (intent != null) {
            intent.putExtra("lottery_live_push", isShow);
        }
        return this;
    }

    /**
     * 当存在右侧分享按钮时，判断是否是pankou 的分享
     */
    public WebPageIntentBuilder pankou(String pankouTitle) {

        if (intent != null && !TextUtils.isEmpty(pankouTitle)) {
            intent.putExtra("pankou_title", pankouTitle);
        }
        return this;
    }


    public WebPageIntentBuilder rightShareDisplay(boolean isShow) {
        if (intent != null) {
            intent.putExtra("right_share_btn_display", isShow);
        }
        return this;
    }

    public WebPageIntentBuilder shareContent(@StringRes int id) {
        // The resource is turned into text now, with the constructor's context; an unknown id
        // makes getString throw Resources.NotFoundException.
        if (mContext!= null && intent != null) {
            intent.putExtra("shareContent", mContext.getString(id));
        }
        return this;
    }

    public WebPageIntentBuilder shareContent(String shareContent) {

        if (intent != null && !TextUtils.isEmpty(shareContent)) {
            intent.putExtra("shareContent", shareContent);
        }
        return this;
    }

    public WebPageIntentBuilder shareImage(String shareImgUrl) {

        if (intent != null && !TextUtils.isEmpty(shareImgUrl)) {
            intent.putExtra("share_image_url", shareImgUrl);
        }
        return this;
    }


    public WebPageIntentBuilder shareTitle(@StringRes int id) {
        if (mContext!= null && intent != null) {
            intent.putExtra("shareTitle", mContext.getString(id));
        }
        return this;
    }

    public WebPageIntentBuilder shareTitle(String shareTitle) {

        if (intent != null && !TextUtils.isEmpty(shareTitle)) {
            intent.putExtra("shareTitle", shareTitle);
        }
        return this;
    }

    public WebPageIntentBuilder shareUrl(String shareUrl) {

        if (intent != null && !TextUtils.isEmpty(shareUrl)) {
            intent.putExtra("shareUrl", shareUrl);
        }
        return this;
    }


    public WebPageIntentBuilder showMenu(boolean display) {

        if (intent != null) {
            // Writes the same rightIcon extra that UrlAdaptUtil sets for its web-view prompt.
            intent.putExtra("rightIcon", display);
        }
        return this;
    }


    public WebPageIntentBuilder source(int source) {

        // Only positive sources are stored; 0 or a negative value leaves SOURCE unset.
        if (intent != null && source > 0) {
            intent.putExtra("SOURCE", source);
        }
        return this;
    }

    public WebPageIntentBuilder submitEvent(String eventId) {

        if (mContext!= null && !TextUtils.isEmpty(eventId)) {
            EventTracker.onEvent(mContext, eventId);
        }
        return this;
    }

    /**
     * The map is passed to EventTracker as given; this needs no intent, so it works before url is
     * set.
     */
    public WebPageIntentBuilder submitEvent(String eventId, HashMap<String, String> map) {

        if (mContext!= null && !TextUtils.isEmpty(eventId)) {
            EventTracker.onEventWithMap(mContext, eventId, map);
        }
        return this;
    }

    public WebPageIntentBuilder title(@StringRes int strId) {

        if (mContext!= null && intent != null) {

            intent.putExtra("title", mContext.getString(strId));
        }
        return this;
    }

    public WebPageIntentBuilder title(String title) {

        if (intent != null && !TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        return this;
    }


    public WebPageIntentBuilder url(String url) {
        if (intent != null && !TextUtils.isEmpty(url)) {
            intent.putExtra("urlString", url);
        }
        return this;
    }

}
