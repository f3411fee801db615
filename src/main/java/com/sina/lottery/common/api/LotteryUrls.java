/*
 * Holds the app's API endpoint urls as static strings, each joined from a host base, a path and
 * shared query fragments when its class is first loaded. Most urls contain %1$s or %2$s
 * placeholders to be filled with String.format. QueryParams supplies the caller, version and
 * format parameters that the nested url groups append.
 */
package com.sina.lottery.common.api;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.constants.HostConstants;

public class LotteryUrls {
    public static String viewHost = HostConstants.API_BASE;
    public static String matchProxyUrl = HostConstants.API_BASE + "/client/index/clientProxy";
    /**
     * Gateway base; each gateway url below picks its operation through the cat1 parameter added
     * after jsonQuery.
     */
    public static String gatewayEntry = HostConstants.API_BASE + "/gateway/index/entry";//gateway
    public static class LaunchUrls{
        /**
         * A direct path rather than a gateway call, so jsonQuery opens its query string with '?'.
         */
        public static String launchInformUrl = viewHost + "/api/launch/inform" + QueryParams.jsonQuery;
        public static String couponValidUrl = gatewayEntry + QueryParams.jsonQuery + "&cat1=couponValidCache";
        public static String slideCaptchaUrl = gatewayEntry + QueryParams.jsonQuery + "&cat1=slideCaptchaCreate";
        public static String userIsSkipAdUrl = gatewayEntry + QueryParams.jsonQuery + "&cat1=userIsSkipAd";
    }
    public static class ExpertUrls{
        /**
         * String.format(expertInfoUrl, "42") places 42 after expertId=, while dpc=1 is always sent
         * unchanged.
         */
        public static String expertInfoUrl = gatewayEntry + QueryParams.jsonQuery + "&cat1=expertInfo&expertId=%1$s&dpc=1";
        public static String expertNewsTypeUrl = gatewayEntry + QueryParams.jsonQuery + "&cat1=ExpertAndNewsTypeInfo&newsId=%1$s&dpc=1";
        public static String lottoExpertInfoUrl = gatewayEntry + QueryParams.jsonQuery + "&cat1=lottoExpertInfo&expertId=%1$s&dpc=1";
        public static String expertFollowStatusUrl = gatewayEntry + QueryParams.jsonQuery + "&cat1=expertFollowStatus&expertIds=%1$s";
        public static String expertFollowStatusListUrl = gatewayEntry + QueryParams.jsonQuery + "&cat1=expertFollowStatus&expertIds=%1$s";
        /**
         * %1$s takes the expert id and %2$s the online value; paging is fixed to page 1 of 10
         * items.
         */
        public static String lottoExpertNewsUrl = gatewayEntry + QueryParams.jsonQuery + "&cat1=lottoExpertNews&expertId=%1$s&online=%2$s&paginationType=1&pageSize=10&page=1";
        /**
         * Builds its own query with fixed caller and version values instead of QueryParams, so it
         * does not follow the installed app version.
         */
        public static String expertShareUrl = matchProxyUrl + "?__caller__=android&__version__=5.0.0&__verno__=50000&format=json&cat1=share&actionType=expertdetail&urlType=shareUrl&expert_id=%1$s";
        public static String expertDetailPageUrl = HostConstants.API_BASE + "/number/expert.d.html?expert_id=%1$s";
    }
    public static class ArticleUrls{
        public static String qiutongArticleUrl = HostConstants.API_BASE + "/qiutong/app/article-mix.d.html" + QueryParams.jsonQuery + "&news_id=%1$s";
        public static final String numberArticleUrl = HostConstants.API_BASE + "/number/app/article-mix.d.html" + QueryParams.jsonQuery + "&news_id=%1$s";
    }
    // Common query parameters appended to API urls
    public static class QueryParams {
        /**
         * These fragments read BaseApplication fields once, when QueryParams first loads, so those
         * fields must be set before any url here is first touched.
         */
        public static final String versionParam = "&__version__=" + BaseApplication.versionName;
        public static final String vernoParam = "&__verno__=" + BaseApplication.versionCode;
        public static final String channelParam = "&__channel__=" + BaseApplication.channel;
        /**
         * jsonQuery starts a query on a bare path, while jsonParams begins with '&' to extend a
         * url that already has one.
         */
        public static final String jsonQuery = "?__caller__=android" + versionParam + vernoParam + "&format=json";
        public static final String jsonParams = "&__caller__=android" + versionParam + vernoParam + "&format=json";
        public static final String callerQuery = "?__caller__=android" + versionParam + vernoParam;
    }
    public static String clientCode(boolean isVr){
        if(isVr)
            return "101";
        return "201";
    }
}
