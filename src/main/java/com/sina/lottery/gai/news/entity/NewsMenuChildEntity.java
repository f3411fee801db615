package com.sina.lottery.gai.news.entity;

/**
 * A sub-tag of a news menu tab: its list id and title; selected marks the chip shown as chosen.
 */
public class NewsMenuChildEntity {

    /**
     * Only selected has a setter; lid and title are set only by parsing.
     */
    private String lid;
    private String title;
    private boolean selected;

    public String getLid() {
        return lid;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
