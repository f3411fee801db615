package com.sina.lottery.gai.base.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.common.presenter.CommonBiz;

/**
 * Asks the server for the payment state at the given path and hands the reply to the view.
 */
public class CheckPaymentStatusPresenter extends CommonBiz {

    /**
     * onCheckFailed covers both an empty path and a failed request. formatResult gets the raw
     * reply text.
     */
    public interface CheckPaymentStatusView {
        void formatResult(String result);

        void onCheckFailed();
    }

    private final CheckPaymentStatusView view;
    private final String path;

    public CheckPaymentStatusPresenter(Context context, CheckPaymentStatusView view, String path) {
        super(context);
        this.view = view;
        this.path = path;
    }

    /**
     * A missing path means the screen was opened without the ids it needs.
     */
    public void checkStatus() {
        // null and "" are treated alike, and no request is sent then.
        if (TextUtils.isEmpty(path)) {
            view.onCheckFailed();
            return;
        }
        // A GET to the path as given. The reply comes back through requestSuccess or
        // requestFailed.
        requestHelper.newRequest().setUrl(path).setMethod(HttpMethod.GET).build().execute();
    }

    @Override
    public void requestSuccess(int requestID, String jsonStr) {
        // CommonBiz handles the reply first, because the view may close the screen in response.
        super.requestSuccess(requestID, jsonStr);
        view.formatResult(jsonStr);
    }

    @Override
    public void requestFailed(int requestID, LoadResult failType, String jsonStr) {
        super.requestFailed(requestID, failType, jsonStr);
        // In BaseCheckPaymentStatusActivity this shows a toast and closes the screen.
        view.onCheckFailed();
    }
}
