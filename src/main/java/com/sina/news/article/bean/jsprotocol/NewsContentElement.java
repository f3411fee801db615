package com.sina.news.article.bean.jsprotocol;

import java.util.List;

/**
 * All elements of an article, handed to the page in one piece.
 */
public class NewsContentElement {

    /**
     * Element objects of any type; null until set.
     */
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
