/*
 * Holds URL templates for the hero module's endpoints. Most use the gateway entry with a cat1
 * value naming the query, and their numbered placeholders are filled with String.format. For
 * example, followedHeroListUrl with page 2 and pageSize 20 ends in "&page=2&pageSize=20". The tab
 * and index URLs on viewHost, and the two URLs on API_BASE, have no placeholders.
 */
package com.sina.lottery.hero.api;

import com.sina.lottery.base.constants.HostConstants;
import com.sina.lottery.common.api.LotteryUrls;

public class HeroUrls {

    /**
     * Both placeholders are integers (%d), so page and pageSize must be passed as numbers, not
     * strings.
     */
    public static String followedHeroListUrl = LotteryUrls.gatewayEntry
            + LotteryUrls.QueryParams.jsonQuery
            + "&cat1=myFollowHeroList&paginationType=1&page=%1$d&pageSize=%2$d";

    /**
     * heroId and type are strings, and online is an integer; there is no page parameter, unlike
     * the list URLs.
     */
    public static String heroDetailNewsUrl = LotteryUrls.gatewayEntry
            + LotteryUrls.QueryParams.jsonQuery
            + "&cat1=heroDetailNews&heroId=%1$s&type=%2$s&online=%3$d&paginationType=1&dpc=1";

    public static String heroNewsUrl = LotteryUrls.gatewayEntry
            + LotteryUrls.QueryParams.jsonQuery
            + "&dpc=1&cat1=heroNews&type=%1$s&paginationType=1&page=%2$d&pageSize=%3$d";

    public static String heroListInfoUrl = LotteryUrls.gatewayEntry
            + LotteryUrls.QueryParams.jsonQuery
            + "&cat1=heroListInfo&type=%1$s&paginationType=1&dpc=1";

    /**
     * Fixed to the footballHot ranking, first page of 10, so it is used as is without formatting.
     */
    public static String heroRankUrl = LotteryUrls.gatewayEntry
            + LotteryUrls.QueryParams.jsonQuery
            + "&dpc=1&cat1=heroListRank&rankType=footballHot&page=1&pageSize=10";

    public static String heroInfoUrl = LotteryUrls.gatewayEntry
            + LotteryUrls.QueryParams.jsonQuery
            + "&cat1=heroInfo&heroId=%1$s&dpc=1";

    /**
     * The tab and index URLs from here on build on viewHost with only the JSON query appended.
     */
    public static String detailTabsUrl = LotteryUrls.viewHost
            + "/api/jjc/ai/detail_tabs"
            + LotteryUrls.QueryParams.jsonQuery;

    public static String heroRewardUrl = LotteryUrls.gatewayEntry
            + LotteryUrls.QueryParams.jsonQuery
            + "&cat1=heroReward&heroId=%1$s&type=%2$s&dpc=1";

    public static String szcIndexUrl = LotteryUrls.viewHost
            + "/api/szc/ai/index"
            + LotteryUrls.QueryParams.jsonQuery;

    public static String szcNewsTabsUrl = LotteryUrls.viewHost
            + "/api/szc/ai/news_tabs"
            + LotteryUrls.QueryParams.jsonQuery;
    public static String jjcIndexUrl = LotteryUrls.viewHost
            + "/api/jjc/ai/index"
            + LotteryUrls.QueryParams.jsonQuery;

    public static String jjcNewsTabsUrl = LotteryUrls.viewHost
            + "/api/jjc/ai/news_tabs"
            + LotteryUrls.QueryParams.jsonQuery;

    public static String jjcRankingTabsUrl = LotteryUrls.viewHost
            + "/api/jjc/ai/ranking_tabs"
            + LotteryUrls.QueryParams.jsonQuery;
    /**
     * On the API base rather than LotteryUrls, so it does not follow viewHost changes.
     */
    public static String szcRankingTabsUrl = HostConstants.API_BASE
            + "/sports/caitong/app/get_szc_ai_ranking_tabs_v640.d.json"
            + LotteryUrls.QueryParams.jsonQuery;

    /**
     * Like szcRankingTabsUrl, this URL is built on API_BASE and not on viewHost.
     */
    public static String allHeroTabsUrl = HostConstants.API_BASE
            + "/sports/caitong/app/get_all_hero_tabs.d.json"
            + LotteryUrls.QueryParams.jsonQuery;

}
