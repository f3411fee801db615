/*
 * Holds the ranking tab lists for football and basketball as two separate ArrayLists.
 * RankingListBiz parses one from the tab response and hands it to RankingListView.showContent.
 */
package com.sina.lottery.gai.expert.entity;

import java.util.ArrayList;

public class RankingListTab {

    private ArrayList<ItemRankingListTab> football;
    private ArrayList<ItemRankingListTab> basketball;

    public ArrayList<ItemRankingListTab> getBasketball() {
        return basketball;
    }

    public ArrayList<ItemRankingListTab> getFootball() {
        return football;
    }

    public void setBasketball(ArrayList<ItemRankingListTab> basketball) {
        this.basketball = basketball;
    }

    public void setFootball(ArrayList<ItemRankingListTab> football) {
        this.football = football;
    }
}
