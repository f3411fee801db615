/*
 * Holds one rank type string, with five string constants from "1" to "5" naming its values. The
 * RankType annotation marks the getter's result and the setter's parameter as taking those
 * constants.
 */
package com.sina.lottery.gai.expert.entity;

public class RankTypeEnum {
    private String type;

    @RankType
    public String getType() {
        return type;
    }

    public void setType(@RankType String type) {
        this.type = type;
    }

    public static final String TYPE_RED  = "1";
    public static final String TYPE_RIGHT  = "2";
    public static final String TYPE_PERCENT  = "3";
    public static final String TYPE_PRIZE = "4";

    public static final String TYPE_ZHAN_JI = "5";

    /** 取值为上面的 TYPE_ 常量 */
    public @interface RankType {}
}
