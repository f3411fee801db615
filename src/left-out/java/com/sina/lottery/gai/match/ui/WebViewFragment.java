/*
 * Shows a web page inside a WebView, with an optional login gate, and switches among loading,
 * content, empty, login-prompt and network-error views. onCreate reads the arguments set by
 * newInstance and adds client query parameters to the URL. onCreateView builds the views once and
 * then either loads the page or shows the login prompt. Login changes and refresh broadcasts
 * trigger the same load again. The WebViewClient callbacks set the shared loadError flag, and
 * onPageFinished acts on it. The loading view stays until the page's script calls sendValueToApp
 * with "hideLoading", and onDestroy unregisters the receivers and destroys the WebView.
 */
package com.sina.lottery.gai.match.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.Uri.Builder;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnolio.analytics.AnalyticsUtil;
import com.velnolio.util.LogUtil;
import com.velnolio.util.app.AppUtil;
import com.velnolio.util.screen.DensityUtil;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.base.BaseFragment;
import com.sina.lottery.gai.base.WebViewActivity;
import com.sina.lottery.gai.base.widget.NestedScrollWebView;
import com.sina.lottery.gai.jsbridge.JsBridge;
import com.sina.lottery.gai.jsbridge.base.IJsBridgeView;
import com.sina.lottery.gai.jsbridge.helper.JsBroadcastReceiver;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.system_user.base.UserHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IJsBridgeView so that it can be passed to JsBridge as the bridge's view, next to the
 * WebView it controls.
 */
public class WebViewFragment extends BaseFragment implements View.OnClickListener, IJsBridgeView {

    /**
     * Values stored under KEY_SOURCE; in this class only SOURCE_DEFAULT and SOURCE_MATCH_DETAIL
     * change behaviour.
     */
    public static final int SOURCE_DEFAULT = 1;
    public static final int SOURCE_MATCH_DETAIL = 2;
    public static final int SOURCE_ODDS_COMPANY = 3;

    public static final String KEY_SOURCE = "key_source";
    public static final String KEY_EXTAR_URL = "key_extar_url";

    /**
     * Falls back to SOURCE_DEFAULT when the arguments lack the key, but stays 0 when there are no
     * arguments at all, so then neither source branch in initViews runs.
     */
    private int mSource;

    /**
     * Kept across onCreateView calls so that the WebView and its loaded page survive when the view
     * is recreated.
     */
    private View mRootView;
    private String title;

    @ViewInject(R.id.remind_container)
    private NestedScrollView mRemindContainer;
    @ViewInject(R.id.login_remind_container)
    private LinearLayout mLoginRemindContainer;
    @ViewInject(R.id.login_icon)
    private ImageView mLoginIcon;
    @ViewInject(R.id.login_remind)
    private TextView mLoginRemindText;
    @ViewInject(R.id.match_detail_login)
    private TextView mLoginButton;
    @ViewInject(R.id.match_detail_register)
    private TextView mRegisterButton;
    @ViewInject(R.id.progress)
    private FrameLayout mProgressContainer;
    @ViewInject(R.id.empty_root_view)
    private FrameLayout emptyRootView;
    @ViewInject(R.id.fl_network_error)
    public FrameLayout network_error_content;


    /**
     * Read from "is_need_login"; when true, the page loads only once UserHelper reports a
     * logged-in user.
     */
    private boolean needLogin = false;
    /**
     * Read from "m_id", which newInstance does not set, so it stays null unless the caller adds
     * it; analytics then send the placeholder "matchId".
     */
    private String matchId = null;
    /**
     * Rewritten once in onCreate with the extra query parameters; every later load reuses the
     * rewritten value unchanged.
     */
    private String url = null;
    @ViewInject(R.id.fragment_webview)
    private NestedScrollWebView webView;

    private JsBridge jsBridge;//JS桥接
    private JsBroadcastReceiver jsReceiver;

    /**
     * One reused map for analytics parameters, cleared before each event so that values from the
     * previous click do not leak into the next.
     */
    private HashMap<String, String> params = new HashMap<>();

    //保存成员，判断是否webview load error
    private boolean loadError = false;

    /**
     * The "is_need_login" literal here must match the one read in onCreate, or the login gate is
     * silently off.
     */
    public static WebViewFragment newInstance(int source, String url, boolean isLogin) {
        Bundle bundle = new Bundle();
        WebViewFragment fragment = new WebViewFragment();
        bundle.putString(KEY_EXTAR_URL, url);
        bundle.putBoolean("is_need_login", isLogin);
        bundle.putInt(KEY_SOURCE, source);
        fragment.setArguments(bundle);
        return fragment;
    }

    //拼接url参数
    public static String buildUrlPath(String url, HashMap<String, String> params) {
        // Each entry is appended, not replaced, so an existing key is duplicated: "a?x=1" with
        // {x=2} gives "a?x=1&x=2". HashMap iteration gives no fixed parameter order.
        Builder builder = Uri.parse(url).buildUpon();
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.get(key));
        }
        return builder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments come from newInstance; without them a built-in default address is loaded.
        Bundle bundle = getArguments();
        if (bundle != null) {
            needLogin = bundle.getBoolean("is_need_login");
            matchId = bundle.getString("m_id");
            url = bundle.getString(KEY_EXTAR_URL);
            mSource = bundle.getInt(KEY_SOURCE, SOURCE_DEFAULT);
        } else {
            //没有参数时打开默认地址
            this.url = "http://home.example";
        }

        // Only hierarchical URIs such as http ones get parameters; an opaque URI like "mailto:x"
        // is kept as it is.
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            //追加url参数
            Builder builder = uri.buildUpon();
            if (uri.getQueryParameter("from") == null) {
                builder.appendQueryParameter("from", "xiaopao");
            }
            builder.appendQueryParameter("__caller__", "android");
            // The version parameters are added only while the fragment is attached to an activity.
            if (getActivity() != null) {
                builder.appendQueryParameter("__verno__", AppUtil.getVersionCode() + "");
            }
            if (getActivity() != null) {
                builder.appendQueryParameter("__version__", AppUtil.getVersionName());
            }
            builder.appendQueryParameter("format", "json");
            url = builder.build().toString();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, injection and the first load happen only on the first call; later calls
        // return the same tree.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_web_view, null);
            ViewInjectUtils.inject(this, mRootView);
            //初始化网页组件
            initViews();
            // Must run after injection and initViews, because it touches the injected views and
            // the configured WebView.
            updateLoginState(needLogin);
        }
        // A view can have only one parent, so the cached root is detached from its old container
        // before being returned; otherwise adding it again would throw.
        ViewGroup mViewGroup = (ViewGroup) mRootView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(mRootView);
        }
        // Listens for login changes and two refresh actions; the receiver is unregistered in
        // onDestroy.
        BroadcastUtil.getRegisterBuilder().addAction("login_status_changed")
                .addAction("com.sina.lottery.gai_odds_company_detail_refresh")
                .addAction("com.sina.lottery.gai_refresh_match_detail").setReceiver(receiver).builder();
        return mRootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (jsReceiver != null) {
            // Lets the JS receiver run its handleErroJSCall step on every resume, once initWebView
            // has created it.
            jsReceiver.handleErroJSCall();
        }
    }

    @Override
    public void setTitle(String title) {
        // The stored title is reused as matchName in analytics and in JS logging.
        this.title = title;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    //加载url到webView中
    private void loadContent() {
        // The loading view is shown before loadUrl and is not hidden by this method; it gives way
        // to the page only when the page sends "hideLoading", or to the error view after a failed
        // load.
        LogUtil.d("csy", "loadContent: " + url);
        if (!TextUtils.isEmpty(url)) {
            showLoadingState();
            //加载网页
            webView.loadUrl(url);
        } else {
            //url为空
            showEmptyState();
        }
    }

    /**
     * The click listeners and the WebView setup come before the clients are attached, and the
     * match-detail resize comes last.
     */
    private void initViews() {
        network_error_content.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);
        mRegisterButton.setOnClickListener(this);

        initWebView();

        //默认来源下返回键先在网页内后退
        if (mSource == SOURCE_DEFAULT) {
            // Back is consumed only on ACTION_DOWN and only when the WebView has history;
            // returning false lets the activity handle back, and ignoring ACTION_UP stops one
            // press from going back twice.
            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) { // 表示按返回键 时的操作
                            if (webView.canGoBack()) { // 网页可以后退
                                webView.goBack();   //后退
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }
                    return false;
                }
            });
        }

        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new PageWebViewClient());

        //比赛详情页中调整加载和错误视图的高度
        if (mSource == SOURCE_MATCH_DETAIL) {
            // The views fill the space below the match header: e.g. screen 1920 px, header 600 px
            // and status bar 72 px give a height of 1248 px. The cast applies before the status
            // bar height is subtracted.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.height = (int) (DensityUtil.getScreenHeight(getContext())
                    - getContext().getResources().getDimension(R.dimen.match_detail_header_height))
                    - MainActivity.statusBarHeight;
            mProgressContainer.setLayoutParams(params);
            network_error_content.setLayoutParams(params);
        }
    }

    //Webview设置
    @SuppressLint({"addJavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        // The receiver is created and registered only once, bound to the bridge from that first
        // call.
        jsBridge = new JsBridge(webView, this);
        if (jsReceiver == null) {
            jsReceiver = new JsBroadcastReceiver(jsBridge);
            BroadcastUtil.getRegisterBuilder().addAction("com.sina.lottery.gai_handle_js_callback")
                    .addAction("login_status_changed")
                    .addAction("com.sina.lottery.gai_pay_success_action").addAction("com.sina.lottery.gai_share_result")
                    .setReceiver(jsReceiver).builder();
        }

        WebSettings settings = webView.getSettings();
        // The app's user agent is built from the WebView's default string.
        String userAgent = settings.getUserAgentString();
        if (getActivity() != null) {
            settings.setUserAgentString(AppUtil.buildUserAgent(userAgent));
        }
        settings.setSupportZoom(false);

        //关闭缩放控件
        settings.setBuiltInZoomControls(false);

        //启用JS
        settings.setJavaScriptEnabled(true);

        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024); // 8MB
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(false);
        String appCacheDir = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        if (appCacheDir != null) {
            webView.getSettings().setAppCachePath(appCacheDir);
        }

        //其他初始化参数
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);

        // Two script objects are exposed: JsInterface serves sendValueToApp, and jsBridge is
        // reachable from page script as NativeAPI.
        webView.addJavascriptInterface(new JsInterface(), "caitongJsInterface");
        webView.addJavascriptInterface(jsBridge, "NativeAPI");

        // Before KitKat, image loading starts off and onPageFinished turns it on, so text shows
        // before images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Teardown order matters: the WebView is detached from its parent, loading is stopped and JS
     * is disabled before destroy. Setting the field to null makes showWebContent skip it if a
     * posted callback runs later.
     */
    @Override
    public void onDestroy() {
        // 注销广播接收器
        if (getActivity() != null) {
            // Both receivers are unregistered only while the fragment is still attached to an
            // activity.
            BroadcastUtil.unregisterBroadcast(receiver);
            BroadcastUtil.unregisterBroadcast(jsReceiver);
        }
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            try {
                webView.destroy();
                webView = null;
            } catch (Exception e) {
            }

        }
        super.onDestroy();
    }

    @Override
    public void close() {
        //不进行任何处理
    }

    @Override
    public void updateTitle(String title) {
        //不进行任何处理
    }

    /**
     * Login changes re-run the gate when login is required and otherwise reload. The odds refresh
     * reloads only while the fragment is visible to the user, and the match-detail refresh always
     * reloads.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Any intent other than the three handled actions is ignored.
            if (intent.getAction().equals("login_status_changed")) {
                //登陆状态发生变化
                LogUtil.d("csy", "receiver :    " + intent.getAction());
                if (needLogin) {
                    updateLoginState(needLogin);
                } else {
                    refreshPage();
                }
            } else if (intent.getAction().equals("com.sina.lottery.gai_odds_company_detail_refresh")) {
                if (getUserVisibleHint()) {
                    refreshPage();
                }
            } else if (TextUtils.equals(intent.getAction(), "com.sina.lottery.gai_refresh_match_detail")) {
                refreshPage();
            }
        }
    };

    /**
     * A logged-in user goes through refreshPage, which also clears a stale loadError before
     * loading.
     */
    private void updateLoginState(boolean needLogin) {
        if (needLogin) {

            if (UserHelper.isLogin(getContext())) {
                refreshPage();
            } else {
                showLoginRemind();
            }
        } else {
            loadContent();
        }

    }

    @Override
    public void onClick(View v) {
        // Tapping the error view broadcasts a match-detail refresh, which reaches this fragment's
        // own receiver and reloads the page.
        switch (v.getId()) {
            case R.id.fl_network_error:
                // 刷新界面
                BroadcastUtil.broadcastRefreshMatchDetail(getActivity());
                break;
            case R.id.match_detail_login:
                //统计登陆按钮点击
                if (getActivity() != null) {
                    // Login and register act only when hosted by MatchDetailActivity; empty title
                    // or matchId values are sent as fixed placeholder names.
                    if (getActivity() instanceof MatchDetailActivity) {
                        params.clear();
                        params.put("matchName", TextUtils.isEmpty(title) ? "matchName" : title);
                        params.put("matchId", TextUtils.isEmpty(matchId) ? "matchId" : matchId);
                        AnalyticsUtil.onEvent(getActivity(), "match_matchdetails_stats_login", params);
                        ((MatchDetailActivity) getActivity()).login();
                    }
                }
                break;
            case R.id.match_detail_register:
                //统计注册按钮点击
                if (getActivity() != null) {
                    if (getActivity() instanceof MatchDetailActivity) {
                        params.clear();
                        params.put("matchName", TextUtils.isEmpty(title) ? "matchName" : title);
                        params.put("matchId", TextUtils.isEmpty(matchId) ? "matchId" : matchId);
                        AnalyticsUtil.onEvent(getActivity(), "match_matchdetails_stats_signup", params);
                        ((MatchDetailActivity) getActivity()).gotoRegisterActivity();
                    }
                }
                break;
            default:
                break;
        }
    }

    public void refreshPage() {
        // loadError is cleared first; otherwise an error from the previous load would make
        // onPageFinished show the error view again and block "hideLoading".
        loadError = false;
        loadContent();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////[  页面配置相关  ]//////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////

    private void showEmptyState() {
        // The empty state reuses the reminder container, hiding its login and error children and
        // showing the empty view.
        mProgressContainer.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        mRemindContainer.setVisibility(View.VISIBLE);
        mLoginRemindContainer.setVisibility(View.GONE);
        network_error_content.setVisibility(View.GONE);
        emptyRootView.setVisibility(View.VISIBLE);
    }

    /**
     * Only these three views change; the children of the reminder container keep their state until
     * another state method sets them.
     */
    private void showLoadingState() {
        mProgressContainer.setVisibility(View.VISIBLE);
        mRemindContainer.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
    }

    private void showLoginRemind() {
        mProgressContainer.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        mRemindContainer.setVisibility(View.VISIBLE);
        mLoginRemindContainer.setVisibility(View.VISIBLE);
        network_error_content.setVisibility(View.GONE);
        mLoginIcon.setImageResource(R.drawable.icon_data);
        mLoginRemindText.setText(R.string.match_detail_mode_login_remind);
    }

    /**
     * Called from a runnable posted by page script, which can run after teardown, so each view is
     * checked for null.
     */
    private void showWebContent() {
        //视图可能已被销毁
        if (mProgressContainer != null) {
            mProgressContainer.setVisibility(View.GONE);
        }
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
        if (mRemindContainer != null) {
            mRemindContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shown by onPageFinished when loadError is set; tapping it triggers a refresh through the
     * broadcast in onClick.
     */
    private void showNetworkError() {
        mProgressContainer.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        mRemindContainer.setVisibility(View.VISIBLE);
        mLoginRemindContainer.setVisibility(View.GONE);
        network_error_content.setVisibility(View.VISIBLE);
    }

    class PageWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the request, so the page fails rather than loading.
            if (handler != null) {
                //证书无效时不继续加载
                handler.cancel();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.d("csy", url);
            LogUtil.d("csy", Uri.parse(url).getHost());
            //私有约定，当url中包含参数open=newwebview的时候在新页面打开
            if ("newwebview".equals(Uri.parse(url).getQueryParameter("open"))) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("rightIcon", false);

                intent.putExtra("title", getString(R.string.match_detail_player_data));
                startActivity(intent);
                return true;

            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This overload is called on API 23 and later, and it marks an error for any failing
            // request, sub-resources included.
            if (Build.VERSION.SDK_INT >= 23) {
                loadError = true;
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // HTTP error codes count only for the main document, so a failing image or script is
            // ignored here.
            if (request.isForMainFrame()) {
                loadError = true;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // This older overload is used before API 23; error code -1 is
            // WebViewClient.ERROR_UNKNOWN and is not treated as a failure.
            if (errorCode != -1) {
                loadError = true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.d("csy", "onPageStarted" + loadError);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil.d("csy", "onPageFinished");
            if (view == null) {
                return;
            }

            // Turns on the image loading that initWebView disabled on older versions.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            // Only the failure path is handled here; success waits for the page to send
            // "hideLoading".
            if (loadError) {
                showNetworkError();
            }
            LogUtil.d("csy", "onPageFinished" + loadError);
        }
    }

    /**
     * Progress is not tracked; the loading view is controlled by the page's "hideLoading" message.
     */
    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    }

    class JsInterface {
        private Uri uri;

        private JsInterface() {
            uri = Uri.parse(url);
        }

        @JavascriptInterface
        public void sendValueToApp(String value) {
            if (value == null) {
                return;
            }
            LogUtil.d("csy", "getInfo" + getTitle() + " : " + value);
            try {
                JSONObject requestObject = new JSONObject(value);
                String action = requestObject.optString("method");
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                if ("hideLoading".equals(action)) {
                    // Script-interface calls arrive off the UI thread, so the view change is
                    // posted to it.
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // The activity is checked again because the runnable runs later and
                            // the activity may be gone by then.
                            if (getActivity() == null
                                    ) {
                                return;
                            }
                            if (getActivity().isDestroyed() ||
                                    getActivity().isDestroyed()) {
                                return;
                            }
                            // After a failed load the error view stays up even if the page still
                            // sends "hideLoading".
                            if (loadError) {
                                return;
                            }
                            showWebContent();
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }
}
