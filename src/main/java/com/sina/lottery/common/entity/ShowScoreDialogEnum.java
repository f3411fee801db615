/*
 * Defines string codes for the actions listed in the score-dialog constants. It also declares a
 * source-only ShowScoreDialogType annotation that lint uses to limit a String to these codes.
 */
package com.sina.lottery.common.entity;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShowScoreDialogEnum {

    /**
     * 阅读文章
     */
    public static final String READ_ARTICLE = "1";
    /**
     * 查看开奖率走势
     */
    public static final String VIEW_ZST = "3";
    /**
     * 会员解锁胆码防守、资讯
     */
    public static final String MEMBER_UNLOCK_NEWS = "4";
    /**
     * 使用选号工具
     */
    public static final String XUAN_HAO_TOOL = "5";
    /**
     * 使用选中之中走势工具
     */
    public static final String XZJZ_TOOLS = "6";
    /**
     * 查看竞彩过滤
     */
    public static final String SS_FILTER = "8";
    /**
     * 查看竞彩历史跟单
     */
    public static final String HISTORY_FOLLOW = "9";
    /**
     * 领奖直播
     */
    public static final String PRIZE_LIVE = "10";
    /**
     * 查询中奖情况
     */
    public static final String CHECK_TICKET = "2";

    /**
     * The codes are "1" to "6" and "8" to "10", with no "7". A new code must be added both as a
     * constant and to this list, or lint flags it.
     */
    @StringDef({
            READ_ARTICLE,
            VIEW_ZST,
            MEMBER_UNLOCK_NEWS,
            XUAN_HAO_TOOL,
            XZJZ_TOOLS,
            SS_FILTER,
            HISTORY_FOLLOW,
            PRIZE_LIVE,
            CHECK_TICKET,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowScoreDialogType {
    }
}
