/*
 * Fetches a product's profit detail with a GET request and reports the outcome through Callback2.
 * The RequestHelper is built with this class as its listener, so replies come back through
 * requestSuccess or requestFailed. requestSuccess parses the reply with
 * Dao.getProfitDetailResultNew and calls onSuccess only for status code 0 with a non-empty data
 * list. All other outcomes call onError.
 */
package com.sina.lottery.gai.profit.detail;

import android.content.Context;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.profit.entity.ProfitListDetailBean;

public class ProfitDetailBiz extends CommonBiz {

    private RequestHelper netHelper;
    private Callback2 callback;
    private Context context;

    public ProfitDetailBiz(Context context, Callback2 callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        // netHelper exists only when a context was given, so requestProfitDetail needs a non-null
        // context at construction.
        if (context != null) {
            netHelper = new RequestHelper(this);
        }
    }

    /**
     * id fills the product-id placeholder of PROFIT_DETAIL_URL; the URL takes no type.
     */
    public void requestProfitDetail(String id, String type) {
        netHelper.newRequest().setUrl(String.format(ApiUrls.PROFIT_DETAIL_URL, id)).setMethod(HttpMethod.GET).build().execute();
    }

    @Override
    public void requestFailed(int requestId, LoadResult result, String errorMsg) {
        super.requestFailed(requestId, result, errorMsg);
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void requestSuccess(int requestId, String resultData) {
        super.requestSuccess(requestId, resultData);
        LogUtils2.debug("预测详情", resultData);
        ProfitListDetailBean result = Dao.getProfitDetailResultNew(resultData);
        // Four paths end in onError: an unparsable reply or a missing status, a nonzero code, null
        // data, and an empty data list. Only code 0 with at least one item reaches onSuccess.
        if (result != null && result.getStatus() != null) {
            if (result.getStatus().getCode() == 0) {
                if (result.getData() != null && result.getData().size() > 0) {
                    if (callback != null) {
                        callback.onSuccess(result);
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
        } else {
            if (callback != null) {
                callback.onError();
            }
        }
    }


    /**
     * Package-private and implemented by ProfitDetailPresenter2, which passes itself in when it
     * creates this class.
     */
    interface Callback2 {
        void onSuccess(ProfitListDetailBean result);

        void onError();
    }
}
