package com.sina.lottery.lotto.ai.entity;

/**
 * A purchase button of a model page: its title and its type (which sets whether it can be tapped).
 */
public class ButtonBean {
    /**
     * Neither field has a setter. Unset, title stays null and type stays 0.
     */
    private String title;
    private int type;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
