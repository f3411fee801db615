/*
 * Asks the user API whether a phone number may be used, optionally while binding a Weibo or WeChat
 * account, and turns the server status into callbacks and dialogs. checkPhoneNumber stores
 * callback, number, area code and platform in fields before posting, and the response handler
 * reads them back, so they describe the latest call. Codes 0 and 11007 return the number and area
 * code. Codes 11032 and 11033 report a bind conflict and may show a platform-specific dialog.
 * Other codes and request errors end in onError.
 */
package com.sina.lottery.system_user.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.velnolio.utils.DialogUtil;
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

public class CheckPhoneNumberBiz extends NetworkBiz implements PhoneNumberChecker {

    private RequestManager requestHelper;
    /**
     * May be null; then no RequestManager is built and checkPhoneNumber never sends anything.
     */
    private Context context;
    //验证结果回调
    private PhoneCheckCallback callback;
    private String phoneNumber = "";
    private String areaCode = "";
    /**
     * Decides which conflict dialog is shown; an empty or null value skips the dialogs after
     * onBindConflict.
     */
    private String thirdPlatform = "";

    public CheckPhoneNumberBiz(Context context) {
        super(context);
        this.context = context;
        if (null != context) {
            requestHelper = new RequestManager(context, this);
        }
    }

    /***
     * 验证手机号码
     * @param callback 结果回调
     */
    public void checkPhoneNumber(String platform, String phoneNumber, String areaCode, PhoneCheckCallback callback) {
        this.callback = callback;//保存
        this.phoneNumber = phoneNumber;
        this.areaCode = areaCode;
        this.thirdPlatform = platform;
        HashMap<String, String> prm = LoginParamsBuilder.buildCheckPhoneParams(context, phoneNumber, areaCode, platform);
        // When the context was null at construction or the builder returns null, nothing is sent
        // and no callback fires, though the fields were already overwritten.
        if (null != requestHelper && null != prm) {
            requestHelper.newRequest().url(ApiUrls.USER_API_URL)
                    .method(RequestMethod.HttpMethod.POST)
                    .params(prm)
                    .build()
                    .execute();
        }
    }

    @Override
    public void detach() {
        // Only cancels; callback and context stay set.
        if (null != requestHelper) {
            requestHelper.cancel();
        }
    }

    @Override
    public void resultDataSuccess(int mark, String result) {
        super.resultDataSuccess(mark, result);
        ResultEntity.StatusBean status = Dao.getStatus(result);
        // A response with no readable status, or arriving with no callback, is dropped without any
        // message.
        if (status != null && callback != null) {
            switch (status.getCode()) {
                case 0:
                    callback.onCheckPassed(phoneNumber, areaCode);
                    break;
                case 11007:
                    callback.onPhoneRegistered(phoneNumber, areaCode);
                    break;
                // onBindConflict receives the raw code, so the caller can tell 11032 from 11033.
                case 11032:
                    callback.onBindConflict(status.getCode());
                    if (TextUtils.isEmpty(thirdPlatform)) return;
                    switch (thirdPlatform) {
                        case "weibo":
                            DialogUtil.showTipDialog(context, context.getString(R.string.user_bind_pg_phone_hasbind_weibo),
                                    context.getResources().getString(R.string.make_sure));
                            break;
                        case "weixin":
                            DialogUtil.showTipDialog(context, context.getString(R.string.user_bind_pg_phone_hasbind_wx),
                                    context.getResources().getString(R.string.make_sure));
                            break;
                    }
                    break;
                case 11033: //微博微信已绑定，不可绑定手机号
                    callback.onBindConflict(status.getCode());
                    if (TextUtils.isEmpty(thirdPlatform)) return;
                    switch (thirdPlatform) {
                        case "weibo":
                            if (context == null) return;
                            // A finishing Activity, or one already destroyed, ends the handler
                            // before a dialog is built; isDestroyed exists only from API 17, hence
                            // the version check.
                            if (context instanceof Activity) {
                                if (((Activity) context).isFinishing()) return;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                    if (((Activity) context).isDestroyed()) {
                                        return;
                                    }
                                }
                            }
                            // Confirming this dialog opens the login screen through
                            // UserNavigator.toLogin.
                            new CommonDialog.Builder(context)
                                    .setContent(R.string.user_bind_pg_weibo_hasbind_phone)
                                    .setConfirmText(R.string.make_sure)
                                    .setConfirmListener(new CommonDialog.ConfirmListener() {
                                        @Override
                                        public void onClick() {
                                            UserNavigator.toLogin();
                                        }
                                    })
                                    .create().show();
                            break;
                        case "weixin":
                            if (context == null) return;
                            if (context instanceof Activity) {
                                if (((Activity) context).isFinishing()) return;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                    if (((Activity) context).isDestroyed()) {
                                        return;
                                    }
                                }
                            }
                            new CommonDialog.Builder(context)
                                    .setContent(R.string.user_bind_pg_wx_hasbind_phone)
                                    .setConfirmText(R.string.make_sure)
                                    .setConfirmListener(new CommonDialog.ConfirmListener() {
                                        @Override
                                        public void onClick() {
                                            UserNavigator.toLogin();
                                        }
                                    })
                                    .create().show();
                            break;
                        // For 11033 with a platform other than weibo or weixin, the caller gets
                        // onBindConflict followed by onError with the server message.
                        default:
                            callback.onError(status.getMsg());
                            break;
                    }
                    break;
                default:
                    callback.onError(status.getMsg());
                    break;
            }
        }
    }

    @Override
    public void resultDataMistake(int mark, RequestMethod.RequestError.ErrorType errorType, String result) {
        super.resultDataMistake(mark, errorType, result);
        // With a callback set, request errors always reach onError with the local network_error
        // string instead of server text.
        if (callback != null) {
            callback.onError(context.getResources().getString(R.string.network_error));
        }
    }
}
