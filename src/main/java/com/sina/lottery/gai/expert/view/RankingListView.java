package com.sina.lottery.gai.expert.view;

import com.sina.lottery.gai.expert.entity.RankingListTab;

/**
 * The ranking screen as the ranking tab loader drives it: loading, the tabs, or an error.
 */
public interface RankingListView {
    void showLoading();

    /**
     * A single object carries all the ranking tabs.
     */
    void showContent(RankingListTab dataList);

    void showError();
}
