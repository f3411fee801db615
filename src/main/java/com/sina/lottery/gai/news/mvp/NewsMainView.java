/*
 * Screen operations NewsMainPresenter drives: loading, clearing, data binding, content and error
 * states.
 */
package com.sina.lottery.gai.news.mvp;

import com.sina.lottery.gai.news.entity.NewsMainResult;

/**
 * 咨询主页面界面接口
 */
public interface NewsMainView {
    void hideLoading();
    void clearContent();
    void showData(NewsMainResult data);
    void showContent();
    void showError();
    void showLoading();
}
