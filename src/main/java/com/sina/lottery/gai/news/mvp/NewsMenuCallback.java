/*
 * Receives NewsMenuBiz outcomes: cancellation, the menu list picked by menuType, or any failure.
 */
package com.sina.lottery.gai.news.mvp;

import com.sina.lottery.gai.news.entity.NewsMenuEntity;

import java.util.List;

/**
 * 咨询页面数据回调
 */
public interface NewsMenuCallback {
    void onGetTabCancel();
    void onGetTabSuc(List<NewsMenuEntity> list);
    void onGetTabErr();
}
