/*
 * Carries a subtitle and a list of ButtonBean entries through plain accessors; both stay null
 * until set, and the list is kept by reference.
 */
package com.sina.lottery.lotto.ai.entity;

import java.util.List;

public class ButtonsStatusEntity {

    private String subtitle;
    private List<ButtonBean> buttons;

    public List<ButtonBean> getButtons() {
        return buttons;
    }

    public void setButtons(List<ButtonBean> buttons) {
        this.buttons = buttons;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

}
