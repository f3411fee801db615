/*
 * Sends a bound-phone change as a POST tagged with request id 12288, carrying the old and new
 * numbers with their verification codes. It maps the server status to feedback on a
 * LoginRequiredView. The view must be the ModifyPhoneNumActivity, because the constructor casts it
 * to that type both for the parent and as the context. submitPhoneNum hides the keyboard and shows
 * progress before the request. requestSuccess and requestFailed hide progress first, then report
 * through toasts, a tip dialog or the switch to the login view.
 */
package com.sina.lottery.user.changeinfo.handle;

import android.app.Activity;
import android.content.Context;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.DensityUtils;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.common.presenter.CommonPresenter;
import com.sina.lottery.user.R;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.changeinfo.ModifyPhoneNumActivity;
import com.sina.lottery.user.utils.UserRequestParams;

import java.util.HashMap;

public class ModifyPhoneNumPresenter extends CommonPresenter {
    private Context context;
    private RequestHelper requestTask;
    private LoginRequiredView view;

    public ModifyPhoneNumPresenter(LoginRequiredView view) {
        // This cast runs before the instanceof check below, so a non-null view that is not a
        // ModifyPhoneNumActivity throws ClassCastException here.
        super((ModifyPhoneNumActivity) view);
        this.view = view;
        // When the view is null or not an Activity, context and requestTask stay null, and
        // submitPhoneNum then returns without sending.
        if (view != null && view instanceof Activity) {
            this.context = (ModifyPhoneNumActivity) view;
            this.requestTask = new RequestHelper(this);
        }

    }


    public void submitPhoneNum(String originNumber, String originVerifyCode, String newNumber, String newVerifyCode) {
        if (context == null) {
            return;
        }
        HashMap<String, String> params = UserRequestParams.buildUpdateBindPhoneParams(originNumber, originVerifyCode, newNumber, newVerifyCode);

        if (requestTask != null) {
            if (view != null) {
                // The cast to Activity holds because requestTask is only created when the view is
                // an Activity, and the view field is never reassigned.
                DensityUtils.hideKeyboard((Activity) view);
                view.showProgress("");
            }
            // requestSuccess switches on request id 12288, so a reply with any other id only hides
            // progress.
            requestTask.newRequest().setUrl(UserApiConfig.baseUrl)
                    .setMethod(HttpMethod.POST).setParams(params).setRequestId(12288).build().execute();
        }
    }

    @Override
    public void cancelTask() {
        if (requestTask != null) {
            requestTask.cancel();
        }
    }

    @Override
    public void requestFailed(int requestCode, LoadResult loadResult, String response) {
        if (view != null){
            view.hideProgress();
        }
        super.requestFailed(requestCode, loadResult, response);
        ToastUtil.showShortToast(context, context.getString(R.string.network_error));
    }

    @Override
    public void requestSuccess(int requestCode, String response) {
        // Progress is hidden before parsing, so each reply clears it even when the status cannot
        // be read.
        if (view != null){
            view.hideProgress();
        }
        super.requestSuccess(requestCode, response);
        ResultEntity.StatusBean status = ParseObj.getStatus(response);
        switch (requestCode) {
            case 12288:
                if (status == null) {
                    return;
                }
                // Code 0 records the tracking event, shows the success toast and sends the user to
                // the login view. 11007 shows the phone_has_used dialog through the view, and
                // every other code shows a toast.
                switch (status.getCode()) {
                    case 0:
                        EventTracker.onEvent(context, "IDset_update-phone_new_success");
                        ToastUtil.showShortToast(context, context.getString(R.string.phone_modify_suc_tip));
                        if (view != null){
                            view.toLoginView();
                        }
                        break;
                    case 11007:
                        if (view != null) {
                            view.showTipDialog(context.getString(R.string.phone_has_used));
                        }
                        break;
                    // 11034 shows the same phone_modify_fail_tip toast as an unlisted code.
                    case 11034:
                        ToastUtil.showShortToast(context, context.getString(R.string.phone_modify_fail_tip));
                        break;
                    case 14004:
                        ToastUtil.showShortToast(context, context.getString(R.string.varify_code_invalid));
                        break;
                    case 14002:
                        ToastUtil.showShortToast(context, context.getString(R.string.varify_code_error));
                        break;
                    case 14006:
                        ToastUtil.showShortToast(context, context.getString(R.string.phone_check_err_tip));
                        break;
                    default:
                        ToastUtil.showShortToast(context, context.getString(R.string.phone_modify_fail_tip));
                        break;
                }
                break;
        }
    }


}
