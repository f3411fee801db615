/*
 * Lets a logged-in user close their account with their password. closeAccount shows progress on
 * the view and posts the log-off parameters to the gateway under request id 12288. The request
 * callbacks hide the progress again. They then either toast the server's message or log the user
 * out and show the success dialog. The context and request helper are set only when the view is an
 * Activity, so closeAccount sends nothing otherwise.
 */
package com.sina.lottery.gai.personal.handle;

import android.app.Activity;
import android.content.Context;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.personal.ui.ClosingAccountActivity;
import com.sina.lottery.user.utils.UserRequestParams;

import java.util.HashMap;

public class ClosingAccountPresenter extends CommonPresenter {
    private RequestHelper netTask;
    private Context context;
    private ClosingAccountView view;

    /**
     * The view must be a ClosingAccountActivity, because it is cast to one for the superclass
     * before any type check runs.
     */
    public ClosingAccountPresenter(ClosingAccountView view) {
        super((ClosingAccountActivity) view);
        this.view = view;
        if (view instanceof Activity) {
            context = (ClosingAccountActivity) view;
            netTask = new RequestHelper(this);
        }
    }

    public void closeAccount(String pwd){
        if(context == null){
            return;
        }
        HashMap<String,String> params= UserRequestParams.buildLogOffParams(pwd);
        if(netTask != null){
            if(view != null){
                view.showProgress("");
            }
            // The request id 12288 is the tag requestSuccess checks to recognise this reply, so
            // both places must change together.
            netTask.newRequest().setUrl(LotteryUrls.gatewayEntry)
                    .setMethod(HttpMethod.POST)
                    .setParams(params)
                    .setRequestId(12288).build().execute();
        }
    }

    @Override
    public void cancelTask() {
        if(netTask != null){
            netTask.cancel();
        }
    }

    @Override
    public void jwtInvalidate() {
        super.jwtInvalidate();
        if (view != null) {
            view.hideProgress();
            // Navigates to login only if the superclass handling has left the user logged out.
            if (!userService.isLoggedIn()) {
                RouterUtils.navigateToUrl("/user/login");
            }
        }
    }

    @Override
    public void requestFailed(int requestCode, LoadResult result, String msg) {
        if(view != null){
            view.hideProgress();
        }
        super.requestFailed(requestCode, result, msg);
        // Shows the generic network-error string whatever msg holds.
        ToastUtil.showShortToast(context,context.getString(R.string.network_error));
    }

    @Override
    public void requestSuccess(int requestCode, String jsonString) {
        if(view != null){
            view.hideProgress();
        }
        super.requestSuccess(requestCode, jsonString);
        ResultEntity.StatusBean status = ParseObj.getStatus(jsonString);

        // A reply whose status cannot be parsed is ignored with no message. Otherwise a nonzero
        // code shows the server's text, and code 0 means the account was closed.
        if (requestCode == 12288 && null != status) {
            if (status.getCode() != 0) {
                ToastUtil.showShortToast(context,status.getMsg());
            } else {
                // The local session is cleared before the success dialog appears, so the dialog is
                // shown to a logged-out user.
                RouterUtils.getUserService().logout(context);
                if(view != null){
                    view.showCloseSuccessDialog();
                }
            }
        }
    }
}
