package com.sina.lottery.hero.api;

import com.sina.lottery.common.api.LotteryUrls;

public class HtmlUrls {
    /**
     * Web pages; %1$s is the hero or news id, appended after the shared query.
     */
    public static String heroMixUrl = "https://lotto.lottery.example/hero/app/hero-mix.d.html"
            + LotteryUrls.QueryParams.jsonQuery + "&hero_id=%1$s";

    public static String articleMixUrl = "https://lotto.lottery.example/hero/app/article-mix.d.html"
            + LotteryUrls.QueryParams.jsonQuery + "&news_id=%1$s";
}
