/*
 * Holds a titled group of ZjTipItem rows. Both fields are plain get/set pairs with no defaults, so
 * either can be null.
 */
package com.sina.lottery.hero.entity;

import java.util.List;

public class HeroDetailTip {

    private String          title;
    private List<ZjTipItem> items;

    public List<ZjTipItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(List<ZjTipItem> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
