/*
 * Binds a third-party platform account to the user, or sends the unbind-parameter request through
 * verifyPlatform, and reports outcomes to a single ThirdPlatformBindListener. Both calls POST to
 * the same base URL and differ by parameters and request id: 1 for verifyPlatform and 2 for
 * bindPlatform. requestSuccess and requestFailed switch on that id. Each call first stores the
 * platform name in a shared field, which the success handlers pass to the listener and use to pick
 * a dialog text. setListener must be called before a reply arrives for anything to be reported.
 * cancelTask stops requests and clears context and listener, so later replies reach no one.
 */
package com.sina.lottery.user.changeinfo.handle;

import android.content.Context;
import android.text.TextUtils;

import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.RequestHelper;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.utils.DialogUtil;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.common.presenter.CommonBiz;
import com.sina.lottery.user.R;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.utils.UserRequestParams;

/**
 *@描述:一些关于账户修改的接口
 * **/

public class ModifyThirdPlatformBiz extends CommonBiz {
    private Context context;
    private ThirdPlatformBindListener callback;
    private RequestHelper requestTask;
    /*现在正处理的第三方平台*/
    private String platform;

    public ModifyThirdPlatformBiz(Context context) {
        super(context);
        this.context = context;
        requestTask = new RequestHelper(this);
        invalidRemind = false;
    }


    /**
     *
     * @param platform 用户要绑定的第三方平台的名称
     *
     * **/
    public void bindPlatform(String platform)  {
        // This field is overwritten by each call, so with two requests in flight the handlers read
        // the platform of the later call.
        this.platform = platform;
        // Request id 2 routes the reply to the bind branches of requestSuccess and requestFailed.
        requestTask.newRequest().setUrl(UserApiConfig.baseUrl).setMethod(HttpMethod.POST).setParams(UserRequestParams.buildBindThirdParams(context, platform)).setRequestId(2).build().execute();
    }

    public void setListener( ThirdPlatformBindListener listener) {
        callback = listener;
    }

    public void verifyPlatform(String platform, String thirdId) {
        this.platform = platform;
        // Request id 1 routes the reply to the verify branches. thirdId goes only into the request
        // parameters and is not handed to the callback.
        requestTask.newRequest().setUrl(UserApiConfig.baseUrl).setMethod(HttpMethod.POST).setParams(UserRequestParams.buildUnbindThirdParams(platform, thirdId)).setRequestId(1).build().execute();
    }

    /**
     * The verify pair of methods answers request id 1 and the bind pair answers request id 2. The
     * String each success method receives is the stored platform name.
     */
    public interface ThirdPlatformBindListener {
        void onVerifySuccess(String thirdId);
        void onVerifyFailed();
        void onBindSuccess(String thirdId);
        void bindFaile();
    }

    @Override
    public void cancelTask() {
        super.cancelTask();
        if(requestTask != null) {
            requestTask.cancel();
        }
        if (context != null) {
            context = null;
        }

        // With the listener dropped, replies that still arrive after cancel invoke no callbacks.
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public void requestFailed(int requestCode, LoadResult loadResult, String response) {
        super.requestFailed(requestCode, loadResult, response);
        // Network failures for request ids other than 1 and 2 are ignored.
        switch (requestCode) {
            case 1:
                if (callback != null) {
                    callback.onVerifyFailed();
                }
                break;
            case 2:
                if(callback != null) {
                    callback.bindFaile();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void requestSuccess(int requestCode, String response) {
        super.requestSuccess(requestCode, response);
        switch (requestCode) {
            case 1:
                // An empty body or a missing status counts as a verify failure, so the listener is
                // still answered on this path.
                if(TextUtils.isEmpty(response) || ParseObj.getStatus(response) == null) {
                    if(callback != null) {
                        callback.onVerifyFailed();
                    }
                    return;
                }
                // ParseObj.getStatus is called a second time here to read the code, and only code
                // 0 counts as verified.
                switch (ParseObj.getStatus(response).getCode()) {
                    case 0:
                        if (callback != null) {
                            callback.onVerifySuccess(platform);
                        }
                        break;
                    default:
                        if(callback != null) {
                            callback.onVerifyFailed();
                        }
                        break;
                }
                break;
            case 2:
                if(TextUtils.isEmpty(response) || ParseObj.getStatus(response) == null) {
                    if(callback != null) {
                        callback.bindFaile();
                    }
                    return;
                }
                switch (ParseObj.getStatus(response).getCode()) {
                    case 0: //绑定成功之后传送当前绑定的平台
                        if (callback != null) {
                            callback.onBindSuccess(platform);
                        }
                        break;
                    // For 11012 the listener is told of failure first. A tip dialog then names the
                    // platform: third_pt_wxin_has_binded for "weixin" and
                    // third_pt_weibo_has_binded for "weibo", with no dialog for other names.
                    case 11012:
                        if(callback != null){
                            callback.bindFaile();
                        }
                        // An empty platform leaves only the failure callback, with no dialog.
                        if(TextUtils.isEmpty(platform)) {
                            return;
                        }
                        switch (platform) {
                            case "weixin":
                                if (context == null) {
                                    return;
                                }
                                DialogUtil.showTipDialog(context, context.getString(R.string.third_pt_wxin_has_binded),
                                        context.getString(R.string.make_sure));
                                break;
                            case "weibo":
                                if(context == null) {
                                    return;
                                }
                                DialogUtil.showTipDialog(context, context.getString(R.string.third_pt_weibo_has_binded),
                                        context.getString(R.string.make_sure));
                                break;
                            default:
                                break;
                        }
                        break;
                    // 11032: the phone account already has this platform bound.
                    case 11032:
                        if(callback != null) {
                            callback.bindFaile();
                        }
                        // Unlike the 11012 branch, the context check is made once here, before the
                        // dialog text is chosen.
                        if(TextUtils.isEmpty(platform) || context == null) {
                            return;
                        }
                        switch (platform) {
                            case "weixin":
                                DialogUtil.showTipDialog(context, context.getString(R.string.user_bind_pg_phone_hasbind_wx),
                                        context.getString(R.string.make_sure));
                                break;
                            case "weibo":
                                DialogUtil.showTipDialog(context, context.getString(R.string.user_bind_pg_phone_hasbind_weibo),
                                        context.getString(R.string.make_sure));
                                break;
                            default:
                                break;
                        }
                        break;
                    // Unlisted codes end in a failure callback plus a third_pf_bind_faile toast,
                    // with no platform-specific dialog.
                    default: // 绑定失败
                        if(callback != null) {
                            callback.bindFaile();
                        }
                        if(context != null) {
                            ToastUtil.showShortToast(context, context.getString(R.string.third_pf_bind_faile));
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }
}
