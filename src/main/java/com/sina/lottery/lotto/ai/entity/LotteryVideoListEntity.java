/*
 * BaseEntity holding a list of VideoListEntity items and a share URL string. Each VideoListEntity
 * stores an image, a title, a time, a video id, a live id and a live flag through plain accessors,
 * and declares an explicit public no-argument constructor.
 */
package com.sina.lottery.lotto.ai.entity;

import com.sina.lottery.common.entity.BaseEntity;

public class LotteryVideoListEntity extends BaseEntity {
    private java.util.List<VideoListEntity> items;
    private String shareUrl;

    public java.util.List<VideoListEntity> getItems() {
        return items;
    }

    public void setItems(java.util.List<VideoListEntity> items) {
        this.items = items;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public static class VideoListEntity {

        /**
         * 视频图片
         */
        private String img;

        /**
         * 标题
         */
        private String title;

        /**
         * 发布时间
         */
        private String time;
        /**
         * videoId;
         */
        private String videoid;


        /**
         * Stored and returned as given; nothing here links it to videoid or to the live flag.
         */
        private String liveid;

        /**
         * 直播
         */
        private Boolean isLive = Boolean.FALSE;

        /**
         * 是否直播
         */
        public Boolean isLive() {
            // Returns the boxed flag, which is FALSE by default. After setLive(null) it returns
            // null, and unboxing that result would throw NullPointerException.
            return isLive;
        }

        /**
         * Accepts null, which replaces the FALSE default.
         */
        public void setLive(Boolean live) {
            isLive = live;
        }

        public String getLiveid() {
            return liveid;
        }

        public void setLiveid(String liveid) {
            this.liveid = liveid;
        }

        /**
         * Empty body; the only initialisation is the FALSE default on the live flag, and every
         * other field starts as null.
         */
        public VideoListEntity() {
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }
    }
}
