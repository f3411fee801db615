package com.sina.lottery.gai.expert.view;

import com.sina.lottery.common.entity.ItemExpertEntity;

import java.util.List;

/**
 * One page of the expert list as its loader drives it: the page states, the experts of a refresh
 * or a next page, and the follow results.
 */
public interface ExpertPageView {
    void showLoading();

    void showContent();

    void showEmpty();

    void showError();

    void stopLoading();

    void onLoadingMore();

    void finishRefresh();

    void finishLoadMore();

    /**
     * The whole list to show after a refresh or a next page.
     */
    void showExpertList(List<ItemExpertEntity> expertEntityList, int options);

    void setHasMore(boolean hasMore);

    void setRefreshEnabled(boolean isRefresh);

    void setLoadMoreEnabled(boolean isLoadMore);

    /**
     * The position is the list index of the expert whose follow state changed.
     */
    void updateFollowState(boolean isFollowed, int position);

    void showMessage(String message);

    void showToast(String message);
}
