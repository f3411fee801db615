/*
 * Static helpers that open the app's screens, either with explicit Intents that name the target
 * Activity class or through ARouter Postcards built from route paths. Most helpers first check
 * their required arguments, usually a non-null context and a non-empty id, and return silently
 * when one is missing. They then put extras under the string keys the target screen reads and
 * start it. A few start the screen for a result, using request codes declared here or given by the
 * caller, so the result arrives in the calling Activity's onActivityResult. Several send an
 * analytics event before navigating, and the recharge helpers rewrite their URL through
 * withAndroidAg so it carries ag=android; the class keeps no state.
 */
package com.sina.lottery.gai.utils.frame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.digital.order.AllPackagesCommodityInfoActivity;
import com.sina.lottery.gai.digital.order.BaseCommodityInfoActivity;
import com.sina.lottery.gai.digital.order.BigDataCommodityInfoActivity;
import com.sina.lottery.gai.digital.order.DiyCommodityInfoActivity;
import com.sina.lottery.gai.digital.order.ExcludeRetainCommodityInfoActivity;
import com.sina.lottery.gai.digital.ui.DigitalCustomDialogActivity;
import com.sina.lottery.gai.digital.games.DigitalForecastResultActivity;
import com.sina.lottery.gai.expert.ui.ExpertDetailActivity;
import com.sina.lottery.gai.expert.ui.ExpertDocDetailActivityV2;
import com.sina.lottery.gai.expert.ui.ExpertDocListActivity;
import com.sina.lottery.gai.expert.ui.ExpertListActivity;
import com.sina.lottery.gai.expert.ui.ExpertMatchHomePageActivity;
import com.sina.lottery.gai.expert.ui.FreeDocListActivity;
import com.sina.lottery.gai.expert.ui.RankingListActivity;
import com.sina.lottery.gai.message.ChannelListActivity;
import com.sina.lottery.gai.message.ui.MessageFlowActivity;
import com.sina.lottery.gai.news.ui.NewsContentActivity;
import com.sina.lottery.gai.pay.entity.MatchScheduleEntity;
import com.sina.lottery.gai.pay.ui.DiscountCenterActivity;
import com.sina.lottery.gai.pay.ui.ProductOrderActivity;
import com.sina.lottery.gai.pay.ui.RechargeSuccessActivity;
import com.sina.lottery.gai.pay.ui.SelectDiscountsActivity;
import com.sina.lottery.gai.personal.ui.AccountDetailActivity;
import com.sina.lottery.gai.personal.ui.LotteryPushSwitchActivity;
import com.sina.lottery.gai.personal.ui.MatchScheduleDetailActivity;
import com.sina.lottery.gai.personal.ui.PackageOrderListActivity;
import com.sina.lottery.gai.profit.ui.Profit2chuan1DetailActivity;
import com.sina.lottery.gai.profit.ui.ProfitDoubleDetailActivity;
import com.sina.lottery.gai.profit.ui.ProfitDoubleRecommendActivity;
import com.sina.lottery.gai.profit.ui.ProfitListActivity;
import com.sina.lottery.gai.shop.MarketDetailActivity;
import com.sina.lottery.gai.shop.ui.MarketActivity;
import com.sina.lottery.gai.shop.ui.PackListActivity;
import com.sina.lottery.gai.shop.ui.PackageDetailActivity;
import com.sina.lottery.gai.update.entity.AppConfigInfoEntity;
import com.sina.lottery.gai.share.ConditionParams;
import com.sina.lottery.gai.update.ui.UpdateActivity;
import com.sina.lottery.lotto.ai.entity.Condition;
import com.sina.lottery.lotto.expert.ui.LottoExpertDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Intent Dispatch Utils
 */

public class IntentUtil {
    /**
     * Public extra keys for callers and target screens; within this class only KEY_FROM is used,
     * as the extra key in toProfitDoubleRecommend.
     */
    public static final String KEY_LOTTERY_TYPE = "key_lottery_type";
    public static final String KEY_MAIN_TAB = "key_main_tab";
    public static final String KEY_GAME_TYPE = "key_game_type";
    public static final String KEY_TAB_ID = "key_tab_id";
    public static final String KEY_FRAGMENT_TYPE = "key_fragment_type";
    public static final String KEY_FROM = "key_from";
    public static final String KEY_NOT_SHOW_NEW_USER_COUPON = "key_not_show_new_user_coupon";
    public static final String KEY_FOLLOW_STATUS = "key_follow_status";
    private static final String FROM_OPEN = "open";


    /**
     * Update Code
     */
    public static final int REQ_UPDATE_CODE = 1010;

    /**
     * Select League
     */
    public static final int REQ_SELECT_LEAGUE = 3030;
    /**
     * Request code that toSelectDiscounts passes to startActivityForResult; the calling Activity
     * matches it in onActivityResult to read the chosen discount.
     */
    public static final int REQ_SELECT_DISCOUNTS = 4040;
    public static final int REQ_COUPON_DIALOG = 5050;

    /**
     * About Follow and Back
     */
    public static final int REQ_ABOUT_FOLLOW_BACK = 2020;

    /**
     * Source labels describing where a navigation came from; "native" is the same value the
     * two-argument toLotteryLive reports as its "from" parameter.
     */
    public static class FROM {
        public static final String NATIVE = "native";
        public static final String NATIVE_ALL_LOTTERY = "nativeAllLottery";
        public static final String PUSH = "push";
        public static final String WAP = "wap";
    }


    /**
     * Opens the main tab route with the top tab fixed to "match"; tab1Id picks the second-level
     * tab and gameType travels as an extra. Empty values are passed through unchanged.
     */
    public static void openAiTab(String tab1Id, String gameType) {
        Postcard postcard = RouterUtils.getPostcard("/app/mainTab");
        postcard.withString("tabId", "match");
        postcard.withString("tab1Id", tab1Id);
        postcard.withString("gameType", gameType);
        postcard.navigation();
    }


    /**
     * Same main tab route, but the top tab is fixed to "digital" and tabId goes under "tab1Id";
     * toTrendMap reuses this with "zst".
     */
    public static void openLottoTab(String tabId) {
        Postcard postcard = RouterUtils.getPostcard("/app/mainTab");
        postcard.withString("tabId", "digital");
        postcard.withString("tab1Id", tabId);
        postcard.navigation();
    }


    /**
     * Selects only the top tab, with no second-level tab or game type, so the target falls back to
     * its own defaults for those.
     */
    public static void openToMain(String tabId) {
        Postcard postcard = RouterUtils.getPostcard("/app/mainTab");
        postcard.withString("tabId", tabId);
        postcard.navigation();
    }

    /**
     * 显示充值成功
     *
     * @param amount Recharge Amount
     */
    public static void showRechargeSuccsee(Context context, String amount) {
        Intent intent = new Intent();
        // A null or empty amount becomes "", so the success screen always receives a non-null
        // string.
        intent.putExtra("key_recharge_amount", TextUtils.isEmpty(amount) ? "" : amount);
        intent.setClass(context, RechargeSuccessActivity.class);
        context.startActivity(intent);
    }

    /**
     * Display Upgrate Dialog
     *
     * @param context Context
     * @param data   Update Info  Bean
     */
    public static void showUpdateDialog(Context context, AppConfigInfoEntity.UpdateInfoBean data) {
        // context is later cast to Activity to start for a result, so it must be an Activity
        // instance and not an application or service context.
        if (context == null || data == null) return;
        Intent intent = new Intent();
        intent.setClass(context, UpdateActivity.class);
        intent.putExtra("update_information", data);
        // Only upgrade type "2" shows the tip; "1" and every other value do not. getUpgradeType()
        // must not return null, because switching on a null String throws NullPointerException.
        switch (data.getUpgradeType()) {
            case "1":
                intent.putExtra("is_show_tip", false);
                break;
            case "2":
                intent.putExtra("is_show_tip", true);
                break;
            default:
                intent.putExtra("is_show_tip", false);
                break;
        }
        ((Activity) context).startActivityForResult(intent, REQ_UPDATE_CODE);
    }


    /**
     * Opens the account detail screen with no extras; a null context is ignored.
     */
    public static void toAccountList(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, AccountDetailActivity.class);
        context.startActivity(intent);
    }



    /**
     * 购买套餐
     *
     * @param context        Context
     * @param discountType   consume对应套餐类型
     * @param discountPdtIds consume对应产品ID
     */
    public static void toBuyPackage(Context context, String discountType, String discountPdtIds) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, MarketDetailActivity.class);
        // Missing values are normalized to "", so both extras are always present, which differs
        // from toMarketPackage, which refuses to open without them.
        intent.putExtra("discountType", TextUtils.isEmpty(discountType) ? "" : discountType);
        intent.putExtra("discountPdtIds", TextUtils.isEmpty(discountPdtIds) ? "" : discountPdtIds);
        context.startActivity(intent);
    }

    /**
     * 显示频道列表界面
     */
    public static void toChannelList(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, ChannelListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开专家内容详情
     *
     * @param context
     * @param expertId
     * @param newsId
     * @param expertName
     */
    public static void toDocDetail(Context context, String expertId, String newsId, String expertName) {
        // newsId is required; expertId and the name, which travels under the key "title", are
        // added only when non-empty, so the target sees an absent extra rather than an empty one.
        if (context != null && !TextUtils.isEmpty(newsId)) {
            Intent intent = new Intent();
            intent.setClass(context, ExpertDocDetailActivityV2.class);
            intent.putExtra("newsId", newsId);
            if (!TextUtils.isEmpty(expertId)) {
                intent.putExtra("expertId", expertId);
            }
            if (!TextUtils.isEmpty(expertName)) {
                intent.putExtra("title", expertName);
            }
            context.startActivity(intent);
        }
    }


    /**
     * Open Expert Content Detail
     *
     * @param context Context
     * @param expertId    Expert id
     * @param newsId     News id
     * @param expertName Expert name
     */
    public static void toDocDetailForResult(Context context, String expertId, String newsId, String expertName) {
        if (context != null && !TextUtils.isEmpty(newsId)) {
            Intent intent = new Intent();
            intent.setClass(context, ExpertDocDetailActivityV2.class);
            intent.putExtra("newsId", newsId);
            if (!TextUtils.isEmpty(expertId)) {
                intent.putExtra("expertId", expertId);
            }
            if (!TextUtils.isEmpty(expertName)) {
                intent.putExtra("title", expertName);
            }
            ((Activity) context).startActivityForResult(intent, REQ_ABOUT_FOLLOW_BACK);
        }
    }

    /**
     * 打开专家内容详情
     *
     * @param context
     * @param expertId
     * @param newsId
     * @param expertName
     * @param isFootBall
     */
    public static void toDocDetailWithType(Context context, String expertId, String newsId, String expertName, boolean isFootBall) {
        if (context != null && !TextUtils.isEmpty(newsId)) {
            Intent intent = new Intent();
            intent.setClass(context, ExpertDocDetailActivityV2.class);
            intent.putExtra("newsId", newsId);
            if (!TextUtils.isEmpty(expertId)) {
                intent.putExtra("expertId", expertId);
            }
            if (!TextUtils.isEmpty(expertName)) {
                intent.putExtra("title", expertName);
            }
            intent.putExtra("KEY_IS_FOOTBALL", isFootBall);
            context.startActivity(intent);
        }
    }

    /**
     * 打开专家详情
     *
     * @param context
     * @param expertId
     * @param expertName
     */
    public static void toExpertDetail(Context context, String expertId, String expertName) {
        // expertId is required; the name goes under the key "name", not "title" as in the doc
        // detail helpers.
        if (context != null && !TextUtils.isEmpty(expertId)) {
            Intent intent = new Intent();
            intent.setClass(context, ExpertDetailActivity.class);
            intent.putExtra("expertId", expertId);
            if (!TextUtils.isEmpty(expertName)) {
                intent.putExtra("name", expertName);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 打开专家详情，带页面来源
     *
     * @param context
     * @param expertId
     * @param expertName
     * @param source
     */
    public static void toExpertDetail(Context context, String expertId, String expertName, String source) {
        // Like the three-argument overload, plus an optional "source" extra that is added only
        // when non-empty.
        if (context != null && !TextUtils.isEmpty(expertId)) {
            Intent intent = new Intent();
            intent.setClass(context, ExpertDetailActivity.class);
            intent.putExtra("expertId", expertId);
            if (!TextUtils.isEmpty(expertName)) {
                intent.putExtra("name", expertName);
            }
            if (!TextUtils.isEmpty(source)) {
                intent.putExtra("source", source);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 查看专家榜单
     */
    public static void toExpertList(Context context, String tabId) {
        if (context == null) {
            return;
        }
        // The page-show event is logged before the screen starts, so it is counted even when the
        // start itself fails.
        EventTracker.onEvent(context, "expertlist_pageshow");

        Intent intent = new Intent();
        intent.setClass(context, ExpertListActivity.class);
        if (!TextUtils.isEmpty(tabId))
            intent.putExtra("tabId", tabId);
        context.startActivity(intent);
    }

    /**
     * 查看专家榜单，带页面来源
     */
    public static void toExpertList(Context context, String tabId, String source) {
        // Same flow as the two-argument overload, including the event, with an optional "source"
        // extra.
        if (context == null) {
            return;
        }
        EventTracker.onEvent(context, "expertlist_pageshow");

        Intent intent = new Intent();
        intent.setClass(context, ExpertListActivity.class);
        if (!TextUtils.isEmpty(tabId))
            intent.putExtra("tabId", tabId);
        if (!TextUtils.isEmpty(source))
            intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Opens the match home page with no tab preselected.
     */
    public static void toExpertMatch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, ExpertMatchHomePageActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same screen as toExpertMatch, preselecting tabId when it is non-empty.
     */
    public static void toExpertMatchList(Context context, String tabId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, ExpertMatchHomePageActivity.class);
        if (!TextUtils.isEmpty(tabId))
            intent.putExtra("tabId", tabId);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param tabId
     * @param source  页面来源
     */
    public static void toExpertMatchList(Context context, String tabId, String source) {
        // Same as the two-argument overload plus an optional "source" extra.
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, ExpertMatchHomePageActivity.class);
        if (!TextUtils.isEmpty(tabId))
            intent.putExtra("tabId", tabId);
        if (!TextUtils.isEmpty(source))
            intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * 搜专家
     */
    public static void toExpertSearch() {
        // Builds the search route directly from the router, with no context or argument checks;
        // searchType 1 is passed as an int extra.
        Postcard postcard = RouterUtils.getRouter().build("/app/search");
        postcard.withInt("searchType", 1);
        postcard.navigation();
    }

    /**
     * 查看所有内容跳转逻辑
     *
     * @param context
     * @param gameType
     */
    public static void toExpertTotalDocList(Context context, String gameType) {
        // gameType is put as given, even when null or empty; only a null context stops navigation,
        // and the event is logged first.
        if (context == null) {
            return;
        }
        EventTracker.onEvent(context, "schemelist_pageshow");

        Intent intent = new Intent();
        intent.setClass(context, ExpertDocListActivity.class);
        intent.putExtra("gameType", gameType);
        context.startActivity(intent);
    }

    /**
     * 查看所有内容跳转逻辑，带页面来源
     *
     * @param context
     * @param gameType
     * @param source
     */
    public static void toExpertTotalDocList(Context context, String gameType, String source) {
        // Same as the two-argument overload; source is added only when non-empty.
        if (context == null) {
            return;
        }
        EventTracker.onEvent(context, "schemelist_pageshow");

        Intent intent = new Intent();
        intent.setClass(context, ExpertDocListActivity.class);
        intent.putExtra("gameType", gameType);
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("source", source);
        }
        context.startActivity(intent);
    }


    /**
     * Opens the free document list with no extras.
     */
    public static void toFreeDocList(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, FreeDocListActivity.class);
        context.startActivity(intent);
    }


    /**
     * Like the single-argument overload, with an optional "source" extra.
     */
    public static void toFreeDocList(Context context, String source) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, FreeDocListActivity.class);
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("source", source);
        }
        context.startActivity(intent);
    }


    public static void toHeroDetail(String expertId, String expertName) {
        // Uses ARouter directly instead of RouterUtils; an empty expertId aborts, and the name is
        // optional under "name".
        if (TextUtils.isEmpty(expertId)) return;
        Postcard postcard = ARouter.getInstance().build("/hero/expertDetail");
        postcard.withString("expertId", expertId);
        if (!TextUtils.isEmpty(expertName))
            postcard.withString("name", expertName);
        postcard.navigation();
    }


    public static void toHeroDocDetail(String expertId, String newsId, String expertName) {
        if (TextUtils.isEmpty(newsId)) return;
        Postcard postcard = ARouter.getInstance().build("/hero/docDetail");
        postcard.withString("newsId", newsId);
        if (!TextUtils.isEmpty(expertId)) {
            postcard.withString("expertId", expertId);
        }
        if (!TextUtils.isEmpty(expertName)) {
            postcard.withString("title", expertName);
        }
        postcard.navigation();
    }


    /**
     * @param context
     * @param type    彩种类型，"tc" 或 "fc" 时上报页面展示
     * @param from    页面来源，为空时不上报
     */
    public static void toLotteryLive(Context context, String type, String from) {
        // Navigation happens for any non-empty type, while the event is sent only when from is
        // non-empty and type is "tc" or "fc". For example, type "tc" with from "" navigates
        // without an event, and type "tc" with from "push" logs draw_tc_pageshow with from=push.
        if (context == null || TextUtils.isEmpty(type)) {
            return;
        }
        if (!TextUtils.isEmpty(from)) {
            if (TextUtils.equals("tc", type)) {
                EventTracker.onEventWithParam(context, "draw_tc_pageshow", "from", from);
            } else if (TextUtils.equals("fc", type)) {
                EventTracker.onEventWithParam(context, "draw_fc_pageshow", "from", from);
            }
        }
        Postcard postcard = RouterUtils.getPostcard("/lottoExpert/lotteryLive");
        postcard.withString("lotteryType", type);
        postcard.navigation();
    }


    /**
     * @param context
     * @param type    彩种类型，来源固定为 native
     */
    public static void toLotteryLive(Context context, String type) {
        if (context == null || TextUtils.isEmpty(type)) {
            return;
        }
        // Always reports the source as "native", but only for the "tc" and "fc" types; other types
        // still navigate.
        if (TextUtils.equals("tc", type)) {
            EventTracker.onEventWithParam(context, "draw_tc_pageshow", "from", "native");
        } else if (TextUtils.equals("fc", type)) {
            EventTracker.onEventWithParam(context, "draw_fc_pageshow", "from", "native");
        }
        Postcard postcard = RouterUtils.getPostcard("/lottoExpert/lotteryLive");
        postcard.withString("lotteryType", type);
        postcard.navigation();
    }


    /**
     * context must be non-null, since it is used directly to start the switch settings screen.
     */
    public static void toLotteryPushSwitch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LotteryPushSwitchActivity.class);
        context.startActivity(intent);
    }


    /**
     * 打开数字彩专家详情
     *
     * @param context
     * @param expertId
     * @param expertName
     * @param source
     */
    public static void toLottoExpertDetail(Context context, String expertId, String expertName, String source) {
        // Same extras as toExpertDetail with source, but it opens the digital-lottery expert
        // screen.
        if (context != null && !TextUtils.isEmpty(expertId)) {
            Intent intent = new Intent();
            intent.setClass(context, LottoExpertDetailActivity.class);
            intent.putExtra("expertId", expertId);
            if (!TextUtils.isEmpty(expertName)) {
                intent.putExtra("name", expertName);
            }
            if (!TextUtils.isEmpty(source)) {
                intent.putExtra("source", source);
            }
            context.startActivity(intent);
        }
    }


    /**
     * Router counterpart for digital-lottery documents; newsId is required and the name is
     * optional under "title". No expertId is sent.
     */
    public static void toLottoExpertDocDetail(String newsId, String expertName) {
        if (TextUtils.isEmpty(newsId)) return;
        Postcard postcard = ARouter.getInstance().build("/lottoExpert/docDetail");
        postcard.withString("newsId", newsId);
        if (!TextUtils.isEmpty(expertName)) {
            postcard.withString("title", expertName);
        }
        postcard.navigation();
    }


    /**
     * 打开专栏列表
     *
     * @param expertId
     * @param columnName
     */
    public static void toLottoExpertSubject(String expertId, String columnName) {
        // Both values are always present in the map, with missing ones turned into ""; the column
        // name is sent under the key "expertName".
        HashMap<String, String> params = new HashMap<>();
        params.put("expertId", TextUtils.isEmpty(expertId) ? "" : expertId);
        params.put("expertName", TextUtils.isEmpty(columnName) ? "" : columnName);
        RouterUtils.navigateWithParams("/lottoExpert/expertSubject", params);
    }


    /**
     * 打开商城界面
     */
    public static void toMarket(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, MarketActivity.class);
        context.startActivity(intent);
    }


    /**
     * 打开充值
     */
    public static void toMarketActivityRecharge(Context context, String discountType, String extraUrl, String extraUrlShare, String shareTitle) {
        // Both discountType and extraUrl are required; without a URL the detail screen has nothing
        // to load.
        if (context == null || TextUtils.isEmpty(discountType) || TextUtils.isEmpty(extraUrl)) {
            return;
        }
        // make sure the url carries ag=android
        if (!extraUrl.contains("ag=")) {
            // This runs when the substring "ag=" is absent, and adds the parameter, so "?id=1"
            // becomes "?id=1&ag=android". Because the test is by substring, "?tag=x" skips this
            // branch and reaches withAndroidAg, which appends to give "?tag=x&ag=android".
            Uri.Builder builder = Uri.parse(extraUrl).buildUpon();
            builder.appendQueryParameter("ag", "android");
            extraUrl = builder.build().toString();
        } else if (!extraUrl.contains("ag=android")) {
            extraUrl = withAndroidAg(extraUrl);
        }

        Intent intent = new Intent();
        intent.putExtra("discountType", discountType);
        intent.putExtra("extra_url", extraUrl);
        // The share URL defaults to the already rewritten extraUrl, so shares carry ag=android
        // too.
        intent.putExtra("extra_share_url", TextUtils.isEmpty(extraUrlShare) ? extraUrl : extraUrlShare);
        // When no title is given, the share title falls back to the app's default share title
        // string resource.
        intent.putExtra("extra_share_title", TextUtils.isEmpty(shareTitle) ? context.getResources().getString(R.string.share_default_title) : shareTitle);
        intent.setClass(context, MarketDetailActivity.class);
        context.startActivity(intent);
    }


    public static void toMarketDetail(String discountType, String pdtId) {
        // Only discountType is required; pdtId is passed through even when null or empty.
        if (TextUtils.isEmpty(discountType)) {
            return;
        }
        Postcard postcard = RouterUtils.getPostcard("/app/marketDetail");
        postcard.withString("discountType", discountType);
        postcard.withString("discountPdtIds", pdtId);
        postcard.navigation();
    }


    /**
     * 打开商城，产品包界面
     *
     * @param context
     * @param type
     * @param pdtIds
     */
    public static void toMarketPackage(Context context, String type, String pdtIds) {
        // Unlike toBuyPackage, both type and pdtIds must be non-empty or nothing opens.
        if (context == null || TextUtils.isEmpty(type) || TextUtils.isEmpty(pdtIds)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, MarketDetailActivity.class);
        intent.putExtra("discountType", type);
        intent.putExtra("discountPdtIds", pdtIds);
        context.startActivity(intent);
    }


    /**
     * 打开商城充值
     *
     * @param context
     * @param type
     */
    public static void toMarketRecharge(Context context, String type) {
        // Opens the market detail screen with only discountType; no URL extras are set.
        if (context == null || TextUtils.isEmpty(type)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("discountType", type);
        intent.setClass(context, MarketDetailActivity.class);
        context.startActivity(intent);

    }

    /**
     * No-op.
     */
    public static void transitionToMatchDetail() {
    }

    /**
     * 赛事详情
     * @param matchId 赛事id
     * @param type 赛事类型
     */
    public static void toMatchDetail(String matchId, String type) {
        // No checks are made; matchId and type are sent as given, including null.
        Postcard postcard = RouterUtils.getRouter().build("/match/matchDetail");
        postcard.withString("matchId", matchId);
        postcard.withString("type", type);
        postcard.navigation();
    }

    public static void toMatchScheduleDetail(Context context, List<MatchScheduleEntity> matchScheduleEntities) {
        // A null or empty list returns without navigating. The List is cast to Serializable, so
        // the runtime list must be a Serializable implementation such as ArrayList, or the cast
        // throws ClassCastException.
        if (context == null || matchScheduleEntities == null || matchScheduleEntities.size() <= 0) {
            return;
        }
        Intent intent = new Intent(context, MatchScheduleDetailActivity.class);
        intent.putExtra("key_match_schedule_data", (Serializable) matchScheduleEntities);
        context.startActivity(intent);
    }


    /**
     * 显示频道消息列表界面
     */
    public static void toMessageList(Context context, String channelId, String channelTitle) {
        // channelId is required; the title extra is added only when non-empty.
        if (context == null || TextUtils.isEmpty(channelId)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, MessageFlowActivity.class);
        intent.putExtra("key_channel_id", channelId);
        if (!TextUtils.isEmpty(channelTitle)) {
            intent.putExtra("key_channel_title", channelTitle);
        }
        context.startActivity(intent);
    }


    /**
     * 打开新闻详情界面
     *
     * @param context
     * @param newId
     */
    public static void toNewsDetail(Context context, String newId) {
        // Explicit Intent variant; newsId is required and is stored under "newsId".
        if (context == null || TextUtils.isEmpty(newId)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("newsId", newId);
        intent.setClass(context, NewsContentActivity.class);
        context.startActivity(intent);
    }

    /**
     * 通过路由打开新闻详情界面
     *
     * @param newsId
     */
    public static void toNewsDetail(String newsId) {
        // Router variant of toNewsDetail that needs no context.
        if (TextUtils.isEmpty(newsId)) {
            return;
        }
        Postcard postcard = RouterUtils.getPostcard("/app/newsDetail");
        postcard.withString("newsId", newsId);
        postcard.navigation();
    }

    /**
     * 打开新闻的列表界面
     *
     * @param keyNewsType
     * @param tabId
     * @param type
     * @param title
     */
    public static void toNewsList(String keyNewsType, String tabId, String type, String title) {
        // Every parameter is optional and added only when non-empty; the route opens even with no
        // extras.
        Postcard postcard = ARouter.getInstance().build("/app/newsList");
        if (!TextUtils.isEmpty(keyNewsType)) {
            postcard.withString("keyNewsType", keyNewsType);
        }
        if (!TextUtils.isEmpty(tabId)) {
            postcard.withString("tabId", tabId);
        }
        if (!TextUtils.isEmpty(type)) {
            postcard.withString("type", type);
        }
        if (!TextUtils.isEmpty(title)) {
            postcard.withString("title", title);
        }
        postcard.navigation();
    }

    public static void toOrderPayV2(Context context, String pdtType, String[] pdtIds) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ProductOrderActivity.class);
        // An empty or null pdtType becomes a single space " ", not ""; the pdtIds array is omitted
        // when null.
        intent.putExtra("pdtType", TextUtils.isEmpty(pdtType) ? " " : pdtType);
        if (null != pdtIds)
            intent.putExtra("pdtIds", pdtIds);
        context.startActivity(intent);
    }

    public static void toPackageDetail(Context context, String title, String packId) {
        if (context == null || TextUtils.isEmpty(packId)) {
            return;
        }
        // The pack id is stored under the key "packType"; the title defaults to "".
        Intent intent = new Intent(context, PackageDetailActivity.class);
        intent.putExtra("title", TextUtils.isEmpty(title) ? "" : title);
        intent.putExtra("packType", packId);
        context.startActivity(intent);
    }


    public static void toPackageList(Context context, String title, String sportType) {
        if (context == null || TextUtils.isEmpty(sportType)) {
            return;
        }
        // sportType is required; the title defaults to "".
        Intent intent = new Intent(context, PackListActivity.class);
        intent.putExtra("title", TextUtils.isEmpty(title) ? "" : title);
        intent.putExtra("sportType", sportType);
        context.startActivity(intent);
    }


    /**
     * This overload writes the id under "pdtIds", while the four-argument overload uses "pdt_id"
     * together with "pdtType", so the target screen sees a different key depending on the overload
     * called. Neither overload checks its arguments.
     */
    public static void toPackageOrderList(Context context, String pdtId, String title) {
        Intent intent = new Intent();
        intent.setClass(context, PackageOrderListActivity.class);
        intent.putExtra("pdtIds", pdtId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    public static void toPackageOrderList(Context context, String pdtId, String pdtType, String title) {
        Intent intent = new Intent();
        intent.setClass(context, PackageOrderListActivity.class);
        intent.putExtra("pdt_id", pdtId);
        intent.putExtra("pdtType", pdtType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void toPersonalDiscount(Context context, String pageType) {
        // The Intent's component is resolved with the application context, but it is started from
        // the passed context, which must be non-null; pageType is optional.
        Intent intent = new Intent(BaseApplication.appContext, DiscountCenterActivity.class);
        if (!TextUtils.isEmpty(pageType))
            intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    /**
     * 打开数字彩预测结果
     *
     * @param context
     * @param type           彩种玩法
     * @param issueNum       期号
     * @param professorId    专家ID
     * @param closeOtherPage 是否关闭之前打开的页面
     */
    public static void toProductResult(Context context, BaseConstants.SSQ_GAME_TYPE type, String issueNum, String professorId, boolean closeOtherPage) {
        Intent intent = new Intent();
        intent.setClass(context, DigitalForecastResultActivity.class);
        // type must be non-null because getType() is called on it. The keys are the target
        // Activity's own constants, which keeps the writer and reader in step.
        intent.putExtra(DigitalForecastResultActivity.PRODUCTION_TYPE, type.getType());
        intent.putExtra(DigitalForecastResultActivity.ISSUE_NUM, issueNum);
        intent.putExtra(DigitalForecastResultActivity.PROFESSOR_ID, professorId);
        intent.putExtra(DigitalForecastResultActivity.CLOSE_OTHER_PAGE, closeOtherPage);
        context.startActivity(intent);
    }

    /**
     * 打开两串一先列表
     *
     * @param context
     * @param title
     * @param pdtIds
     */
    public static void toProfit2To1(Context context, String title, String pdtIds) {
        Intent intent = new Intent();
        intent.setClass(context, ProfitListActivity.class);
        // The pdtIds value is stored under the key "pdtType"; no checks are made on context or
        // ids.
        intent.putExtra("pdtType", pdtIds);
        context.startActivity(intent);
    }

    /**
     * 打开两串一先详情
     *
     * @param context
     * @param pdtId
     * @param pdtType
     */
    public static void toProfit2To1Detail(Context context, String pdtId, String pdtType) {
        if (context == null) {
            return;
        }
        // A missing pdtId aborts, while pdtType is passed through even when empty.
        if (TextUtils.isEmpty(pdtId)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, Profit2chuan1DetailActivity.class);
        intent.putExtra("pdtId", pdtId);
        intent.putExtra("pdtType", pdtType);
        context.startActivity(intent);
    }

    /**
     * 打开双倍盈利详情
     *
     * @param context
     * @param pdtId
     * @param pdtType
     */
    public static void toProfitDoubleDetail(Context context, String pdtId, String pdtType) {
        if (context == null) {
            return;
        }
        // Same guards and extras as toProfit2To1Detail, but it opens the double-profit detail
        // screen.
        if (TextUtils.isEmpty(pdtId)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, ProfitDoubleDetailActivity.class);
        intent.putExtra("pdtId", pdtId);
        intent.putExtra("pdtType", pdtType);
        context.startActivity(intent);
    }


    public static void toProfitDoubleRecommend(Context context, String from) {
        if (context == null) {
            return;
        }
        // from is stored under the shared KEY_FROM key, and only when non-empty.
        Intent intent = new Intent(context, ProfitDoubleRecommendActivity.class);
        if (!TextUtils.isEmpty(from))
            intent.putExtra(KEY_FROM, from);
        context.startActivity(intent);
    }

    /**
     * 打开榜单
     *
     * @param context
     * @param tabId
     * @param sportType
     */
    public static void toRankingList(Context context, String tabId, String sportType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, RankingListActivity.class);
        // The tab id maps to "selectTab2" and the sport type to "selectTab1"; each is added only
        // when non-empty.
        if (!TextUtils.isEmpty(tabId))
            intent.putExtra("selectTab2", tabId);
        if (!TextUtils.isEmpty(sportType)) {
            intent.putExtra("selectTab1", sportType);
        }
        context.startActivity(intent);
    }

    /**
     * 打开榜单，带页面来源
     *
     * @param context
     * @param tabId
     * @param sportType
     * @param source
     */
    public static void toRankingList(Context context, String tabId, String sportType, String source) {
        if (context == null) {
            return;
        }
        // Same mapping as the three-argument overload plus an optional "source" extra.
        Intent intent = new Intent();
        intent.setClass(context, RankingListActivity.class);
        if (!TextUtils.isEmpty(tabId))
            intent.putExtra("selectTab2", tabId);
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("source", source);
        }
        if (!TextUtils.isEmpty(sportType)) {
            intent.putExtra("selectTab1", sportType);
        }
        context.startActivity(intent);
    }

    public static void toRechargeActivity(Context context, String type, String extraUrl, String extraUrlShare) {
        // No argument checks are made here, so extraUrl must be non-null because contains() is
        // called on it. The share URL is passed as given, without the defaulting or share title
        // that toMarketActivityRecharge adds.
        if (!extraUrl.contains("ag=")) {
            Uri.Builder builder = Uri.parse(extraUrl).buildUpon();
            builder.appendQueryParameter("ag", "android");
            extraUrl = builder.build().toString();
        } else if (!extraUrl.contains("ag=android")) {
            // Same rewrite as toMarketActivityRecharge: the "ag" parameter is set to "android",
            // so "?id=1&ag=ios" becomes "?id=1&ag=android", and the other parameters are kept.
            extraUrl = withAndroidAg(extraUrl);
        }
        Intent intent = new Intent();
        intent.putExtra("discountType", type);
        intent.putExtra("extra_url", extraUrl);
        intent.putExtra("extra_share_url", extraUrlShare);
        intent.setClass(context, MarketDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Rewrites the encoded query so that exactly one ag parameter remains, set to android, keeping
     * the other parameters in their original order. For example, "?ag=ios&x=1&ag=pc" becomes
     * "?ag=android&x=1", and a URL with no query gets "?ag=android".
     */
    private static String withAndroidAg(String url) {
        Uri uri = Uri.parse(url);
        StringBuilder query = new StringBuilder();
        boolean hasAg = false;
        String encodedQuery = uri.getEncodedQuery();
        if (encodedQuery != null) {
            for (String part : encodedQuery.split("&")) {
                // A bare "ag" with no value also counts as the parameter; a part such as "tag=x"
                // does not match, since it neither equals "ag" nor starts with "ag=".
                if (part.equals("ag") || part.startsWith("ag=")) {
                    // After the first ag is replaced, later ag parts are dropped, so duplicates
                    // collapse into one.
                    if (hasAg) continue;
                    part = "ag=android";
                    hasAg = true;
                }
                if (query.length() > 0) query.append('&');
                query.append(part);
            }
        }
        // When no ag part was found, including when the query is null, the parameter is appended
        // at the end.
        if (!hasAg) {
            if (query.length() > 0) query.append('&');
            query.append("ag=android");
        }
        // The rebuilt query is set as already-encoded text, so percent-escapes in the other
        // parameters are kept as they were instead of being encoded a second time.
        return uri.buildUpon().encodedQuery(query.toString()).build().toString();
    }


    /**
     * @param context
     * @param pdtId
     * @param pdtType
     * @param couponId 可为空
     * @param price
     */
    public static void toSelectDiscounts(Activity context, String pdtId, String pdtType, String couponId, String price) {
        // pdtId, pdtType and price are required, and couponId is optional. The parameter is typed
        // as Activity, so starting for a result needs no cast.
        if (context == null || TextUtils.isEmpty(pdtId) || TextUtils.isEmpty(pdtType) || TextUtils.isEmpty(price)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, SelectDiscountsActivity.class);
        intent.putExtra("key_pdt_id", pdtId);
        intent.putExtra("key_pdt_type", pdtType);
        intent.putExtra("key_price", price);
        if (!TextUtils.isEmpty(couponId))
            intent.putExtra("key_coupon_id", couponId);
        context.startActivityForResult(intent, REQ_SELECT_DISCOUNTS);
    }


    public static void toTrendMap(Context context) {
        // The trend charts are the "zst" sub tab of the digital tab.
        openLottoTab("zst");
    }

    public static void toAllCommodities(Context context, String type, String issueNo) {
        // All four commodity helpers write the type under the shared
        // BaseCommodityInfoActivity.KEY_TYPE and the issue number under the target class's own
        // KEY_ISSUE_NO; none of them checks its arguments.
        Intent intent = new Intent(context, AllPackagesCommodityInfoActivity.class);
        intent.putExtra(BaseCommodityInfoActivity.KEY_TYPE, type);
        intent.putExtra(AllPackagesCommodityInfoActivity.KEY_ISSUE_NO, issueNo);
        context.startActivity(intent);
    }

    public static void toExcludeRetainCommodities(Context context, String type, String issueNo) {
        // Same pattern for the exclude-retain commodity screen.
        Intent intent = new Intent(context, ExcludeRetainCommodityInfoActivity.class);
        intent.putExtra(BaseCommodityInfoActivity.KEY_TYPE, type);
        intent.putExtra(ExcludeRetainCommodityInfoActivity.KEY_ISSUE_NO, issueNo);
        context.startActivity(intent);
    }

    public static void toBigDataCommodities(Context context, String type, String issueNo) {
        // Same pattern for the big-data commodity screen.
        Intent intent = new Intent(context, BigDataCommodityInfoActivity.class);
        intent.putExtra(BaseCommodityInfoActivity.KEY_TYPE, type);
        intent.putExtra(BigDataCommodityInfoActivity.KEY_ISSUE_NO, issueNo);
        context.startActivity(intent);
    }

    public static void toDiyCommodities(Context context, String type, String issueNo, String redCount, String blueCount,
                                        HashMap<String, String> conditionParams, List<Condition> conditions) {
        // Besides the type and issue number, this passes the red and blue counts as strings and
        // wraps the condition map in a ConditionParams. The condition list is copied into a new
        // ArrayList, so the extra is a concrete list whatever List the caller used; a null list
        // makes the ArrayList constructor throw NullPointerException.
        Intent intent = new Intent(context, DiyCommodityInfoActivity.class);
        intent.putExtra(BaseCommodityInfoActivity.KEY_TYPE, type);
        intent.putExtra(DiyCommodityInfoActivity.KEY_ISSUE_NO, issueNo);
        intent.putExtra(DiyCommodityInfoActivity.KEY_RED_COUNT, redCount);
        intent.putExtra(DiyCommodityInfoActivity.KEY_BLUE_COUNT, blueCount);
        intent.putExtra(DiyCommodityInfoActivity.KEY_CONDITION_PARAMS, new ConditionParams(conditionParams));
        intent.putExtra(DiyCommodityInfoActivity.KEY_CONDITIONS, new ArrayList<>(conditions));
        context.startActivity(intent);
    }

    /**
     * 打开选号条件弹层；选中的条件按 requestCode 回到 activity 的 onActivityResult
     */
    public static void showConditionDialog(Activity activity, String lotteryType, String type, String conditionValue, int requestCode) {
        // Unlike most helpers here, the request code comes from the caller, so one Activity can
        // open several condition dialogs and tell their results apart in onActivityResult.
        Intent intent = new Intent(activity, DigitalCustomDialogActivity.class);
        intent.putExtra(DigitalCustomDialogActivity.KEY_LOTTERY_TYPE, lotteryType);
        intent.putExtra(DigitalCustomDialogActivity.KEY_TYPE, type);
        intent.putExtra(DigitalCustomDialogActivity.KEY_CONDITION_VALUE, conditionValue);
        activity.startActivityForResult(intent, requestCode);
    }

}
