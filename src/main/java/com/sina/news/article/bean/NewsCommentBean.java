/*
 * Models the answer for an article's comments: status and msg come from BaseBean, and the nested
 * DataBean holds two lists of CommentItemBean, vlist and cmnthotList, each item with author, text,
 * avatar and time. Every nested type implements Serializable, so the tree can pass through Java
 * serialization.
 */
package com.sina.news.article.bean;

import java.util.List;

/**
 * Comments of an article: VIP comments, hot comments and the support config.
 */
public class NewsCommentBean extends BaseBean {

    private DataBean data;

    /**
     * Never null: creates and keeps an empty DataBean when none was set, so callers can read the
     * lists at once, though those lists may still be null.
     */
    public DataBean getData() {
        if (data == null) {
            data = new DataBean();
        }
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements java.io.Serializable {

        /**
         * The lists are returned as set and may be null; for Java serialization to succeed the
         * list instances must be serializable too, as ArrayList is.
         */
        private List<CommentItemBean> vlist;
        private List<CommentItemBean> cmnthotList;

        public List<CommentItemBean> getVlist() {
            return vlist;
        }

        public void setVlist(List<CommentItemBean> vlist) {
            this.vlist = vlist;
        }

        public List<CommentItemBean> getCmnthotList() {
            return cmnthotList;
        }

        public void setCmnthotList(List<CommentItemBean> cmnthotList) {
            this.cmnthotList = cmnthotList;
        }

        public static class CommentItemBean implements java.io.Serializable {

            private String mid;
            private String nick;
            private String content;
            private String wbProfileImg;
            /**
             * The avatar is held as a remote address plus a separate local one; neither is derived
             * from the other here.
             */
            private String localWbProfileImg;
            /**
             * The time is held twice, as a long and as the jsTime string; the class does not keep
             * them in step, so setting one leaves the other as it was.
             */
            private long time;
            private String jsTime;

            public String getMid() {
                return mid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getWbProfileImg() {
                return wbProfileImg;
            }

            public void setWbProfileImg(String wbProfileImg) {
                this.wbProfileImg = wbProfileImg;
            }

            public String getLocalWbProfileImg() {
                return localWbProfileImg;
            }

            public void setLocalWbProfileImg(String localWbProfileImg) {
                this.localWbProfileImg = localWbProfileImg;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public String getJsTime() {
                return jsTime;
            }

            public void setJsTime(String jsTime) {
                this.jsTime = jsTime;
            }
        }

        /**
         * Display settings as plain strings, with a separate style for night mode; none is checked
         * or parsed here.
         */
        public static class CareConfigBean implements java.io.Serializable {

            private String showIcon;
            private String showStyle;
            private String showStyleNight;
            private String showText;

            public String getShowIcon() {
                return showIcon;
            }

            public void setShowIcon(String showIcon) {
                this.showIcon = showIcon;
            }

            public String getShowStyle() {
                return showStyle;
            }

            public void setShowStyle(String showStyle) {
                this.showStyle = showStyle;
            }

            public String getShowStyleNight() {
                return showStyleNight;
            }

            public void setShowStyleNight(String showStyleNight) {
                this.showStyleNight = showStyleNight;
            }

            public String getShowText() {
                return showText;
            }

            public void setShowText(String showText) {
                this.showText = showText;
            }
        }
    }
}
