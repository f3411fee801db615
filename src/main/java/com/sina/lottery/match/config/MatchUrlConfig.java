/*
 * Holds the match module's request and page url templates as mutable static strings and lets an
 * environment switch rewrite some of them. MatchApiUrls fields are built at class load from
 * LotteryUrls hosts and the shared JSON query string. applyEnvironment later overwrites five of
 * them, either pointing them at a fixed test or payment host or restoring the load-time values.
 * Callers read the fields at request time and fill the %n$ placeholders with String.format, so
 * whichever environment was applied last decides the url they get. No environment touches the web
 * page templates in MatchH5Urls.
 */
package com.sina.lottery.match.config;

import com.sina.lottery.common.api.LotteryUrls;

public class MatchUrlConfig {
    /**
     * Rebuilds the host-dependent match urls for the given server environment.
     */
    public static void applyEnvironment(String env) {
        String mainHost;
        // Switching on a null env throws NullPointerException before any field changes. A
        // recognised name only picks the host, and the shared block after the switch does the
        // writing.
        switch (env) {
            case "payment":
                mainHost = "http://payment.match.example";
                break;
            case "vpn":
                // This host already carries a path, so the JSON query string is appended after
                // clientProxy rather than after a bare host.
                mainHost = "http://test.match.example/client/index/clientProxy";
                break;
            // Any unrecognised env restores the values set when the class was loaded.
            default:
                // Each value here must stay identical to its field initializer below, or switching
                // back would leave different urls than a fresh start. The return skips the
                // host-based block.
                MatchApiUrls.basketballMatchListUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&cat1=basketballMatchListPao";
                MatchApiUrls.footballMatchListUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&cat1=footballMatchListPao";
                MatchApiUrls.matchForecastUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&cat1=%1$s&matchId=%2$s&sign=%3$s";
                MatchApiUrls.heroMatchUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&dpc=1&cat1=heroMatchDetailNews&matchId=%1$s&sportsType=%2$s&orderType=%3$s&paginationType=1&page=%4$s&pageSize=%5$s";
                MatchApiUrls.payStatusUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&cat1=payStatus&pdtType=%1$s&pdtId=%2$s";
                return;
        }

        MatchApiUrls.basketballMatchListUrl = mainHost + LotteryUrls.QueryParams.jsonQuery + "&cat1=matchlist&sports=nba";
        // Placeholder meaning shifts with the environment. Here %1$s is the match id and %2$s the
        // sport, while the default template takes cat1 first and the match id second, so the same
        // caller arguments land in different parameters.
        MatchApiUrls.matchForecastUrl = mainHost + LotteryUrls.QueryParams.jsonQuery + "&cat1=getMatchForecast&matchId=%1$s&sports=%2$s&sign=%3$s";
        // This template still has five placeholders, as the default one does, but here they fill
        // match_id, type, sports, page and pageSize.
        MatchApiUrls.heroMatchUrl = mainHost + LotteryUrls.QueryParams.jsonQuery + "&cat1=paoHeroDcDocs&match_id=%1$s&type=%2$s&sports=%3$s&page=%4$s&pageSize=%5$s";
        MatchApiUrls.payStatusUrl = mainHost + LotteryUrls.QueryParams.jsonQuery + "&cat1=payIndex&actionType=pdtInfo&pdtType=%1$s&pdtIds=%2$s";
        MatchApiUrls.footballMatchListUrl = mainHost + LotteryUrls.QueryParams.jsonQuery + "&cat1=matchlist&sports=football";

    }

    /**
     * Fields are plain concatenations evaluated once when the class loads, so they capture the
     * LotteryUrls values of that moment.
     */
    public static class MatchApiUrls {

        public static String matchTabsUrlType1 = LotteryUrls.viewHost + "/api/match/tabs" + LotteryUrls.QueryParams.jsonQuery + "&sportsType=1";
        public static String matchTabsUrlType2 = LotteryUrls.viewHost + "/api/match/tabs" + LotteryUrls.QueryParams.jsonQuery + "&sportsType=2";

        public static String aiPageTabsUrl = "https://interface.example/sports/caitong/app/get_ai_page_tabs.d.json" + LotteryUrls.QueryParams.jsonQuery;

        public static String basketballMatchListUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&cat1=basketballMatchListPao";
        public static String footballMatchListUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&cat1=footballMatchListPao";

        public static String matchForecastUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&cat1=%1$s&matchId=%2$s&sign=%3$s";

        public static String matchIdCatUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&matchId=%1$s&cat1=%2$s";

        public static String matchIdsCatUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&cat1=%1$s&matchIds=%2$s";

        public static String paoHeroIndexTabUrl = "https://interface.example/sports/caitong/app/get_pao_hero_index_tab.d.json" + LotteryUrls.QueryParams.jsonQuery;
        public static String heroMatchUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&dpc=1&cat1=heroMatchDetailNews&matchId=%1$s&sportsType=%2$s&orderType=%3$s&paginationType=1&page=%4$s&pageSize=%5$s";

        /**
         * Page and pageSize use %d, so String.format needs integer arguments for them; a String
         * there throws IllegalFormatConversionException.
         */
        public static String footballPaoLeagueRankUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&dpc=1&cat1=footballPaoStatsLeagueListRank&gameType=%1$s&type=%2$s&paginationType=1&page=%3$d&pageSize=%4$d";
        public static String basketballPaoLeagueRankUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&dpc=1&cat1=basketballPaoStatsLeagueListRank&gameType=%1$s&type=%2$s&paginationType=1&page=%3$d&pageSize=%4$d";
        public static String footballPaoTeamRankUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&dpc=1&cat1=footballPaoStatsTeamListRank&gameType=%1$s&type=%2$s&paginationType=1&page=%3$d&pageSize=%4$d";
        public static String basketballPaoTeamRankUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&dpc=1&cat1=basketballPaoStatsTeamListRank&gameType=%1$s&type=%2$s&paginationType=1&page=%3$d&pageSize=%4$d";

        public static String payStatusUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&cat1=payStatus&pdtType=%1$s&pdtId=%2$s";

        public static String payCatUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&cat1=%1$s&matchId=%2$s";

    }

    public static class MatchH5Urls {
        public static String footballAiUrl = "https://lotto.example/ai/app/match/football_sj121.d.html?m_id=%1$s&sports_type=football ";

        public static String footballStreamUrl = "https://lotto.example/sport/stream.d.html?matchId=%1$s";

        public static String footballIndicatorsUrl = "https://lotto.example/sport/indicators.d.html?lc_id=%1$s";

        public static String nbaAiUrl = "https://lotto.example/ai/app/match/nba_sj121.d.html?m_id=%1$s&sports_type=nba";

        public static String nbaPlayerUrl = " https://lotto.example/ai/app/match/nba_pl121.d.html?m_id=%1$s&sports_type=nba&pageType=o";

        public static String nbaStreamUrl = "https://lotto.example/sport/basketballStream.d.html?matchId=%1$s&sports_type=nba&pageType=o";

        public static String nbaStatsUrl = "https://lotto.example/sport/basketballStats.d.html?matchId=%1$s&sports_type=nba&pageType=o";

    }

}
