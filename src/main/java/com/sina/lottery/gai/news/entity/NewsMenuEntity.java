package com.sina.lottery.gai.news.entity;

import java.util.List;

/**
 * A news menu tab: its list id, title, type ("common" tabs list news) and sub-tags.
 */
public class NewsMenuEntity {

    private String lid;
    private String title;
    private String type;
    private List<NewsMenuChildEntity> children;

    /**
     * There are no setters, so all fields come from parsing; children stays null when nothing sets
     * it.
     */
    public String getLid() {
        return lid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<NewsMenuChildEntity> getChildren() {
        return children;
    }
}
