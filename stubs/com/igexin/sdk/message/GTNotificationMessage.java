package com.igexin.sdk.message;

/**
 * Stand-in for the GeTui push SDK (com.igexin.sdk, not served by any registry). No push server is
 * reached: a notification shown by the SDK.
 */
public class GTNotificationMessage {
    private String title;
    private String content;

    public GTNotificationMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "GTNotificationMessage{title=" + title + ", content=" + content + "}";
    }
}
