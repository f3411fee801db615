/*
 * Connects MarketListBiz to a MarketListView. loadData can show the loading view and then starts
 * the request, and the callback methods turn the result into view updates. The Context passed in
 * is used both for the request and as the view. A non-null result clears the container and adds
 * one module per item again, so a reload replaces the list instead of adding to it.
 */
package com.sina.lottery.gai.shop.handle;

import android.content.Context;

import com.sina.lottery.gai.shop.entity.MarketListEntity;

public class MarketListPresenter implements MarketListCallback {
    public MarketListBiz biz;
    public MarketListView view;

    public MarketListPresenter(Context context) {
        biz = new MarketListBiz(context, this);
        // The Context is cast to the view, so a Context that does not implement MarketListView
        // throws ClassCastException here.
        view = (MarketListView) context;
    }

    @Override
    public void onError() {
        if (view != null) {
            view.showErrorView();
        }
    }

    @Override
    public void onSuccess(MarketListEntity item) {

        if (item == null) {
            if (view != null)
                view.showErrorView();
            return;
        }

        if (view != null) {
            view.showContent();
            view.clearRootView();
        }
        addModules(item);
    }

    public void cancel() {
        if (biz != null) {
            biz.cancelTask();
        }
    }

    public void addModules(MarketListEntity entity) {
        if (entity == null || entity.getItems() == null || entity.getItems().size() == 0) {
            return;
        }
        for (MarketListEntity.ItemsBean module : entity.getItems()) {
            if (null != view)
                view.addMarketModule(module);
        }
    }

    public void loadData(final boolean isShowLoading) {
        if (biz != null) {
            if (null != view && isShowLoading) {
                view.showLoading();
            }
            biz.requestMarketList();
        } else {
            if (null != view) {
                view.showErrorView();
            }
        }
    }
}
