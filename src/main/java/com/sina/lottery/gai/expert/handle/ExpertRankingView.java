/*
 * Declares what a ranking screen must show beyond loading and empty states: experts with a
 * message, the ranking tabs, the selected tab, and an error.
 */
package com.sina.lottery.gai.expert.handle;

import com.sina.lottery.common.entity.ItemExpertBean;
import com.sina.lottery.common.presenter.LoadingEmptyView;
import com.sina.lottery.gai.expert.entity.RankingTabEntity;

import java.util.ArrayList;
import java.util.List;

public interface ExpertRankingView extends LoadingEmptyView {
    void showExperts(List<ItemExpertBean> experts, String msg);

    void showSelectedTab(int position);

    void showRankingTabs(ArrayList<RankingTabEntity> rankingTabList);

    void showError();
}
