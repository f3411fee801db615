/*
 * Fetches an expert's profile over HTTP GET and hands the parsed result to one ExpertCallback.
 * Each load method picks a URL and tags the request with an id. The base class's success hook then
 * parses the body into ItemExpertEntity and checks the status code, and the id decides whether
 * onInfoLoaded or onDetailLoaded fires. Any parse failure, non-zero status or transport failure
 * ends in onError instead.
 */
package com.sina.lottery.common.captcha;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.entity.ItemExpertEntity;
import com.sina.lottery.common.presenter.CommonBiz;

public class ExpertBiz extends CommonBiz {
    /**
     * Request ids echoed back in requestSuccess to choose the callback method.
     */
    private static final int REQUEST_EXPERT = 0x10;
    private static final int REQUEST_EXPERT_BRIEF = 0x20;
    private Context context;
    private RequestHelper request;
    private ExpertCallback callback;
    /**
     * When true, loadExpert uses the lotto expert URL instead of the general one; the other loads
     * ignore it.
     */
    private boolean useAlternateUrl = false;

    public ExpertBiz(Context context, ExpertCallback callback,
                boolean useAlternateUrl) {
        super(context);
        this.context = context;
        this.callback = callback;
        // request exists only when a context is given, so the load methods need a non-null
        // context.
        if (context != null) {
            request = new RequestHelper(this);
        }
        this.useAlternateUrl = useAlternateUrl;
    }

    public void loadExpert(String expertId) {
        if (TextUtils.isEmpty(expertId)) {
            return;
        }
        String url;
        if (useAlternateUrl) {
            url = String.format(LotteryUrls.ExpertUrls.lottoExpertInfoUrl,
                    expertId);
        } else {
            url = String.format(LotteryUrls.ExpertUrls.expertInfoUrl,
                    expertId);
        }
        request.newRequest().setUrl(url).setMethod(HttpMethod.GET).setRequestId(REQUEST_EXPERT).build().execute();
    }

    /**
     * Tagged with REQUEST_EXPERT, so its parsed result also arrives through onInfoLoaded as an
     * ItemExpertEntity.
     */
    public void loadExpertStats(String expertId) {
        if (TextUtils.isEmpty(expertId)) {
            return;
        }
        request.newRequest().setUrl(String.format(LotteryUrls.ExpertUrls.expertNewsTypeUrl,
                expertId)).setMethod(HttpMethod.GET).setRequestId(REQUEST_EXPERT).build().execute();
    }

    /**
     * Uses the same info URL as the non-alternate loadExpert, but the REQUEST_EXPERT_BRIEF id
     * routes the result to onDetailLoaded.
     */
    public void loadExpertHistory(String expertId) {
        if (TextUtils.isEmpty(expertId)) {
            return;
        }
        request.newRequest().setUrl(String.format(LotteryUrls.ExpertUrls.expertInfoUrl,
                expertId)).setMethod(HttpMethod.GET).setRequestId(REQUEST_EXPERT_BRIEF).build().execute();
    }

    @Override
    public void cancelTask() {
        super.cancelTask();
    }

    @Override
    public void requestSuccess(int requestType, String responseResult) {
        super.requestSuccess(requestType, responseResult);
        ResultEntity<ItemExpertEntity> result
                = ParseObj.getResultObj(responseResult, ItemExpertEntity.class);
        // The status is checked before the id, so a non-zero code sends onError whichever load was
        // made.
        if (result == null || result.getStatus() == null
                || result.getStatus().getCode() != 0) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        switch (requestType) {
            case REQUEST_EXPERT:
                if (callback != null) {
                    callback.onInfoLoaded(result.getData());
                }
                break;
            case REQUEST_EXPERT_BRIEF:
                if (callback != null) {
                    callback.onDetailLoaded(result.getData());
                }
                break;
            // Unknown ids fall back to onInfoLoaded.
            default:
                if (callback != null) {
                    callback.onInfoLoaded(result.getData());
                }
                break;
        }
    }

    @Override
    public void requestFailed(int requestType, LoadResult loadResult, String failString) {
        super.requestFailed(requestType, loadResult, failString);
        if (callback != null) {
            callback.onError();
        }
    }

    public interface ExpertCallback {
        void onInfoLoaded(ItemExpertEntity expertInfo);

        void onError();

        void onDetailLoaded(ItemExpertEntity expertInfo);
    }
}
