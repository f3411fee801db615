// Stand-in for the Weibo SDK's text of a share message.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
    public String title;
    public String description;
    public String actionUrl;
    public String identify;
}
