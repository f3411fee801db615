/*
 * Screen operations the presenter calls for the loading, error and content states and for adding
 * modules.
 */
package com.sina.lottery.gai.shop.handle;

import com.sina.lottery.gai.shop.entity.MarketListEntity;

public interface MarketListView {
    void showLoading();

    void showErrorView();

    void showContent();

    void addMarketModule(MarketListEntity.ItemsBean item);

    void clearRootView();


}
