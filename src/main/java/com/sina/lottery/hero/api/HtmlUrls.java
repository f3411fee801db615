/*
 * Page URL templates built on API_BASE; the single %1$s placeholder in each takes a hero id or a
 * news id.
 */
package com.sina.lottery.hero.api;

import com.sina.lottery.base.constants.HostConstants;
import com.sina.lottery.common.api.LotteryUrls;

public class HtmlUrls {
    public static String heroMixUrl = HostConstants.API_BASE + "/hero/app/hero-mix.d.html"
            + LotteryUrls.QueryParams.jsonQuery + "&hero_id=%1$s";

    public static String articleMixUrl = HostConstants.API_BASE + "/hero/app/article-mix.d.html"
            + LotteryUrls.QueryParams.jsonQuery + "&news_id=%1$s";
}
