/*
 * Loads recommended experts page by page and reports results through ExpertRecommendListCallback.
 * loadFirstPage stores the base URL and sends request id 1, and loadMorePage reuses that URL with
 * id 2. requestList adds client query parameters only where the URL lacks them, then appends the
 * paging values. The request id tells requestSuccess and requestFailed whether to report a
 * first-page or a more-page result.
 */
package com.sina.lottery.gai.expert.handle;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.common.entity.ItemExpertBean;
import com.sina.lottery.common.presenter.CommonBiz;

import java.util.List;

public class ExpertRecommendListBiz extends CommonBiz {
    private String baseUrl;
    private String cacheKey;

    private ExpertRecommendListCallback callback;

    public ExpertRecommendListBiz(Context context, ExpertRecommendListCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Needs loadFirstPage to have run first, since baseUrl is set only there.
     */
    public void loadMorePage(int page, String period) {
        requestList(baseUrl, page, period, 2);
    }

    public void loadFirstPage(String cacheKey, String baseUrl, String period) {
        this.baseUrl = baseUrl;
        this.cacheKey = cacheKey;
        requestList(baseUrl, 1, period, 1);
    }



    public void requestList(String url, int page, String period, int requestCode) {
        // Parameters already in the URL are kept. For example, a URL that already has format=json
        // gets no second format parameter. page and pageSize are always appended.
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        if(TextUtils.isEmpty(uri.getQueryParameter("__caller__")))
            builder.appendQueryParameter("__caller__", "android");
        if(TextUtils.isEmpty(uri.getQueryParameter("__verno__")))
            builder.appendQueryParameter("__verno__", "" + AppInfo.getVersionCode());
        if(TextUtils.isEmpty(uri.getQueryParameter("__version__")))
            builder.appendQueryParameter("__version__", AppInfo.getVersionName());
        if(TextUtils.isEmpty(uri.getQueryParameter("format")))
            builder.appendQueryParameter("format", "json");
        builder.appendQueryParameter("page", String.valueOf(page));
        builder.appendQueryParameter("pageSize", period);

        requestHelper.newRequest().setUrl(builder.toString()).setMethod(HttpMethod.GET).setRequestId(requestCode).build().execute();
    }

    @Override
    public void requestFailed(int requestType, LoadResult result, String message) {
        super.requestFailed(requestType, result, message);
        switch (requestType) {
            case 1: if (callback != null) callback.onFirstFailed(); break;
            case 2: if (callback != null) callback.onMoreFailed(); break;
            default: break;
        }
    }

    @Override
    public void requestSuccess(int requestType, String result) {
        super.requestSuccess(requestType, result);
        // A reply counts as loaded only when both the result wrapper and the list parse; otherwise
        // the matching failed callback runs. The first page also passes on the reply's
        // last-modified value.
        ResultEntity resList = ParseObj.getResultList(result, ItemExpertBean.class);
        List<ItemExpertBean> list = ParseObj.getList(result, ItemExpertBean.class);
        switch (requestType) {
            case 1: if (resList != null && list != null && callback != null) callback.onFirstLoaded(list, resList.getLastModified()); else if (callback != null) callback.onFirstFailed(); break;
            case 2: if (resList != null && list != null && callback != null) callback.onMoreLoaded(list); else if (callback != null) callback.onMoreFailed(); break;
            default: break;
        }
    }

    public interface ExpertRecommendListCallback {
        void onFirstLoaded(List<ItemExpertBean> list, String lastMod);
        void onFirstFailed();
        void onMoreLoaded(List<ItemExpertBean> list);
        void onMoreFailed();
    }
}
