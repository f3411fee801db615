/*
 * Carries out the native side of a JavaScript bridge, where each public method handles one named
 * request from a web page and receives a request id and a parsed Params object. initData must run
 * first to bind the WebView (held weakly), the host view and the listener, and recycle drops them
 * again. Results are built as a JsBridgeEntity holding the request id and a ResultBean, serialized
 * to JSON and handed to the listener by dispatchCallback. A few handlers instead announce
 * completion through an app broadcast carrying only the id. Dialogs are built on the WebView's own
 * context, while storage, tracking and payment use the application context.
 */
package com.sina.lottery.gai.jsbridge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.utils.info.DeviceInfo;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.base.view.RemindProgressDialog;
import com.sina.lottery.common.jsbridge.JsCallback;
import com.sina.lottery.common.jsbridge.base.IJsBridgeListener;
import com.sina.lottery.common.jsbridge.base.IJsBridgeView;
import com.sina.lottery.common.jsbridge.base.IJscallNative;
import com.sina.lottery.common.jsbridge.entity.JsBridgeEntity;
import com.sina.lottery.common.jsbridge.helper.JsBridgeException;
import com.sina.lottery.common.share.WeChatShareHelper;
import com.sina.lottery.gai.push.GTPushService;
import com.sina.lottery.gai.utils.UrlAdaptUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.gai.utils.frame.MainBroadcastUtil;
import com.sina.lottery.gai.utils.frame.WebPageIntentBuilder;
import com.sina.lottery.gai.vip.ui.lotto.PriceViewWithVipAccess;
import com.sina.lottery.user.base.UserSessionManager;
import com.sina.lottery.user.entity.UserCenterEntity;
import com.sina.lottery.user.listener.AccessTokenListener;
import com.sina.lottery.user.token.AccessTokenBiz;
import com.sina.lottery.user.utils.UserRouter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Registered as an ARouter route, so callers obtain the bridge by path rather than by class; the
 * handlers share the mutable fields below.
 */
@Route(path = "/app/JscallNative")
public class JscallNative implements IJscallNative {
    //弱引用，防止内存泄露,在initData中初始化
    private WeakReference<WebView> webViewRef;

    /**
     * Created lazily by loading on the WebView's context, and set back to null whenever it is
     * dismissed, so the next loading call builds a fresh dialog.
     */
    private RemindProgressDialog progressDialog;

    /**
     * Shared result reused by the synchronous handlers, each of which assigns a new one before
     * filling it; alert and confirm use final locals instead, because their dialog listeners read
     * the result later.
     */
    private JsBridgeEntity.ResultBean resultBean;
    private JsBridgeEntity callbackEntity;

    /**
     * Starts true, and recycle sets it back to true; initData binds only while it is true.
     */
    private boolean isRecycled = true;

    /**
     * Application context set by initData; several handlers return early while it is still null,
     * that is, before initData has run.
     */
    private Context context;

    /**
     * Bottom price bar created by the first configPriceInfo call that asks to show it, and dropped
     * on recycle.
     */
    private PriceViewWithVipAccess priceView;

    /**
     * Receives title, orientation, close and layout requests; it is null after recycle, so those
     * calls then do nothing.
     */
    private IJsBridgeView bridgeView;

    /**
     * Receives serialized callbacks; when it is null, dispatchCallback drops the result.
     */
    private IJsBridgeListener bridgeListener;

    private IUserService userService;

    /**
     * Does nothing; all binding happens in initData.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void alert(final String id, JsBridgeEntity.Params params) {
        // Final locals rather than the shared fields, because the dialog listeners read them after
        // other requests may already have replaced the fields.
        final JsBridgeEntity callbackEntity = new JsBridgeEntity();
        final JsBridgeEntity.ResultBean resultBean = new JsBridgeEntity.ResultBean();
        callbackEntity.setId(id);
        // Result codes for this dialog: the button reports "1" and a back-key dismissal reports
        // "0".
        resultBean.setYES("1");
        resultBean.setCLOSE("0");
        if (webViewRef != null && webViewRef.get() != null) {
            Context rootContext = webViewRef.get().getContext();
            if (rootContext == null) return;
            // Only an Activity can host the dialog; any other context, or a finishing or destroyed
            // Activity, means no dialog appears and no callback is ever sent.
            if (rootContext instanceof Activity) {
                Activity activity = (Activity) rootContext;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Dialog dialog = new CommonDialog.Builder(rootContext)
                        .setTitle(params.getTitle())
                        .setMessage(params.getMessage())
                        .setConfirmText(params.getBtn_text())
                        .setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void onClick() {
                                resultBean.setValue(resultBean.getYES());
                                callbackEntity.setResult(resultBean);
                                dispatchCallback(callbackEntity);
                            }
                        }).build();
                dialog.show();
                // Touches outside cannot dismiss the dialog, so the only cancel path left is the
                // back key, which fires onCancel and reports CLOSE.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        resultBean.setValue(resultBean.getCLOSE());
                        callbackEntity.setResult(resultBean);
                        dispatchCallback(callbackEntity);
                    }
                });
            }
        }
    }

    @Override

    public void changeScreenOrientation(String id, JsBridgeEntity.Params params) {
        if (bridgeView != null) {
            // Forwards the auto flag and the orientation unchanged; no callback is sent.
            bridgeView.changeOrientation(params.isAuto(), params.getOrientation());
        }
    }

    @Override
    public void close(String id, JsBridgeEntity.Params params) {
        if (bridgeView != null) {
            bridgeView.close();
        }
    }

    @Override
    public void configPriceInfo(String id, JsBridgeEntity.Params params) {
        // Acts only if the bar already exists or the page asks to show it, so a hide request that
        // arrives before the bar was ever created is ignored.
        if (priceView != null || params.getShow()) {
            if (priceView == null) {
                // Built once with the application context and then kept, so later calls only
                // rebind params and change its visibility.
                priceView = new PriceViewWithVipAccess(context);
                if (bridgeView != null) {
                    if (priceView.getParent() != null)
                        ((ViewGroup)priceView.getParent()).removeView(priceView);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // Pinned to the bottom edge at full width, with its height taken from its
                    // content.
                    layoutParams.gravity = Gravity.BOTTOM;

                    bridgeView.addPriceLayout(priceView,layoutParams);
                }
            }
            priceView.bindParams(params);
            // Example: show=true with price "" creates and binds the bar but leaves it GONE; it
            // becomes VISIBLE only when show is true and price is non-empty.
            if (!params.getShow() || TextUtils.isEmpty(params.getPrice())){
                priceView.setVisibility(View.GONE);
            } else {
                priceView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void configWebView(String id, JsBridgeEntity.Params params) {
        if (bridgeView == null) return;
        // These flags only hide elements; passing true never re-shows a title bar or menu hidden
        // by an earlier call.
        if (!params.getShowDefaultTitlebar()) {
            bridgeView.hideDefaultTitleBar();
        }
        if (!params.getShowMoreOption()) {
            bridgeView.hideMoreOptions();
        }
        if (!TextUtils.isEmpty(params.getShareUrl())) {
            bridgeView.setShareUrl(params.getShareUrl());
        }
    }

    @Override
    public void confirm(String id, JsBridgeEntity.Params params) {
        final JsBridgeEntity callbackEntity = new JsBridgeEntity();
        final JsBridgeEntity.ResultBean resultBean = new JsBridgeEntity.ResultBean();
        callbackEntity.setId(id);
        // Three outcomes: the confirm button reports "1", the cancel button "0" and a back-key
        // dismissal "2"; CLOSE differs from alert, where it is "0".
        resultBean.setYES("1");
        resultBean.setNO("0");
        resultBean.setCLOSE("2");
        if (webViewRef != null && webViewRef.get() != null) {
            Context rootContext = webViewRef.get().getContext();
            if (rootContext == null) return;
            if (rootContext instanceof Activity) {
                Activity activity = (Activity) rootContext;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                CommonDialog.Builder builder = new CommonDialog.Builder(rootContext);
                builder.setTitle(params.getTitle())
                        .setMessage(params.getMessage())
                        .setConfirmText(params.getYes_btn_text())
                        .setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void onClick() {
                                resultBean.setValue(resultBean.getYES());
                                callbackEntity.setResult(resultBean);
                                dispatchCallback(callbackEntity);
                            }
                        }).setCancelText(params.getNo_btn_text())
                        .setCancelListener(new CommonDialog.CancelListener() {
                            @Override
                            public void onClick() {
                                resultBean.setValue(resultBean.getNO());
                                callbackEntity.setResult(resultBean);
                                dispatchCallback(callbackEntity);
                            }
                        });
                Dialog dialog = builder.build();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        resultBean.setValue(resultBean.getCLOSE());
                        callbackEntity.setResult(resultBean);
                        dispatchCallback(callbackEntity);
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void createWebView(String id, JsBridgeEntity.Params params) {
        // A null url ends the request; this handler never sends a callback.
        if (params.getUrl() == null) return;
        if (webViewRef != null && webViewRef.get() != null) {
            // When UrlAdaptUtil.isMatchOnlyMarket returns true for the url, no new page is opened.
            if (UrlAdaptUtil.isMatchOnlyMarket(webViewRef.get().getContext(), params.getUrl())) return;
            new WebPageIntentBuilder(webViewRef.get().getContext())
                    .url(params.getUrl())
                    .showMenu(true)
                    .execute();
        }
    }

    @Override
    public void getCurrentPosition(String id, JsBridgeEntity.Params params) {
        // Always answers NO_PERMISSION with an empty result, whatever the params hold.
        callbackEntity = new JsBridgeEntity();
        resultBean = new JsBridgeEntity.ResultBean();
        callbackEntity.setId(id);
        callbackEntity.setError(JsCallback.JsCallbackErro.NO_PERMISSION);
        callbackEntity.setResult(resultBean);
        dispatchCallback(callbackEntity);
    }

    @Override
    public void getDeviceInfo(String id, JsBridgeEntity.Params params) {
        if (context == null) {
            return;
        }
        callbackEntity = new JsBridgeEntity();
        callbackEntity.setId(id);
        callbackEntity.setError(JsCallback.JsCallbackErro.NORMAL);
        resultBean = new JsBridgeEntity.ResultBean();
        // appName carries the version name, and appVersionNum carries the version code as text;
        // for example, code 120 becomes "120".
        resultBean.setAppName(AppInfo.getVersionName());
        resultBean.setAppVersionNum(AppInfo.getVersionCode() + "");
        resultBean.setChannelId(AppInfo.getChannel());
        resultBean.setSystemName("Android");
        resultBean.setSystemVersionNum(Build.VERSION.RELEASE);
        resultBean.setSystemUniqueToken(DeviceInfo.getDeviceUniqueId());
        resultBean.setClientId(GTPushService.getCid());
        callbackEntity.setResult(resultBean);
        dispatchCallback(callbackEntity);
    }

    @Override
    public void getUserInfo(String id, JsBridgeEntity.Params params) {
        if (context == null) {
            return;
        }
        callbackEntity = new JsBridgeEntity();
        resultBean = new JsBridgeEntity.ResultBean();
        callbackEntity.setId(id);
        // Logged in: NORMAL, the profile read through a new UserCenterEntity, value "SUCC" and
        // caller "android". Otherwise: UNLOGIN with value "FAIL" and no profile fields.
        if (UserSessionManager.isLoggedIn()) {
            callbackEntity.setError(JsCallback.JsCallbackErro.NORMAL);
            UserCenterEntity userCenterEntity = new UserCenterEntity();
            resultBean.setUserName(userCenterEntity.getUsername());
            resultBean.setUserIcon(userCenterEntity.getUsericonurl());
            resultBean.setUserPhoneNum(userCenterEntity.getUserphonenum());
            resultBean.setJwt(userCenterEntity.getAccessToken(context));
            resultBean.setValue("SUCC");
            resultBean.setCaller("android");
            resultBean.setAppVersionNum("" + AppInfo.getVersionCode());
            resultBean.refreshToken = userCenterEntity.getRefreshToken();
        } else {
            callbackEntity.setError(JsCallback.JsCallbackErro.UNLOGIN);
            resultBean.setValue("FAIL");
        }
        callbackEntity.setResult(resultBean);
        dispatchCallback(callbackEntity);
    }

    @Override
    public void initData(WebView view, IJsBridgeView bridgeView, IJsBridgeListener bridgeListener) throws JsBridgeException {
        // Binding proceeds only while isRecycled is true.
        if (!isRecycled) {
            return;
        }
        webViewRef = new WeakReference<>(view);
        // Throws if the given view is null, so the bridge is not bound without a page.
        if (webViewRef.get() == null) {
            throw new JsBridgeException("the WebView related to the JsCallback has been recycled");
        }
        // The application context keeps the bridge from holding an Activity strongly; dialogs take
        // the WebView's context instead.
        context = BaseApplication.instance.getApplicationContext();
        this.bridgeView = bridgeView;
        this.bridgeListener = bridgeListener;
    }

    @Override
    public void isMethodSupported(String id, JsBridgeEntity.Params params) {
        // Support is judged by reflection over the methods declared directly on IJscallNative. A
        // name declared there gives "1" and any other name gives "0"; the requested name is echoed
        // back in the result.
        Method[] methods = IJscallNative.class.getDeclaredMethods();
        Set<String> methodSets = new HashSet<>();
        callbackEntity = new JsBridgeEntity();
        callbackEntity.setId(id);
        resultBean = new JsBridgeEntity.ResultBean();
        for (Method method : methods) {
            methodSets.add(method.getName());
        }
        if (methodSets.contains(params.getName())) {
            resultBean.setValue("1");
        } else {
            resultBean.setValue("0");
        }
        resultBean.setName(params.getName());
        callbackEntity.setResult(resultBean);
        dispatchCallback(callbackEntity);
    }
    @Override
    public void launchWXMiniProgram(String id, JsBridgeEntity.Params param){
        // Needs the "WX_APP_ID" value from AppInfo.getMetaData and a mini program id; if either is
        // empty, nothing is sent and no callback is made.
        String appId = AppInfo.getMetaData("WX_APP_ID");
        if (!TextUtils.isEmpty(appId) && param != null && !TextUtils.isEmpty(param.getMiniProgramId())) {
            IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.instance, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = param.getMiniProgramId(); // 填小程序原始id
            if(!TextUtils.isEmpty(param.getMiniProgramPath())){
                req.path = param.getMiniProgramPath();           //拉起小程序页面的可带参路径
            }
            // 0: 正式版, 1: 开发版, 2: 体验版
            if (!TextUtils.isEmpty(param.getMiniProgramEnvironment())) {
                // Trace: "preview" gives 2 and "test" gives 1; "release", an empty value or any
                // other text such as "beta" gives 0.
                if(TextUtils.equals(param.getMiniProgramEnvironment(), "release")){
                    req.miniprogramType = 0;
                } else if(TextUtils.equals(param.getMiniProgramEnvironment(), "preview")){
                    req.miniprogramType = 2;
                } else if(TextUtils.equals(param.getMiniProgramEnvironment(), "test")){
                    req.miniprogramType = 1;
                } else {
                    req.miniprogramType = 0;
                }
            } else {
                req.miniprogramType = 0;
            }
            // Handed to the WeChat SDK; no result is reported back to the page.
            api.sendReq(req);
        }
    }

    @Override
    public void loading(String id, JsBridgeEntity.Params params) {
        // Without a live WebView there is no context for the dialog, so the request is dropped.
        if (progressDialog == null) {
            if (webViewRef != null && webViewRef.get() != null) {
                progressDialog = new RemindProgressDialog(webViewRef.get().getContext());
            } else return;
        }
        // show=false only dismisses a dialog that is currently showing; a dialog that exists but
        // is hidden is kept for reuse.
        if (params.getShow()) {
            progressDialog.show();
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
        // Timeout: a dialog still showing 5000 ms later is dismissed and cleared, even if the page
        // never sends show=false.
        if (progressDialog != null && progressDialog.isShowing()) {
            if (webViewRef != null && webViewRef.get() != null) {
                webViewRef.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }

                    }
                }, 5000);
            }
        }
    }

    @Override
    public void login(String id, JsBridgeEntity.Params params) {
        if (context == null) {
            return;
        }
        // Not logged in: opens the login page and answers at once through broadcastCallback, which
        // carries only the id and no login outcome. Logged in: answers "SUCC" directly.
        if (!UserSessionManager.isLoggedIn()) {
            UserRouter.navigateToLogin();
            broadcastCallback(id);
        } else {
            callbackEntity = new JsBridgeEntity();
            callbackEntity.setId(id);
            resultBean = new JsBridgeEntity.ResultBean();
            resultBean.setValue("SUCC");
            callbackEntity.setResult(resultBean);
            dispatchCallback(callbackEntity);

        }
    }

    @Override
    public void refreshAccessToken(final String id, JsBridgeEntity.Params params) {
        // AccessTokenBiz needs the top Activity; when there is none, or when the request fails, no
        // callback is sent.
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() != null) {
            AccessTokenBiz bac=new AccessTokenBiz(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), new AccessTokenListener() {
                @Override
                public void getAccessTokenFail() {
                }

                @Override
                public void getAccessTokenSuccess(@NonNull String accessToken) {
                    // Runs later, when the token arrives, and overwrites the shared callback
                    // fields at that moment.
                    callbackEntity = new JsBridgeEntity();
                    callbackEntity.setId(id);

                    resultBean = new JsBridgeEntity.ResultBean();
                    resultBean.setJwt(accessToken);
                    callbackEntity.setResult(resultBean);

                    dispatchCallback(callbackEntity);
                }
            });
            // The page's timestamp is passed through unchanged.
            bac.requestAccessToken(params.timestamp);
        }
    }

    @Override
    public void refreshHeight(String id, JsBridgeEntity.Params params) {
        // Fixes the WebView height at its current measured height and its width at match-parent,
        // then makes it visible; no callback is sent.
        WebView view = webViewRef.get();
        int measuredHeight = view.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = measuredHeight;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void recycle() {
        // Clears the references, so handlers that check bridgeView or webViewRef do nothing and
        // dispatchCallback drops results; context is kept.
        isRecycled = true;
        if(bridgeView != null){
            bridgeView = null;
        }
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
            // The price bar and user service are cleared together with the WebView reference, and
            // only when one was bound.
            priceView = null;
            userService = null;
        }
        if(bridgeListener != null){
            bridgeListener = null;
        }
    }

    @Override
    public void sharePage(String id, JsBridgeEntity.Params params) {
        if (context == null) {
            return;
        }
        WeChatShareHelper shareHelper = new WeChatShareHelper();
        // Opens the share route with the page's title, content, url and image, passing -1 and null
        // as given.
        shareHelper.openShareRoute(params.getTitle(), params.getShareContent(), params.getShareUrl(), params.getShareImageUrl(), -1, null);

        // Completion is broadcast right after the share route opens, not when sharing ends.
        broadcastCallback(id);
    }

    @Override
    public void skipPageWithPath(String id, JsBridgeEntity.Params params) {
        if (params != null && !TextUtils.isEmpty(params.getUrl())) {
            // Hands the url to RouterUtils for in-app navigation; an empty or missing url is
            // ignored, and nothing is reported back.
            RouterUtils.navigateToUrl(params.getUrl());
        }
    }

    @Override
    public void startPay(String id, JsBridgeEntity.Params params) {
        if (context == null) {
            return;
        }
        String type = params.getType();
        // Types "cz" and "czhd" open market recharge with the RECHARGE discount value, and every
        // other type opens the pay dialog for the given products. Example: isFreeForLottovip "1"
        // passes true, while "0" or null passes false.
        switch (type) {
            case "cz":
            case "czhd":
                IntentUtil.toMarketRecharge(context, BaseConstants.MarketDiscount.RECHARGE.getVaule());
                break;
            default: {
                RouterUtils.showPayDialogWithFlag(params.getPdtIds(), params.getPdtType(), TextUtils.equals("1", params.isFreeForLottovip));
                break;
            }
        }

        // Broadcast right after the screen opens, before any payment result exists.
        broadcastCallback(id);
    }

    @Override
    public void storage(String id, JsBridgeEntity.Params params) {
        if (context == null) {
            return;
        }
        callbackEntity = new JsBridgeEntity();
        callbackEntity.setId(id);
        resultBean = new JsBridgeEntity.ResultBean();
        String value = null;
        // Only "get" fills the value; "set", "remove" and any unknown action reply with a null
        // value, which still confirms the call.
        switch (params.getAction()) {
            case "set":
                MmkvUtils.putTo(context, "wap_local_storage", params.getKey(), params.getValue());
                break;
            case "get":
                // A fileName routes the read to the user-center store through readUserCenterPref;
                // otherwise the key is read from "wap_local_storage" with "" as the default.
                if (!TextUtils.isEmpty(params.getFileName())) {
                    //读取用户中心存储的内容;
                    value = String.valueOf(readUserCenterPref(params.getFileName(), params.getKey()));
                } else {
                    value = String.valueOf(MmkvUtils.getValueFrom(context, "wap_local_storage", params.getKey(), ""));
                }
                break;
            case "remove":
                MmkvUtils.remove(context, "wap_local_storage", params.getKey());
                break;
        }
        resultBean.setValue(value);
        callbackEntity.setResult(resultBean);
        dispatchCallback(callbackEntity);
    }

    @Override
    public void trackEvent(String id, JsBridgeEntity.Params params) {
        // Events without a name are dropped; tracking never sends a callback.
        if (TextUtils.isEmpty(params.getEvent())) {
            return;
        }

        try {
            if (TextUtils.isEmpty(params.getAttrs())) {
                EventTracker.onEvent(context,params.getEvent());
                LogUtils2.debug("event", params.getEvent());
            } else {
                // attrs must be a JSON object with string values, such as {"tab":"home"}; a parse
                // failure is caught below, and the event is then not recorded.
                HashMap<String, String> map = ParseObj.gson.fromJson(params.getAttrs(), new TypeToken<HashMap<String, String>>(){}.getType());
                EventTracker.onEventWithMap(context, params.getEvent(), map);
                LogUtils2.debug("event", params.getEvent());
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void updateTitle(String id, JsBridgeEntity.Params params) {
        if (bridgeView != null) {
            // Passes the page's text to the host view; no callback is sent.
            bridgeView.updateTitle(params.getText());
        }
    }

    private void broadcastCallback(String id) {
        // Sends only the request id through MainBroadcastUtil, for handlers whose outcome happens
        // on another screen.
        MainBroadcastUtil.broadcastJsCallback(id);
    }

    private String readUserCenterPref(String userckey, String key) {
        // Only the "user_center" file name is readable, and any other name returns "". The page's
        // key is a field name of UserCenterKeys; for example, "d" resolves to "JwtToken", which is
        // then read from "sp_user_center_v2". An unknown key throws NoSuchFieldException, which is
        // caught and also yields "".
        if (TextUtils.equals(userckey, "user_center")) {
            try {
                Field field = JscallNative.UserCenterKeys.class.getField(key);
                key = (String) field.get(new UserCenterKeys());
                return (String) MmkvUtils.getValueFrom(context, "sp_user_center_v2", key, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private void dispatchCallback(JsBridgeEntity entity) {
        // The entity is serialized to JSON with ParseObj and passed with its id, so the listener
        // can match the JS callback. After recycle the listener is null and the result is dropped.
        if (entity != null && bridgeListener != null) {
            bridgeListener.jsCallback(ParseObj.formatJson(entity, JsBridgeEntity.class), entity.getId());
        }
    }

    // 字段名即H5传入的key，通过反射按名称查找
    public class UserCenterKeys {
        /**
         * Each public field name is a key a page may send, and its value is the stored key it maps
         * to; adding a field here exposes another user-center entry to storage reads.
         */
        public String a = "user_name";
        public String b = "user_phone_num";
        public String c = "user_icon_url";
        public String d = "JwtToken";
    }
}
