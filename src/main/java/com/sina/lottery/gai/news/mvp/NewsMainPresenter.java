/*
 * Connects a NewsMainView to a NewsMainBiz, passing itself as the biz callback so results return
 * here and become view calls. Cancellation and errors both show the error state.
 */
package com.sina.lottery.gai.news.mvp;

import android.content.Context;

import com.sina.lottery.gai.news.entity.NewsMainResult;

/**
 * 咨询主页面代理类
 */
public class NewsMainPresenter implements NewsMainCallback {
    private Context context;
    private NewsMainView view;
    private NewsMainBiz biz;

    public NewsMainPresenter(Context context, NewsMainView view) {
        this.context = context;
        this.view = view;
        if (context != null) {
            // With a null context biz stays null, so load, refresh and cancel only touch the view.
            biz = new NewsMainBiz(context, this);
        }
    }

    @Override
    public void onCancel() {
        if (view != null) {
            view.showError();
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.showError();
        }
    }

    @Override
    public void onSuccess(NewsMainResult data) {
        // Data is bound before the loading indicator is hidden and the content shown.
        if (view != null) {
            view.showData(data);
            view.hideLoading();
            view.showContent();
        }
    }

    public void cancel() {
        if (biz != null) {
            biz.cancelTask();
        }
    }

    public void load() {
        if (view != null) {
            view.showLoading();
        }
        if (biz != null) {
            biz.loadNews();
        }
    }

    /**
     * Clears the content without showing loading, unlike load.
     */
    public void refresh() {
        if (view != null) {
            view.clearContent();
        }
        if (biz != null) {
            biz.loadNews();
        }
    }
}
