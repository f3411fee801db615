/*
 * Receives NewsMainBiz outcomes: cancellation, any failure, or the parsed page data.
 */
package com.sina.lottery.gai.news.mvp;

import com.sina.lottery.gai.news.entity.NewsMainResult;

/**
 * 咨询主页面业务回调
 */
public interface NewsMainCallback {
    void onCancel();
    void onError();
    void onSuccess(NewsMainResult data);
}
