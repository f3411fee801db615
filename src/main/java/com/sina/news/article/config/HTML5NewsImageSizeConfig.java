/*
 * Works out the sizes the article HTML uses for banners, previews, Weibo pictures and media icons,
 * from the screen width in density-independent units. The constructor sets every value once from
 * the SDK config. The getters expose the values, and the setters let callers override them
 * afterwards.
 */
package com.sina.news.article.config;

import com.sina.news.article.ArticleSDK;

public class HTML5NewsImageSizeConfig {

    public static int WeiboPictureRadio = 4;


    int topBannerHeight;
    int groupPicHeight;
    int groupPicWidth;
    int maxWeiboPicSize;
    int mediaChannelIconHeight;
    int mediaChannelIconWidth;
    int minWeiboPicSize;
    int picHeight;

    int picWidth;
    int smallWeiboPicSize;
    int topBannerWidth;
    /**
     * The constructor never assigns this field, so it stays 0 until setWeiboPicRationThreshold is
     * called.
     */
    int weiboPicRationThreshold;

    public HTML5NewsImageSizeConfig(ArticleSDK.ArticleSDKConfig config) {
        // Converts pixel width to dp and rounds to nearest: 1080 px at density 3.0 gives 360 +
        // 0.5, cast to 360.
        int width = (int)(config.getDeviceWidth() / config.getDeviceDensity() + 0.5f);

        // 头条Topbanner大小
        setTopBannerWidth(width);
        // Keeps a 320:60 ratio; width 360 gives 360 * 60 / 320 = 67 after integer division.
        setTopBannerHeight(getTopBannerWidth() * 60 / 320);


        // 大图组图预览大小
        setPicWidth(width - 20);
        // The large preview is 20 narrower than the screen at 4:3; width 360 gives 340 by 255.
        setPicHeight((int)(getPicWidth() * 0.75));

        // 小图组图预览图大小
        setGroupPicWidth(250);
        // Small group previews use a fixed 250 by 188, whatever the screen width.
        setGroupPicHeight(188);

        // 微博图集预览图大小
        setMaxWeiboPicSize((int)((width - 42) * 0.8));
        // The Weibo maximum is 80% of width minus 42: (360 - 42) * 0.8 = 254.4, which becomes 254;
        // the minimum is a quarter (63) and the small size a third (84), both by integer division.
        setMinWeiboPicSize(getMaxWeiboPicSize() / 4);
        setSmallWeiboPicSize(getMaxWeiboPicSize() / 3);

        // 媒体头像大小规定
        setMediaChannelIconHeight(40);
        // Media icons are a fixed 40 by 40 square.
        setMediaChannelIconWidth(40);
    }


    public int getTopBannerHeight() {
        return topBannerHeight;
    }

    public int getGroupPicHeight() {
        return groupPicHeight;
    }

    public int getGroupPicWidth() {
        return groupPicWidth;
    }

    public int getMaxWeiboPicSize() {
        return maxWeiboPicSize;
    }

    public int getMediaChannelIconHeight() {
        return mediaChannelIconHeight;
    }

    public int getMediaChannelIconWidth() {
        return mediaChannelIconWidth;
    }

    public int getMinWeiboPicSize() {
        return minWeiboPicSize;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public int getSmallWeiboPicSize() {
        return smallWeiboPicSize;
    }

    public int getTopBannerWidth() {
        return topBannerWidth;
    }

    public int getWeiboPicRationThreshold() {
        return weiboPicRationThreshold;
    }

    public void setTopBannerHeight(int topBannerHeight) {
        this.topBannerHeight = topBannerHeight;
    }

    public void setGroupPicHeight(int groupPicHeight) {
        this.groupPicHeight = groupPicHeight;
    }

    public void setGroupPicWidth(int groupPicWidth) {
        this.groupPicWidth = groupPicWidth;
    }

    public void setMaxWeiboPicSize(int maxWeiboPicSize) {
        this.maxWeiboPicSize = maxWeiboPicSize;
    }

    public void setMediaChannelIconHeight(int mediaChannelIconHeight) {
        this.mediaChannelIconHeight = mediaChannelIconHeight;
    }

    public void setMediaChannelIconWidth(int mediaChannelIconWidth) {
        this.mediaChannelIconWidth = mediaChannelIconWidth;
    }

    public void setMinWeiboPicSize(int minWeiboPicSize) {
        this.minWeiboPicSize = minWeiboPicSize;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public void setSmallWeiboPicSize(int smallWeiboPicSize) {
        this.smallWeiboPicSize = smallWeiboPicSize;
    }

    public void setTopBannerWidth(int topBannerWidth) {
        this.topBannerWidth = topBannerWidth;
    }

    public void setWeiboPicRationThreshold(int weiboPicRationThreshold) {
        this.weiboPicRationThreshold = weiboPicRationThreshold;
    }


}
