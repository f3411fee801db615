/*
 * Hosts a web page in a WebView with a toolbar, a drop-down menu and a native JavaScript bridge.
 * onCreate injects the annotated views first, then reads the intent (which also fills the
 * toolbar), wires the rest of the layout by source, and only then configures the WebView and loads
 * the built URL; initWebView relies on webView having been looked up in initToolbar. The title
 * field is shared state: navigation clears it, onReceivedTitle picks a new one, and onPageFinished
 * shows it or restores originalTitle on the first page. loadError is likewise set by the error
 * callbacks, cleared by refreshPage and read in onPageFinished to swap between the page and the
 * error view.
 */
package com.sina.lottery.gai.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velnolio.utils.LogUtil;
import com.velnolio.utils.app.AppUtil;
import com.velnolio.utils.display.DensityUtil;
import com.velnolio.viewinject.ViewInjectUtils;
import com.velnolio.viewinject.annotation.ViewInject;
import com.sina.lottery.gai.R;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.jsbridge.JsBridge;
import com.sina.lottery.gai.jsbridge.base.IJsBridgeView;
import com.sina.lottery.gai.jsbridge.helper.JsBroadcastReceiver;
import com.sina.lottery.gai.personal.setting.SurpriseActivity;
import com.sina.lottery.gai.share.ShareHelper;
import com.sina.lottery.gai.utils.frame.BroadcastUtil;
import com.sina.lottery.gai.utils.frame.IntentUtil;

/**
 * Webview视图
 */

public class WebViewActivity extends ToolBarActivity implements View.OnClickListener, IJsBridgeView {

    /**
     * Values for the SOURCE_FROM extra; initToolbar treats any value other than SOURCE_ODDS_PANKOU
     * like SOURCE_DEFAULT.
     */
    public static final int SOURCE_DEFAULT = 0x00;
    public static final int SOURCE_ODDS_PANKOU = 0x01;
    public static final String SOURCE_FROM = "SOURCE";
    /**
     * Query parameter name that buildUrl and onReceivedTitle read a page title from when present.
     */
    public static final String TITLE_KEY = "__PAOAPPTITLE";
    public static final String EXTRA_URL = "URL";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_SHARE_IMG_URL = "share_image_url";
    public static final String PANKOU_TITLE = "pankou_title";
    public static final String RIGHT_SHARE_BUTTON_DISPLAY = "right_share_btn_display";
    public static final String EXTRA_SHARE_TITLE = "extra_share_title";
    public static final String EXTRA_SHARE_URL = "extra_share_url";
    /**
     * Boolean extra, default true, that decides whether rightButton (the menu opener) is shown.
     */
    public static final String EXTRA_RIGHT_ICON = "rightIcon";
    /**
     * Boolean extra, default false, that adds the push entry's room to the menu height in
     * showMenu.
     */
    public static final String LOTTERY_LIVE_PUSH = "lottery_live_push";

    @ViewInject(R.id.left_button)
    private ImageView leftButton;

    @ViewInject(R.id.edit_url)
    private EditText editUrl;

    @ViewInject(R.id.right_button)
    private ImageView rightButton;

    @ViewInject(R.id.title)
    private TextView titleView;

    @ViewInject(R.id.left_button_hint)
    private ImageView leftButtonHint;

    @ViewInject(R.id.pankou_title)
    private TextView pankouTitleView;

    @ViewInject(R.id.odds_fp_container)
    private LinearLayout oddsFpContainer;

    @ViewInject(R.id.remind_view)
    private TextView remindView;

    @ViewInject(R.id.refresh_edit_url)
    private TextView refreshEditUrlView;

    @ViewInject(R.id.clear_edit)
    private ImageView clearEditBtn;

    @ViewInject(R.id.progress)
    private FrameLayout progressView;

    @ViewInject(R.id.refresh_btn)
    private ImageView refreshBtn;

    @ViewInject(R.id.webview_test_container)
    private LinearLayout webviewTestContainer;

    /**
     * Current toolbar title; cleared on navigation and written to titleView only in
     * onPageFinished.
     */
    private String title;
    private String pankouTitle;
    private String url;
    /**
     * Filled from RIGHT_SHARE_BUTTON_DISPLAY with a default of true when the extra is absent.
     */
    private boolean shareBtnDisplay = false;
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareContent = "";
    private String shareImageUrl = "";
    private boolean rightIconVisible = true;

    /**
     * 是否显示推送按钮
     */
    private boolean livePushEnabled = false;


    private WebView webView;
    /**
     * The URL loaded at start, built by buildUrl; null when the intent gave no URL.
     */
    private String finalUrl;

    /**
     * Holds only the most recent menu popup, so dismissMenu closes that one.
     */
    private PopupWindow popupWindow;

    public FrameLayout network_error_content;
    private ProgressBar progressBar;


    /**
     * url从哪里传过来的.
     */
    private int source = SOURCE_DEFAULT;

    /**
     * Created once in initWebView and shared by the JavaScript interface and jsReceiver.
     */
    private JsBridge jsBridge;
    /**
     * Registered for four broadcast actions in initWebView and unregistered in onDestroy.
     */
    private JsBroadcastReceiver jsReceiver;

    /**
     * 页面加载错误的标识
     */
    private boolean loadError = false;
    /**
     * 上一级页面的标题
     */
    private String originalTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent pixel format is set before the content view is inflated.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_web_view);
        // Must run before readIntent, because readIntent calls initToolbar2, which uses the
        // injected views.
        ViewInjectUtils.inject(this);
        readIntent();
        initToolbar();
        initWebView();
    }

    private void initToolbar() {
        // These three views are not injected, so they are found here; initWebView needs webView
        // set by this point.
        webView = (WebView) findViewById(R.id.webview);
        network_error_content = (FrameLayout) findViewById(R.id.fl_network_error);
        progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);
        network_error_content.setOnClickListener(this);
        refreshBtn.setOnClickListener(this);
        refreshEditUrlView.setOnClickListener(this);
        clearEditBtn.setOnClickListener(this);
        // The odds source hides the thin progress bar and shows the odds header, the overlay
        // progress view and the refresh button; the default source does the reverse.
        switch (source) {
            case SOURCE_ODDS_PANKOU:
                progressBar.setVisibility(View.GONE);
                oddsFpContainer.setVisibility(View.VISIBLE);
                pankouTitleView.setText(pankouTitle);
                progressView.setVisibility(View.VISIBLE);
                refreshBtn.setVisibility(View.VISIBLE);
                // A URL containing this marker gets a 30 dp reminder strip with the odds tip text;
                // any other URL gets a 10 dp strip with empty text.
                if (url.contains("FOOTBALLYPPAGEURL")) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) remindView.getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(this, 30);
                    remindView.setLayoutParams(layoutParams);
                    remindView.setText(getResources().getString(R.string.asia_odds_tip));
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) remindView.getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(this, 10);
                    remindView.setLayoutParams(layoutParams);
                    remindView.setText("");
                }
                break;
            case SOURCE_DEFAULT:
            default:
                progressBar.setVisibility(View.VISIBLE);
                oddsFpContainer.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                refreshBtn.setVisibility(View.GONE);
                break;
        }

        //  显示网络测试页面
        if (TextUtils.equals(title, SurpriseActivity.WEB_TEST_TITLE)) {
            webviewTestContainer.setVisibility(View.VISIBLE);
        } else {
            webviewTestContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshPage() {
        // loadError is reset before reloading so onPageFinished judges only the new load; the
        // reload uses the WebView's current URL, not finalUrl, and does nothing when that URL is
        // empty.
        super.refreshPage();
        loadError = false;
        progressView.setVisibility(View.VISIBLE);
        if (webView != null && !TextUtils.isEmpty(webView.getUrl()))
            webView.loadUrl(webView.getUrl());
    }

    private void readIntent() {
        if (getIntent() != null) {
            // String share extras fall back to the field defaults ("") only when their key is
            // absent; shareContent is read directly and is null when the extra is missing.
            source = getIntent().getIntExtra(SOURCE_FROM, SOURCE_DEFAULT);
            title = getIntent().getStringExtra(EXTRA_TITLE);
            pankouTitle = getIntent().getStringExtra(PANKOU_TITLE);
            shareContent = getIntent().getStringExtra(EXTRA_CONTENT);
            if (getIntent().hasExtra(EXTRA_SHARE_IMG_URL)) {
                shareImageUrl = getIntent().getStringExtra(EXTRA_SHARE_IMG_URL);
            }
            if (getIntent().hasExtra(EXTRA_SHARE_TITLE)) {
                shareTitle = getIntent().getStringExtra(EXTRA_SHARE_TITLE);
            }
            url = getIntent().getStringExtra(EXTRA_URL);
            if (getIntent().hasExtra(EXTRA_SHARE_URL)) {
                shareUrl = getIntent().getStringExtra(EXTRA_SHARE_URL);
            }
            // buildUrl may set title from the query string, so originalTitle is copied after it
            // and keeps that title for restoring on the first page.
            finalUrl = buildUrl(url);
            originalTitle = title;
            shareBtnDisplay = getIntent().getBooleanExtra(RIGHT_SHARE_BUTTON_DISPLAY, true);
            rightIconVisible = getIntent().getBooleanExtra(EXTRA_RIGHT_ICON, true);
            livePushEnabled = getIntent().getBooleanExtra(LOTTERY_LIVE_PUSH, false);
            // Fills the toolbar here, after title and rightIconVisible are known.
            initToolbar2();
        }
    }

    private String buildUrl(String url) {
        // An empty or null URL yields null, which initWebView then passes to loadUrl unchanged.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        // A second parse is used for the builder, so uri keeps the unmodified scheme and query for
        // the checks below.
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();

        // Only a URL with no scheme gets "http"; an existing scheme such as https is kept.
        if (uri.getScheme() == null) {
            uriBuilder.scheme("http");
        }
        if (uri.isHierarchical()) {
            uriBuilder
                    .appendQueryParameter("from", "xiaopao")
                    .appendQueryParameter("__caller__", "android")
                    .appendQueryParameter("__verno__", AppUtil.getVersionCode() + "")
                    .appendQueryParameter("__version__", AppUtil.getVersionName())
                    .appendQueryParameter("format", "json");
        }

        // When no title came with the intent, the title is read from the original URL's query; it
        // stays null if that parameter is missing too.
        if (TextUtils.isEmpty(title) && uri.isHierarchical()) {
            title = uri.getQueryParameter(TITLE_KEY);
            if (!TextUtils.isEmpty(title))
                originalTitle = title;
        }
        return uriBuilder.build().toString();
    }

    @SuppressLint({"AddJavascriptInterface","SetJavaScriptEnabled"})
    private void initWebView() {
        // Both guards keep a second call from creating another bridge or registering the receiver
        // twice.
        if (jsBridge == null) {
            jsBridge = new JsBridge(webView, this);
        }
        if (jsReceiver == null) {
            jsReceiver = new JsBroadcastReceiver(jsBridge);
            BroadcastUtil.getRegisterBuilder()
                    .addAction("com.sina.lottery.gai_handle_js_callback")
                    .addAction("login_status_changed")
                    .addAction("com.sina.lottery.gai_pay_success_action")
                    .addAction("com.sina.lottery.gai_share_result")
                    .setReceiver(jsReceiver)
                    .builder();
        }

        WebSettings webSettings = webView.getSettings();
        String userAgentString = webSettings.getUserAgentString();
        // The default user agent is passed to AppUtil.buildUserAgent so the page sees the app's
        // own string.
        webSettings.setUserAgentString(AppUtil.buildUserAgent(userAgentString));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // Every load bypasses the HTTP cache, so pages are always fetched again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        // Third-party cookie control exists only from Lollipop on; older versions keep the
        // platform default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());

        // Downloads are not saved in the WebView; the URL is handed to whichever app handles
        // ACTION_VIEW for it.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // Pages reach the bridge as window.NativeAPI; the three removals drop interfaces of those
        // names in case the platform added them.
        webView.addJavascriptInterface(jsBridge, "NativeAPI");
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.loadUrl(finalUrl);
    }

    private void initToolbar2() {
        leftButton.setImageResource(R.drawable.icon_back);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);

        rightButton.setOnClickListener(this);
        rightButton.setImageResource(R.drawable.icon_more);
        // Menu button visibility follows the EXTRA_RIGHT_ICON extra.
        rightButton.setVisibility(rightIconVisible ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            // An explicit share title wins; otherwise the page title becomes the share title.
            shareTitle = TextUtils.isEmpty(shareTitle) ? title : shareTitle;
        } else {
            titleView.setText("");
        }
        // leftButtonHint is a close button that finishes the activity; onPageFinished shows it
        // only when there is history to go back through.
        leftButtonHint.setImageResource(R.drawable.close_button);
        leftButtonHint.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        if (jsReceiver != null) {
            // Each time the screen resumes, the receiver gets a chance to act through
            // handleErroJSCall.
            jsReceiver.handleErroJSCall();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Clearing title lets onReceivedTitle and onPageFinished choose the title of the page
            // that is returned to.
            if (webView.canGoBack()) {
                title = null;
                // 不在第一页, 就返回上一页
                webView.goBack();
            } else {
                // 没有上一页, 当做发生back键一样
                onBackPressed();
            }
            // The back key is always consumed here, whether it went back in history or closed the
            // screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // For the odds source the bar was hidden in initToolbar, so this returns at once and
            // the overlay progress view is used instead.
            if (progressBar.getVisibility() == View.GONE) {
                return;
            }
            // At 100 the bar is hidden; values 0 to 99 show it and set it as progress.
            if (newProgress >= 100) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            } else if (progressBar != null && newProgress >= 0) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);

            }
        }

        @Override
        public void onReceivedTitle(WebView view, String tit) {
            super.onReceivedTitle(view, tit);
            String titleInUrl = null;
            // Title priority: the TITLE_KEY query parameter of the current URL, then the document
            // title, then the default string resource.
            Uri uri = Uri.parse(view.getUrl());
            if (uri.isHierarchical()) {
                titleInUrl = uri.getQueryParameter(TITLE_KEY);
            }
            if (!TextUtils.isEmpty(titleInUrl)) {
                title = titleInUrl;
            } else if (!TextUtils.isEmpty(tit)) {
                title = tit;
            } else {
                title = getResources().getString(R.string.default_h5_title);
            }
            // Only the field is updated here; titleView shows it when onPageFinished runs.
            LogUtil.d("wvlog", "onReceivedTitle" + tit + view.getUrl());
        }
    }

    public class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String washingtonpostUrl, Bitmap favicon) {
            super.onPageStarted(view, washingtonpostUrl, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String washingtonpostUrl) {
            // A null URL goes to the default handling without clearing the title.
            if (null == washingtonpostUrl) {
                return super.shouldOverrideUrlLoading(view, washingtonpostUrl);
            }
            LogUtil.d("wvlog", "shouldOverrideUrlLoading webview   " + washingtonpostUrl);
            // Each navigation that reaches this point drops the old title so the next page
            // supplies its own.
            title = null;
            Uri uri = Uri.parse(washingtonpostUrl);
            String urlStripped = null;
            if (uri.isHierarchical()) {
                // Host plus path without scheme or query; for example, h/live?type=2 gives h/live,
                // which becomes h/live/ below, while a path ending in .html stays as is.
                urlStripped = uri.getHost() + uri.getPath();
            }
            if (urlStripped != null) {
                // The trailing slash lets the comparison below match both forms of the live page
                // path.
                if (!urlStripped.endsWith("/") && !urlStripped.endsWith("html")) {
                    urlStripped = urlStripped + "/";
                }
                // A live page with a non-empty type parameter opens the native live screen instead
                // of loading; without type it loads in the WebView.
                if ((urlStripped.equalsIgnoreCase(ApiUrls.LiveUrlPaths.first) || urlStripped.equalsIgnoreCase(ApiUrls.LiveUrlPaths.second)) && uri.isHierarchical()) {
                    String type = uri.getQueryParameter("type");
                    if (!TextUtils.isEmpty(type)) {
                        IntentUtil.toLotteryLive(WebViewActivity.this, type, "nativeAllLottery");
                        return true;
                    }
                }

                LogUtil.d("wvlog", uri.getHost());
                // Links to this one host are sent to an outside app in a new task rather than
                // loaded here.
                if ("downloads.example".equals(uri.getHost())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                }
            }
            // Any other URL uses the default handling, which loads it in this WebView.
            return super.shouldOverrideUrlLoading(view, washingtonpostUrl);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Form resubmission is sent again at once, without asking the user.
            resend.sendToTarget();
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This overload is used from Android M on; there every reported error marks the page
            // as failed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                LogUtil.d("wvlog", "onReceivedError" + error.getDescription().toString() + error.getErrorCode());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                loadError = true;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // In the older overload ERROR_UNKNOWN does not count as a failure; every other code
            // does.
            if (errorCode != ERROR_UNKNOWN) {
                loadError = true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (view != null) {
                // With history, the close button is shown beside back; on the first page it is
                // hidden and the title from the launching screen is restored, if any.
                if (view.canGoBack()) {
                    leftButtonHint.setVisibility(View.VISIBLE);
                } else {
                    leftButtonHint.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(originalTitle))
                        title = originalTitle;
                }
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            // Hides the overlay progress view shown by the odds source or by refreshPage.
            if (progressView.getVisibility() == View.VISIBLE) {
                progressView.setVisibility(View.GONE);
            }
            // 只要加载页面一出错，则显示出错页面并隐藏网页
            if (loadError) {
                network_error_content.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            } else {
                network_error_content.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // SSL errors cancel the load instead of proceeding.
            if (handler != null) {
                handler.cancel();
            }
        }
    }

    /**
     * 菜单点击监听器.
     */
    public class MenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Each menu item dismisses the popup itself; the push entry does not, and copy or open
            // leave it open when there is no URL.
            switch (v.getId()) {
                case R.id.share: {
                    dismissMenu();
                    ShareHelper helper = new ShareHelper();
                    // Falls back to the page's current title and URL when no share title or URL
                    // was supplied.
                    String title = TextUtils.isEmpty(shareTitle) ? webView.getTitle() : shareTitle;
                    String content = shareContent;
                    String url = TextUtils.isEmpty(shareUrl) ? webView.getUrl() : shareUrl;
                    String shareItemIconUrl = shareImageUrl;
                    helper.share(WebViewActivity.this, title, content, url, shareItemIconUrl, 5, null);
                }
                break;
                case R.id.open_in_explore: {
                    String url = webView.getUrl();
                    if (TextUtils.isEmpty(url))
                        break;

                    Uri uri = Uri.parse(webView.getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    // Failures such as no app able to open the URL are only printed; the menu
                    // still closes.
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 关闭弹窗
                    dismissMenu();
                }
                break;
                case R.id.copy: {
                    String url = webView.getUrl();
                    if (TextUtils.isEmpty(url))
                        break;

                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cmb == null) {
                        break;
                    }
                    cmb.setText(url);
                    // The toast appears only if reading the clipboard back gives the same URL.
                    if (cmb.getText().equals(url)) {
                        Toast.makeText(WebViewActivity.this,
                                getResources().getString(R.string.url_has_been_copied), Toast.LENGTH_LONG).show();
                    }

                    dismissMenu();
                }
                break;
                case R.id.refresh: {
                    refreshPage();
                    dismissMenu();
                }
                break;
                case R.id.lottery_live_push: {
                    IntentUtil.toLotteryPushSwitch(WebViewActivity.this);
                }
                break;

                default:
                    break;
            }

        }

    }

    private void showMenu(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.webview_menu,
                null);
        TextView share = (TextView) contentView.findViewById(R.id.share);
        TextView copy = (TextView) contentView.findViewById(R.id.copy);
        TextView open = (TextView) contentView.findViewById(R.id.open_in_explore);
        TextView refresh = (TextView) contentView.findViewById(R.id.refresh);
        TextView livePush = (TextView) contentView.findViewById(R.id.lottery_live_push);
        // The menu is 180 dp wide and 200 dp high, or 250 dp when the push entry is enabled.
        int height = livePushEnabled ? 250 : 200;
        popupWindow = new PopupWindow(contentView,
                DensityUtil.dip2px(this, 180), DensityUtil.dip2px(this, height));

        popupWindow.setOutsideTouchable(true);

        popupWindow.setFocusable(true);
        // Setting a background together with outside touch and focus lets a tap outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAsDropDown(v);

        share.setOnClickListener(new MenuClickListener());
        copy.setOnClickListener(new MenuClickListener());
        open.setOnClickListener(new MenuClickListener());
        refresh.setOnClickListener(new MenuClickListener());
        livePush.setOnClickListener(new MenuClickListener());
        // The window is dimmed to 0.7 while the menu is open; the dismiss listener restores full
        // opacity however the popup closes.
        backgroundAlpha(0.7f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void dismissMenu() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button_hint:
                finish();
                break;
            case R.id.left_button:
                // Back on the toolbar goes back in history when possible; otherwise the screen
                // finishes.
                title = null;
                if (webView.canGoBack()) {
                    webView.goBack();
                    break;
                } else {
                    title = originalTitle;
                }
                finish();
                break;
            case R.id.right_button:
                showMenu(rightButton);
                break;
            case R.id.fl_network_error:
            case R.id.refresh_btn:
                refreshPage();
                break;
            case R.id.refresh_edit_url:
                String url = editUrl.getText().toString();
                // Builds a new finalUrl from the typed text with the same extra query parameters,
                // then calls refreshPage.
                finalUrl = buildUrl(url);
                refreshPage();
                break;
            case R.id.clear_edit:
                editUrl.setText("");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (jsReceiver != null) {
            BroadcastUtil.unregisterBroadcast(jsReceiver);
        }

        if (webView != null) {
            // The WebView is detached from its parent before it is stopped and destroyed.
            ViewParent parent = webView.getParent();
            if (parent != null)
                ((ViewGroup) parent).removeView(webView);

            webView.stopLoading();
            // JavaScript is turned off before destroy so no page script runs during teardown.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            // Exceptions from destroy are swallowed so onDestroy always completes.
            try {
                webView.destroy();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 设置屏幕背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole window, from 0 (transparent) to 1 (opaque); showMenu uses it
        // for dimming.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void updateTitle(String title) {
        // An empty title is ignored; this changes only the view, so the next onPageFinished shows
        // the title field again.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    public void close() {
        // Lets the JavaScript bridge close this screen.
        finish();
    }
}
