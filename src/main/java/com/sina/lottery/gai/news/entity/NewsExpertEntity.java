/*
 * Groups a titled section of expert documents and a list of expert tabs, each tab holding an API
 * URL, a title and its experts. A tab's id is not stored but computed from its API URL on each
 * call.
 */
package com.sina.lottery.gai.news.entity;

import com.sina.lottery.base.utils.digest.DigestUtils;
import com.sina.lottery.common.entity.ItemExpertDocEntity;
import com.sina.lottery.common.entity.ItemExpertEntity;

import java.util.List;

public class NewsExpertEntity {
    private String title;
    private List<ItemExpertDocEntity> docList;
    private List<ExpertListUrl> expertList;

    public List<ItemExpertDocEntity> getDocList() {
        return docList;
    }

    public List<ExpertListUrl> getExpertList() {
        return expertList;
    }

    public String getTitle() {
        return title;
    }

    public void setDocList(List<ItemExpertDocEntity> docList) {
        this.docList = docList;
    }

    public void setExpertList(List<ExpertListUrl> expertList) {
        this.expertList = expertList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Non-static inner class, so every instance keeps a reference to an enclosing NewsExpertEntity
     * and cannot be created without one.
     */
    public class ExpertListUrl {
        private String apiUrl;
        private String title;
        private List<ItemExpertEntity> expertEntities;
        private String tabId;

        public String getApiUrl() {
            return apiUrl;
        }

        public List<ItemExpertEntity> getExpertEntities() {
            return expertEntities;
        }

        // derived from apiUrl rather than the stored field
        public String getTabId() {
            // Recomputed from the current apiUrl each time, so calling setApiUrl changes the id
            // this returns.
            return DigestUtils.digest(apiUrl);
        }

        public String getTitle() {
            return title;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public void setExpertEntities(List<ItemExpertEntity> expertEntities) {
            this.expertEntities = expertEntities;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
