/*
 * String status codes for a ball ticket's draw result; each code's meaning is noted beside it.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.entity;

public class BallResultStatus {
    public static final String NOT_OPEN = "0";//未开奖
    public static final String NOT_WIN = "-1";//未中奖
    public static final String WIN_BUT_NOT_KNOW_MONEY = "1";//已中奖，未核验到中奖金额
    public static final String WIN_KNOW_MONEY = "2";//已中奖
}
