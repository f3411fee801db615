package com.sina.lottery.gai.net;

/**
 * Holder through which some callers reach the app's API URLs: its ApiUrls is
 * com.sina.lottery.gai.api.ApiUrls.
 */
public class Api {
    /**
     * The class is empty, so Api.ApiUrls.X names the same static constant as the base class.
     */
    public static class ApiUrls extends com.sina.lottery.gai.api.ApiUrls {
    }
}
