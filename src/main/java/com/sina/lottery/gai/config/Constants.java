package com.sina.lottery.gai.config;

/**
 * Holder through which some callers reach the app's API URLs: its ApiUrls is
 * com.sina.lottery.gai.api.ApiUrls.
 */
public class Constants {
    /**
     * Empty subclass. Every member reached through it is inherited from
     * com.sina.lottery.gai.api.ApiUrls.
     */
    public static class ApiUrls extends com.sina.lottery.gai.api.ApiUrls {
    }
}
