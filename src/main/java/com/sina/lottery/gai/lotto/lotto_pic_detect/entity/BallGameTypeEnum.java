/*
 * String codes for ball game bet types, kept as plain constants rather than a Java enum.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.entity;

public class BallGameTypeEnum {
    public static final String DAN_SHI = "1";
    public static final String FUN_SHI = "2";
    public static final String DAN_TUO = "3";
    public static final String TAO_CAN = "4";
}
