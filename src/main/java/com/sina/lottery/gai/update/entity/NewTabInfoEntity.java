/*
 * Carries tab configuration: a list of icon entries, each with a title, an unselected-state icon
 * URL and a target URL, plus an update marker, last, max and min version strings, and an update
 * time. The plain getters and setters store and return values as given, with no checks or
 * defaults, so unset fields stay null (or 0 for updateTime).
 */
package com.sina.lottery.gai.update.entity;

import com.sina.lottery.common.entity.BaseEntity;

import java.util.List;

/**
 * Inherits from BaseEntity; every tab field below is set only through its setter, and each setter
 * accepts null.
 */
public class NewTabInfoEntity extends BaseEntity {


    /**
     * tab的图标url icon
     */
    private List<IconListBean> iconlist;

    /**
     * tab更新标签
     */
    private String isUpdateTab;

    /**
     * 最后一次tab版本号
     */
    private String lastTabVersion;

    /**
     * tab最大展示版本
     */
    private String maxVersion;

    /**
     * tab最小展示版本
     */
    private String minVersion;

    /**
     * TAB更新时间
     */
    private long updateTime;

    public List<IconListBean> getIconlist() {
        return iconlist;
    }

    public String getIsUpdateTab() {
        return isUpdateTab;
    }

    public String getLastTabVersion() {
        return lastTabVersion;
    }

    public String getMaxVersion() {
        return maxVersion;
    }

    public String getMinVersion() {
        return minVersion;
    }

    /**
     * Returns 0 when never set, since the field is a primitive long.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setIconlist(List<IconListBean> iconlist) {
        this.iconlist = iconlist;
    }

    public void setIsUpdateTab(String isUpdateTab) {
        this.isUpdateTab = isUpdateTab;
    }

    public void setLastTabVersion(String lastTabVersion) {
        this.lastTabVersion = lastTabVersion;
    }

    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Static nested type, so entries can be created without a NewTabInfoEntity instance; each
     * entry pairs a title with its unselected icon URL and jump target.
     */
    public static class IconListBean {
        /**
         * 标题
         */
        private String title;

        /**
         * 未选中状态图标url
         */
        private String uncheckedIconUrl;

        /**
         * 跳转目标
         */
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUncheckedIconUrl() {
            return uncheckedIconUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUncheckedIconUrl(String uncheckedIconUrl) {
            this.uncheckedIconUrl = uncheckedIconUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
