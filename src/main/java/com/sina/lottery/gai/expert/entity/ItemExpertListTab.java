package com.sina.lottery.gai.expert.entity;

/**
 * One tab of the expert list: its title, the address of its experts and its id.
 */
public class ItemExpertListTab {
    /**
     * There are only getters, so these stay null unless filled when the object is built.
     */
    private String title;
    private String url;
    private String tabId;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getTabId() {
        return tabId;
    }
}
