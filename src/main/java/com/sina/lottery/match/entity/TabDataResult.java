/*
 * Holds two lists of TabEntity, filterConfig and aiConfig. In the sample, each entry pairs a title
 * with a gameType equal to the name of the list that holds it, and the titles repeat within a
 * list.
 */
package com.sina.lottery.match.entity;

import java.util.List;

public class TabDataResult {
    /**
     * filterConfig : [{"gameType":"filterConfig","title":"未开赛"},{"gameType":"filterConfig","title":"正在进行"},{"gameType":"filterConfig","title":"已完场"},{"gameType":"filterConfig","title":"未开赛"},{"gameType":"filterConfig","title":"正在进行"},{"gameType":"filterConfig","title":"已完场"}]
     * aiConfig : [{"title":"未开赛","gameType":"aiConfig"},{"title":"正在进行","gameType":"aiConfig"},{"title":"已完场","gameType":"aiConfig"},{"title":"未开赛","gameType":"aiConfig"},{"title":"正在进行","gameType":"aiConfig"},{"title":"已完场","gameType":"aiConfig"}]
     */


    private List<TabEntity> filterConfig;
    /**
     * Both lists are null until set, so callers must check for null before iterating.
     */
    private List<TabEntity> aiConfig;

    public List<TabEntity> getAiConfig() {
        return aiConfig;
    }

    public List<TabEntity> getFilterConfig() {
        return filterConfig;
    }

    public void setAiConfig(List<TabEntity> aiConfig) {
        this.aiConfig = aiConfig;
    }

    public void setFilterConfig(List<TabEntity> filterConfig) {
        this.filterConfig = filterConfig;
    }

}
