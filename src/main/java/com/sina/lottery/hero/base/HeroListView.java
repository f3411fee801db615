/*
 * Declares what a hero list screen must handle: loading, content, empty and error states, first,
 * refreshed and appended pages of HeroInfoEntity items with an end flag, ending refresh or
 * load-more, retries and tab filter changes.
 */
package com.sina.lottery.hero.base;

import com.sina.lottery.hero.entity.HeroInfoEntity;

import java.util.List;

public interface HeroListView {
    void appendHeroes(List<HeroInfoEntity> data, boolean isEnd);

    void finishLoadMore();

    void finishRefresh();

    void onLoadingMore();

    void onRetry();

    void onTabSelected(int filterType);

    void setLoadState(int loadState);

    void showContent();

    void showEmpty();

    void showError();

    void showHeroes(List<HeroInfoEntity> data);

    void showLoading();

    void showMessage(String message);

    void showMoreHeroes(List<HeroInfoEntity> data, boolean isEnd);

    void showRefreshedHeroes(List<HeroInfoEntity> data, boolean isEnd);
}
