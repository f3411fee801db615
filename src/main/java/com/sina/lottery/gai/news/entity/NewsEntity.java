/*
 * Carries one news item's fields as plain strings plus a nested image object, with no validation
 * or parsing in the getters and setters. The only derived value is the image URL, which is read
 * through the nested image object.
 */
package com.sina.lottery.gai.news.entity;

/**
 * Getters and setters are plain field access except getImgUrl, so a setter followed by its
 * matching getter returns the same reference.
 */
public class NewsEntity {
    private String title;
    private String summary;
    private String ctime;
    private String docid;
    /**
     * Source of getImgUrl's value; a null here makes getImgUrl return an empty string.
     */
    private ImgBean img;
    private String stitle;
    private String commentid;
    private String categoryid;
    private String comment_total;
    private String comment_show;
    private String wapsummary;
    private String commentChannel;
    private String imgUrl;

    public String getCategoryid() {
        return categoryid;
    }

    public String getCommentChannel() {
        return commentChannel;
    }

    public String getComment_show() {
        return comment_show;
    }

    public String getComment_total() {
        return comment_total;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getCtime() {
        return ctime;
    }

    public String getDocid() {
        return docid;
    }

    public ImgBean getImg() {
        return img;
    }

    /**
     * Returns the nested object's u value, so a null img gives "" while an img whose u is null
     * still gives null.
     */
    public String getImgUrl() {
        return img == null ? "" : img.getU();
    }

    public String getStitle() {
        return stitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getWapsummary() {
        return wapsummary;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public void setCommentChannel(String commentChannel) {
        this.commentChannel = commentChannel;
    }

    public void setComment_show(String comment_show) {
        this.comment_show = comment_show;
    }

    public void setComment_total(String comment_total) {
        this.comment_total = comment_total;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public void setImg(ImgBean img) {
        this.img = img;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWapsummary(String wapsummary) {
        this.wapsummary = wapsummary;
    }

    /**
     * Static, so it can be created without an enclosing NewsEntity.
     */
    public static class ImgBean {
        // field names match the JSON keys
        private String t;
        private String u;

        public String getT() {
            return t;
        }

        /**
         * Read by the outer getImgUrl.
         */
        public String getU() {
            return u;
        }

        public void setT(String t) {
            this.t = t;
        }

        public void setU(String u) {
            this.u = u;
        }
    }
}
