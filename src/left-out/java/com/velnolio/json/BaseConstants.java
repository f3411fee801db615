/*
 * Holds the fixed codes the app exchanges with its server. Each is an enum whose constants carry
 * the raw string or int used in JSON and expose it through a getter. Four of these enums are
 * converted by the Gson adapters registered in GsonObjectDeserializer, which map the raw value
 * back to a constant. The rest only carry their value for callers to read.
 */
package com.velnolio.json;

/**
 * 此处存放，通用常量的String 结果，枚举也放入之中
 */

public class BaseConstants {


    public enum PhotoUtilSource {
        FEEDBACK("feedback");

        private String source;

        PhotoUtilSource(String source) {
            this.source = source;
        }

        public String getValue() {
            return source;
        }
    }

    /**
     * 支付方式
     */
    public enum PAY_METHOD {
        /**
         * Values are strings rather than ints, so callers compare through getValue(); for example,
         * MIX gives "3".
         */
        BALANCE("1"),
        THIRD("2"),
        MIX("3");

        private String method;

        PAY_METHOD(String method) {
            this.method = method;
        }

        public String getValue() {
            return method;
        }

    }

    /**
     * 预测结果显示状态
     */
    public enum ForecastResultShow {
        /**
         * DEFAULT (0) is also what MatchForecastResultShowAdapter returns for any unlisted code,
         * so it doubles as the fallback. JWT_INVALIDATION is the only negative code.
         */
        NO_RESULT(1),
        NO_PURCHASE(2),
        SHOW_DATA(3),
        JWT_INVALIDATION(-1),
        DEFAULT(0);
        int value;

        ForecastResultShow(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Each value is the exact, case-sensitive string used in JSON; for example, TYPE_LIMIT_CARD is
     * "limitCard". Changing a string changes what is matched or sent.
     */
    public enum PDT_TYPE {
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
        TYPE_K3STAT("k3stat");

        private String type;

        PDT_TYPE(String type) {
            this.type = type;
        }

        public String getValue() {
            return type;
        }

    }

    /**
     * The codes are strings, which lets SSQ_ALL hold "all" in the same field as "1" to "4".
     */
    public enum SSQ_GAME_TYPE {
        SSQ_AUTO("1"),
        SSQ_MAN("2"),
        SSQ_DS("3"),
        SSQ_EXP("4"),
        SSQ_ALL("all");//全部

        private String type;

        SSQ_GAME_TYPE(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * MarketDiscountAdapter maps any unknown string to DEFAULT, so a constant added here also
     * needs a branch there or it reads back as DEFAULT. The getter is spelled getVaule and is
     * called under that name.
     */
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

        public String getVaule() {
            return value;
        }
    }

    /**
     * 比赛状态
     */
    public enum MatchDetailStatus {
        /**
         * Codes 1 to 3 match the switch in MatchDetailStatusAdapter; any other code deserializes
         * to null.
         */
        UNSTARTED(1),
        PLAYING(2),
        FINISHED(3);

        private int value;

        MatchDetailStatus(int value) {
            this.value = value;
        }

        public int getAsInt() {
            return value;
        }

    }

    /**
     * 比赛房间 确定哪方
     */
    public enum MatchGround {
        /**
         * MatchDetailGroundAdapter reads 1 as HOME and 0 as AWAY, and returns null for any other
         * int.
         */
        HOME(1),
        AWAY(0);

        private int value;

        MatchGround(int value) {
            this.value = value;
        }

        public int getAsInt() {
            return value;
        }

    }

}
