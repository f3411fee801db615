/*
 * Routes navigation requests to screens: open entities that carry either a router path or a string
 * open-type code, deep-link and push intents that reach the main activity, and tab switches inside
 * that activity. handleMainPageIntent checks the intent's data URI first, then a push extra, and
 * otherwise passes the intent's extras to openMain, which selects a main tab and posts tab event
 * messages. handleIntent(Context, BaseOpenEntity) prefers the entity's open route. Without one, it
 * passes the open type, title, url and open info through a private overload to one of two
 * skiptoOther switches. These map each code to an IntentUtil call and fall back to a web page for
 * the url. Every method is static and no state is kept between calls.
 */
package com.sina.lottery.gai.utils.frame;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.event.EventBusHelper;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.common.entity.BaseOpenEntity;
import com.sina.lottery.common.entity.BaseOpenInfoEntity;
import com.sina.lottery.common.event.DigitalLotteryTabEventMessage;
import com.sina.lottery.common.event.MatchTabEventMessage;
import com.sina.lottery.common.event.SportsLotteryTabEventMessage;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.ui.WebViewActivity;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.push.PushEntity;
import com.sina.lottery.gai.update.handle.AppConfigPresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Only static helpers live here, so callers use the class directly and never construct it.
 */
public class IntentController {

    /**
     * Handles only route-based entities: a null entity or one without an open route does nothing,
     * unlike the Context overload further down, which falls back to the open type and url.
     */
    public static void handleIntent(BaseOpenEntity item) {

        if (item != null && !TextUtils.isEmpty(item.getOpenRoute())){
            RouterUtils.navigateToUrl(item.getOpenRoute());
        }
    }

    /**
     * Entry point for intents delivered to the main activity, checked in a fixed order: a data URI
     * wins, then a "from" extra equal to "push", and otherwise the extras are read as tab ids by
     * openMain. Each branch returns, so at most one of them runs. A null activity or intent is
     * ignored.
     */
    public static void handleMainPageIntent(final MainActivity ctx, Intent intent, final AppConfigPresenter presenter) {
        if (ctx == null || intent == null) {
            return;
        }
        // Once a data URI is present, the method returns inside this block, so push extras carried
        // on the same intent are not looked at.
        Uri uri = intent.getData();
        if (uri != null) {
            // Logs the raw URI before any routing decision, so the debug log shows URIs that end
            // up doing nothing.
            LogUtils2.debug("xyz uri", uri.toString());
            //1.先检测是不是主tab页的跳转
            if (uri.isHierarchical() && ctx.getResources().getString(R.string.lottery_intent_scheme).equals(uri.getScheme())) {
                String path = uri.getPath();
                if (path.contains("/app/mainTab")) {
                    openMain(ctx, intent, uri);
                } else { //非主tab页跳转本页面则在主页的基础上再跳转到其他页面
                    // Tags the URI with from=push before routing it. appendQueryParameter adds
                    // another "from" pair when one already exists instead of replacing it.
                    uri = uri.buildUpon().appendQueryParameter("from", "push").build();
                    RouterUtils.navigateToUri(uri);
                    LogUtils2.debug("xyz skip uri", "skipActivity");
                }
                // App-scheme URIs stop here whether or not the router found a target, so they
                // never reach the h5 handling.
                return;
            }
            //2.h5 传来的跳转
            String from = uri.getQueryParameter("from");
            if ("h5".equals(from)) {
                String to = uri.getQueryParameter("to");
                if (!TextUtils.isEmpty(to)) {
                    //直播间
                    if (TextUtils.equals("LotteryLive", to)) {
                        // The live room opens only when videoType is non-empty, and "wap" is
                        // passed as the source tag, where the push path passes "push".
                        String videoType = uri.getQueryParameter("videoType");
                        if (!TextUtils.isEmpty(videoType)) {
                            IntentUtil.toLotteryLive(ctx, videoType, "wap");
                        }
                    } else if (TextUtils.equals("MatchDetail", to)) {
                        // matchId and matchType are passed on without checks, so either may be
                        // null when the link leaves it out.
                        String matchId = uri.getQueryParameter("matchId");
                        String matchtype = uri.getQueryParameter("matchType");
                        IntentUtil.toMatchDetail(matchId, matchtype);
                    } else if (TextUtils.equals("RechargeActivity", to)) {
                        String discountType = null;
                        String url = null;
                        String shareurl = null;
                        // getQueryParameter already decodes once, and URLDecoder decodes a second
                        // time. For example, "%2520" becomes "%20" and then " ", and a literal "+"
                        // becomes a space. A missing url becomes "", while a missing shareUrl
                        // stays null.
                        try {
                            discountType = uri.getQueryParameter("discountType");
                            url = uri.getQueryParameter("url") == null ? "" : URLDecoder.decode(uri.getQueryParameter("url"), "utf-8");
                            shareurl = uri.getQueryParameter("shareUrl") == null ? null : URLDecoder.decode(uri.getQueryParameter("shareUrl"), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 is a charset every Java platform must support, so this catch
                            // is not expected to run. If it did, the values not yet assigned would
                            // stay null.
                            e.printStackTrace();
                        }
                        // Called even when discountType or both urls are null; the recharge screen
                        // receives whatever was read.
                        IntentUtil.toRechargeActivity(ctx, discountType, url, shareurl);
                    } else if (TextUtils.equals("OtherActivity", to)) {
                        String url = null;
                        try {
                            // Here a missing url stays null rather than "", and it is decoded
                            // twice in the same way as the recharge urls above.
                            url = uri.getQueryParameter("url") == null ? null : URLDecoder.decode(uri.getQueryParameter("url"), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Opens the web view by an explicit class intent rather than through the
                        // router. The same decoded url is passed as both the page address and the
                        // share address.
                        Intent newIntent = new Intent();
                        newIntent.setClass(ctx, WebViewActivity.class);
                        newIntent.putExtra("urlString", url);
                        newIntent.putExtra("shareUrl", url);
                        ctx.startActivity(newIntent);
                    } else if (TextUtils.equals("NewsContent", to)){
                        String newsId = uri.getQueryParameter("newsId");
                        // A news link without an id opens nothing. The early return is equivalent
                        // to the one after this branch.
                        if (TextUtils.isEmpty(newsId)) {
                            return;
                        }
                        IntentUtil.toNewsDetail(ctx, newsId);
                    }
                }
            }
            // URI intents always end here, so a deep link never also triggers openMain with the
            // intent's extras.
            return;
        }
        // Push notifications carry their payload as extras instead of a data URI, marked by
        // from=push.
        String from = intent.getStringExtra("from");
        if ("push".equals(from)) {
            // A tap on a push also starts a silent update check when a presenter is supplied. It
            // runs before any navigation.
            if (presenter != null) {
                presenter.checkUpdateSilently();
            }
            // A push intent is expected to carry a "push_entity" parcelable; its fields are read
            // directly below.
            PushEntity entity = intent.getParcelableExtra("push_entity");
            // A non-empty openRoute takes priority over the legacy numeric type. Only app-scheme
            // hierarchical routes are followed; any other route opens nothing but is still counted
            // by the click event below. Unlike the data-URI path, no from=push pair is added here.
            if (!TextUtils.isEmpty(entity.openRoute)){
                uri = Uri.parse(entity.openRoute);
                if (uri.isHierarchical() && ctx.getResources().getString(R.string.lottery_intent_scheme).equals(uri.getScheme())){
                    // The same substring rule applies as for data URIs: a mainTab path switches
                    // tabs, and any other app-scheme path goes to the router.
                    if (uri.getPath().contains("/app/mainTab")){
                        openMain(ctx,intent,uri);
                    }else {
                        RouterUtils.navigateToUri(uri);
                    }
                }
            } else {
                // Pushes without a route fall back to the integer type field and its fixed
                // mapping.
                openPushForOld(ctx, entity);
            }
            // The click is reported for every push handled here, whichever branch ran and whether
            // or not anything opened.
            EventTracker.onEventWithMap(ctx, "push_show_click", entity.toAnalyticsParam());
            return;
        }
        // A plain launch or an internal intent: with a null URI, openMain takes tab ids from the
        // extras.
        openMain(ctx,intent,null);
    }

    /**
     * Returns true only when the user service exists and reports a logged-in user. When the user
     * is logged out it opens the login route and returns false. When the service is missing it
     * returns false without navigating, so callers should treat false as "stop" in both cases.
     */
    public static boolean loginJudge(){
        IUserService userService = RouterUtils.getUserService();
        if (userService != null){
            boolean isLogin = userService.isLoggedIn();
            if (isLogin){
                return true;
            }else {
                RouterUtils.navigateToUrl("/user/login");
            }
        }
        return false;
    }

    /**
     * Switches the main activity to the tab named by tabId and tells that tab which sub-tab or
     * game type to show. The four ids come from the app-scheme URI's query when one is given, and
     * from the intent extras otherwise.
     */
    public static void openMain(MainActivity ctx, Intent intent, Uri uri) {
        // All four ids start as null, so any value not found, or not reached because of an
        // exception, is treated as absent further down.
        String tabId = null, tab1Id = null, gameType = null, tab2Id = null;
        try {
            // A null URI, an opaque URI or a foreign scheme all send the method back to the intent
            // extras, which is how handleMainPageIntent's plain-launch call with null works.
            if (uri == null || !uri.isHierarchical() || !ctx.getResources().getString(R.string.lottery_intent_scheme).equals(uri.getScheme())) {
                tabId = intent.getStringExtra("tabId");
                tab1Id = intent.getStringExtra("tab1Id");
                gameType = intent.getStringExtra("gameType");
                tab2Id = intent.getStringExtra("tab2Id");
            } else {
                // Each query value is decoded a second time and trimmed. For example,
                // tabId=%20match%20 yields " match " from the URI, stays " match " after
                // URLDecoder, and becomes "match" after trim, so it matches the switch below.
                if (!TextUtils.isEmpty(uri.getQueryParameter("tabId"))) {
                    tabId = URLDecoder.decode(uri.getQueryParameter("tabId"), "UTF-8");
                    if (!TextUtils.isEmpty(tabId)) {
                        tabId = tabId.trim();
                    }
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("tab1Id"))) {
                    tab1Id = URLDecoder.decode(uri.getQueryParameter("tab1Id"), "UTF-8");
                    if (!TextUtils.isEmpty(tab1Id)) {
                        tab1Id = tab1Id.trim();
                    }
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("gameType"))) {
                    gameType = URLDecoder.decode(uri.getQueryParameter("gameType"), "UTF-8");
                    if (!TextUtils.isEmpty(gameType)) {
                        gameType = gameType.trim();
                    }
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("tab2Id"))) {
                    tab2Id = URLDecoder.decode(uri.getQueryParameter("tab2Id"), "UTF-8");
                    if (!TextUtils.isEmpty(tab2Id)) {
                        tab2Id = tab2Id.trim();
                    }
                }
            }
        } catch (Exception e) {

        }
        // With no tab id there is nothing to select, so the activity stays as it is.
        if (TextUtils.isEmpty(tabId)) {
            return;
        }
        // The tab is selected before its message is posted. Unknown tab ids, including values that
        // differ only in case or spacing before trim, fall to the empty default and change
        // nothing.
        switch (tabId) {
            case "match"://赛事
                ctx.setCurrentIndex("match");
                // The match tab gets a game type message only when one was given; without it, only
                // the tab changes.
                if (!TextUtils.isEmpty(gameType)) {
                    EventBusHelper.getInstance().post(new MatchTabEventMessage(gameType));
                }
                break;
            case "digital":
                ctx.setCurrentIndex("digital");
                // The digital tab always gets a message, even when tab1Id and gameType are both
                // null.
                EventBusHelper.getInstance().post(new DigitalLotteryTabEventMessage(tab1Id,gameType));
                break;
            case "news":
                ctx.setCurrentIndex("news");
                break;
            case "expert":
                ctx.setCurrentIndex("expert");
                // The expert tab always receives the fixed sub-tab "expert"; tab1Id and gameType
                // are ignored for it.
                EventBusHelper.getInstance().post(new SportsLotteryTabEventMessage("expert"));
                break;
            default:
        }
    }

    /**
     * Legacy push mapping keyed by the integer type field. Types with no case here, such as 1, 9
     * or 14, open nothing, while the caller still reports the click.
     */
    private static void openPushForOld(MainActivity ctx, PushEntity entity) {
        switch (entity.type) {
            case 4:
                // Opens entity.url in the web page builder with the push text as share content.
                new WebPageIntentBuilder(ctx).url(entity.url).shareContent(entity.content).execute();
                break;
            case 2:
                IntentUtil.toMatchDetail(entity.matchid, entity.matchtype);
                break;
            case 3://跳转到资讯页面
                // This overload of toNewsDetail takes no context, unlike the one used on the h5
                // path.
                IntentUtil.toNewsDetail(entity.newsid);
                break;
            case 8://跳转到彩种页面
                ctx.setCurrentIndex("digital");
                break;
            case 10://跳转到赛程页面
                ctx.setCurrentIndex("match");
                break;
            case 11://彩客服
                // Opens a fixed customer-service address with the page menu shown and a title from
                // resources; no field of the push is used.
                new WebPageIntentBuilder(ctx).url(ApiUrls.ExpertShareUrls.CUSTOMER_SERVICE).showMenu(true).title(R.string.kefu).execute();
                break;
            case 12://跳转到视频直播间
                // Passes "push" as the source tag, where the h5 path passes "wap".
                IntentUtil.toLotteryLive(ctx, entity.videoType, "push");
                break;
            case 13://专家
                ctx.setCurrentIndex("expert");
                break;
            case 15: //专家列表
                IntentUtil.toExpertList(ctx, entity.tabId);
                break;
            case 16: //推荐文章列表
                IntentUtil.toExpertTotalDocList(ctx, entity.gameType);
                break;
            case 17: //热门赛事列表
                IntentUtil.toExpertMatchList(ctx, entity.gameType);
                break;
            case 18: //跳转到稳赚2串1足彩 或者，跳转到绑定二次方案赛程页
                // Only the three listed product types open the profit screen; any other pdtType,
                // including null, opens nothing.
                if (TextUtils.equals(entity.pdtType, BaseConstants.PDT_TYPE.TYPE_2BIND1FOOTBALL.getValue()) ||
                        TextUtils.equals(entity.pdtType, BaseConstants.PDT_TYPE.TYPE_DOUBLE_PROFIT.getValue())||
                        TextUtils.equals(entity.pdtType, BaseConstants.PDT_TYPE.TYPE_PACK_PROFIT.getValue())) {
                    IntentUtil.toProfit2To1(ctx, entity.sportsType, entity.pdtType);
                }
                break;
            case 5:
                // Type 5 passes an empty product id string, while type 6 passes the push's pdtids.
                IntentUtil.toMarketDetail(entity.discountType, "");
                break;
            case 6:
                IntentUtil.toMarketDetail(entity.discountType, entity.pdtids);
                break;
            case 7:
                IntentUtil.toMarketActivityRecharge(ctx, entity.discountType, entity.url, entity.shareurl, entity.title);
                break;
            case 19: //套餐列表
                IntentUtil.toPackageList(ctx, entity.desc, entity.sportsType);
                break;
            case 20: //榜单
                IntentUtil.toRankingList(ctx, entity.tabId, entity.sportsType);
                break;
            case 21: //专家详情
                IntentUtil.toExpertDetail(ctx, entity.expertId, entity.desc);
                break;
            case 22: //跳转到 足彩数字彩的智能tab
                // Type 22 selects a tab from gameType. "number" opens the digital tab with the
                // "intelligent" sub-tab and an empty game type. "football" or "nba" opens the
                // expert tab with the "intelligent" sub-tab. Any other or empty value opens
                // nothing.
                String gameType = entity.gameType;
                if (!TextUtils.isEmpty(gameType)){
                    if (TextUtils.equals(gameType,"number")){
                        ctx.setCurrentIndex("digital");
                        EventBusHelper.getInstance().post(new DigitalLotteryTabEventMessage("intelligent",""));
                    }else if (TextUtils.equals(gameType,"football") || TextUtils.equals(gameType,"nba")){
                        ctx.setCurrentIndex("expert");
                        EventBusHelper.getInstance().post(new SportsLotteryTabEventMessage("intelligent"));
                    }
                }
                break;
            case 23://高手详情
                IntentUtil.toHeroDetail(entity.expertId, entity.desc);
                break;
            case 24://高手计划详情
                IntentUtil.toHeroDocDetail(entity.expertId, entity.docId, entity.desc);
                break;
        }
    }

    /**
     * Maps a string skip code to a screen. Most codes use the structured url_skip_info when it is
     * present and otherwise open url in a web page with content as share text. Codes 0 and 999
     * never navigate, codes 12, 13, 16 and 18 never fall back to the web page, and unknown codes
     * always do. An empty code routes url by its scheme.
     */
    private static void skiptoOther(Context ctx, String skipType, String content, String url, BaseOpenInfoEntity url_skip_info) {
        if (ctx == null) {
            return;
        }

        if (!TextUtils.isEmpty(skipType)) {
            switch (skipType) {
                // Code 0 opens nothing, even when a url is given.
                case "0":
                    break;
                case "1":
                    if (url_skip_info != null) {
                        IntentUtil.toMatchDetail(url_skip_info.matchId, url_skip_info.matchType);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "2"://新闻资讯
                    if (url_skip_info != null) {
                        IntentUtil.toNewsDetail(ctx, url_skip_info.newsId);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "3":
                    if (url_skip_info != null) {
                        IntentUtil.toPackageDetail(ctx, "", url_skip_info.packType);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "4":
                    if (url_skip_info != null) {
                        IntentUtil.toMarketPackage(ctx, url_skip_info.discountType, url_skip_info.pdtIds);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "5":
                    if (url_skip_info != null) {
                        IntentUtil.toLotteryLive(ctx, url_skip_info.videoType);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "6":
                    if (url_skip_info != null) {
                        IntentUtil.toMarketRecharge(ctx, url_skip_info.discountType);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "7":
                    if (url_skip_info != null) {
                        IntentUtil.toMarketActivityRecharge(ctx, url_skip_info.discountType, url_skip_info.url, url_skip_info.shareUrl, url_skip_info.title);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                // When info is present, code 8 ignores the content and url arguments and uses the
                // info's own content, url and shareUrl. It is the only code here that sets a
                // separate share url.
                case "8":
                    if (url_skip_info == null) {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                        // This early return ends the method the same way the break would.
                        return;
                    }
                    new WebPageIntentBuilder(ctx).shareContent(url_skip_info.content).url(url_skip_info.url).shareUrl(url_skip_info.shareUrl).execute();
                    break;
                // Codes 9 and 10 always open the web page and ignore url_skip_info.
                case "9":
                case "10":
                    new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    break;
                case "11":
                    if (url_skip_info != null) {
                        IntentUtil.toPackageList(ctx, content, url_skip_info.sportsType);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "12":
                    // Codes 12 and 13 use no input besides the context.
                    IntentUtil.toMarket(ctx);
                    break;
                case "13"://专家首页
                    IntentUtil.openToMain("expert");
                    break;
                case "14":
                    if (url_skip_info != null) {
                        IntentUtil.toExpertList(ctx, url_skip_info.tabId);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "15":
                    if (url_skip_info == null) {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                        return;
                    }
                    // isFree equal to 0 opens the full document list for the info's game type; any
                    // other value opens the free list without a game type.
                    if (url_skip_info.isFree == 0) {
                        IntentUtil.toExpertTotalDocList(ctx, url_skip_info.gameType);
                    } else {
                        IntentUtil.toFreeDocList(ctx);
                    }
                    break;
                case "16":
                    if (url_skip_info != null) {
                        // Without info, code 16 opens the match tab instead of the web page.
                        IntentUtil.openAiTab(url_skip_info.tabId, url_skip_info.gameType);
                    } else {
                        IntentUtil.openToMain("match");
                    }
                    break;
                case "17":
                    if (url_skip_info != null) {
                        IntentUtil.openLottoTab(url_skip_info.lotteryType);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "18":
                    // Code 18 always opens the news list and passes the tab id only when it is
                    // non-empty, so a null info or empty tab id gives the unfiltered list.
                    if (url_skip_info != null && !TextUtils.isEmpty(url_skip_info.tabId)) {
                        IntentUtil.toNewsList("", url_skip_info.tabId, null, "");
                    } else {
                        IntentUtil.toNewsList("", null, null, "");
                    }
                    break;
                case "19":
                    if (url_skip_info == null) {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                        return;
                    }
                    // Only the three listed product types open the profit screen; any other type,
                    // including null, falls back to the web page.
                    if (TextUtils.equals(url_skip_info.pdtType, BaseConstants.PDT_TYPE.TYPE_2BIND1FOOTBALL.getValue()) ||
                            TextUtils.equals(url_skip_info.pdtType, BaseConstants.PDT_TYPE.TYPE_DOUBLE_PROFIT.getValue()) ||
                            TextUtils.equals(url_skip_info.pdtType, BaseConstants.PDT_TYPE.TYPE_PACK_PROFIT.getValue())) {
                        IntentUtil.toProfit2To1(ctx, url_skip_info.sportsType, url_skip_info.pdtType);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "20"://热门赛事
                    // Code 20 opens the game-type match list only when a game type is present; a
                    // missing info or empty game type opens the general hot-match screen, never
                    // the web page.
                    if (url_skip_info != null) {
                        if (!TextUtils.isEmpty(url_skip_info.gameType)) {
                            IntentUtil.toExpertMatchList(ctx, url_skip_info.gameType);
                        } else {
                            IntentUtil.toExpertMatch(ctx);
                        }
                    } else {
                        IntentUtil.toExpertMatch(ctx);
                    }
                    break;
                case "22":
                    if (url_skip_info != null) {
                        IntentUtil.toDocDetail(ctx, url_skip_info.expertId, url_skip_info.docId, url_skip_info.title);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "23":
                    if (url_skip_info != null) {
                        // The single pdtIds string is wrapped as a one-element array, so a
                        // comma-joined value arrives as one entry.
                        IntentUtil.toOrderPayV2(ctx, url_skip_info.pdtType, new String[]{url_skip_info.pdtIds});
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                // 套餐列表
                case "24":
                    if (url_skip_info != null) {
                        IntentUtil.toPackageOrderList(ctx, url_skip_info.pdtIds, url_skip_info.title);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "30":  //文章详情
                    if (url_skip_info != null){
                        // Code 30 builds its route directly. The title comes from the content
                        // argument rather than the info, and each extra is added only when
                        // non-empty, so the target may receive neither.
                        Postcard postcard = ARouter.getInstance().build("/lottoExpert/docDetail");
                        if (!TextUtils.isEmpty(content)){
                            postcard.withString("title", content);
                        }
                        if (!TextUtils.isEmpty(url_skip_info.newsId)){
                            postcard.withString("newsId", url_skip_info.newsId);
                        }
                        postcard.navigation();
                    }else{
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "34":
                    if (url_skip_info != null) {
                        IntentUtil.toHeroDetail(url_skip_info.expertId, url_skip_info.title);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "35":
                    if (url_skip_info != null) {
                        IntentUtil.toHeroDocDetail(url_skip_info.expertId, url_skip_info.docId, url_skip_info.title);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "999":
                    // Code 999 only shows a toast: the info's content when non-empty, otherwise
                    // the data_error resource string.
                    if (url_skip_info != null && !TextUtils.isEmpty(url_skip_info.content)) {
                        ToastUtil.showShortToast(ctx, url_skip_info.content);
                    }else {
                        ToastUtil.showShortToast(ctx, ctx.getString(R.string.data_error));
                    }
                    break;
                default:
                    // Unknown codes, for example "21" or "25", open url in the web page.
                    new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    break;
            }
        } else {
            // With no skip code, an empty url opens nothing. An app-scheme url goes to the router,
            // and any other url opens in the web page. TextUtils.equals handles the null scheme of
            // a relative url, which then goes to the web page.
            if (!TextUtils.isEmpty(url)){
                Uri uri = Uri.parse(url);
                if (TextUtils.equals(uri.getScheme(),ctx.getResources().getString(R.string.lottery_intent_scheme))){
                    RouterUtils.navigateToUrl(url);
                }else {
                    new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                }
            }
        }
    }

    /**
     * Entry point for clickable entities. A non-empty open route wins over the open type. The
     * source, when present, is joined to the open type as a tracking string: source "home" with
     * open type "14" gives "home14". Without a route it is passed as data; with a route it is
     * added as a "source" query parameter.
     */
    public static void handleIntent(Context ctx, BaseOpenEntity item) {
        if (item == null) {
            return;
        } else {
            if (TextUtils.isEmpty(item.getOpenRoute())) {
                // 有来源时把来源和打开类型拼接后一并传递
                if (!TextUtils.isEmpty(item.getSource())) {
                    // A source selects the six-argument path, whose codes 14, 15 and 20 forward
                    // the tracking string to their target screens.
                    handleIntent(ctx, item.getOpenType(), item.getTitle(), item.getUrl(), item.getOpenInfo(), item.getSource() + item.getOpenType());
                } else {
                    // Without a source, the five-argument path runs, and its empty-code branch can
                    // route app-scheme urls.
                    handleIntent(ctx, item.getOpenType(), item.getTitle(), item.getUrl(), item.getOpenInfo());
                }
            } else {
                if (TextUtils.isEmpty(item.getSource())){
                    // With no source, the route string goes to the router unchanged.
                    RouterUtils.navigateToUrl(item.getOpenRoute());
                } else {
                    // The route is parsed and rebuilt so that source plus open type can be
                    // attached as a query pair, for example source=home14.
                    RouterUtils.navigateToUri(Uri.parse(item.getOpenRoute()).buildUpon().appendQueryParameter("source", item.getSource() + item.getOpenType()).build());
                }
            }
        }
    }

    /**
     * Forwarder kept so that callers without tracking data reach the five-argument switch.
     */
    private static void handleIntent(Context ctx, String skipType, String content, String url, BaseOpenInfoEntity url_skip_info) {
        skiptoOther(ctx, skipType, content, url, url_skip_info);
    }

    /**
     * Forwarder for the tracking variant; data is the source and open type already joined by the
     * caller.
     */
    private static void handleIntent(Context ctx, String skipType, String content, String url, BaseOpenInfoEntity url_skip_info, String data) {
        skiptoOther(ctx, skipType, content, url, url_skip_info, data);
    }


    /**
     * Same code mapping as the five-argument skiptoOther, with three differences. Codes 14, 15 and
     * 20 pass data plus the skip code to their targets. Code 20 with info always opens the
     * game-type list, and without info opens the web page. An empty code always opens the web
     * page.
     */
    private static void skiptoOther(Context ctx, String skipType, String content, String url, BaseOpenInfoEntity url_skip_info, String data) {
        if (ctx == null) {
            return;
        }

        if (!TextUtils.isEmpty(skipType)) {
            switch (skipType) {
                case "0":
                    // Code 0 opens nothing here either, and any tracking data is dropped.
                    break;
                case "1":
                    if (url_skip_info != null) {
                        IntentUtil.toMatchDetail(url_skip_info.matchId, url_skip_info.matchType);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "2"://新闻资讯
                    if (url_skip_info != null) {
                        IntentUtil.toNewsDetail(ctx, url_skip_info.newsId);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "3":
                    if (url_skip_info != null) {
                        IntentUtil.toPackageDetail(ctx, "", url_skip_info.packType);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "4":
                    if (url_skip_info != null) {
                        IntentUtil.toMarketPackage(ctx, url_skip_info.discountType, url_skip_info.pdtIds);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "5":
                    if (url_skip_info != null) {
                        IntentUtil.toLotteryLive(ctx, url_skip_info.videoType);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "6":
                    if (url_skip_info != null) {
                        IntentUtil.toMarketRecharge(ctx, url_skip_info.discountType);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "7":
                    if (url_skip_info != null) {
                        IntentUtil.toMarketActivityRecharge(ctx, url_skip_info.discountType, url_skip_info.url, url_skip_info.shareUrl, url_skip_info.title);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "8":
                    if (url_skip_info == null) {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                        return;
                    }
                    // Uses the info's own content, url and shareUrl, ignoring the arguments, as in
                    // the five-argument switch.
                    new WebPageIntentBuilder(ctx).shareContent(url_skip_info.content).url(url_skip_info.url).shareUrl(url_skip_info.shareUrl).execute();
                    break;
                case "9":
                case "10":
                    new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    break;
                case "11":
                    if (url_skip_info != null) {
                        IntentUtil.toPackageList(ctx, content, url_skip_info.sportsType);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "12":
                    IntentUtil.toMarket(ctx);
                    break;
                case "13"://专家首页
                    IntentUtil.openToMain("expert");
                    break;
                case "14":
                    //专家列表
                    if (url_skip_info != null) {
                        // The skip code is appended again to data. With source "home" and open
                        // type "14", data is "home14", and the expert list receives "home1414". An
                        // empty data string uses the untracked overload.
                        if (!TextUtils.isEmpty(data)) {
                            IntentUtil.toExpertList(ctx, url_skip_info.tabId, data + skipType);
                        } else {
                            IntentUtil.toExpertList(ctx, url_skip_info.tabId);
                        }
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "15":
                    if (url_skip_info == null) {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                        return;
                    }
                    // isFree equal to 0 chooses the full list; any other value chooses the free
                    // list. Each is tracked only when data is non-empty.
                    if (url_skip_info.isFree == 0) {
                        if (!TextUtils.isEmpty(data)) {
                            IntentUtil.toExpertTotalDocList(ctx, url_skip_info.gameType, data + skipType);
                        } else {
                            IntentUtil.toExpertTotalDocList(ctx, url_skip_info.gameType);
                        }
                    } else {
                        if (!TextUtils.isEmpty(data)) {
                            IntentUtil.toFreeDocList(ctx, data + skipType);
                        } else {
                            IntentUtil.toFreeDocList(ctx);
                        }
                    }
                    break;
                case "16":
                    if (url_skip_info != null) {
                        IntentUtil.openAiTab(url_skip_info.tabId, url_skip_info.gameType);
                    } else {
                        IntentUtil.openToMain("match");
                    }
                    break;
                case "17":
                    if (url_skip_info != null) {
                        IntentUtil.openLottoTab(url_skip_info.lotteryType);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "18":
                    if (url_skip_info != null && !TextUtils.isEmpty(url_skip_info.tabId)) {
                        IntentUtil.toNewsList("", url_skip_info.tabId, null, "");
                    } else {
                        IntentUtil.toNewsList("", null, null, "");
                    }
                    break;
                case "19":
                    if (url_skip_info == null) {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                        return;
                    }
                    if (TextUtils.equals(url_skip_info.pdtType, BaseConstants.PDT_TYPE.TYPE_2BIND1FOOTBALL.getValue()) ||
                            TextUtils.equals(url_skip_info.pdtType, BaseConstants.PDT_TYPE.TYPE_DOUBLE_PROFIT.getValue()) ||
                            TextUtils.equals(url_skip_info.pdtType, BaseConstants.PDT_TYPE.TYPE_PACK_PROFIT.getValue())) {
                        IntentUtil.toProfit2To1(ctx, url_skip_info.sportsType, url_skip_info.pdtType);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "20"://热门赛事
                    if (url_skip_info != null) {
                        // Unlike the five-argument switch, code 20 with info always calls the
                        // game-type list, even when gameType is empty.
                        if (!TextUtils.isEmpty(data)) {
                            IntentUtil.toExpertMatchList(ctx, url_skip_info.gameType, data + skipType);
                        } else {
                            IntentUtil.toExpertMatchList(ctx, url_skip_info.gameType);
                        }
                    } else {
                        // Code 20 without info opens the web page here, where the five-argument
                        // switch opens the hot-match screen.
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "22":
                    if (url_skip_info != null) {
                        IntentUtil.toDocDetail(ctx, url_skip_info.expertId, url_skip_info.docId, url_skip_info.title);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "23":
                    if (url_skip_info != null) {
                        // As in the five-argument switch, the product id string becomes a
                        // one-element array.
                        IntentUtil.toOrderPayV2(ctx, url_skip_info.pdtType, new String[]{url_skip_info.pdtIds});
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                // 套餐列表
                case "24":
                    if (url_skip_info != null) {
                        IntentUtil.toPackageOrderList(ctx, url_skip_info.pdtIds, url_skip_info.title);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "30":  //文章详情
                    if (url_skip_info != null){
                        // Same direct route as code 30 above; tracking data is not attached to it.
                        Postcard postcard = ARouter.getInstance().build("/lottoExpert/docDetail");
                        if (!TextUtils.isEmpty(content)){
                            postcard.withString("title", content);
                        }
                        if (!TextUtils.isEmpty(url_skip_info.newsId)){
                            postcard.withString("newsId", url_skip_info.newsId);
                        }
                        postcard.navigation();
                    }else{
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "34":
                    if (url_skip_info != null) {
                        IntentUtil.toHeroDetail(url_skip_info.expertId, url_skip_info.title);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "35":
                    if (url_skip_info != null) {
                        IntentUtil.toHeroDocDetail(url_skip_info.expertId, url_skip_info.docId, url_skip_info.title);
                    } else {
                        new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    }
                    break;
                case "999":
                    // Toast only; nothing is opened and data is not used.
                    if (url_skip_info != null && !TextUtils.isEmpty(url_skip_info.content)) {
                        ToastUtil.showShortToast(ctx, url_skip_info.content);
                    }else {
                        ToastUtil.showShortToast(ctx, ctx.getString(R.string.data_error));
                    }
                    break;
                default:
                    // Unknown codes open url in the web page; tracking data is not passed.
                    new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
                    break;
            }
        } else {
            // An empty skip code always opens url in the web page, even for app-scheme urls,
            // without the scheme check the five-argument variant makes.
            new WebPageIntentBuilder(ctx).shareContent(content).url(url).execute();
        }
    }

}
