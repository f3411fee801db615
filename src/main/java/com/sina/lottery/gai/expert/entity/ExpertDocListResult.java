package com.sina.lottery.gai.expert.entity;

import com.sina.lottery.common.entity.ItemExpertDocEntity;

import java.util.List;

/**
 * A page of expert docs as the doc list answer gives it.
 */
public class ExpertDocListResult {
    /**
     * This is null when the answer carries no list, and is returned as is.
     */
    private List<ItemExpertDocEntity> data;

    public List<ItemExpertDocEntity> getData() {
        return data;
    }
}
