/*
 * Describes a ranking tab: its id, title, sports type and an apiUrl string. All are plain get/set
 * pairs that read null until set.
 */
package com.sina.lottery.hero.entity;

public class RankingTabEntity {
    private String sportsType;
    private String tabId;
    private String title;
    /**
     * Stored as given. Nothing here checks its form or whether it is null.
     */
    private String apiUrl;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getSportsType() {
        return sportsType;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setSportsType(String sportsType) {
        this.sportsType = sportsType;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
