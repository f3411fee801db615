/*
 * Holds one page of a list: a remain string, the total page count and the item list, exposed
 * through plain getters and setters that store what they are given and check nothing.
 */
package com.sina.lottery.gai.personal.entity;

import java.util.List;

public class SsqListEntity {

    private String remain;
    private int totalPages;
    private List<SsqItemEntity> items;

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<SsqItemEntity> getItems() {
        return items;
    }

    public void setItems(List<SsqItemEntity> items) {
        this.items = items;
    }




}
