/*
 * Holds request URL templates and name keys for the lotto module, built by joining LotteryUrls
 * hosts, the gateway entry and the shared JSON query string. Templates use positional placeholders
 * such as %1$s and %2$s for String.format. The field initialisers and the static block run once,
 * when the class loads. expertInfoUrl and the other non-final fields are public and mutable, and
 * setExpertInfoUrl replaces expertInfoUrl at runtime.
 */
package com.sina.lottery.lotto.config;

import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.common.api.LotteryUrls;

public class LottoUrls extends BaseConstants {

    public static String ssqPrize = "ssqPrize";
    public static String dltPrize = "dltPrize";

    public static String expertInfoUrl;
    public static String expertRankUrl;
    public static String zstUrl;
    public static String numberPrize = "numberPrize";
    public static String gameOpenInfoUrl;
    /**
     * %1$s takes the video id and %2$s the uu value.
     */
    public static String playInfoUrl = LotteryUrls.viewHost + "/api/proxy/video/play_info" + LotteryUrls.QueryParams.jsonQuery + "&video_id=%1$s&uu=%2$s";
    public static String liveAppListUrl = LotteryUrls.viewHost + "/api/open/live/app_list" + LotteryUrls.QueryParams.jsonQuery + "&type=%1$s";
    public static String livePlayInfoUrl = LotteryUrls.viewHost + "/api/proxy/live/play_info" + LotteryUrls.QueryParams.jsonQuery + "&program_id=%1$s";
    public static String szcIndexUrl;
    public static final String articleUrl = "https://numbers.example/number/app/article-mix.d.html" + LotteryUrls.QueryParams.jsonQuery + "&news_id=%1$s";
    public static final String testUrl = "https://numbers.example/number/app/testt.d.html?" + LotteryUrls.QueryParams.jsonQuery +"&news_id=%1$s";

    static {
        // Default expert-info template; setExpertInfoUrl replaces it with one using a different
        // cat1 value and the expert_id key in place of expertId.
        expertInfoUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&cat1=lottoExpertNews&expertId=%1$s&paginationType=0&dpc=1";
        // %1$s is the rank type and %2$s the page size; page is fixed at 1.
        expertRankUrl = LotteryUrls.gatewayEntry + LotteryUrls.QueryParams.jsonQuery + "&cat1=LottoExpertListRank&rankType=%1$s&page=1&pageSize=%2$s&dpc=1";
        szcIndexUrl = LotteryUrls.viewHost + "/api/szc/index"  + LotteryUrls.QueryParams.jsonQuery;
        gameOpenInfoUrl = LotteryUrls.viewHost+"/api/szc/region/game_open_info" + LotteryUrls.QueryParams.jsonQuery + "&region=%1$s";
        zstUrl = LotteryUrls.viewHost+"/api/szc/region/zst" + LotteryUrls.QueryParams.jsonQuery + "&region=%1$s";

    }

    /**
     * The caller's base address is followed by the shared JSON query and an expert id placeholder;
     * code reading expertInfoUrl afterwards sees the new template.
     */
    public static void setExpertInfoUrl(String param) {
        expertInfoUrl = param + LotteryUrls.QueryParams.jsonQuery + "&cat1=getLottoExpertinfo&expert_id=%1$s";
    }

}
