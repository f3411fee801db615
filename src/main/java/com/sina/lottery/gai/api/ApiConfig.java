package com.sina.lottery.gai.api;

/**
 * Holder through which some callers reach the app's API URLs: its ApiUrls is
 * com.sina.lottery.gai.api.ApiUrls.
 */
public class ApiConfig {
    public static class ApiUrls extends com.sina.lottery.gai.api.ApiUrls {
    }
}
