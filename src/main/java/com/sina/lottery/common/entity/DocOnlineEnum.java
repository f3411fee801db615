package com.sina.lottery.common.entity;

/**
 * 描述: 资讯上下架标识
 */

public class DocOnlineEnum {

    /**
     * The page entities compare these as strings, for example CLOSE + "" gives "-1".
     */
    public static final int ONLINE = 1;  // 上架
    public static final int CLOSE = -1;  // 下架

}
