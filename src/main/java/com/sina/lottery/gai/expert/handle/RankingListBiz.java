/*
 * Fetches the ranking tab list with a GET to ApiUrls.Api.RANKING_LIST_TAB through RequestHelper,
 * which calls back requestSuccess or requestFailed on this object. loadRankingList shows loading
 * first. A response with status code 0 and a parsed body reaches showContent, and every other
 * outcome shows the error state.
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
import com.sina.lottery.gai.expert.entity.RankingListTab;
import com.sina.lottery.gai.expert.view.RankingListView;

public class RankingListBiz extends CommonBiz {
    private RankingListView contentView;
    private RequestHelper httpClient;

    public RankingListBiz(Context context, RankingListView contentView) {
        super(context);
        this.contentView = contentView;
        // With a null context httpClient stays null, and a later loadRankingList throws
        // NullPointerException on the request line.
        if (context != null) {
            httpClient = new RequestHelper(this);
        }
    }

    public void loadRankingList() {
        if (contentView != null) {
            contentView.showLoading();
        }
        httpClient.newRequest().setUrl(ApiUrls.Api.RANKING_LIST_TAB).setMethod(HttpMethod.GET).build().execute();
    }

    @Override
    public void requestFailed(int requestCode, LoadResult loadResult, String errorMsg) {
        // The CommonBiz handling runs before the view switches to its error state.
        super.requestFailed(requestCode, loadResult, errorMsg);
        if (this.contentView != null) {
            this.contentView.showError();
        }
    }

    @Override
    public void requestSuccess(int requestCode, String resultJson) {
        super.requestSuccess(requestCode, resultJson);
        ResultEntity.StatusBean statusBean = ParseObj.getStatus(resultJson);
        RankingListTab rankingListTab = ParseObj.getObj(resultJson, RankingListTab.class);
        // Status and body are parsed separately from the same JSON, so if either fails to parse
        // the view shows an error.
        if (statusBean != null && rankingListTab != null) {
            // Only code 0 counts as success. Any other code shows the error even when the body
            // parsed.
            if (statusBean.getCode() == 0) {
                if (this.contentView != null) {
                    this.contentView.showContent(rankingListTab);
                }
            } else {
                if (this.contentView != null) {
                    this.contentView.showError();
                }
            }
        } else {
            if (this.contentView != null) {
                this.contentView.showError();
            }
        }
    }
}
