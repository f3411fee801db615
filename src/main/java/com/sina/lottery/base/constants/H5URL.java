package com.sina.lottery.base.constants;

/**
 * Web page links that the app recognises when a page opens them.
 */
public class H5URL {
    /**
     * These are host plus path without scheme, as HostConstants builds them for comparison.
     */
    public static final String LINK_ASP = HostConstants.HOST_LOTTERY_LIVE;
    public static final String LINK_ASPX = HostConstants.HOST_LOTTERY_LIVE2;
}
