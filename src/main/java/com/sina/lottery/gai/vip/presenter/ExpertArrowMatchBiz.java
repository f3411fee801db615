/*
 * Loads the expert arrow-match list with a GET request through the requestHelper inherited from
 * CommonBiz and reports results to an ExpertArrowMatchListener. requestSuccess reads the status
 * first. Code 0 passes the parsed list to onMatchesLoaded. Any other code shows an error toast and
 * calls onLoadFailed. A null status also calls onLoadFailed.
 */
package com.sina.lottery.gai.vip.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.ErrorToastsKt;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.vip.callback.ExpertArrowMatchListener;
import com.sina.lottery.gai.vip.entity.ExpertArrowMatchBean;

import java.util.List;

public class ExpertArrowMatchBiz extends CommonBiz {
    private ExpertArrowMatchListener view;
    private Context context;

    public ExpertArrowMatchBiz(Context context, ExpertArrowMatchListener view) {
        super(context);
        this.view = view;
        this.context = context;
    }

    public void requestExpertArrowMatch() {
        // When the inherited requestHelper is null, no request is sent and no callback follows.
        if (requestHelper != null)
        requestHelper.newRequest().setUrl(ApiUrls.EXPERT_ARROW_MATCH_URL).setMethod(HttpMethod.GET).build().execute();
    }

    @Override
    public void cancelTask() {
        // Runs the base cancellation first, then cancels the helper's pending request.
        super.cancelTask();
        if (requestHelper != null)
        requestHelper.cancel();
    }

    @Override
    public void requestFailed(int requestId, LoadResult result, String errorMsg) {
        super.requestFailed(requestId, result, errorMsg);
        if (view != null) {
            view.onLoadFailed();
        }
    }

    @Override
    public void requestSuccess(int requestId, String resultData) {
        super.requestSuccess(requestId, resultData);
        // An empty body returns without calling either listener method, so a caller waiting on the
        // listener gets no result for that request.
        if (TextUtils.isEmpty(resultData)) {
            return;
        }
        ResultEntity.StatusBean status = ParseObj.getStatus(resultData);
        if (status == null) {
            if (view != null) {
                view.onLoadFailed();
            }
            return;
        }
        if (status.getCode() == 0) {
            // The list goes to the listener as ParseObj.getList returns it, without an emptiness
            // check.
            List<ExpertArrowMatchBean> matchList = ParseObj.getList(resultData, ExpertArrowMatchBean.class);
            if (view != null) {
                view.onMatchesLoaded(matchList);
            }
        } else {
            String errMsg = status.getMsg();
            int code = status.getCode();
            // The toast carries the server's message together with its code before the listener is
            // told of the failure.
            ErrorToastsKt.showErrorToast(errMsg, code);
            if (view != null) {
                view.onLoadFailed();
            }
        }
    }
}
