/*
 * Defines English sport names, Chinese labels and numeric type codes for football and basketball,
 * plus the zc and nba names.
 */
package com.sina.lottery.common.entity;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述: 足彩运动类型
 */

public class SportsType {

    public static final String FOOTBALL = "football";
    public static final String FOOTBALL_CN = "足球";
    public static final String FOOTBALL_TYPE = "1";

    public static final String BASKETBALL = "basketball";
    public static final String BASKETBALL_CN = "篮球";
    public static final String BASKETBALL_TYPE = "2";

    public static final String ZC = "zc";
    public static final String NBA = "nba";

    /**
     * ISportsType allows only the four English names; the Chinese labels and the "1" and "2" type
     * codes are outside it.
     */
    @StringDef({FOOTBALL, BASKETBALL, NBA, ZC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ISportsType {
    }
}
