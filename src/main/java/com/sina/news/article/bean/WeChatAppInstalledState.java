/*
 * Carries two independent flags about WeChat, both false until set.
 */
package com.sina.news.article.bean;

/**
 * Whether WeChat is installed and supports the share API.
 */
public class WeChatAppInstalledState {

    private boolean isWXAppInstalled;
    /**
     * Nothing here ties this flag to isWXAppInstalled, so it can be true while the other is false.
     */
    private boolean isWXAppSupportAPI;

    public boolean isWXAppInstalled() {
        return isWXAppInstalled;
    }

    public void setIsWXAppInstalled(boolean installed) {
        this.isWXAppInstalled = installed;
    }

    public boolean isWXAppSupportAPI() {
        return isWXAppSupportAPI;
    }

    public void setIsWXAppSupportAPI(boolean supportAPI) {
        this.isWXAppSupportAPI = supportAPI;
    }
}
