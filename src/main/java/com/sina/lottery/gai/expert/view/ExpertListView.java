package com.sina.lottery.gai.expert.view;

import com.sina.lottery.common.entity.ItemExpertEntity;

import java.util.List;

/**
 * The followed-experts list as its loader drives it: the page states, the experts of the first
 * page, a refresh, a next page or a search, and the hot experts shown when none is followed.
 */
public interface ExpertListView {
    void showLoading();

    void showContent();

    void showEmpty();

    void showError();

    void onLoadingMore();

    void hideRefreshing();

    void hideLoadingMore();

    /**
     * This is the first page and replaces any shown list. appendExperts adds a later page. hasMore
     * says whether another page can be asked for.
     */
    void showExperts(List<ItemExpertEntity> data, boolean hasMore);

    void showRefreshedExperts(List<ItemExpertEntity> data);

    void appendExperts(List<ItemExpertEntity> data, boolean hasMore);

    void showSearchResults(List<ItemExpertEntity> data, boolean hasMore);

    /**
     * This is shown in place of the followed list when the user follows no expert.
     */
    void showHotExperts(List<ItemExpertEntity> data);
}
