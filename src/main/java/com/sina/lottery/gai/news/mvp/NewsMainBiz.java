/*
 * Loads the news main page data with one GET request and reports the parsed result to a
 * NewsMainCallback. Each override calls the CommonBiz version before notifying the callback, which
 * then gets exactly one of onSuccess, onError or onCancel per outcome.
 */
package com.sina.lottery.gai.news.mvp;

import android.content.Context;

import com.sina.lottery.base.http.DataSourceMode;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.news.entity.NewsMainResult;

/**
 * 咨询主页面业务实现类
 */
public class NewsMainBiz extends CommonBiz {
    private RequestHelper request;
    private Context context;
    //监听
    private NewsMainCallback callback;

    public NewsMainBiz(Context context, NewsMainCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        // With a null context no RequestHelper is made, and every loadNews call turns into
        // cancelTask.
        if (context != null) {
            request = new RequestHelper(this);
        }
    }

    /**
     * 加载咨询主页面数据
     */
    public void loadNews() {
        if (request == null) {
            // Reports onCancel to the callback instead of sending anything.
            cancelTask();
            return;
        }
        request.newRequest().setUrl(ApiUrls.NEWS_MAIN_URL)
                .setMethod(HttpMethod.GET)
                .setDataSource(DataSourceMode.DATA_UPDATE_CACHE)
                .build()
                .execute();
    }

    @Override
    public void cancelTask() {
        // Base cancellation runs first, then the pending request is cancelled, then the callback
        // hears onCancel; the callback is notified even when no request exists.
        super.cancelTask();
        if (request != null) {
            request.cancel();
        }

        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void requestFailed(int requestCode, LoadResult result, String msg) {
        super.requestFailed(requestCode, result, msg);
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void requestSuccess(int requestCode, String dataResult) {
        super.requestSuccess(requestCode, dataResult);
        // requestCode is not checked; every successful reply is parsed as NewsMainResult.
        ResultEntity<NewsMainResult> result = ParseObj.getResultObj(dataResult, NewsMainResult.class);
        // Only status code 0 with non-null data reaches onSuccess; a null parse, missing status,
        // any other code or null data all end in onError.
        if (result != null && result.getStatus() != null
                && result.getStatus().getCode() == 0) {
            NewsMainResult data = result.getData();
            if (data != null) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            } else {
                if (callback != null) {
                    callback.onError();
                }
            }
        } else {
            if (callback != null) {
                callback.onError();
            }
        }
    }

}
