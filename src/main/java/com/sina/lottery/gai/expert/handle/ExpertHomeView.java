/*
 * Adds calls the expert home screen needs on top of the ranking view: recommendations, paging end,
 * refresh, unfollow and login prompts.
 */
package com.sina.lottery.gai.expert.handle;

import com.sina.lottery.common.entity.ItemExpertBean;

import java.util.List;

public interface ExpertHomeView extends ExpertRankingView {
    void showRecommendList(List<ItemExpertBean> experts);

    void showNoMore();

    void showRefreshDone();

    void showUnfollowDone();

    void setFollowEnabled(boolean enabled);

    void showLoadMoreFail();

    void showLoginPrompt();
}
