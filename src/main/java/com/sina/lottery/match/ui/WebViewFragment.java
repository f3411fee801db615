/*
 * Shows one web page inside a fragment and loads it lazily, the first time the fragment is both
 * prepared and visible. onCreate adds tracking query parameters to the page URL. While the page
 * loads, a dot loader is shown. The web view is revealed only when the page sends a "hideLoading"
 * message through a JavaScript interface. Main-frame failures recorded by the web view client
 * switch the fragment to an error panel once the page finishes. Login changes and refresh
 * broadcasts reload through refreshPage, which clears the error flag before loading again.
 */
package com.sina.lottery.match.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.frame.WebPageRouterBuilder;
import com.sina.lottery.common.jsbridge.JsBridge;
import com.sina.lottery.common.jsbridge.helper.JsBroadcastReceiver;
import com.sina.lottery.common.ui.BaseFragment;
import com.sina.lottery.common.widget.NestedScrollWebViewV2;
import com.sina.lottery.match.R;
import com.sina.lottery.match.util.MatchDetailRefresher;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument key for the page URL, written by newInstance and read in onCreate.
     */
    public static final String KEY_EXTAR_URL = "key_extar_url";
    /**
     * Network error panel inside remindContainer; showError reveals it, the empty and remind
     * states hide it, and a tap on it reaches onClick.
     */
    public FrameLayout network_error_content;

    private NestedScrollWebViewV2 webView;

    /**
     * Holds the error, empty and login-reminder content; it is visible whenever the web view is
     * hidden for a reason other than loading.
     */
    private NestedScrollView remindContainer;

    private DotLoadingView loadingView;
    private FrameLayout emptyView;

    /**
     * Copied from the "is_need_login" argument; when true, loading waits for a logged-in user.
     */
    private boolean needLogin = false;
    private String title;
    /**
     * Read from the "m_id" argument, which newInstance does not write; onClick sends "matchId" in
     * its place when it is empty.
     */
    private String matchId = null;
    /**
     * Holds the URL after onCreate has added its query parameters; loadContent loads it and
     * JsInterface parses it when constructed.
     */
    private String url = null;
    /**
     * Set by the web view client on a main-frame failure and read in onPageFinished and the
     * hideLoading callback; only refreshPage clears it.
     */
    private boolean loadError = false;
    private JsBridge jsBridge;
    /**
     * Reused for each tracking event and cleared before it is filled in onClick.
     */
    private HashMap<String, String> statsParams = new HashMap<>();
    /**
     * Created once in initWebView and registered for the JS-callback, login, pay and share
     * actions; unregistered in onDestroy.
     */
    private JsBroadcastReceiver jsReceiver;
    /**
     * Inflated once and kept, so a recreated view hierarchy reuses the same tree.
     */
    private View rootView;

    /**
     * One of the SOURCE_* values, defaulting to SOURCE_DEFAULT when the argument is missing;
     * initViews uses it to choose back-key handling and match-detail sizing.
     */
    private int source;
    public static final int SOURCE_DEFAULT = 1;
    public static final int SOURCE_MATCH_DETAIL = 2;
    public static final int SOURCE_ODDS_COMPANY = 3;


    public static final String KEY_SOURCE = "key_source";

    /**
     * An empty URL shows the empty state; otherwise the loader stays up until the page sends
     * hideLoading or onPageFinished shows an error.
     */
    private void loadContent() {
        LogUtils2.debug("WebViewFragment", "loadContent: " + url);
        if (TextUtils.isEmpty(url)) {
            showEmptyState();
        } else {
            showLoading();
            // Passing true also clears the disk cache, so every reload fetches fresh content.
            webView.clearCache(true);
            webView.loadUrl(url);
        }

    }

    private void showEmptyState() {
        loadingView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        remindContainer.setVisibility(View.VISIBLE);
        network_error_content.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Used when login is required but the user is logged out: the container shows without the
     * error panel.
     */
    private void showRemindState() {
        loadingView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        remindContainer.setVisibility(View.VISIBLE);
        network_error_content.setVisibility(View.GONE);
    }

    /**
     * 获取追加参数后的url
     *
     * @param url    url
     * @param params 参数
     * @return 更新后的url
     */
    public static String buildUrlPath(String url, HashMap<String, String> params) {
        // Each entry is appended, so an existing key gets a second value rather than being
        // replaced: "a?x=1" with {x=2} becomes "a?x=1&x=2". The order of appended parameters
        // follows the HashMap's iteration.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.get(key));
        }
        return builder.toString();
    }

    /**
     * The "is_need_login" key written here must match the one read in onCreate.
     */
    public static WebViewFragment newInstance(int source, String url, boolean needLogin) {
        Bundle args = new Bundle();
        WebViewFragment fragment = new WebViewFragment();
        args.putString(KEY_EXTAR_URL, url);
        args.putBoolean("is_need_login", needLogin);
        args.putInt(KEY_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks each view for null because it runs from a callback the page posts. It leaves the
     * error and empty views alone because they sit inside the container it hides.
     */
    private void showContent() {
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
        if (webView != null)
            webView.setVisibility(View.VISIBLE);
        if (remindContainer != null)
            remindContainer.setVisibility(View.GONE);
    }

    /**
     * Taps on the error panel shown here are handled by onClick.
     */
    private void showError() {
        loadingView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        remindContainer.setVisibility(View.VISIBLE);
        network_error_content.setVisibility(View.VISIBLE);
    }

    /**
     * startLoading begins the dot loader's animation, and the page stays hidden until hideLoading
     * arrives.
     */
    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
        remindContainer.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
    }

    /**
     * Runs once, from onCreateView after inflation. It wires the error-panel click, configures the
     * web view, then installs both clients.
     */
    private void initViews() {
        network_error_content = rootView.findViewById(R.id.fl_network_error);
        webView = rootView.findViewById(R.id.fragment_webview);
        remindContainer = rootView.findViewById(R.id.remind_container);
        loadingView = rootView.findViewById(R.id.progress);
        emptyView = rootView.findViewById(R.id.empty_root_view);
        network_error_content.setOnClickListener(this);
        initWebView();
        //默认来源时, 点击返回按钮要能返回网页上一页，而不是退出
        if (source == SOURCE_DEFAULT) {
            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only key-down is handled, so one press goes back one page. Returning false
                    // when there is no history lets the host handle back normally.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回按钮，并且能够返回上一页
                            if (webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });
        }
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new PageWebViewClient());
        //若为"赛事详情", 修改加载高度为"屏幕高度 - 顶部标题栏高度 - 状态栏高度"
        if (source == SOURCE_MATCH_DETAIL){
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The header dimension is in pixels and the cast truncates before the status bar is
            // subtracted: a 1920 screen, a 150 header and a 60 status bar give 1710. Only the
            // loader and the error panel get this height.
            params.height = (int) (ScreenUtils.getScreenHeight(getContext()) - getContext().getResources().getDimension(R.dimen.match_detail_header_height)) - ScreenUtils.getStatusBarHeight();
            loadingView.setLayoutParams(params);
            network_error_content.setLayoutParams(params);
        }
    }

    /**
     * Progress is ignored; the loader stays up until hideLoading.
     */
    class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    }

    /**
     * Routes links and records load failures in loadError for onPageFinished.
     */
    class PageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils2.debug("WebViewFragment", url);
            LogUtils2.debug("WebViewFragment", Uri.parse(url).getHost());
            Uri uri = Uri.parse(url);

            // Links using the app's own scheme go to the in-app router; returning true keeps the
            // web view from loading them.
            if (uri.getScheme().equals(getActivity().getResources().getString(R.string.scheme))) {
                RouterUtils.navigateToUrl(url);
                return true;
            }

            String value = uri.getQueryParameter("open");
            // A link with open=newwebview opens a new web page screen titled with the player-data
            // string and with sharing off. Any other link returns false and loads in place.
            if ("newwebview".equals(value)) {//跳转到新的webview页面
                new WebPageRouterBuilder(getActivity()).setUrl(url).setRightShareButtonVisible(false).setTitle(getString(R.string.match_detail_player_data)).setRightShareButtonDisplay(false).navigate();
                return true;
            }


            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling refuses a page with a certificate error, so that load stops; loadError is
            // not set here.
            if (null != handler) {
                handler.cancel();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // On API 23 and above the request-based overloads record errors, so this one returns
            // early to avoid counting twice. Below 23, any code except ERROR_UNKNOWN marks the
            // load as failed.
            if (Build.VERSION.SDK_INT >= 23) {
                return;
            }
            LogUtils2.debug("WebViewFragment", description);
            if (errorCode != ERROR_UNKNOWN) {
                loadError = true;
            }
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT >= 23) {
                LogUtils2.debug("WebViewFragment", error.getDescription() + "");
                // Only main-frame failures count; a failing image or script in the page leaves
                // loadError false.
                if (request.isForMainFrame()) {
                    loadError = true;
                }
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // HTTP error statuses on the main document also count as a failed load, under the same
            // API 23 check as the request-based error callback.
            if (Build.VERSION.SDK_INT >= 23) {
                LogUtils2.debug("WebViewFragment", errorResponse.getData() + "???" + request.getUrl());
                if (request.isForMainFrame()) {
                    loadError = true;
                }
            }
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // loadError is only logged here, not reset; refreshPage is the only place that clears
            // it.
            LogUtils2.debug("WebViewFragment", "onPageStarted" + loadError);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils2.debug("WebViewFragment", "onPageFinished");
            if (null == view) {
                return;
            }
            // Turns image loading back on for versions before KitKat, where initWebView disables
            // it so text renders before images.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }

            // A successful finish reveals nothing; content appears only on hideLoading. A failure
            // flagged during the load replaces the loader here.
            if (loadError) {
                showError();
            }
            LogUtils2.debug("WebViewFragment", "onPageFinished" + loadError);
        }
    }

    /**
     * Needs webView already assigned by initViews and an attached activity, because the cache path
     * dereferences getActivity().
     */
    private void initWebView() {
        jsBridge = new JsBridge(webView, null);

        // The null check registers the receiver only once per fragment instance.
        if (null == jsReceiver) {
            jsReceiver = new JsBroadcastReceiver(jsBridge);
            BroadcastUtil.getRegisterBuilder().addAction("com.sina.lottery.gai_handle_js_callback").addAction("login_status_changed").addAction("com.sina.lottery.gai_pay_success_action").
                    addAction("com.sina.lottery.gai_share_result").setReceiver(jsReceiver).register();
        }

        WebSettings webSettings = webView.getSettings();
        String defaultAgent = webSettings.getUserAgentString();

        if (getActivity() != null) {
            // Adds app information to the default user agent only while attached to an activity.
            defaultAgent = AppInfo.appendAppInfo(defaultAgent);

            webSettings.setUserAgentString(defaultAgent);
        }
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 设置js可用
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(false);
        String dir = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        if (dir != null) {
            webView.getSettings().setAppCachePath(dir);
        }
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);

        // The page calls sendValueToApp through "caitongJsInterface" and the bridge's methods
        // through "NativeAPI".
        webView.addJavascriptInterface(new JsInterface(), "caitongJsInterface");
        webView.addJavascriptInterface(jsBridge, "NativeAPI");

        // From KitKat on, images load with the page; older versions wait for onPageFinished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            // Third-party cookies are allowed for this web view. MIXED_CONTENT_NEVER_ALLOW blocks
            // HTTP subresources on HTTPS pages.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * Object exposed to page scripts. Its methods are called off the main thread, so view changes
     * must be posted.
     */
    class JsInterface {
        private Uri baseUri;

        JsInterface() {
            // Parses url as it stands after onCreate rewrote it.
            baseUri = Uri.parse(url);
        }

        @JavascriptInterface
        public void sendValueToApp(String value) {

            if (value == null) {
                return;
            }
            LogUtils2.debug("WebViewFragment", "getInfo" + getTitle() + " : " + value);
            try {
                JSONObject json = new JSONObject(value);
                // Only the "method" field is read: {"method":"hideLoading"} reveals the page, and
                // messages without a method or sent while detached are dropped.
                String method = json.optString("method");
                if (TextUtils.isEmpty(method)) {
                    return;
                }

                if (getActivity() == null) {
                    return;
                }

                if ("hideLoading".equals(method)) {
                    // Posted to the UI thread because JavaScript interface calls arrive on a web
                    // view thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }
                            if (getActivity().isDestroyed() || getActivity().isDestroyed()) {
                                return;
                            }
                            // After a failed load the error panel stays, rather than a broken page
                            // being shown.
                            if (loadError) {
                                return;
                            }

                            showContent();
                        }
                    });

                }
            } catch (JSONException e) {
                // Malformed JSON from the page is only logged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * If no login is needed, it loads directly. If login is needed and the user is logged out, it
     * shows the reminder. Otherwise it goes through refreshPage, which also clears loadError.
     */
    private void loadByLoginState(boolean needLogin) {
        if (!needLogin) {
            loadContent();
        } else {
            if (!RouterUtils.getUserService().isLoggedIn()) {
                showRemindState();
            } else {
                refreshPage();
            }
        }
    }

    /**
     * isPrepared becomes true in onActivityCreated; isFirst allows just one lazy load.
     */
    public boolean isPrepared = false;
    public boolean isFirst = true;

    /**
     * Whichever comes last, onActivityCreated or a visible hint, triggers the single first load.
     * Later reloads go through refreshPage.
     */
    public void lazyLoad() {
        if (!isPrepared || !this.getUserVisibleHint()) {
            return;
        }
        if (isFirst) {
            isFirst = false;
            loadByLoginState(needLogin);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }


    /**
     * Registered in onCreateView and unregistered in onDestroy.
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) {
                return;
            }
            if (intent.getAction().equals("login_status_changed")) {
                LogUtils2.debug("WebViewFragment", "receiver :    " + intent.getAction());
                if (needLogin) {//需要登录状态，才依据登录状态继续刷新
                    loadByLoginState(needLogin);
                } else { //不需要登录刷新，直接刷新
                    refreshPage();
                }

            } else if (intent.getAction().equals("com.sina.lottery.gai_odds_company_detail_refresh")) {
                // Odds refreshes reload only while this fragment is the visible one, so hidden
                // pages stay as they are.
                if (getUserVisibleHint()) {
                    refreshPage();
                }
            } else if (TextUtils.equals(intent.getAction(), "com.sina.lottery.gai_refresh_match_detail")) {//刷新 - 页面
                refreshPage();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            needLogin = bundle.getBoolean("is_need_login");
            matchId = bundle.getString("m_id");
            url = bundle.getString(KEY_EXTAR_URL);
            source = bundle.getInt(KEY_SOURCE, SOURCE_DEFAULT);
        } else {
            // With no arguments, source stays 0, which matches none of the SOURCE_* constants.
            url = "http://lottery.example";
        }

        Uri uri = Uri.parse(url);
        // Only hierarchical URIs take query parameters; an opaque one such as "mailto:x" is left
        // unchanged.
        if (uri.isHierarchical()) {
            Uri.Builder builder = uri.buildUpon();
            String value = uri.getQueryParameter("from");
            if (value == null) {
                builder.appendQueryParameter("from", "xiaopao");
            }
            builder.appendQueryParameter("__caller__", "android");
            if (getActivity() != null)
                builder.appendQueryParameter("__verno__", AppInfo.getVersionCode() + "");
            if (getActivity() != null)
                builder.appendQueryParameter("__version__", AppInfo.getVersionName());
            builder.appendQueryParameter("format", "json");
            url = builder.build().toString();


        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call. Later calls detach the kept tree from its old parent,
        // because a view with a parent cannot be added to a new container.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_web_view, null);
            ViewInjectUtils.inject(this, rootView);
            initViews();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }


        // The refresh and login broadcasts handled by statusReceiver are registered here.
        BroadcastUtil.getRegisterBuilder().addAction("login_status_changed")
                .addAction("com.sina.lottery.gai_odds_company_detail_refresh")
                .addAction("com.sina.lottery.gai_refresh_match_detail")
                .setReceiver(statusReceiver).register();
        ScreenUtils.resetDensity(getContext());
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            BroadcastUtil.unregisterBroadcast(statusReceiver);
            BroadcastUtil.unregisterBroadcast(jsReceiver);
        }


        // Detaches the web view before stopping it, disabling scripts, clearing the cache and
        // destroying it. Exceptions during destroy are swallowed, so bridge recycling is skipped
        // if destroy throws.
        if (webView != null) {
            ViewGroup viewParent = (ViewGroup) webView.getParent();
            if (viewParent != null) {
                viewParent.removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeAllViews();

            try {
                webView.destroy();
                webView = null;
                if (jsBridge != null) {
                    jsBridge.nativeApiRecycle();
                }
            } catch (Exception e) {
            }

        }
        super.onDestroy();
    }

    /**
     * Clears loadError first so an old failure cannot mark a new successful load as failed; it
     * does not check login.
     */
    public void refreshPage() {
        loadError = false;
        loadContent();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == -100) {//登录页面
            if (getActivity() != null) {
                statsParams.clear();
                // Placeholder strings stand in when the title or match id is empty.
                statsParams.put("matchName", TextUtils.isEmpty(title) ? "matchName" : title);
                statsParams.put("matchId", TextUtils.isEmpty(matchId) ? "matchId" : matchId);
                EventTracker.onEventWithMap(getActivity(), "match_matchdetails_stats_login", statsParams);
                // Login runs only when the host is a MatchDetailActivity; the event is tracked
                // either way.
                if (getActivity() instanceof MatchDetailActivity)
                    ((MatchDetailActivity) getActivity()).login();
            }
        } else if (id == R.id.fl_network_error) {
            // Asks for a reload by broadcast through MatchDetailRefresher instead of reloading
            // directly.
            MatchDetailRefresher.sendRefreshBroadcast(getActivity());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onActivityCreated, isPrepared is false, so becoming visible does nothing yet.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // jsReceiver exists once initWebView has run, so it gets this call on every later resume.
        if (null != jsReceiver) {
            jsReceiver.handleErroJSCall();
        }
    }
}
