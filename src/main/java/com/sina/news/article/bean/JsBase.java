package com.sina.news.article.bean;

/**
 * Common part of the messages from the page script: the method it names.
 */
public class JsBase {

    /**
     * This is null until set, or when the message names no method.
     */
    private String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
