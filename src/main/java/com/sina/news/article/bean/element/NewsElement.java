package com.sina.news.article.bean.element;

/**
 * One element of an article as the page script takes it: its type and its data.
 */
public class NewsElement {

    private String type;
    private Object data;

    /**
     * There are no setters, so type and data are fixed here; data may be any object.
     */
    public NewsElement(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
