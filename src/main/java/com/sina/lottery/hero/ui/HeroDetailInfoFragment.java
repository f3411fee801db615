/*
 * Shows one hero's detail web page inside a fragment, and loads it only when the activity exists
 * and the fragment is visible to the user. onCreate builds contentUrl from the hero id argument.
 * onCreateView inflates the layout once, and initViews sets up the WebView. The WebViewClient
 * records main-frame load errors in loadFailed, and on page finish it switches between the
 * loading, content and error panes. Page script can call sendValueToApp with the "hideLoading"
 * method to show the content before the load finishes. A broadcast receiver tied to the JsBridge
 * is registered once, and onDestroy unregisters it and tears down the WebView.
 */
package com.sina.lottery.hero.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.jsbridge.JsBridge;
import com.sina.lottery.common.jsbridge.helper.JsBroadcastReceiver;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.common.widget.NestedScrollWebViewV2;
import com.sina.lottery.hero.R;
import com.sina.lottery.hero.api.HtmlUrls;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 英雄详情内嵌网页
 */
public class HeroDetailInfoFragment extends BaseFragment {

    /**
     * Kept across onCreateView calls, so the same view tree and WebView are reused when the
     * fragment's view is rebuilt.
     */
    private View rootView;
    private NestedScrollWebViewV2 webView;
    private DotLoadingView loadingView;
    private NestedScrollView remindContainer;
    private FrameLayout errorContainer;

    private String heroId;
    /**
     * Set in onCreate, which runs before onCreateView. Both loadContent and the JsInterface
     * constructor read it.
     */
    private String contentUrl = null;
    /**
     * Only ever set to true, by the two onReceivedError overloads, and never reset here. Once set,
     * every later page finish shows the error pane, and hideLoading is ignored.
     */
    private boolean loadFailed = false;

    /**
     * Together with the user-visible hint, these gate lazyLoad. pendingLoad starts true and is
     * cleared on the first load, so each fragment instance loads the page at most once.
     */
    public boolean activityCreated = false;
    public boolean pendingLoad = true;
    private JsBridge jsBridge;
    private JsBroadcastReceiver jsBroadcastReceiver;



    /**
     * Each view is null-checked because this runs both from onPageFinished and from a runnable
     * posted by page script.
     */
    private void showContent() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
        if (remindContainer != null) {
            remindContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The error frame sits inside remindContainer, so both are made visible.
     */
    private void showError() {
        loadingView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        remindContainer.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the dot animation and hides the web view and the remind pane until onPageFinished
     * picks the final pane.
     */
    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
        remindContainer.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
    }

    private void initViews() {
        // The views must be found before initWebView, which uses webView.
        webView = (NestedScrollWebViewV2) rootView.findViewById(R.id.web_hero_detail_info);
        loadingView = (DotLoadingView) rootView.findViewById(R.id.iv_hero_detail_info_progress);
        remindContainer = (NestedScrollView) rootView.findViewById(R.id.hero_detail_info_remind_container);
        errorContainer = (FrameLayout) rootView.findViewById(R.id.fl_network_error);
        initWebView();
        WebChromeClient webChromeClient = new WebChromeClient();
        webView.setWebChromeClient(webChromeClient);
        // 设置setWebViewClient方法WebViewClient 设置 加载了自己的类
        webView.setWebViewClient(new WebViewClient() {
            /**
             * 开始加载页面时调用此接口
             * @param view
             * @param url
             * @param favicon
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            /**
             * 页面加载完成时根据是否出错切换显示
             * @param view
             * @param url
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished is also called after a failed load, so the flag set by
                // onReceivedError decides which pane appears.
                if(loadFailed){
                    showError();
                    LogUtils2.debug("内嵌页：","加载失败");
                }else{
                    showContent();
                    LogUtils2.debug("内嵌页：","加载成功");
                }
            }

            /**
             * 版本M后实现此方法的加载问题
             * @param view
             * @param request
             * @param error
             */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame errors count, so a failed image or script doesn't turn the whole
                // page into the error pane.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                    loadFailed = true;
                }
            }

            /**
             * 版本M 前实现此方法的加载问题
             * @param view
             * @param errorCode
             * @param description
             * @param failingUrl
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From M on, the request-based overload handles errors, so this one returns early;
                // before M only this overload reports failures. ERROR_UNKNOWN does not mark the
                // load as failed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                if (errorCode != WebViewClient.ERROR_UNKNOWN) {
                    loadFailed = true;
                }
            }
        });
    }

    private void initWebView() {
        // api bridge
        jsBridge = new JsBridge(webView, null);
        // Registers the receiver only once per fragment instance. Broadcasts with this action are
        // passed to jsBridge.
        if (null == jsBroadcastReceiver){
            jsBroadcastReceiver = new JsBroadcastReceiver(jsBridge);
            BroadcastUtil.getRegisterBuilder()
                    .addAction("com.sina.lottery.gai_handle_js_callback")
                    .setReceiver(jsBroadcastReceiver)
                    .register();
        }

        // user-agent
        WebSettings webSetting = webView.getSettings();
        String defaultAgent = webSetting.getUserAgentString();
        // The app info is appended to the default user agent only while the fragment is attached
        // to an activity.
        if (null != getActivity()){
            webSetting.setUserAgentString(AppInfo.appendAppInfo(defaultAgent));
        }
        // 以下2行实现放大缩小
        webSetting.setSupportZoom(true);                 // 开启页面调整功能
        webSetting.setBuiltInZoomControls(true);         // 开启支持缩放
        webSetting.setJavaScriptEnabled(true);           // 启用JS脚本
        webSetting.setGeolocationEnabled(true);          // 定位
        webSetting.setDomStorageEnabled(true);           // 启用DOM缓存机制
        webSetting.setAppCacheMaxSize(1024 * 1024 * 8);  // 最大缓存容量 8M
        webSetting.setAllowFileAccess(true);             // 可以读取文件缓存
        webSetting.setAppCacheEnabled(false);            // 关闭应用缓存
        // Needs an attached activity; this runs from onCreateView through initViews.
        String path = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        if (null != path){
            webSetting.setAppCachePath(path);
        }

        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSavePassword(false);
        webSetting.setTextSize(WebSettings.TextSize.NORMAL);
        // 私有通信协议-之前的
        webView.addJavascriptInterface(new JsInterface(), "caitongJsInterface");
        // 私有通信协议
        webView.addJavascriptInterface(jsBridge, "NativeAPI");
        // 图片自动加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
    }

    class JsInterface {

        private Uri uri;

        JsInterface(){
            // Parses contentUrl, which onCreate has already set because this object is created
            // from onCreateView.
            uri = Uri.parse(contentUrl);
        }

        @JavascriptInterface
        public void sendValueToApp(String info) {
            if (null == info){
                return;
            }
            LogUtils2.debug("csy","getInfo" + getTitle() + " : " + info);
            try {
                JSONObject jsonObject = new JSONObject(info);
                final String method = jsonObject.optString("method");
                if (TextUtils.isEmpty(method) || null == getActivity()) {
                    return;
                }
                if ("hideLoading".equals(method)) {
                    // The activity is checked again on the UI thread because it may be detached or
                    // destroyed before the runnable runs.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null == getActivity()){
                                return;
                            }
                            if (getActivity().isDestroyed()) {
                                return;
                            }
                            if (getActivity().isDestroyed()) {
                                return;
                            }
                            // Once the load has failed, the error pane stays and is not replaced
                            // by the content.
                            if (loadFailed) {
                                return;
                            }
                            showContent();
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadContent() {
        LogUtils2.debug("csy","loadContent: " + contentUrl);
        // An empty URL returns before showLoading, so the panes stay as they are.
        if (TextUtils.isEmpty(contentUrl)) {
            return;
        }
        showLoading();
        // Clears the cache so each load fetches the page again.
        webView.clearCache(true);
        webView.loadUrl(contentUrl);
    }

    public void lazyLoad() {
        // Runs from both onActivityCreated and setUserVisibleHint, so the load starts on whichever
        // comes second. For example, if the hint turns true before the activity is created, this
        // call skips, and onActivityCreated then loads the page.
        if (activityCreated && getUserVisibleHint() && pendingLoad) {
            pendingLoad = false;
            loadContent();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        lazyLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            heroId = arguments.getString("key_hero_id");
        }
        // Runs even without arguments, in which case heroId is still null when it is formatted.
        contentUrl = String.format(HtmlUrls.heroMixUrl, heroId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated and wired only once. On later calls the old rootView is detached
        // from its previous parent, because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_hero_detail_info, null);
            initViews();
        }
        final ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        ScreenUtils.resetDensity(getContext());
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (null != getActivity()){
            // Matches the one registration in initWebView.
            BroadcastUtil.unregisterBroadcast(jsBroadcastReceiver);
        }
        if(webView != null){
            // The WebView is detached, stopped, has script disabled and its cache cleared before
            // destroy. After that, jsBridge is recycled, and any exception from these steps is
            // swallowed.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();

            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeAllViews();

            try {
                webView.destroy();
                webView = null;
                if (null != jsBridge){
                    jsBridge.nativeApiRecycle();
                }
            } catch (Exception ex) {
            }
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != jsBroadcastReceiver){
            jsBroadcastReceiver.handleErroJSCall();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onActivityCreated; lazyLoad's activityCreated check then
        // defers the load.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }
}
