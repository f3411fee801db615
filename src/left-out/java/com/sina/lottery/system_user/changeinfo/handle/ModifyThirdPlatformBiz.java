/*
 * Sends the two user-API POST requests used to link a third-party account. The check request asks
 * whether the current account may be linked to a platform and carries mark 2. The bind request
 * carries mark 1. Both record the platform name in one shared field, which the response handlers
 * read back to pass to the callback and to choose a tip dialog. detach cancels pending requests
 * and clears context and callback, so a response handled after that fires no callback, dialog or
 * toast.
 */
package com.sina.lottery.system_user.changeinfo.handle;

import android.content.Context;
import android.text.TextUtils;

import com.velnolio.utils.DialogUtil;
import com.velnolio.utils.ToastUtil;
import com.velnolio.requestdata.RequestManager;
import com.velnolio.requestdata.RequestMethod;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.constant.ApiUrls;
import com.sina.lottery.system_user.utils.LoginParamsBuilder;
import com.sina.lottery.system_user.base.NetworkBiz;
import com.sina.lottery.system_user.dao.Dao;

public class ModifyThirdPlatformBiz extends NetworkBiz {

    /**
     * Built in the constructor with this object as its second argument; the overridden result
     * methods below receive the mark-tagged responses.
     */
    private RequestManager requestHelper;
    private Context context;
    private ModifyCallback callback;
    /**
     * One field serves both bind and check calls, so each new call replaces the platform that the
     * next response will report or use to pick a dialog.
     */
    private String thirdPlatform;

    public ModifyThirdPlatformBiz(Context context) {
        super(context);
        this.context = context;
        requestHelper = new RequestManager(context, this);
    }

    /**
     * Without a callback, check responses still show their dialogs and toasts, but no success or
     * failure is reported.
     */
    public void setCallback(ModifyCallback callback) {
        this.callback = callback;
    }

    /**
     * 绑定账号
     *
     * @param platform  平台
     * @param authToken 授权码
     */
    public void bindPlatform(String platform, String authToken) {
        // Stored before sending because the bind response is not read for the platform;
        // onBindSuccess gets this value.
        this.thirdPlatform = platform;
        // Mark 1 tags a bind request; resultDataSuccess and resultDataMistake switch on this
        // number to choose the onBind callbacks rather than the onCheck ones.
        requestHelper.newRequest().url(ApiUrls.USER_API_URL)
                .method(RequestMethod.HttpMethod.POST)
                .headers(LoginParamsBuilder.buildHeaders(context))
                .params(LoginParamsBuilder.buildThirdBindParams(context, platform, authToken))
                .mark(1)
                .build()
                .execute();
    }

    /**
     * 验证当前账号与第三方账号是否可绑定
     *
     * @param platform 平台
     */
    public void checkPlatformBind(String platform) {
        this.thirdPlatform = platform;
        // Mark 2 routes the response to the check branch, which can also show a dialog or toast
        // besides calling back.
        requestHelper.newRequest().url(ApiUrls.USER_API_URL)
                .method(RequestMethod.HttpMethod.POST)
                .headers(LoginParamsBuilder.buildHeaders(context))
                .params(LoginParamsBuilder.buildCheckBindParams(context, platform))
                .mark(2)
                .build()
                .execute();
    }

    /**
     * When a callback is set, a bind response leads to exactly one onBind call and a check
     * response to exactly one onCheck call, whether the request succeeds or fails.
     */
    public interface ModifyCallback {
        void onCheckSuccess(String platform);

        void onCheckFailed();

        void onBindSuccess(String platform);

        void onBindFailed();
    }

    @Override
    public void resultDataSuccess(int mark, String result) {
        super.resultDataSuccess(mark, result);
        switch (mark) {
            case 1:
                // An empty body, or one whose status cannot be read, counts as a failed bind.
                if (TextUtils.isEmpty(result) || Dao.getStatus(result) == null) {
                    if (callback != null) {
                        callback.onBindFailed();
                    }
                    return;
                }
                // Any code other than 0 is a bind failure; the server message is not shown.
                if (Dao.getStatus(result).getCode() != 0) {
                    if (callback != null) {
                        callback.onBindFailed();
                    }
                    return;
                }
                if (callback != null) {
                    callback.onBindSuccess(thirdPlatform);
                }
                break;
            case 2:
                if (TextUtils.isEmpty(result) || Dao.getStatus(result) == null) {
                    if (callback != null) {
                        callback.onCheckFailed();
                    }
                    return;
                }
                // Codes 11012 and 11032 report failure and then show a tip dialog chosen by
                // thirdPlatform, 0 reports success, and any other code reports failure and shows a
                // generic toast.
                switch (Dao.getStatus(result).getCode()) {
                    case 11012:
                        if (callback != null) {
                            callback.onCheckFailed();
                        }
                        // With no stored platform there is no dialog text to choose, so only the
                        // callback fires; a platform other than weibo or weixin also shows
                        // nothing.
                        if (TextUtils.isEmpty(thirdPlatform)) {
                            return;
                        }
                        // For example, a 11012 reply to checkPlatformBind("weixin") calls
                        // onCheckFailed and then shows the third_pt_wxin_has_binded string with a
                        // make_sure button.
                        switch (thirdPlatform) {
                            case "weibo":
                                if (context == null) {
                                    return;
                                }
                                DialogUtil.showTipDialog(context, context.getString(R.string.third_pt_weibo_has_binded), context.getString(R.string.make_sure));
                                break;
                            case "weixin":
                                if (context == null) {
                                    return;
                                }
                                DialogUtil.showTipDialog(context, context.getString(R.string.third_pt_wxin_has_binded), context.getString(R.string.make_sure));
                                break;
                        }
                        break;
                    case 11032:
                        if (callback != null) {
                            callback.onCheckFailed();
                        }
                        // Same pattern as 11012 but with the user_bind_pg_phone_hasbind strings,
                        // and with the context check made once before the platform switch.
                        if (TextUtils.isEmpty(thirdPlatform) || context == null) {
                            return;
                        }
                        switch (thirdPlatform) {
                            case "weibo":
                                DialogUtil.showTipDialog(context, context.getString(R.string.user_bind_pg_phone_hasbind_weibo), context.getString(R.string.make_sure));
                                break;
                            case "weixin":
                                DialogUtil.showTipDialog(context, context.getString(R.string.user_bind_pg_phone_hasbind_wx), context.getString(R.string.make_sure));
                                break;
                        }
                        break;
                    case 0:
                        if (callback != null) {
                            callback.onCheckSuccess(thirdPlatform);
                        }
                        break;
                    // Unlisted codes show the third_pf_bind_faile toast after onCheckFailed,
                    // whatever the platform.
                    default:
                        if (callback != null) {
                            callback.onCheckFailed();
                        }
                        if (context != null) {
                            ToastUtil.showText(context, context.getString(R.string.third_pf_bind_faile));
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void resultDataMistake(int mark, RequestMethod.RequestError.ErrorType errorType, String result) {
        super.resultDataMistake(mark, errorType, result);
        // Request errors map straight to the failure callback of the same mark, with no dialog or
        // toast.
        switch (mark) {
            case 1:
                if (callback != null) {
                    callback.onBindFailed();
                }
                break;
            case 2:
                if (callback != null) {
                    callback.onCheckFailed();
                }
                break;
        }
    }

    @Override
    public void detach() {
        // After this, a late response finds callback and context null: the bind branch does
        // nothing, and every check-branch dialog or toast is skipped by its context check.
        super.detach();
        if (requestHelper != null) {
            requestHelper.cancel();
        }
        if (context != null) {
            context = null;
        }
        if (callback != null) {
            callback = null;
        }
    }
}
