package com.sina.news.article.bean;

/**
 * An image handed to the page: the element to fill, its remote and local address.
 */
public class JsNewsImage {

    /**
     * target names the page element that receives the image.
     */
    private String target;
    private String url;
    /**
     * This stays null until set, so a reader cannot assume a local copy exists.
     */
    private String local;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }
}
