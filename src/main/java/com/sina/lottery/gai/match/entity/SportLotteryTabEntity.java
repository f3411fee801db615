/*
 * Holds one tab's settings: a title, a type string, an integer show flag and a list of sub-tabs,
 * set through setters and read back through getters.
 */
package com.sina.lottery.gai.match.entity;

import com.sina.lottery.hero.entity.IntelligentSubTabEntity;

import java.util.List;

public class SportLotteryTabEntity {

    private int ifShow;
    private List<IntelligentSubTabEntity> subTab;
    private String title;
    private String type;

    public List<IntelligentSubTabEntity> getSubTab() {
        return subTab;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Only a stored value of exactly 1 counts as shown, so 0 (the default) or any other number
     * reads as hidden.
     */
    public boolean ifShow() {
        return ifShow == 1;
    }

    public void setIfShow(int ifShow) {
        this.ifShow = ifShow;
    }

    public void setSubTab(List<IntelligentSubTabEntity> subTab) {
        this.subTab = subTab;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
