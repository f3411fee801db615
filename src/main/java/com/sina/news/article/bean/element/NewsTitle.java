/*
 * Holds the title element of an article: a short and a long title, the source and the date, plus
 * the int swh.
 */
package com.sina.news.article.bean.element;

/**
 * The title element of an article.
 */
public class NewsTitle {

    /**
     * swh is 0 until set.
     */
    private int swh;
    private String title;
    private String longTitle;
    private String source;
    /**
     * date is a string kept as given; it is not parsed or checked.
     */
    private String date;

    public int getSwh() {
        return swh;
    }

    public void setSwh(int swh) {
        this.swh = swh;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
