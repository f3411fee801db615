package com.sina.lottery.gai.api;

import com.sina.lottery.base.constants.HostConstants;

/**
 * The app's API endpoints and web pages, each a path on the one base URL
 * (HostConstants.API_BASE, a setting read at start). Templates are filled with String.format in
 * the order of their placeholders; a list's page and pageSize come last, as the list presenters
 * cut a URL at "&page=" before they append the next page.
 */
public class ApiUrls {
    private static final String API = HostConstants.API_BASE + "/api";
    private static final String WEB = HostConstants.API_BASE + "/h5";
    private static final String Q = "?format=json";

    /**
     * Prefix of the keys that the app keeps in its preferences.
     */
    public static final String KEY_PREFIX = "gai";

    /**
     * Environment picked on the developer screen ("dev", "test", "offical", "vpn"). The URLs keep
     * the base URL read at start.
     */
    public static String environment = "offical";

    public static void switchEnvironment(String env) {
        environment = env;
    }

    // app
    public static final String APP_CONFIG = API + "/app/config" + Q + "&version=%1$s";
    public static final String TAB_ICONS = API + "/app/tab_icons" + Q + "&time=%1$s";
    public static final String LAUNCHER_AD_URL = API + "/app/launch_ad" + Q;
    public static final String VIP_CONFIG = API + "/vip/config" + Q;

    // news
    public static final String NEWS_MAIN_URL = API + "/news/main" + Q;
    public static final String NEWS_MENU_URL = API + "/news/menu" + Q;
    public static final String URL_GET_NEWS_LIST = API + "/news/list" + Q + "&lid=%1$s&page=%2$s";

    // experts and their docs
    public static final String EXPERT_DOC_LIST = API + "/expert/docs" + Q + "&type=%1$s&lastId=%2$s&page=%3$s&pageSize=%4$s";
    public static final String MATCH_EXPERT_DOC_LIST = API + "/expert/match_docs" + Q + "&matchId=%1$s&sports=%2$s&lastId=%3$s&source=%4$s&page=%5$s&pageSize=%6$s";
    public static final String FOLLOW_DOC_LIST = API + "/expert/follow_docs" + Q + "&type=%1$s&saleType=%2$s&hitType=%3$s&lastId=%4$s&pageSize=%5$s";
    public static final String FREE_DOC_LIST = API + "/expert/free_docs" + Q + "&type=%1$s&free=%2$s&page=%3$s&pageSize=%4$s";
    public static final String URL_EXPERT_DETAIL_DOC_LIST = API + "/expert/detail_docs" + Q + "&expertId=%1$s&type=%2$s";
    public static final String URL_EXPERT_DOC_LIST_ZC = API + "/expert/docs" + Q + "&type=zc&pageSize=%1$s";
    public static final String URL_GET_RECOMMEND_DOC_LIST = API + "/expert/recommend_docs" + Q + "&type=%1$s";
    public static final String EXPERT_MATCH_LIST_URL = API + "/expert/matches" + Q + "&type=%1$s";
    public static final String EXPERT_MATCH_INFO = API + "/expert/match_info" + Q + "&type=%1$s&matchId=%2$s";
    public static final String EXPERT_MATCH_DOC_LIST = API + "/expert/match_info/docs" + Q + "&type=%1$s&matchId=%2$s&lastId=%3$s&pageSize=%4$s";
    public static final String EXPERT_FOLLOW_URL = API + "/expert/follow" + Q;
    public static final String URL_SPORTS_EXPERT_SEARCH = API + "/search/experts" + Q + "&type=jc&keyword=%1$s";
    public static final String URL_DIGITAL_EXPERT_SEARCH = API + "/search/experts" + Q + "&type=szc&keyword=%1$s";

    // vip
    public static final String URL_VIP_STATE = API + "/vip/state" + Q;
    public static final String EXPERT_ARROW_MATCH_URL = API + "/vip/arrow/matches" + Q;
    public static final String URL_EXPERT_ARROW_LIST = API + "/vip/arrow/list" + Q;
    public static final String URL_EXPERT_ARROW_FOOTBALL = API + "/vip/arrow/detail" + Q + "&sports=football&matchId=%1$s";
    public static final String URL_EXPERT_ARROW_BASKETBALL = API + "/vip/arrow/detail" + Q + "&sports=basketball&matchId=%1$s";
    public static final String vipStateUrl = API + "/szc/vip/state" + Q;
    public static final String vipConfigUrl = API + "/szc/vip/config" + Q;
    public static final String vipPacketsUrl = API + "/szc/vip/packets" + Q;
    public static final String vipTabsUrl = API + "/szc/vip/tabs" + Q;
    public static final String URL_LOTTO_VIP_NUMBER = API + "/szc/vip/numbers" + Q + "&lottoType=%1$s&issueNo=%2$s";

    // number lotteries
    public static final String BIG_DATA_MODEL_URL = API + "/szc/model" + Q + "&lottoType=%1$s&modelType=%2$s&issueNo=%3$s";
    public static final String RECENT_ORDERS_URL = API + "/szc/recent_orders" + Q;
    public static final String FORECAST_RESULT_URL = API + "/szc/forecast_result" + Q;
    public static final String OPEN_NUMBER = API + "/szc/open_number" + Q;
    public static final String URL_GET_NUMBER_YL = API + "/szc/omission" + Q + "&lottoType=%1$s";

    // matches
    public static final String SPORTS_LOTTERY_TABS = API + "/jc/tabs" + Q;
    public static final String MATCH_SCORE = API + "/match/score" + Q + "&sports=%1$s&matchIds=%2$s";

    // pay, coupons, market
    public static final String CHARGE_STATUS_URL = API + "/pay/charge_status" + Q + "&chargeNo=%1$s&pdtType=%2$s";
    public static final String DISCOUNTS_URL = API + "/pay/discounts" + Q + "&pdtIds=%1$s&pdtType=%2$s&orderNo=%3$s";
    public static final String ORDER_DISCOUNTS_URL = API + "/pay/coupons/choose" + Q + "&pdtId=%1$s&pdtType=%2$s&price=%3$s";
    public static final String URL_ORDER_CHOOSE_COUPON = ORDER_DISCOUNTS_URL;
    public static final String URL_GET_USER_COUPONS = API + "/coupons/mine" + Q + "&page=%1$s";
    public static final String URL_USED_COUPONS = API + "/coupons/used" + Q + "&page=%1$s";
    public static final String URL_INVALID_COUPONS = API + "/coupons/invalid" + Q + "&page=%1$s";
    public static final String URL_COUPON_CENTER = API + "/coupons/center" + Q;
    public static final String URL_COUPON_CHANGE = API + "/coupons/unread" + Q + "&since=%1$s";
    public static final String DISCOUNT_PACKAGE_URL = API + "/market/discount_packages" + Q + "&type=%1$s";
    public static final String URL_GET_MARKET_NEW_INFO = API + "/market/new_info" + Q;
    public static final String URL_LEAGUE_COUPON = API + "/market/league_packets" + Q;
    public static final String MARKET_LIST_URL = API + "/market/list" + Q;
    public static final String PACKAGE_LIST_URL = API + "/market/packages" + Q + "&sports=%1$s";

    // personal
    public static final String ACCOUNT_LIST_URL = API + "/user/account_log" + Q + "&lastId=%1$s";
    public static final String PACKAGE_ORDER_LIST = API + "/user/package_orders" + Q + "&pdtId=%1$s&pdtType=%2$s";
    public static final String MESSAGE_CHANNELS = API + "/message/channels" + Q;
    public static final String MESSAGE_LIST = API + "/message/list" + Q + "&channelId=%1$s&msgId=%2$s&direction=%3$s";
    public static final String MESSAGE_NEW_COUNT = API + "/message/new_count" + Q;
    public static final String MESSAGE_READ = API + "/message/read" + Q;
    public static final String MESSAGE_DELETE = API + "/message/delete" + Q;
    public static final String MESSAGE_CHANNEL_DELETE = API + "/message/channel/delete" + Q;

    // profit
    /**
     * Takes the product id; a second argument is not used.
     */
    public static final String PROFIT_DETAIL_URL = API + "/profit/detail" + Q + "&pdtId=%1$s";
    public static final String URL_GET_PROFIT_DETAIL_NEW = API + "/profit/detail_v2" + Q + "&pdtId=%1$s&pdtType=%2$s";

    public static class Api {
        public static final String COMMODITIES_INFO = API + "/szc/commodities" + Q;
        public static final String ISSUE_INFO = API + "/szc/issue" + Q;
        public static final String PREVIOUS_FORECAST = API + "/szc/previous_forecast" + Q;
        public static final String PROFESSOR_LIST = API + "/szc/professors" + Q + "&issueNo=%1$s&count=%2$s";
        public static final String RANKING_LIST_TAB = API + "/expert/ranking_tabs" + Q;
        public static final String ODDS_COMPANY_LIST = API + "/match/odds_companies" + Q + "&oddsType=%1$s&matchId=%2$s&companyId=%3$s";
        public static final String URL_LOTTO_VIP_FREE_LIST = API + "/szc/vip/free_docs" + Q + "&type=%1$s";
    }

    public static class ApiPaths {
        public static final String matchDetailUrl = API + "/match/detail" + Q + "&matchId=%1$s&sports=%2$s";
        public static final String matchRefreshUrl = API + "/match/refresh" + Q + "&sports=%1$s&matchId=%2$s";
    }

    public static class App {
        public static final String CHECK_UPDATE = API + "/app/update" + Q + "&versionCode=%1$s";
    }

    public static class Digital {
        public static final String OPTIONAL_MODEL = BIG_DATA_MODEL_URL;
        public static final String BUTTONS_STATUS = API + "/szc/model/buttons" + Q + "&issueNo=%1$s";
        public static final String RECENT_ORDERS = RECENT_ORDERS_URL;
    }

    public static class Endpoints {
        /**
         * First value of the list that the news detail request signs.
         */
        public static final String SIGN_KEY = "news";
        public static final String NEWS_DETAIL = API + "/news/detail" + Q + "&newsId=%1$s&sign=%2$s";
        public static final String COMMENT_COUNT = API + "/news/comment_count" + Q + "&id=%1$s";
    }

    public static class Expert {
        public static final String DOC_PAYMENT_URL = API + "/expert/doc_payment" + Q + "&pdtType=%1$s&pdtId=%2$s";
        public static final String EXPERT_FOLLOW_STATUS_URL = API + "/expert/follow_status" + Q + "&expertIds=%1$s";
        public static final String MY_EXPERT_DOCS_URL = API + "/expert/my_docs" + Q + "&status=%1$s&page=%2$s&pageSize=%3$s";
        public static final String TOTAL_EXPERT_DOCS_URL = API + "/expert/docs/all" + Q + "&type=%1$s&saleType=%2$s&hitType=%3$s&lastId=%4$s&pageSize=%5$s";
        public static final String SALE_TYPE_LIST = API + "/expert/sale_types" + Q;
    }

    public static class ExpertShareUrls {
        public static final String EXPERT_LIST_SHARE = WEB + "/expert/list.html";
        public static final String EXPERT_DOC_DETAIL_SHARE_URL = WEB + "/expert/doc.html?expertId=%1$s&newsId=%2$s";
        public static final String PROFIT_DETAIL_URL = WEB + "/profit/detail.html?pdtId=%1$s&pdtType=%2$s";
        public static final String MARKET_CHARGE_URL = WEB + "/market/charge.html";
        public static final String MARKET_CHARGE_SHARE_URL = WEB + "/market/charge_share.html";
        public static final String MARKET_DISCOUNT_URL = WEB + "/market/discount.html";
        public static final String MARKET_DISCOUNT_SHARE_URL = WEB + "/market/discount_share.html?pdtIds=%1$s&discountType=%2$s";
        public static final String NOTICE_URL = WEB + "/notice.html";
        public static final String feedbackUrl = WEB + "/feedback.html";
        public static final String CUSTOMER_SERVICE = WEB + "/service.html";
        public static final String HOW_TO_USE_URL = WEB + "/how_to_use.html";
    }

    public static class ExpertUrls {
        public static final String expertDocTabsUrl = API + "/expert/doc_tabs" + Q;
    }

    public static class H5 {
        public static final String RESULT_LIVE = HostConstants.FC_LIVE_URL;
    }

    /**
     * Host + path of the pages that open a native screen instead; the app compares
     * Uri.getHost() + Uri.getPath() with them, after adding a "/" to a path that ends in neither
     * "/" nor "html".
     */
    public static class LinkWhitelist {
        public static final String[] REPORT_LINKS = {HostConstants.API_HOST + "/h5/report.html"};
        public static final String[] RECHARGE_LINKS = {HostConstants.API_HOST + "/h5/market/charge.html"};
        public static final String[] DISCOUNT_LINKS = {HostConstants.API_HOST + "/h5/market/discount.html"};
        public static final String[] MARKET_LINKS = {HostConstants.API_HOST + "/h5/market/"};
        public static final String[] webViewUrls = REPORT_LINKS;
        public static final String[] rechargeUrls = RECHARGE_LINKS;
        public static final String[] marketDetailUrls = DISCOUNT_LINKS;
        public static final String[] marketUrls = MARKET_LINKS;
    }

    public static class LiveUrlPaths {
        public static final String first = HostConstants.HOST_LOTTERY_LIVE;
        public static final String second = HostConstants.HOST_LOTTERY_LIVE2;
    }

    public static class LiveUrls {
        public static final String TC_LIVE_URL = HostConstants.TC_LIVE_URL;
        public static final String FC_LIVE_URL = HostConstants.FC_LIVE_URL;
    }

    public static class Match {
        public static final String MATCH_MENU = API + "/match/menu" + Q;
        public static final String FORECAST = API + "/match/forecast" + Q + "&matchId=%1$s&sports=%2$s&sign=%3$s";
    }

    public static class Page {
        public static final String SSQ_ALL_PACKAGES_SHARE = WEB + "/ssq/all_packages.html?issueNo=%1$s";
        public static final String SSQ_BIG_DATA_SHARE = WEB + "/ssq/big_data.html?issueNo=%1$s";
        public static final String SSQ_EXCLUDE_RETAIN_SHARE = WEB + "/ssq/exclude_retain.html?issueNo=%1$s";
        public static final String SSQ_DIY_SHARE = WEB + "/ssq/diy.html?issueNo=%1$s&red=%2$s&blue=%3$s&sqb=%4$s&job=%5$s&dxb=%6$s&hzfw=%7$s&lhs=%8$s";
    }

    /**
     * Web pages; the ones without placeholders get their query from the caller.
     */
    public static class PageUrls {
        public static final String EXPERT_DOC_DETAIL_URL = WEB + "/expert/doc.html?expertId=%1$s&newsId=%2$s";
        public static final String EXPERT_MATCH_DETAIL = WEB + "/expert/match.html?matchId=%1$s&type=%2$s";
        public static final String PROFESSOR_SHARE = WEB + "/ssq/professor.html?issueNo=%1$s&professorId=%2$s";
        public static final String ODDS_PAGE_BASE = WEB + "/match/odds_change.html";
        public static final String EIRO_URL = WEB + "/match/odds_europe.html";
        public static final String ECASIA_URL = WEB + "/match/odds_asia.html";
        public static final String footballModelUrl = WEB + "/match/model.html";
        public static final String modelDataUrl = WEB + "/match/model_data.html";
        public static final String footballJcUrl = WEB + "/match/jc.html";
        public static final String basicDataUrl = WEB + "/match/basic_data.html";
        public static final String oddsUrl = WEB + "/match/odds.html";
    }

    public static class Path {
        public static final String orderListAll = API + "/user/orders" + Q + "&page=%1$s";
        public static final String orderListByStatus = API + "/user/orders" + Q + "&payStatus=%1$s&page=%2$s";
        public static final String purchaseMatchList = API + "/user/purchased_matches" + Q + "&status=%1$s&page=%2$s";
    }

    public static class Paths {
        public static final String COMMENT_LIST = API + "/news/comments" + Q + "&channel=%1$s&newsId=%2$s&page=%3$s";
        public static final String FILTER_CONDITION_URL = API + "/szc/filter_conditions" + Q + "&lottoType=%1$s&type=%2$s";
        public static final String HIT_RESULT_URL = API + "/szc/hit_result" + Q + "&issueNo=%1$s";
        public static final String MY_SSQ_LIST = API + "/user/ssq_orders" + Q + "&openStatus=%1$s&page=%2$s";
        public static final String PACKAGE_DETAIL = API + "/market/package" + Q + "&type=%1$s";
        public static final String PROFESSOR_LIST_URL = API + "/szc/professors" + Q + "&issueNo=%1$s&count=%2$s";
    }

    public static class RequestUrls {
        public static final String PROFIT_LIST_URL = API + "/profit/list" + Q + "&pdtType=%1$s&status=%2$s";
    }

    public static class URLS {
        public static final String BIG_DATA_MODEL = BIG_DATA_MODEL_URL;
        public static final String RECENT_ORDERS = RECENT_ORDERS_URL;
        public static final String PROFESSOR_FORECAST = API + "/szc/professor_forecast" + Q;
    }

    public static class Url {
        public static final String ACCOUNT_LIST = ACCOUNT_LIST_URL;
        public static final String EXPENSE_RECORD = API + "/user/expenses" + Q + "&page=%1$s";
        public static final String URL_EXPENSE_RECORD_LIST_V2 = EXPENSE_RECORD;
        public static final String URL_ORDER_RECORD_LIST_V2 = API + "/user/orders_v2" + Q + "&payStatus=%1$s&page=%2$s";
        public static final String URL_EXPERT_DOC_LIST = EXPERT_DOC_LIST;
        public static final String EXPERT_SALE_TYPES = Expert.SALE_TYPE_LIST;
        public static final String URL_GET_DIGITAL_LOTTERY_TAB = API + "/szc/tabs" + Q;
        public static final String URL_GET_GAME_OPEN_INFO = API + "/szc/open_info" + Q + "&lottoType=%1$s&issueNo=%2$s";
        public static final String URL_GET_HELP_SELECT_TOOL = API + "/szc/select_tools" + Q;
        public static final String URL_GET_LOTTO_VIP_FREE_BUY_COUNT = API + "/szc/vip/free_count" + Q;
        public static final String URL_GET_MATRIX_INFO = API + "/szc/matrix" + Q + "&lottoType=%1$s&nos=%2$s";
    }

    public static class Urls {
        public static final String EXPERT_HEADER_FOOTBALL = API + "/expert/header" + Q + "&type=football";
        public static final String EXPERT_HEADER_BASKETBALL = API + "/expert/header" + Q + "&type=basketball";
        public static final String EXPERT_HEADER_ZC = API + "/expert/header" + Q + "&type=zc";
        public static final String EXPERT_LIST_TABS = API + "/expert/list_tabs" + Q;
        public static final String PAY_INDEX = API + "/pay/index" + Q;
        public static final String SUBSCRIBE_LIST = API + "/expert/subscribes" + Q + "&pageSize=%1$s&page=%2$s";
        public static final String SUBSCRIBE_LIST_MINE = API + "/expert/subscribes/mine" + Q + "&pageSize=%1$s&page=%2$s";
        public static final String PUBLIC_LIST = API + "/expert/publics" + Q;
        public static final String PUBLIC_LIST_MINE = API + "/expert/publics/mine" + Q;
    }

    public static class urls {
        public static final String ZC_MATCH_LIST = API + "/expert/zc_matches" + Q + "&issueNo=%1$s&pageSize=%2$s";
    }
}
