/*
 * Mutable data holder with plain getters and setters for a title, a subtitle, a list of
 * description strings and a list of ButtonBean entries. Nothing is validated and nothing is
 * copied: lists are stored and returned as the same references, and any field never set stays
 * null.
 */
package com.sina.lottery.lotto.ai.entity;

import java.util.List;

public class BigDataModelEntity {

    private String title;
    private String subtitle;
    private List<String> desc;
    private List<ButtonBean> buttons;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<String> getDesc() {
        return desc;
    }

    public void setDesc(List<String> desc) {
        this.desc = desc;
    }

    public List<ButtonBean> getButtons() {
        return buttons;
    }

    public void setButtons(List<ButtonBean> buttons) {
        this.buttons = buttons;
    }

}
