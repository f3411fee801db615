/*
 * Holds the ads shown at the bottom of an article as nested objects: a status code, then data,
 * then an ads list with two lists of ad entries. Each ad entry has a link, a title and two lists
 * of URL strings. The list getters replace a null list with an empty one and store it, so callers
 * can loop over the result without a null check.
 */
package com.sina.news.article.bean;

import java.util.ArrayList;
import java.util.List;

public class ContentBottomAds  {

    private AdsData data;
    private int status;

    public AdsData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setData(AdsData data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class AdsData{
        private AdsList ads;

        public AdsList getAds() {
            return ads;
        }

        public void setAds(AdsList ads) {
            this.ads = ads;
        }
    }

    public static class AdsList  {

        private List<AdsContent> bottomBanner;
        private List<AdsContent> bottomText;

        public List<AdsContent> getBottomBanner() {
            // The empty list is kept in the field, so items added to the returned list stay in
            // this object.
            if(bottomBanner == null){
                bottomBanner = new ArrayList<AdsContent>(0);
            }
            return bottomBanner;
        }

        public List<AdsContent> getBottomText() {
            if(bottomText == null){
                bottomText = new ArrayList<AdsContent>(0);
            }
            return bottomText;
        }

        public void setBottomBanner(List<AdsContent> bottomBanner) {
            this.bottomBanner = bottomBanner;
        }

        public void setBottomText(List<AdsContent> bottomText) {
            this.bottomText = bottomText;
        }
    }

    /**
     * serialVersionUID is 13, and only getSerialversionuid() reads it.
     */
    public static class AdsContent  {
        private static final long serialVersionUID = 13L;

        private String link;
        private List<String> monitor;
        private List<String> pv;
        private String ktitle; //显示标题
        @Deprecated
        private String title; //不显示的标题

        public String getKtitle() {
            return ktitle;
        }

        public String getLink() {
            return link;
        }

        public List<String> getMonitor() {
            if(monitor == null){
                monitor = new ArrayList<String>(0);
            }
            return monitor;
        }

        public List<String> getPv() {
            if(pv == null){
                pv = new ArrayList<String>(0);
            }
            return pv;
        }

        /**
         * Both ktitle and the deprecated title are set from one value; no getter exposes title.
         */
        public void setKtitle(String ktitle) {
            this.ktitle = ktitle;
            this.title  = ktitle;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setMonitor(List<String> monitor) {
            this.monitor = monitor;
        }

        public void setPv(List<String> pv) {
            this.pv = pv;
        }

        public static long getSerialversionuid() {
            return serialVersionUID;
        }
    }

}
