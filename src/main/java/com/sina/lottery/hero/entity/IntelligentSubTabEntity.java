/*
 * Holds a sub-tab's id and title as plain get/set strings. Both stay null until set.
 */
package com.sina.lottery.hero.entity;

public class IntelligentSubTabEntity {
    private String tabId;
    private String title;

    public String getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
