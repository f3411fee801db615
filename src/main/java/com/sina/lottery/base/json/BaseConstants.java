/*
 * Groups the enums that give app-wide codes their wire values. Each constant wraps one int or
 * String, which is read back through a getter. Four of them (match status, home/away ground,
 * forecast display state and market discount) have Gson adapters registered for their types in
 * GsonObjectDeserializer.
 */
package com.sina.lottery.base.json;

public class BaseConstants {
    public enum ForecastResultShow {
        /**
         * JWT_INVALIDATION is the only negative code (-1) and DEFAULT is 0; the remaining three
         * run from 1 to 3.
         */
        NO_RESULT(1), NO_PURCHASE(2), SHOW_DATA(3), JWT_INVALIDATION(-1), DEFAULT(0);
        int value;

        ForecastResultShow(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * getValue() returns the strings "1", "2" and "3", not ints.
     */
    public enum PAY_METHOD {
        /**
         * 1：余额
         * 2：实时支付
         * 3：混合支付
         */
        BALANCE("1") /*钱包*/,
        THIRD("2") /*实时*/,
        MIX("3") /*混合*/;
        // 成员变量
        private String method;

        PAY_METHOD(String method) {
            this.method = method;
        }

        public String getValue() {
            return method;
        }
    }

    public enum PhotoUtilSource {
        FEEDBACK("feedback");
        // 成员变量
        private String source;

        PhotoUtilSource(String source) {
            this.source = source;
        }

        public String getValue() {
            return source;
        }
    }

    /**
     * SSQ_ALL uses "all" instead of a digit, so unlike the other four its type is not numeric.
     */
    public enum SSQ_GAME_TYPE {
        SSQ_AUTO("1"),
        SSQ_MAN("2"),
        SSQ_DS("3"),
        SSQ_EXP("4"),
        SSQ_ALL("all");

        private String type;

        SSQ_GAME_TYPE(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Values mix case, as in "limitCard" and "profit2bind1Football", so a String.equals match must
     * use exactly this casing.
     */
    public enum PDT_TYPE {
        TYPE_CUP("cup"),
        TYPE_DC("dc"),
        TYPE_RD("rd"),
        TYPE_CARD("card"),
        TYPE_LIMIT_CARD("limitCard"),
        TYPE_LEAGUE_TEAM("leagueTeam"),
        TYPE_SSQ_AUTO("ssqauto"),
        TYPE_SSQ_MAN("ssqman"),
        TYPE_SSQ_DS("ssqds"),
        TYPE_SSQ_PACK("ssqpack"),
        TYPE_SSQ_EXP("ssqexp"),
        TYPE_CUSTOM_RECHARGE("custom_recharge"),
        TYPE_2BIND1FOOTBALL("profit2bind1Football"),
        TYPE_DOUBLE_PROFIT("profitDoubleFootball"),
        TYPE_PACK_PROFIT("profitPackFootball"),
        TYPE_MULTI_DC("multidc"),
        TYPE_ALG_DC("algDc"),

        TYPE_ALG_VIP("algVip"),
        TYPE_EXPERT_DOC("expdoc"),
        TYPE_K3VIP("k3vip"),
        TYPE_K3STAT("k3stat"),

        TYPE_LOTTO_EXP("lottoexpdoc"),
        TYPE_SCORE_EXP_DOC("scoreexpdoc"),
        TYPE_PAO_HERO_DOC("paoherodoc");

        private String type;

        PDT_TYPE(String type) {
            this.type = type;
        }

        public String getValue() {
            return type;
        }
    }

    public enum MarketDiscount {
        VIP("discount_vip"),
        FOOTBALL("discount_football"),
        NBA("discount_nba"),
        RECHARGE("discount_cz"),
        RANKING("ranking"),
        ACTIVITY_RECHARGE("discount_czhd"),
        DEFAULT("default");
        private String value;

        MarketDiscount(String value) {
            this.value = value;
        }

        /**
         * The getter is spelled getVaule, and callers must use that name.
         */
        public String getVaule() {
            return value;
        }
    }

    public enum MatchDetailStatus {
        /**
         * Codes run from 1 to 4 in declaration order; no constant has 0.
         */
        UNSTARTED(1), PLAYING(2), FINISHED(3), PAUSE(4);

        private int value;

        MatchDetailStatus(int value) {
            this.value = value;
        }

        public int getAsInt() {
            return value;
        }
    }

    public enum MatchGround {
        /**
         * HOME is 1 and AWAY is 0, the reverse of their ordinals.
         */
        HOME(1), AWAY(0);
        private int value;

        MatchGround(int value) {
            this.value = value;
        }

        public int getAsInt() {
            return value;
        }
    }
}
