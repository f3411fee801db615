/*
 * Holds one article video as the player takes it: id, address, title and a live flag, and supports
 * Java serialization.
 */
package com.sina.news.article.bean;

/**
 * A video of an article, as the player takes it.
 */
public class SinaNewsVideoInfo implements java.io.Serializable {

    private String videoId;
    private String videoUrl;
    private String videoTitle;
    /**
     * Defaults to false; set through setIsLive and read through isLive.
     */
    private boolean isLive;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }
}
