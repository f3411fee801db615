/*
 * Fetches the expert list tabs from a fixed URL and reports loading, content, empty or error to
 * the tab view. loadTabs shows loading and sends one GET request. The base class then calls
 * requestSuccess or requestFailed, which choose the view state.
 */
package com.sina.lottery.gai.expert.handle;

import android.content.Context;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.expert.view.ExpertTabView;
import com.sina.lottery.gai.expert.entity.ItemExpertListTab;

import java.util.List;

public class ExpertListTabBiz extends CommonBiz {
    private Context context;
    private ExpertTabView view;
    private RequestHelper requestHelper;

    public ExpertListTabBiz(Context context, ExpertTabView view) {
        super(context);
        this.context = context;
        this.view = view;

        // requestHelper exists only when a context is given, and loadTabs uses it directly, so
        // this object needs a non-null context.
        if (null != context)
            requestHelper = new RequestHelper(this);
    }

    public void loadTabs() {
        if (null != view)
            view.showLoading();

        requestHelper.newRequest().setUrl(ApiUrls.Urls.EXPERT_LIST_TABS).setMethod(HttpMethod.GET).build().execute();
    }

    @Override
    public void requestFailed(int requestType, LoadResult loadResult, String message) {
        super.requestFailed(requestType, loadResult, message);
        if (null != view)
            view.showError();
    }

    @Override
    public void requestSuccess(int requestType, String result) {
        super.requestSuccess(requestType, result);
        ResultEntity.StatusBean status = ParseObj.getStatus(result);
        List<ItemExpertListTab> List = ParseObj.getList(result, ItemExpertListTab.class);

        // Tabs are shown only when the status code is 0 and the list is non-empty. An empty list
        // shows the empty state. A missing status, a missing list or a non-zero code shows the
        // error state.
        if (null != status && null != List) {
            if (0 == status.getCode()) {
                if (List.size() > 0) {
                    if (null != view)
                        view.showContent(List);
                } else {
                    if (null != view)
                        view.showEmpty();
                }
            } else {
                if (null != view)
                    view.showError();
            }
        } else {
            if (null != view)
                view.showError();
        }
    }
}
