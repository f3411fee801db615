/*
 * Builds router postcards for the match detail page and the product order page, fills their string
 * extras and navigates at once; the methods share no state and can be called in any order.
 */
package com.sina.lottery.match.util;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.sina.lottery.base.router.RouterUtils;

/**
 * @description: 赛事路由导航器
 */
public class MatchRouteNavigator {

    /**
     * 跳转到赛事详情
     *
     * @param matchId 赛事ID
     * @param gameType 赛事类型
     */
    public static void navigateToMatchDetail(String matchId, String gameType) {
        // Unlike the tab variant, matchId is not checked here, and gameType is passed on as the
        // type extra without any change.
        Postcard postcard = RouterUtils.getRouter().build("/match/matchDetail");
        postcard.withString("matchId", matchId);
        postcard.withString("type", gameType);
        postcard.navigation();
    }

    /**
     * 跳转到赛事详情并显示指定Tab
     *
     * @param matchId 赛事ID
     * @param gameType 赛事类型
     * @param tabId 指定Tab ID
     */
    public static void navigateToMatchDetailWithTab(String matchId, String gameType, String tabId) {
        if (!TextUtils.isEmpty(matchId)) {
            Postcard postcard = RouterUtils.getRouter().build("/match/matchDetail");
            postcard.withString("matchId", matchId);
            postcard.withString("tabId", tabId);
            // The type is reduced to two values: "1" or "football" becomes "football", and
            // anything else, null included, stays "nba"; for example, gameType "2" routes as
            // "nba".
            String type = "nba";
            if (TextUtils.equals("1", gameType) || TextUtils.equals("football", gameType)) {
                type = "football";
            }
            postcard.withString("type", type);
            postcard.navigation();
        }
    }

    /**
     * 跳转到商品购买页面
     *
     * @param pdtType 商品类型
     * @param pdtIds 商品ID列表
     */
    public static void navigateToProductOrder(String pdtType, String[] pdtIds) {
        Postcard postcard = RouterUtils.getRouter().build("/app/productOrder");
        // An empty or null pdtType is sent as a single space rather than left out.
        postcard.withString("pdtType", TextUtils.isEmpty(pdtType) ? " " : pdtType);
        // A null pdtIds leaves the extra unset, but the order page still opens.
        if (pdtIds != null) {
            postcard.withCharSequenceArray("pdtIds", pdtIds);
        }
        postcard.navigation();
    }
}
