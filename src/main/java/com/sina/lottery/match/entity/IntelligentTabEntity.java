/*
 * Describes a tab with a type, title, show flag and a list of sub-tabs, exposed through plain
 * getters and setters.
 */
package com.sina.lottery.match.entity;

import java.util.List;

public class IntelligentTabEntity {

    private String type;
    private int ifShow;
    private String title;
    private List<MatchTabEntity> subTab;

    public List<MatchTabEntity> getSubTab() {
        return subTab;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * 1：显示，0：不显示
     */
    public boolean ifShow() {
        // Only the exact value 1 counts as shown; 0, 2 or a negative number all return false.
        return ifShow == 1;
    }

    public void setIfShow(int ifShow) {
        this.ifShow = ifShow;
    }

    public void setSubTab(List<MatchTabEntity> subTab) {
        this.subTab = subTab;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
