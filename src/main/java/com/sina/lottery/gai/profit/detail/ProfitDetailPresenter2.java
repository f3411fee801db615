/*
 * Links ProfitDetailView to ProfitDetailBiz. It passes itself as the Callback2, so parsed results
 * flow from the request back into view.showContent or view.showError. loadProfitDetail checks
 * login first, then a non-empty id, then shows loading before it starts the request. With a null
 * context biz is never created, so loadProfitDetail always takes the login-container path.
 */
package com.sina.lottery.gai.profit.detail;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.gai.profit.entity.ProfitListDetailBean;
import com.sina.lottery.gai.profit.view.ProfitDetailView;

public class ProfitDetailPresenter2 implements ProfitDetailBiz.Callback2 {
    private Context context;
    private ProfitDetailView view;
    private ProfitDetailBiz biz;

    public ProfitDetailPresenter2(Context context, ProfitDetailView view) {
        this.context = context;
        this.view = view;
        if (context != null) {
            biz = new ProfitDetailBiz(context, this);
        }
    }

    @Override
    public void onSuccess(ProfitListDetailBean result) {
        if (view != null) {
            view.showContent(result);
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.showError();
        }
    }

    /**
     * Delegates to the inherited cancelTask of biz; nothing happens when biz was never created.
     */
    public void cancel() {
        if (biz != null) biz.cancelTask();
    }

    // Shows the login container when no user is logged in
    public void loadProfitDetail(String vsId, String type) {
        // userService is inherited from CommonBiz. Each null along the chain counts as not logged
        // in.
        boolean isLogin = biz != null && biz.userService != null && biz.userService.isLoggedIn();
        if (!isLogin) {
            if (view != null) {
                view.showLoginContainer();
            }
            return;
        }
        // An empty vsId shows nothing and sends no request, so the view keeps its previous state.
        if (!TextUtils.isEmpty(vsId)) {
            if (biz != null) {
                if (view != null) {
                    view.showLoading();
                }
                biz.requestProfitDetail(vsId, type);
            }
        }
    }
}
