/*
 * Decides whether an in-app link can be handled natively and, if so, launches the matching screen
 * and returns true; false tells the caller that nothing was opened. Each method turns the URL into
 * a host-plus-path key and compares it case-insensitively against whitelist arrays from
 * ApiUrls.LinkWhitelist and a few literal pages, in a fixed order, so the first match wins.
 * isMatchAll covers the web-view prompt, market, recharge, expert, article and lottery-live cases.
 * isMatchOnlyExpert covers only experts and articles, and isMatchOnlyMarket only market and
 * recharge plus one discount page. Ids come from query parameters or, for single-page links, are
 * cut from the fragment.
 */
package com.sina.lottery.gai.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sina.lottery.base.constants.H5URL;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.common.share.WeChatShareHelper;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.ui.WebViewActivity;
import com.sina.lottery.gai.shop.MarketDetailActivity;
import com.sina.lottery.gai.shop.ui.MarketActivity;
import com.sina.lottery.gai.utils.frame.IntentUtil;

public class UrlAdaptUtil {

    /**
     * 方法描述：匹配整个APP所有URL
     */
    public static boolean isMatchAll(final Context context, final String url) {
        // A null context or a null or empty URL returns false before parsing, so no screen starts
        // and the caller keeps its own handling.
        if (context == null) {
            return false;
        }

        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // The key keeps only host and path: host H with path /qiutong/article.shtml and query
        // news_id=5 gives H/qiutong/article.shtml, so ids are read back from mUri, not from the
        // key.
        Uri mUri = Uri.parse(url);
        String currentUrl = mUri.getHost() + mUri.getPath();
        // This page is reported as handled without starting any screen, and it is compared before
        // the key is normalized.
        if (currentUrl.equalsIgnoreCase("interface.newsportal.example/pc_to_wap.d.html")) {
            return true;
        }
        // Adds a trailing slash so keys match whitelist entries written with one: path /shop
        // becomes H/shop/, while /x.html, /x.shtml (also ending in html) and /shop/ stay
        // unchanged. Every later comparison uses this normalized key, so a literal key below must
        // end in a slash or in html to match.
        if (!currentUrl.endsWith("/") && !currentUrl.endsWith("html")) {
            currentUrl += "/";
        }
        {
            // Links on this list are not opened directly: a dialog offers to open or share them,
            // and true is returned as soon as it is shown, before the user picks a button.
            String[] array = ApiUrls.LinkWhitelist.webViewUrls;
            for (String temp : array) {
                if (currentUrl.equalsIgnoreCase(temp)) {
                    new CommonDialog.Builder(context)
                            .setTitleRes(R.string.tips)
                            .setContent(R.string.url_open_webview_prompt)
                            .setCancelListener(new CommonDialog.CancelListener() {
                                @Override
                                public void onClick() {
                                    // The cancel button opens the full original URL, query and
                                    // fragment included, in WebViewActivity with the rightIcon
                                    // menu extra set.
                                    Intent intent = new Intent();
                                    intent.setClass(context, WebViewActivity.class);
                                    intent.putExtra("urlString", url);
                                    intent.putExtra("rightIcon", true);
                                    context.startActivity(intent);
                                }
                            })
                            .setConfirmText(R.string.s_share_friend)
                            .setConfirmListener(new CommonDialog.ConfirmListener() {
                                @Override
                                public void onClick() {
                                    // The confirm button shares the same URL, with the app name as
                                    // title and the slogan as text.
                                    WeChatShareHelper shareHelper = new WeChatShareHelper();
                                    shareHelper.openShareActivity(context, context.getString(R.string.app_name), context.getString(R.string.lottery_slogan), url, "", 1, null);
                                }
                            })
                            .setCancelable(true)
                            .create().show();

                    return true;
                }
            }
        }
        {
            String[] array = ApiUrls.LinkWhitelist.rechargeUrls;
            for (String temp : array) {
                if (currentUrl.equalsIgnoreCase(temp)) {
                    // Recharge links carry no parameters; the discount type is always the RECHARGE
                    // value.
                    Intent intent = new Intent();
                    intent.putExtra("discountType", BaseConstants.MarketDiscount.RECHARGE.getVaule());
                    intent.setClass(context, MarketDetailActivity.class);
                    context.startActivity(intent);
                    return true;
                }
            }
        }
        {
            String[] array = ApiUrls.LinkWhitelist.marketDetailUrls;
            for (String temp : array) {
                if (currentUrl.equalsIgnoreCase(temp)) {
                    // Either query value may be missing; it is then put as a null extra and
                    // MarketDetailActivity gets no value for it.
                    String pdtIds = mUri.getQueryParameter("pdtIds");
                    String discountType = mUri.getQueryParameter("discountType");
                    Intent intent = new Intent();
                    intent.putExtra("discountType", discountType);
                    intent.putExtra("discountPdtIds", pdtIds);
                    intent.setClass(context, MarketDetailActivity.class);
                    context.startActivity(intent);
                    return true;
                }
            }
        }
        {
            String[] array = ApiUrls.LinkWhitelist.marketUrls;
            for (String temp : array) {
                if (currentUrl.equalsIgnoreCase(temp)) {
                    Intent intent = new Intent();
                    intent.setClass(context, MarketActivity.class);
                    context.startActivity(intent);
                    return true;
                }
            }
        }
        // Expert and article pages are checked only after all whitelists. If expert_id is missing
        // or empty, this branch ends without returning, skips the rest of the chain and falls
        // through to the lottery-live check, which otherwise returns false.
        if (currentUrl.equalsIgnoreCase("lottery.newsportal.example/qiutong/expertDetail.shtml")) {
            String expertId = mUri.getQueryParameter("expert_id");
            LogUtils2.debug("expertId", expertId);
            if (!TextUtils.isEmpty(expertId)) {
                IntentUtil.toExpertDetail(context, expertId, "");
                return true;
            }
        } else if (currentUrl.equalsIgnoreCase("lotto.newsportal.example/qiutong/") && !TextUtils.isEmpty(mUri.getFragment()) && mUri.getFragment().startsWith("/expert/")) {
            // Single-page form: the key is the path with its slash, and the route sits in the
            // fragment, as in #/expert/123&from=x. start points just past the 8-character prefix
            // in the raw URL and end at the first & after it, giving 123; with no &, the id is the
            // fragment with /expert/ removed, so #/expert/123 also gives 123.
            int start = url.indexOf("/expert/") + 8;
            int end = url.indexOf("&", start);
            if (start == -1) {
                return false;
            }
            String expertId;
            if (end == -1) {
                expertId = mUri.getFragment().replace("/expert/", "");
            } else {
                expertId = url.substring(start, end);
            }
            if (!TextUtils.isEmpty(expertId)) {
                IntentUtil.toExpertDetail(context, expertId, "");
                return true;
            } else {
                // An empty id, as in #/expert/, ends the method with false without trying the
                // lottery-live check.
                return false;
            }
        } else if (currentUrl.equalsIgnoreCase("lottery.newsportal.example/qiutong/article.shtml")) {
            String articleId = mUri.getQueryParameter("news_id");
            LogUtils2.debug("articleId", articleId);
            if (!TextUtils.isEmpty(articleId)) {
                IntentUtil.toDocDetail(context, "", articleId, "");
                return true;
            }
        } else if (currentUrl.equalsIgnoreCase("lotto.newsportal.example/qiutong/") && !TextUtils.isEmpty(mUri.getFragment()) && mUri.getFragment().startsWith("/article/")) {
            // Cuts the id the way the expert branch does, with the 9-character /article/ prefix:
            // #/article/77&x=1 gives 77.
            int start = url.indexOf("/article/") + 9;
            int end = url.indexOf("&", start);
            if (start == -1) {
                return false;
            }
            String articleId;
            if (end == -1) {
                articleId = mUri.getFragment().replace("/article/", "");
            } else {
                articleId = url.substring(start, end);
            }
            // Unlike the expert branch, an empty article id does not return here; it falls through
            // to the lottery-live check.
            if (!TextUtils.isEmpty(articleId)) {
                IntentUtil.toDocDetail(context, "", articleId, "");
                return true;
            }
        }

        // isHierarchical guards getQueryParameter, which throws UnsupportedOperationException on
        // opaque URIs such as mailto:x. A non-empty type opens the lottery live screen for that
        // type; without one the method returns false.
        if ((currentUrl.equalsIgnoreCase(H5URL.LINK_ASP) || currentUrl.equalsIgnoreCase(H5URL.LINK_ASPX)) && mUri.isHierarchical()) {
            String type = mUri.getQueryParameter("type");
            if (!TextUtils.isEmpty(type)) {
                IntentUtil.toLotteryLive(context, type, "nativeAllLottery");
                return true;
            }
        }
        return false;
    }


    /**
     * 方法描述：只匹配专家和文章
     */
    public static boolean isMatchOnlyExpert(final Context context, final String url) {
        // The URL must be non-null, as it is parsed without a check. There is no trailing-slash
        // step here, so the single-page key H/qiutong/ matches only when the path already ends in
        // a slash.
        boolean isTrue = false;
        Uri mUri = Uri.parse(url);
        String currentUrl = mUri.getHost() + mUri.getPath();
        if (currentUrl.equalsIgnoreCase("lottery.newsportal.example/qiutong/expertDetail.shtml")) {
            String expertId = mUri.getQueryParameter("expert_id");
            LogUtils2.debug("expertId", expertId);
            if (!TextUtils.isEmpty(expertId)) {
                IntentUtil.toExpertDetail(context, expertId, "");
                isTrue = true;
            }
        } else if (currentUrl.equalsIgnoreCase("lotto.newsportal.example/qiutong/") && !TextUtils.isEmpty(mUri.getFragment()) && mUri.getFragment().startsWith("/expert/")) {
            // The & is searched from just past the prefix, so an & that comes earlier in the URL,
            // such as in the query, is ignored.
            int end = url.indexOf("&", url.indexOf("/expert/") + 8);
            // Uses the same id cutting as isMatchAll: with no "&" the id is the fragment minus
            // "/expert/", otherwise it is the text between the prefix and the first "&" after it.
            String expertId = end == -1 ? mUri.getFragment().replace("/expert/", "") : url.substring(url.indexOf("/expert/") + 8, end);
            LogUtils2.debug("expertId", expertId);
            if (!TextUtils.isEmpty(expertId)) {
                IntentUtil.toExpertDetail(context, expertId, "");
                isTrue = true;
            }
        } else if (currentUrl.equalsIgnoreCase("lottery.newsportal.example/qiutong/article.shtml")) {
            String articleId = mUri.getQueryParameter("news_id");
            LogUtils2.debug("articleId", articleId);
            if (!TextUtils.isEmpty(articleId)) {
                IntentUtil.toDocDetail(context, "", articleId, "");
                isTrue = true;
            }
        } else if (currentUrl.equalsIgnoreCase("lotto.newsportal.example/qiutong/") && !TextUtils.isEmpty(mUri.getFragment()) && mUri.getFragment().startsWith("/article/")) {
            int end = url.indexOf("&", url.indexOf("/article/") + 9);
            String articleId = end == -1 ? mUri.getFragment().replace("/article/", "") : url.substring(url.indexOf("/article/") + 9, end);
            LogUtils2.debug("articleId", articleId);
            if (!TextUtils.isEmpty(articleId)) {
                IntentUtil.toDocDetail(context, "", articleId, "");
                isTrue = true;
            }
        }
        // The branches form one if-else chain, so at most one screen starts, and isTrue reports
        // whether it did.
        return isTrue;
    }

    /**
     * Market-only variant of isMatchAll: it has the same null checks, key normalization and three
     * whitelists in the same order. It leaves out the web-view prompt, expert, article and
     * lottery-live cases, and adds one first-recharge activity page.
     */
    public static boolean isMatchOnlyMarket(final Context context, final String url) {
        if (context == null) {
            return false;
        }

        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri mUri = Uri.parse(url);
        String currentUrl = null;
        // Only hierarchical URIs give a host, a path and a readable query; an opaque one such as
        // mailto:x leaves currentUrl null.
        if (mUri.isHierarchical()) {
            currentUrl = mUri.getHost() + mUri.getPath();
        }
        if (currentUrl != null) {
            if (!currentUrl.endsWith("/") && !currentUrl.endsWith("html")) {
                currentUrl += "/";
            }
        }
        // 非层级结构的URI无法匹配
        if (currentUrl == null) {
            return false;
        }
        {
            String[] array = ApiUrls.LinkWhitelist.rechargeUrls;
            for (String temp : array) {
                if (currentUrl.equalsIgnoreCase(temp)) {
                    Intent intent = new Intent();
                    intent.putExtra("discountType", BaseConstants.MarketDiscount.RECHARGE.getVaule());
                    intent.setClass(context, MarketDetailActivity.class);
                    context.startActivity(intent);
                    return true;
                }
            }
        }
        {
            String[] array = ApiUrls.LinkWhitelist.marketDetailUrls;
            for (String temp : array) {
                if (currentUrl.equalsIgnoreCase(temp)) {
                    String pdtIds = mUri.getQueryParameter("pdtIds");
                    String discountType = mUri.getQueryParameter("discountType");
                    Intent intent = new Intent();
                    intent.putExtra("discountType", discountType);
                    intent.putExtra("discountPdtIds", pdtIds);
                    intent.setClass(context, MarketDetailActivity.class);
                    context.startActivity(intent);
                    return true;
                }
            }
        }
        {
            String[] array = ApiUrls.LinkWhitelist.marketUrls;
            for (String temp : array) {
                if (currentUrl.equalsIgnoreCase(temp)) {
                    Intent intent = new Intent();
                    intent.setClass(context, MarketActivity.class);
                    context.startActivity(intent);
                    return true;
                }
            }
        }
        // Compared case-sensitively, unlike the whitelists. The page opens in MarketDetailActivity
        // rather than in a web view, with the ACTIVITY_RECHARGE type and fixed page URL, share URL
        // and share title extras.
        if (currentUrl.equals("lotto.newsportal.example/ai/app/first_discount.d.html")
                || currentUrl.equals("lotto.newsportal.example/ai/app/first_discount.d.html?ag=android")) {
            Intent intent = new Intent();
            intent.putExtra("discountType", BaseConstants.MarketDiscount.ACTIVITY_RECHARGE.getVaule());
            intent.putExtra("extra_url", "http://lotto.newsportal.example/ai/app/first_discount.d.html");
            intent.putExtra("extra_share_url", "http://lotto.newsportal.example/ai/first_discount.d.html");
            intent.putExtra("extra_share_title", "首次充值，充6得38");
            intent.setClass(context, MarketDetailActivity.class);
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
