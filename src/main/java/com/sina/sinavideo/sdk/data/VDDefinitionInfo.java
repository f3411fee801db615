package com.sina.sinavideo.sdk.data;

import android.text.TextUtils;

/** 一个清晰度的播放对象 */
public class VDDefinitionInfo {

    public String mUrl           = "";
    public String mSize          = "";
    public String mDefinition    = "";
    public String mH265Url       = "";
    public String mH265Size      = "";
    public String mBakUrl        = "";
    public String mH265BakUrl   = "";
    public String mReportUrl     = "";
    public String mH265ReportUrl = "";
    public String mVid           = "";
    public String mH265Vid       = "";
    

    // fmp4
    public String mFmp4Url       = "";
    public String mFmp4Size       = "";
    public String mH265Fmp4Url = "";
    public String mH265Fmp4CdnUrl   = "";
    public String mH265Fmp4Size = "";
    public String mFmp4BakUrl     = "";
    public String mH265Fmp4BakUrl = "";
    public String mFmp4ReportUrl   = "";
    public String mH265Fmp4ReportUrl = "";
    public String mFmp4Vid       = "";
    public String mH265Fmp4Vid     = "";
    
    /**
     * Base for the backup urls built in setBackUrlAndReportUrl, which appends "&video_id=" and
     * "&vid=" to it.
     */
    public static final String BAK_URL = "http://api.video.example/public/video/play/url?appname=newsapp&appver=v1.0.1.0&applt=android&tags=newsapp_android&direct=1&report=0";
    /**
     * Base for the report urls, to which only "&video_id=" is appended.
     */
    public static final String REPORT_URL = "http://api.video.example/public/video/play/log?appname=newsapp&appver=v1.0.1.0&applt=android&tags=newsapp_android";

    /** @return the bakUrl */
    public String getBakUrl() {
        return mBakUrl;
    }

    /** @return the definition */
    public String getDefinition() {
        return mDefinition;
    }

    /** @return the size */
    public String getFmp4Size() {
        return mFmp4Size;
    }

    /** @return the avc fmp4 url */
    public String getFmp4Url() {
        return mFmp4Url;
    }

    public String getFmp4Vid() {
        return mFmp4Vid;
    }

    /** @return the h265BakUrl */
    public String getH265BakUrl() {
        return mH265BakUrl;
    }

    /** @return h265FmpcdnUrl */
    public String getH265Fmp4CdnUrl() {
        return mH265Fmp4CdnUrl;
    }
    
    /** @return the size */
    public String getH265Fmp4Size() {
        return mH265Fmp4Size;
    }

    /** @return the h265 fmp4 video url */
    public String getH265Fmp4Url() {
        return mH265Fmp4Url;
    }

    public String getH265Fmp4Vid() {
        return mH265Fmp4Vid;
    }

    /** @return the size */
    public String getH265Size() {
        return mH265Size;
    }

    /** @return the h265Url */
    public String getH265Url() {
        return mH265Url;
    }

    public String getH265Vid() {
        return mH265Vid;
    }

    /** @return the size */
    public String getSize() {
        return mSize;
    }

    /** @return the url */
    public String getUrl() {
        return mUrl;
    }

    public String getVid() {
        return mVid;
    }

    /**
     * An empty or null videoId leaves every url unchanged. Otherwise each backup url is rebuilt
     * only when its own vid is set; for example, videoId 123 and mVid 456 give BAK_URL +
     * "&video_id=123&vid=456".
     */
    public void setBackUrlAndReportUrl(String videoId) {
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        // A variant without a vid keeps whatever backup url it already had.
        if (!TextUtils.isEmpty(mVid)) {
            mBakUrl = BAK_URL + "&video_id=" + videoId + "&vid=" + mVid;
        }
        if (!TextUtils.isEmpty(mH265Vid)) {
            mH265BakUrl = BAK_URL + "&video_id=" + videoId + "&vid=" + mH265Vid;
        }

        if (!TextUtils.isEmpty(mFmp4Vid)) {
            mFmp4BakUrl = BAK_URL + "&video_id=" + videoId + "&vid=" + mFmp4Vid;
        }
        if (!TextUtils.isEmpty(mH265Fmp4Vid)) {
            mH265Fmp4BakUrl = BAK_URL + "&video_id=" + videoId + "&vid=" + mH265Fmp4Vid;
        }

        // The four report urls are always overwritten and are identical, since none of them
        // depends on a vid.
        mReportUrl = REPORT_URL + "&video_id=" + videoId;
        mH265ReportUrl = REPORT_URL + "&video_id=" + videoId;
        mFmp4ReportUrl = REPORT_URL + "&video_id=" + videoId;
        mH265Fmp4ReportUrl = REPORT_URL + "&video_id=" + videoId;
    }

    /**
     * @param bakUrl
     *            the bakUrl to set
     */
    public void setBakUrl(String bakUrl) {
        this.mBakUrl = bakUrl;
    }

    /**
     * @param definition
     *            the definition to set
     */
    public void setDefinition(String definition) {
        this.mDefinition = definition;
    }

    /**
     * @param size
     *            the size to set
     */
    public void setFmp4Size(String size) {
        this.mFmp4Size = size;
    }

    /**
     * @param url
     *            the url to set
     */
    public void setFmp4Url(String url) {
        this.mFmp4Url = url;
    }

    public void setFmp4Vid(String fmp4Vid) {
        this.mFmp4Vid = fmp4Vid;
    }

    /**
     * @param h265BakUrl
     *            the h265BakUrl to set
     */
    public void setH265BakUrl(String h265BakUrl) {
        this.mH265BakUrl = h265BakUrl;
    }

    /**
     * @param cdnUrl
     *            the h265 fmp4 cdn url to set
     */
    public void setH265Fmp4CdnUrl(String cdnUrl) {
        this.mH265Fmp4CdnUrl = cdnUrl;
    }

    /**
     * @param size
     *            the h265 fmp4 size to set
     */
    public void setH265Fmp4Size(String size) {
        this.mH265Fmp4Size = size;
    }

    /**
     * @param url
     *            the h265 fmp4 video url to set
     */
    public void setH265Fmp4Url(String url) {
        this.mH265Fmp4Url = url;
    }

    public void setH265Fmp4Vid(String h265Fmp4Vid) {
        this.mH265Fmp4Vid = h265Fmp4Vid;
    }

    /**
     * @param size
     *            the size to set
     */
    public void setH265Size(String size) {
        this.mH265Size = size;
    }

    /**
     * @param h265Url
     *            the h265Url to set
     */
    public void setH265Url(String h265Url) {
        this.mH265Url = h265Url;
    }

    public void setH265Vid(String h265Vid) {
        this.mH265Vid = h265Vid;
    }

    /**
     * @param size
     *            the size to set
     */
    public void setSize(String size) {
        this.mSize = size;
    }

    /**
     * @param url
     *            the url to set
     */
    public void setUrl(String url) {
        this.mUrl = url;
    }

    public void setVid(String vid) {
        this.mVid = vid;
    }

}
