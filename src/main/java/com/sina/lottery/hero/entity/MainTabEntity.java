/*
 * Pairs a main tab's id with its display title as plain get/set strings. Either can be null.
 */
package com.sina.lottery.hero.entity;

public class MainTabEntity {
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
