/*
 * Sends a bind-phone POST for a third-party account and turns the server's status code into calls
 * on a BindPhoneCallback, with extra toasts or dialogs for some codes. bindPhone starts the
 * request through a RequestHelper that reports back to this object's requestSuccess or
 * requestFailed. The stored context drives those UI steps; cancelTask clears it, after which any
 * response is dropped. The platform name given at construction picks which dialog text appears for
 * platform-specific codes.
 */
package com.sina.lottery.user.register.bindphone;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.contract.BaseContract;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.json.ResultEntity;
import com.sina.lottery.base.utils.DialogUtil;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.user.R;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.utils.UserRequestParams;
import com.sina.lottery.user.utils.UserRouter;

/**
 * 绑定手机相关操作。
 */
public class BindPhoneBiz extends CommonBiz implements BaseContract {

    /**
     * Built with this object as its listener, so responses come back through requestSuccess and
     * requestFailed below.
     */
    private RequestHelper httpRequest = new RequestHelper(this);
    /**
     * Kept as its own field so cancelTask can null it; every request and response method checks it
     * before doing anything.
     */
    private Context context;
    private BindPhoneCallback callback;
    /**
     * Compared with "weixin" and "weibo" when choosing dialog text; any other value shows no
     * platform dialog.
     */
    private String thirdPlatform;

    public BindPhoneBiz(Context context, String thirdPlatform, BindPhoneCallback callback) {
        super(context);
        this.context = context;
        this.thirdPlatform = thirdPlatform;
        this.callback = callback;
		// Clears the inherited invalidRemind flag before any request is made.
		invalidRemind = false;
    }

    /**
     * UserRequestParams builds the body from the phone number, third-party id, captcha, the type's
     * numeric value and successCode. Nothing is returned; the outcome arrives later through
     * requestSuccess or requestFailed.
     */
    public void bindPhone(Context context,
                          String etPhone,
                          String thirdUid,
                          String etCaptcha,
                          UserApiConfig.SmsBizType type,
                          String successCode) {
        // A null context, for example after cancelTask, means no request is sent.
        if (context == null) {
            return;
        }
        httpRequest.newRequest().setUrl(UserApiConfig.baseUrl)
                .setMethod(HttpMethod.POST)
                .setParams(UserRequestParams.buildRegisterParams(context, etPhone, thirdUid, etCaptcha, type.getValue(), successCode))
                .build().execute();
    }

    /**
     * 取消请求
     */
    @Override
    public void cancelTask() {
        if (httpRequest != null) {
            httpRequest.cancel();
        }
        // Nulling context makes a response that arrives after cancellation return early instead of
        // touching the screen.
        if (context != null) {
            context = null;
        }
    }

    @Override
    public void requestFailed(int id, LoadResult loadResult, String errorMsg) {
        // Every failure, whatever its id or result, shows the same network-error toast; no
        // callback method is invoked here.
        super.requestFailed(id,loadResult,errorMsg);
        if (context == null) {
            return;
        }
        ToastUtil.showShortToast(context, context.getResources().getString(R.string.network_error));
    }

    @Override
    public void requestSuccess(int id, String data) {
        super.requestSuccess(id,data);
        if (context == null) {
            return;
        }
        // Skips all UI work once the activity is finishing or destroyed, since toasts and dialogs
        // would attach to a window that is going away.
        if (context instanceof Activity && (((Activity)context).isFinishing() || ((Activity)context).isDestroyed())) {
            return;
        }
        // An empty body is not parsed and fires no callback.
        if(TextUtils.isEmpty(data))return;

        // Only the status block is read; a null status leads to no callback at all.
        ResultEntity.StatusBean statusBean = ParseObj.getStatus(data);
        if (statusBean != null) {
            int statusCode = statusBean.getCode();
            // Code 0 means success, each listed code maps to one callback, and any unlisted code
            // falls to bindFaile. For example, 11011 calls bindFaile and then shows the
            // third-party block toast.
            switch (statusCode) {
                case 0:
                    if (callback != null) {
                        callback.bindSuccess();
                    }
                    break;
                case 11010:
                    if (callback != null) {
                        callback.thirdTokenCheckFailed();
                    }
                    break;
                case 11011:
                    if (callback != null) {
                        callback.bindFaile();
                    }
                    ToastUtil.showShortToast(context, context.getResources().getString(R.string.user_bind_pg_third_plate_block));
                    break;
                case 11007:
                    if (callback != null) {
                        callback.remindToLogin();
                    }
                    break;
                case 11012:
                    if (callback != null) {
                        callback.bindFaile();
                    }
                    // Both listed platforms show the same message and open the login screen on
                    // confirm; for any other platform only bindFaile has run.
                    switch (thirdPlatform) {
                        case "weixin":
                            if (context == null) {
                                return;
                            }
                            new CommonDialog.Builder(context)
                                    .setMessageRes(R.string.user_bind_pg_weibo_hasbind_phone)
                                    .setPositiveTextRes(R.string.make_sure)
                                    .setFirstButtonClickListener(new CommonDialog.ConfirmListener() {
                                        @Override
                                        public void onClick() {
                                            UserRouter.navigateToLogin();
                                        }
                                    }).build().show();
                            break;
                        case "weibo":
                            if (context == null) {
                                return;
                            }
                            new CommonDialog.Builder(context)
                                    .setMessageRes(R.string.user_bind_pg_weibo_hasbind_phone)
                                    .setPositiveTextRes(R.string.make_sure)
                                    .setFirstButtonClickListener(new CommonDialog.ConfirmListener() {
                                        @Override
                                        public void onClick() {
                                            UserRouter.navigateToLogin();
                                        }
                                    }).build().show();
                            break;
                    }
                    break;
                case 11032:
                    if (callback != null) {
                        callback.bindFaile();
                    }
                    // With no platform name, only bindFaile runs and no tip dialog is shown.
                    if (TextUtils.isEmpty(thirdPlatform)) {
                        return;
                    }
                    switch (thirdPlatform) {
                        case "weixin":
                            DialogUtil.showTipDialog(context, context.getString(R.string.user_bind_pg_phone_hasbind_wx),
                                    context.getString(R.string.make_sure));
                            break;
                        case "weibo":
                            DialogUtil.showTipDialog(context, context.getString(R.string.user_bind_pg_phone_hasbind_weibo),
                                    context.getString(R.string.make_sure));
                            break;
                    }
                    break;
                default:
                    if (callback != null) {
                        callback.bindFaile();
                    }
                    break;
            }
        }
    }

    /**
     * Implemented by the screen. For each parsed response with a status, at most one of these
     * methods is called, chosen by the status code.
     */
    public interface BindPhoneCallback {
        /**
         * 第三方token校验失败
         */
        void thirdTokenCheckFailed();

        /**
         * 绑定手机号成功
         */
        void bindSuccess();

        /**
         * 绑定手机号失败
         */
        void bindFaile();

        /**
         * 第三方注册用户已经注册过账号，需要进行引导登录
         */
        void remindToLogin();
    }
}
