package com.sina.lottery.gai.config;

/**
 * Holder through which some callers reach the app's API URLs and pages: its ApiUrls and PageUrls
 * are those of com.sina.lottery.gai.api.ApiUrls.
 */
public class AppUrls extends com.sina.lottery.gai.api.ApiUrls {
    /**
     * AppUrls.ApiUrls and AppUrls itself reach the same inherited members.
     */
    public static class ApiUrls extends com.sina.lottery.gai.api.ApiUrls {
    }
}
