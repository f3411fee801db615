/*
 * Mutable holder for a list of ProfessorInfo, with total and count kept as strings, so callers
 * must parse them before any arithmetic; nothing ties either value to the list size.
 */
package com.sina.lottery.lotto.ai.entity;

import java.util.List;

/**
 * <p>描述：最近订单实体信息类</p>
 * <p>功能：最近订单实体信息类</p>
 *
 */
public class RecentOrderEntity {
    private List<ProfessorInfo> items;
    private String total;
    private String count;

    public List<ProfessorInfo> getItems() {
        return items;
    }

    public void setItems(List<ProfessorInfo> items) {
        this.items = items;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
