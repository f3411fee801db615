/*
 * Models a titled, subtitled block of expert documents plus a list of recommended experts, each
 * given by id, name and subtitle. A separate nested type describes an entry with a picture, title,
 * URL, open type and nested open info.
 */
package com.sina.lottery.gai.news.entity;

import com.sina.lottery.common.entity.ItemExpertDocEntity;

import java.util.List;

public class NewsLottoEntity {
    private String title;
    private String subTitle;
    private List<ItemExpertDocEntity> docList;
    /**
     * Each entry is a static nested RecommondExpertBean, so the list can be filled without an
     * outer instance.
     */
    private List<RecommondExpertBean> expertList;

    public List<ItemExpertDocEntity> getDocList() {
        return docList;
    }

    public List<RecommondExpertBean> getExpertList() {
        return expertList;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setDocList(List<ItemExpertDocEntity> docList) {
        this.docList = docList;
    }

    public void setExpertList(List<RecommondExpertBean> expertList) {
        this.expertList = expertList;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Holds only identifying and display strings: id, name and subtitle.
     */
    public static class RecommondExpertBean {
        private String expertId;
        private String expertName;
        private String subTitle;

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setExpertId(String expertId) {
            this.expertId = expertId;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }

    /**
     * Keeps two open-related values apart: the openType string here and the int type inside
     * openInfo, which are set independently.
     */
    public static class RecommondLottoBean {
        /**
         * May be null, in which case there is no lotteryType or type to read.
         */
        private OpenInfoBean openInfo;
        private String openType;
        private String pic;
        private String title;
        private String url;

        public OpenInfoBean getOpenInfo() {
            return openInfo;
        }

        public String getOpenType() {
            return openType;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setOpenInfo(OpenInfoBean openInfo) {
            this.openInfo = openInfo;
        }

        public void setOpenType(String openType) {
            this.openType = openType;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public static class OpenInfoBean {
            private String lotteryType;
            /**
             * A primitive int, so it reads 0 until set, with no way to tell an unset value from an
             * explicit 0.
             */
            private int type;

            public String getLotteryType() {
                return lotteryType;
            }

            public int getType() {
                return type;
            }

            public void setLotteryType(String lotteryType) {
                this.lotteryType = lotteryType;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
