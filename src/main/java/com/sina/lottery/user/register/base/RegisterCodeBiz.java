/*
 * Sends an SMS code check to the gateway and turns the reply into RegisterCodeListener calls plus
 * toasts. requestCode stores the phone, code and SMS type so requestSuccess can hand them back on
 * status 0, and request id 1 ties the two together. Every other status reports onVerifyFailed with
 * a toast chosen by the code. Network failures report onError with a network toast. cancelTask
 * cancels the request and drops context, which turns off later toasts.
 */
package com.sina.lottery.user.register.base;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.contract.BaseContract;
import com.sina.lottery.base.callback.BizCallback;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.common.api.LotteryUrls;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.user.R;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.utils.UserRequestParams;

public class RegisterCodeBiz extends CommonBiz implements BaseContract, BizCallback {
    private Context context;
    private RegisterCodeListener callback;
    private String phone;
    private String code;
    /**
     * Built with this object as its callback, so requestSuccess and requestFailed receive its
     * results.
     */
    private RequestHelper request = new RequestHelper(this);
    private UserApiConfig.SmsBizType codeType;

    public interface RegisterCodeListener {
        void onVerifySuccess(String phone, String code, UserApiConfig.SmsBizType codeType);
        void onVerifyFailed();
        void onError();
    }

    public RegisterCodeBiz(Context context, RegisterCodeListener callback) {
        super(context);
        this.callback = callback;
        this.context = context;
    }

    public void requestCode(String areaCode, String phone, String code, UserApiConfig.SmsBizType codeType) {
        this.phone = phone;
        this.code = code;
        this.codeType = codeType;
        // Only the stored phone is blanked for empty or masked numbers; the request below still
        // sends the phone argument as given.
        if (TextUtils.isEmpty(phone) || phone.contains("*")) {
            this.phone = "";
        }
        String url = LotteryUrls.gatewayEntry;
        // Request id 1 is the only id that requestSuccess handles.
        request.newRequest().setUrl(url).setRequestId(1).setMethod(HttpMethod.POST)
                .setParams(UserRequestParams.buildSmsCheckParams(areaCode, phone, code, codeType)).build().execute();
    }

    @Override
    public void cancelTask() {
        request.cancel();
        if (context != null) {
            context = null;
        }
    }

    @Override
    public void requestFailed(int taskId, LoadResult result, String msg) {
        super.requestFailed(taskId, result, msg);
        if (callback != null) {
            callback.onError();
        }
        // onError still fires after cancelTask; only the toast depends on context.
        if (context != null) {
            ToastUtil.showShortToast(context, context.getResources().getString(R.string.network_error));
        }
    }

    @Override
    public void requestSuccess(int taskId, String content) {
        super.requestSuccess(taskId, content);
        if (taskId == 1) {
            ResultEntity.StatusBean status = ParseObj.getStatus(content);
            // An unparsable status returns without any listener call, so the caller gets neither
            // success nor failure.
            if (status == null) {
                return;
            }

            // For example, status 14002 calls onVerifyFailed and shows the varify_code_error
            // string, while an unlisted code such as 1 falls to default and shows
            // check_verification_code_faile.
            switch (status.getCode()) {
                case 0:
                    if (callback != null) {
                        callback.onVerifySuccess(phone, code, codeType);
                    }
                    break;
                case 14004:
                    if (callback != null) {
                        callback.onVerifyFailed();
                    }
                    if (context != null) {
                        ToastUtil.showShortToast(context, context.getResources().getString(R.string.varify_code_invalid));
                    }
                    break;
                case 14002:
                    if (callback != null) {
                        callback.onVerifyFailed();
                    }
                    if (context != null) {
                        ToastUtil.showShortToast(context, context.getResources().getString(R.string.varify_code_error));
                    }
                    break;
                case 14006:
                    if (callback != null) {
                        callback.onVerifyFailed();
                    }
                    if (context != null) {
                        ToastUtil.showShortToast(context, context.getResources().getString(R.string.phone_num_format_error));
                    }
                    break;
                default: {
                    if (callback != null) {
                        callback.onVerifyFailed();
                    }
                    if (context != null) {
                        ToastUtil.showShortToast(context, context.getResources().getString(R.string.check_verification_code_faile));
                    }
                    break;
                }
            }
        }
    }
}
