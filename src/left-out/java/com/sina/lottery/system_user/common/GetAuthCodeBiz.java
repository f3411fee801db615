/*
 * Requests an SMS verification code for a phone number and scene type. It reports the outcome
 * through AuthCodeCallback while showing toasts or dialogs keyed to the server status. getAuthCode
 * saves callback, number and scene type before sending, because the handler needs the number for
 * onCodeSent and the scene type to pick a dialog. Code 0 is the only success path; every other
 * status calls onCodeFailed with the server message. Request errors call onNetworkError.
 */
package com.sina.lottery.system_user.common;

import android.content.Context;
import android.text.TextUtils;

import com.velnolio.utils.DialogUtil;
import com.velnolio.utils.ToastUtil;
import com.velnolio.json.ResultEntity;
import com.velnolio.requestdata.RequestManager;
import com.velnolio.requestdata.RequestMethod;
import com.velnolio.view.CommonDialog;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.constant.ApiUrls;
import com.sina.lottery.system_user.utils.LoginParamsBuilder;
import com.sina.lottery.system_user.utils.UserNavigator;
import com.sina.lottery.system_user.base.NetworkBiz;
import com.sina.lottery.system_user.dao.Dao;

import java.util.HashMap;

public class GetAuthCodeBiz extends NetworkBiz {
    private RequestManager requestHelper;
    private Context context;
    private AuthCodeCallback callback;
    private String phoneNumber;
    private String sceneType;

    public GetAuthCodeBiz(Context context) {
        super(context);
        this.context = context;
        if (context != null) {
            requestHelper = new RequestManager(context, this);
        }
    }

    /***
     * 获取手机验证码
     *
     * @param phoneNumber 手机号
     * @param areaCode    区号
     * @param sceneType   场景类型
     * @param callback    结果回调
     */
    public void getAuthCode(String phoneNumber, String areaCode, String sceneType, AuthCodeCallback callback) {
        // Stored before the checks below; when they skip the request, no callback fires.
        this.callback = callback;//保存
        this.phoneNumber = phoneNumber;
        this.sceneType = sceneType;
        if (requestHelper == null) return;
        HashMap<String, String> prms = LoginParamsBuilder.buildAuthCodeParams(context, phoneNumber, areaCode, sceneType);
        if (prms == null) return;
        requestHelper.newRequest().url(ApiUrls.USER_API_URL)
                .method(RequestMethod.HttpMethod.POST)
                .params(prms)
                .headers(LoginParamsBuilder.buildHeaders(context))
                .build()
                .execute();
    }

    @Override
    public void resultDataSuccess(int mark, String result) {
        super.resultDataSuccess(mark, result);
        ResultEntity.StatusBean status = Dao.getStatus(result);
        // A response without a readable status, or with no callback set, is ignored and shows no
        // toast.
        if (status != null && callback != null) {
            int resultCode = status.getCode();
            switch (resultCode) {
                case 0://验证码发送成功
                    // The success toast appears before onCodeSent and only when context is
                    // non-null.
                    if (context != null) {
                        ToastUtil.showTextRes(context, R.string.vartify_code_send_success);
                    }
                    callback.onCodeSent(phoneNumber);
                    break;
                case 11007://手机号码已注册 --->登录
                    callback.onCodeFailed(status.getMsg());
                    // Only the PHONE_UPDATE_NEW scene gets a plain tip dialog; every other scene
                    // gets a dialog whose confirm button opens login, plus a cancel button.
                    if (TextUtils.equals(sceneType, ApiUrls.VerifyCodeType.PHONE_UPDATE_NEW.getValue())){
                        DialogUtil.showTipDialog(context,context.getString(R.string.modify_phone_has_register_remind), context.getString(R.string.make_sure));
                    }else {
                        new CommonDialog.Builder(context)
                                .setContent(R.string.phone_num_has_registed)
                                .setConfirmText(R.string.login_tip)
                                .setConfirmListener(new CommonDialog.ConfirmListener() {
                                    @Override
                                    public void onClick() {
                                        UserNavigator.toLogin();
                                    }
                                })
                                .setCancelText(R.string.cancel)
                                .create().show();
                    }
                    break;
                // The confirm button of this dialog opens registration instead of login.
                case 11013://手机号未注册 --->注册
                    callback.onCodeFailed(status.getMsg());
                    new CommonDialog.Builder(context)
                            .setContent(R.string.phone_num_has_not_registed)
                            .setConfirmText(R.string.register_tip)
                            .setConfirmListener(new CommonDialog.ConfirmListener() {
                                @Override
                                public void onClick() {
                                    UserNavigator.toRegister();
                                }
                            })
                            .setCancelText(R.string.cancel)
                            .create().show();
                    break;
                // Codes 14003, 14010, 14001 and 14006 differ only in toast text: each toasts, then
                // calls onCodeFailed. For example, a 14006 reply shows phone_num_format_error and
                // passes the server message on.
                case 14003://验证码重发间隔限制
                    if (context != null) {
                        ToastUtil.showTextRes(context, R.string.verification_code_resend_limit_tip);
                    }
                    callback.onCodeFailed(status.getMsg());
                    break;
                case 14010:
                    if (context != null) {
                        ToastUtil.showTextRes(context, R.string.get_varify_code_time_remind);
                    }
                    callback.onCodeFailed(status.getMsg());
                    break;
                case 14001://发送验证码失败，发送次数太过频繁
                    if (context != null) {
                        ToastUtil.showTextRes(context, R.string.verification_code_limit_tip);
                    }
                    callback.onCodeFailed(status.getMsg());
                    break;
                case 14006://验证手机号不是正确的手机号格式
                    if (context != null) {
                        ToastUtil.showTextRes(context, R.string.phone_num_format_error);
                    }
                    callback.onCodeFailed(status.getMsg());
                    break;
                // Unlisted codes show the generic get_phone_code_fail toast.
                default:
                    if (context != null) {
                        ToastUtil.showTextRes(context, R.string.get_phone_code_fail);
                    }
                    callback.onCodeFailed(status.getMsg());
                    break;
            }

        }
    }

    @Override
    public void resultDataMistake(int mark, RequestMethod.RequestError.ErrorType errorType, String result) {
        super.resultDataMistake(mark, errorType, result);
        // Errors before any status is read go to onNetworkError with no toast.
        if (callback != null) {
            callback.onNetworkError();
        }
    }

    @Override
    public void detach() {
        // Cancels pending requests but leaves context and callback set.
        super.detach();
        if (requestHelper != null) {
            requestHelper.cancel();
        }
    }
}
