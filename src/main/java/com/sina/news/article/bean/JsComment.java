/*
 * Models the comment click the page script sends, whose nested data carries the comment's mid.
 */
package com.sina.news.article.bean;

/**
 * A click on a comment in the page.
 */
public class JsComment extends JsBase {

    private ItemData data;

    /**
     * Never null: builds and keeps an empty ItemData when none was set.
     */
    public ItemData getData() {
        if (data == null) {
            data = new ItemData();
        }
        return data;
    }

    public void setData(ItemData data) {
        this.data = data;
    }

    public static class ItemData {

        private String mid;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }
    }
}
