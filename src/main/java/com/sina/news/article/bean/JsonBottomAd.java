/*
 * Holds the bottom ads of an article as two lists, picture banners and text lines, each item
 * carrying an index; the lists are returned exactly as set, with no lazy creation, so either may
 * be null.
 */
package com.sina.news.article.bean;

import java.util.List;

/**
 * The ads shown at the foot of an article: picture banners and text lines.
 */
public class JsonBottomAd {

    private List<JsonBottomBannerAd> pic;
    private List<JsonBottomTextAd> text;

    public List<JsonBottomBannerAd> getPic() {
        return pic;
    }

    public void setPic(List<JsonBottomBannerAd> pic) {
        this.pic = pic;
    }

    public List<JsonBottomTextAd> getText() {
        return text;
    }

    public void setText(List<JsonBottomTextAd> text) {
        this.text = text;
    }

    /**
     * One picture banner: its index, its height as an int, the remote picture address and a local
     * one.
     */
    public static class JsonBottomBannerAd {

        private int index;
        private int height;
        private String pic;
        /**
         * localPic is separate from pic and is not filled from it here; it stays null until set.
         */
        private String localPic;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLocalPic() {
            return localPic;
        }

        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }
    }

    public static class JsonBottomTextAd {

        /**
         * index is stored as given; nothing checks its range or that it is unique across the list.
         */
        private int index;
        private String title;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
