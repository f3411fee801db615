/*
 * Loads a lotto expert's profile by GET and reports the parsed LottoExpertInfoBean through a
 * single LottoExpertCallback. Both load methods call the same URL and differ only in request id.
 * requestSuccess checks the status code, then uses that id to pick onInfoLoaded or onDetailLoaded.
 * Parse failures, non-zero status and transport failures all end in onError.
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
import com.sina.lottery.common.entity.LottoExpertInfoBean;
import com.sina.lottery.common.presenter.CommonBiz;

public class LottoExpertBiz extends CommonBiz {
    /**
     * Ids carried with each request and read back in requestSuccess to route the result.
     */
    private static final int REQUEST_EXPERT = 0x10;
    private static final int REQUEST_EXPERT_BRIEF = 0x20;
    private Context context;
    private RequestHelper request;
    private LottoExpertCallback callback;

    public LottoExpertBiz(Context context,
                                 LottoExpertCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        // request is built only with a context, so loads need a non-null context.
        if (context != null) {
            request = new RequestHelper(this);
        }
    }

    public void loadInfo(String expertId) {
        // Empty or null ids return without a request, so no callback fires.
        if (TextUtils.isEmpty(expertId)) {
            return;
        }
        String url;
        url = String.format(LotteryUrls.ExpertUrls.lottoExpertInfoUrl,
                    expertId);
        request.newRequest().setUrl(url).setMethod(HttpMethod.GET).setRequestId(REQUEST_EXPERT).build().execute();
    }

    public void loadDetail(String expertId) {
        if (TextUtils.isEmpty(expertId)) {
            return;
        }
        // Same URL as loadInfo; only REQUEST_EXPERT_BRIEF differs, which sends the result to
        // onDetailLoaded.
        request.newRequest().setUrl(String.format(
                LotteryUrls.ExpertUrls.lottoExpertInfoUrl, expertId))
                .setMethod(HttpMethod.GET).setRequestId(REQUEST_EXPERT_BRIEF).build().execute();
    }

    @Override
    public void cancelTask() {
        super.cancelTask();
    }

    @Override
    public void requestSuccess(int requestType, String responseResult) {
        super.requestSuccess(requestType, responseResult);
        ResultEntity<LottoExpertInfoBean> result
                = ParseObj.getResultObj(responseResult, LottoExpertInfoBean.class);
        // The status check runs before the id switch, so any failed reply sends onError regardless
        // of which load was made.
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
            // Unrecognised ids are treated like REQUEST_EXPERT.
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
        // Transport failures also end in onError, with no sign of which load failed.
        if (callback != null) {
            callback.onError();
        }
    }

    public interface LottoExpertCallback {
        void onInfoLoaded(LottoExpertInfoBean info);

        void onError();

        void onDetailLoaded(LottoExpertInfoBean info);
    }
}
