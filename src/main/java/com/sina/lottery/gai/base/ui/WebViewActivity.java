/*
 * Hosts a web page in an embedded PaoWebView under a native toolbar, with a dot loading view, a
 * thin progress bar, an error panel and a "more" popup menu. onCreate first reads the intent
 * extras, and only when that check returns false does it inject views, build the UI, attach the JS
 * bridge, load the URL and register the pay receiver. The page reaches native code through a
 * JsBridge exposed as "NativeAPI", which calls back through the IJsBridgeView methods here for
 * titles, share URL, orientation, hiding toolbar parts and adding a price layout. The web view
 * reports load status, progress and file-chooser requests through the listener methods. pageTitle
 * is shared state: the intent, page callbacks and back navigation all write it, and
 * refreshTitleBar reads it after each load.
 */
package com.sina.lottery.gai.base.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.UrlUtils;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.view.PaoWebView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.bitmap.ScorePopupHelper;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.jsbridge.JsBridge;
import com.sina.lottery.common.jsbridge.base.IJsBridgeView;
import com.sina.lottery.common.jsbridge.helper.JsBroadcastReceiver;
import com.sina.lottery.common.share.WeChatShareHelper;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.gai.personal.setting.DevelopActivity;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.gai.utils.photopicker.ImageConfig;
import com.sina.lottery.gai.utils.photopicker.PhotoPickerIntent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/webView")
public class WebViewActivity extends BaseActivity implements View.OnClickListener, IJsBridgeView, PaoWebView.StatusListener,
        PaoWebView.FileChooserListener {
    /**
     * Key of the int extra stored in source; initView handles 1 and 2 specially and treats any
     * other value, including this default 0, as the progress-bar layout.
     */
    public static final String SOURCE_FROM = "SOURCE";
    public static final int SOURCE_DEFAULT = 0;
    public static final String TITLE_KEY = "__PAOAPPTITLE";
    public static final String EXTRA_SHARE_IMG_URL = "share_image_url";
    public static final String EXTRA_RIGHT_ICON = "rightIcon";
    public static final String PANKOU_TITLE = "pankou_title";
    public static final String RIGHT_SHARE_BUTTON_DISPLAY = "right_share_btn_display";
    public static final String LOTTERY_LIVE_PUSH = "lottery_live_push";
    public static final String WEBVIEW_THEME_COLOR = "theme_color";

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.titleLayout)
    private LinearLayout pankouLayout;
    @ViewInject(R.id.back_button)
    private ImageView backButton;
    @ViewInject(R.id.pankoutitle)
    private TextView pankouTitleView;
    @ViewInject(R.id.pankouPrompt)
    private TextView subtitleView;
    @ViewInject(R.id.close_button)
    private ImageView closeButton;

    @ViewInject(R.id.more_button)
    private ImageView moreButton;

    @ViewInject(R.id.loading_view)
    private DotLoadingView loadingView;
    @ViewInject(R.id.refresh_icon)
    private ImageView refreshButton;
    @ViewInject(R.id.refresh_btn)
    private TextView refreshText;

    /**
     * These two come from findViewById in initView rather than injection, so they stay null when
     * onCreate stops early; the null checks in the lifecycle methods cover that case.
     */
    private ProgressBar progressBar;
    private PaoWebView webView;

    @ViewInject(R.id.url_et)
    private EditText urlInput;
    @ViewInject(R.id.close_icon)
    private ImageView clearInputIcon;
    @ViewInject(R.id.go_btn)
    private TextView goButton;

    @ViewInject(R.id.system_browser_btn)
    private TextView orientationButton;

    /**
     * Shown by loadError and hidden by loadSuccess, in place of the web view; tapping it reloads
     * the page.
     */
    public FrameLayout network_error_content;

    /**
     * Holds the URL box, Go, clear and orientation buttons; visible only when the page title
     * equals DevelopActivity.WEB_TEST_TITLE.
     */
    @ViewInject(R.id.ll_debug_panel)
    private LinearLayout debugPanel;

    /**
     * Set from the "urlString" extra and replaced by the typed text when Go is pressed in the
     * debug panel.
     */
    private String pageUrl;
    /**
     * Written by the intent, receivedTitle, updateTitle and handleBack (which nulls it);
     * refreshTitleBar restores it from originalTitle once there is no back history.
     */
    private String pageTitle;
    private String pankouTitle;
    /**
     * The intent check overwrites this with the extra, which defaults to true, so the more button
     * shows unless the caller passes false.
     */
    private boolean rightShareVisible = false;
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareContent = "";
    private String shareImageUrl = "";
    private boolean livePush = false;    //浮层显示推送控制
    /**
     * A new PopupWindow is built on each showMorePopup; this field keeps the latest one so
     * dismissMorePopup can close it.
     */
    private PopupWindow morePopup;
    private int source = SOURCE_DEFAULT;
    private boolean needReload = false;
    private JsBridge jsBridge;
    private JsBroadcastReceiver jsReceiver;
    /**
     * Set by addPriceLayout and hidden when back navigation stays inside the web history.
     */
    ViewGroup priceLayout;
    @ViewInject(R.id.price_layout_container)
    private FrameLayout priceContainer;

    /**
     * Copy of the intent title, used to put the original title back when the web view returns to
     * its first page.
     */
    private String originalTitle = "";

    /**
     * Built from the picker result in onActivityResult and handed to whichever file callback is
     * pending.
     */
    private Uri[] selectedUris;
    /**
     * Array callback from onShowFileChooser and single callback from openFileChooser; each is set
     * to null right after it gets a value so it is answered once.
     */
    private ValueCallback<Uri[]> filePathCallbacks;
    private ValueCallback<Uri> filePathCallback;
    /**
     * Read from the "color" extra, with -1 when absent.
     */
    private int themeColor = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the parameter check, so it applies even when setup is skipped.
        ViewMarginKt.applyImmersiveStatus(this);
        // The check returns true only when the URL is missing, and then the rest of setup is
        // skipped. Order below matters: injection fills fields that initView uses, initView
        // creates webView that initJsBridge needs, and the bridge is attached before
        // loadInitialUrl so NativeAPI exists when the page loads.
        if (!getIntentDataAndNecessaryParameterCheck()) {
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            setContentView(R.layout.activity_web_view);
            ViewInjectUtils.inject(this);
            initView();
            initJsBridge();
            ScreenUtils.adaptScreen(this);
            loadInitialUrl();
            // payReceiver ignores broadcasts unless the activity is resumed.
            BroadcastUtil.getRegisterBuilder()
                    .addAction("com.sina.lottery.gai_pay_success_action")
                    .setReceiver(payReceiver).register();
        }
    }

    /**
     * Attaches the bridge, broadcast receiver and listeners to webView; initView must have run
     * first.
     */
    private void initJsBridge() {
        webView.configure();
        // The null guards mean a second call reuses the existing bridge and registers no second
        // receiver.
        if (jsBridge == null) {
            jsBridge = new JsBridge(webView, this);
        }
        if (jsReceiver == null) {
            jsReceiver = new JsBroadcastReceiver(jsBridge);
            // The receiver forwards these four actions to the bridge; the pay success action is
            // also registered for payReceiver, so one pay broadcast reaches both.
            BroadcastUtil.getRegisterBuilder().addAction("com.sina.lottery.gai_handle_js_callback")
                    .addAction("login_status_changed")
                    .addAction("com.sina.lottery.gai_pay_success_action")
                    .addAction("com.sina.lottery.gai_share_result")
                    .setReceiver(jsReceiver)
                    .register();
        }
        webView.setStatusListener(this);
        webView.setFileChooserListener(this);
        // Pages call native methods through the JavaScript global named NativeAPI.
        webView.addJavascriptInterface(jsBridge, "NativeAPI");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumed is true only between onResume and onStop, and payReceiver acts only in that
        // window.
        resumed = true;
        if (webView != null) {
            webView.onResume();
        }
        if (jsReceiver != null) {
            jsReceiver.handleErroJSCall();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver before recycling the bridge it forwards to, then releases the
        // web view, before the base class teardown.
        if (jsReceiver != null) {
            BroadcastUtil.unregisterBroadcast(jsReceiver);
        }
        if (jsBridge != null) {
            jsBridge.nativeApiRecycle();
        }
        if (webView != null) {
            webView.releaseWebView();
        }
        ScreenUtils.adaptScreen(this);
        BroadcastUtil.unregisterBroadcast(payReceiver);
        super.onDestroy();
    }

    /**
     * Looks up the views not injected, routes the panel buttons to onClick, sets up the toolbar,
     * then picks the loading presentation from source.
     */
    private void initView() {
        webView = findViewById(R.id.webview);
        network_error_content = findViewById(R.id.page_error);
        progressBar = findViewById(R.id.progress_horizontal);
        network_error_content.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        refreshText.setOnClickListener(this);
        goButton.setOnClickListener(this);
        clearInputIcon.setOnClickListener(this);
        orientationButton.setOnClickListener(this);
        // setupToolbar reads pageTitle, shareTitle and rightShareVisible, so the intent check must
        // have filled them first.
        setupToolbar();
        // Source 1 shows the dot loading view, refresh icon and pankou header; source 2 shows only
        // the dot loading view; anything else uses the thin progress bar. With the bar GONE,
        // onProgress returns at once, so in modes 1 and 2 progress is ignored and refreshTitleBar
        // hides the dot view.
        switch (source) {
            case 1:
                progressBar.setVisibility(View.GONE);
                pankouLayout.setVisibility(View.VISIBLE);
                pankouTitleView.setText(pankouTitle);
                loadingView.setVisibility(View.VISIBLE);
                loadingView.startLoading();
                refreshButton.setVisibility(View.VISIBLE);

                // pageUrl is not empty here, because an empty URL makes onCreate stop before
                // initView. URLs containing this marker get a 30 design-dp subtitle with a hint;
                // others get a 10 design-dp blank one.
                if (pageUrl.contains("FOOTBALLYPPAGEURL")) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) subtitleView.getLayoutParams();
                    params.height = ScreenUtils.designDpToPx(this, 30);
                    subtitleView.setLayoutParams(params);
                    subtitleView.setText(getResources().getString(R.string.yyp_hint));
                } else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) subtitleView.getLayoutParams();
                    params.height = ScreenUtils.designDpToPx(this, 10);
                    subtitleView.setLayoutParams(params);
                    subtitleView.setText("");
                }
                break;
            case 2:
                progressBar.setVisibility(View.GONE);
                pankouLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                loadingView.startLoading();
                refreshButton.setVisibility(View.GONE);
                break;
            default:
                progressBar.setVisibility(View.VISIBLE);
                pankouLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                refreshButton.setVisibility(View.GONE);
                break;
        }
        // Shows the debug panel only for the test page title.
        debugPanel.setVisibility(TextUtils.equals(pageTitle, DevelopActivity.WEB_TEST_TITLE)
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean getIntentDataAndNecessaryParameterCheck() {
        if (getIntent() != null) {
            // A missing extra gives 0, the default layout.
            source = getIntent().getIntExtra(SOURCE_FROM, 0);
            pageTitle = getIntent().getStringExtra("title");
            pankouTitle = getIntent().getStringExtra(PANKOU_TITLE);
            shareContent = getIntent().getStringExtra("shareContent");
            // The hasExtra guards keep the "" field defaults when these extras are absent;
            // shareContent has no guard, so it becomes null when its extra is absent.
            if (getIntent().hasExtra(EXTRA_SHARE_IMG_URL)) {
                shareImageUrl = getIntent().getStringExtra(EXTRA_SHARE_IMG_URL);
            }
            if (getIntent().hasExtra("shareTitle")) {
                shareTitle = getIntent().getStringExtra("shareTitle");
            }
            pageUrl = getIntent().getStringExtra("urlString");
            if (getIntent().hasExtra("shareUrl")) {
                shareUrl = getIntent().getStringExtra("shareUrl");
            }
            // Null or empty URL: paramException runs and true tells onCreate to skip setup.
            if (TextUtils.isEmpty(pageUrl)) {
                paramException();
                return true;
            }
            // Sets the inherited needStatisticTime flag only when the URL contains this page
            // address.
            if (pageUrl.contains("https://lotto.example/trend/qxc_qlc_proxy.d.html")) {
                needStatisticTime = true;
            }
            originalTitle = pageTitle;
            // Missing extras give: more button shown, push row hidden, theme color -1.
            rightShareVisible = getIntent().getBooleanExtra(RIGHT_SHARE_BUTTON_DISPLAY, true);
            livePush = getIntent().getBooleanExtra(LOTTERY_LIVE_PUSH, false);
            themeColor = getIntent().getIntExtra("color", -1);
        }
        // With a URL present, the result comes from the base class check.
        return super.getIntentDataAndNecessaryParameterCheck();
    }

    /**
     * Runs after every load success or error to match the close button and title to the web
     * history, then hides the dot loading view.
     */
    private void refreshTitleBar() {
        if (webView != null) {
            // The close button, which finishes the activity, appears only while there is a page to
            // go back to.
            if (webView.canGoBack()) {
                closeButton.setVisibility(View.VISIBLE);
            } else {
                closeButton.setVisibility(View.GONE);
                // Back at the first page, the intent title replaces any page title, if one was
                // given.
                if (!TextUtils.isEmpty(originalTitle)) {
                    pageTitle = originalTitle;
                }
            }
            if (titleView != null) {
                // An empty title falls back to the app name.
                if (TextUtils.isEmpty(pageTitle)) {
                    titleView.setText(R.string.app_name);
                } else {
                    titleView.setText(pageTitle);
                }
            }
        }
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Back steps through web history first and leaves the activity only when there is none.
     */
    private void handleBack() {
        if (webView.canGoBack()) {
            // Clearing the title keeps the previous page's title from showing; receivedTitle or
            // refreshTitleBar fills it again.
            pageTitle = null;
            if (priceLayout != null) {
                priceLayout.setVisibility(View.GONE);
            }
            webView.goBack();
        } else {
            // A stay time over 60 sets the score popup flag before leaving; both branches then
            // call onBackPressed.
            if (checkStayTimeOnBack() > 60) {
                ScorePopupHelper.instance.setFlagTypeThree(true);
                onBackPressed();
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {
        filePathCallbacks = filePathCallback;
        openPhotoPicker(3);
    }

    /**
     * Single-file form with no override marker; allows 1 image.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        filePathCallback = uploadFile;
        openPhotoPicker(1);
    }

    /**
     *
     * @param imageSize 最多图片数量
     */
    private void openPhotoPicker(int imageSize) {
        // Request code 66 must match the check in onActivityResult, and the mime types limit
        // picking to JPEG and PNG.
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setMaxSize(imageSize);
        intent.setSource(BaseConstants.PhotoUtilSource.FEEDBACK.getValue());
        ImageConfig config = new ImageConfig();
        config.mimeType = new String[]{"image/jpeg", "image/png", "image/jpg"};
        intent.setImageConfig(config);
        startActivityForResult(intent, 66);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 66) {
            // Ignores the result when no callback is waiting.
            if (filePathCallback == null && filePathCallbacks == null) {
                return;
            }
            // Cancel or failure answers each pending callback with null, telling the page no file
            // was chosen.
            if (resultCode != RESULT_OK) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(null);
                    filePathCallbacks = null;
                }
            } else {
                // Picker paths come under "select_result" and become file URIs; two paths give a
                // selectedUris array of length 2.
                List<String> list = data.getStringArrayListExtra("select_result");
                List<Uri> uris = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (String item : list) {
                        uris.add(Uri.fromFile(new File(item)));
                    }
                    if (uris.size() > 0) {
                        selectedUris = new Uri[uris.size()];
                        selectedUris = uris.toArray(selectedUris);
                    }
                }
                // Before Lollipop the single callback gets only the first URI; later versions give
                // the array callback every URI.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    if (filePathCallback != null && selectedUris != null && selectedUris.length >= 1) {
                        filePathCallback.onReceiveValue(selectedUris[0]);
                        filePathCallback = null;
                        return;
                    }
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                    return;
                }
                if (filePathCallbacks != null && selectedUris != null && selectedUris.length >= 1) {
                    filePathCallbacks.onReceiveValue(selectedUris);
                    filePathCallbacks = null;
                    return;
                }
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
        }
    }

    private void setupToolbar(){
        // Pushes the toolbar below the status bar made immersive in onCreate.
        ViewMarginKt.setMarginTop(toolbar);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        moreButton.setOnClickListener(this);
        moreButton.setImageResource(R.mipmap.ic_more);
        moreButton.setVisibility(rightShareVisible ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(pageTitle)) {
            titleView.setText(pageTitle);
            // Without a shareTitle extra the share title falls back to the page title.
            shareTitle = TextUtils.isEmpty(shareTitle) ? pageTitle : shareTitle;
        } else {
            titleView.setText("");
        }
        adjustTitleSize();
        closeButton.setImageResource(R.mipmap.ic_close);
        closeButton.setOnClickListener(this);
    }
    /**
     * Titles longer than 10 characters use size 18, others 21; an 11-character title gets 18, a
     * 10-character one 21.
     */
    private void adjustTitleSize() {
        if (!TextUtils.isEmpty(pageTitle) && pageTitle.length() > 10) {
            titleView.setTextSize(18);
        } else {
            titleView.setTextSize(21);
        }
    }

    /**
     * Normalizes the intent URL before loading, like the Go button does.
     */
    private void loadInitialUrl() {
        if (!TextUtils.isEmpty(pageUrl)) {
            String url = UrlUtils.normalizeUrl(pageUrl);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        // The error panel, refresh icon and refresh text all call refreshPage.
        switch (v.getId()) {
            case R.id.back_button:
                handleBack();
                break;
            case R.id.close_button:
                finish();
                break;
            case R.id.more_button:
                showMorePopup(moreButton);
                break;
            case R.id.page_error:
                refreshPage();
                break;
            case R.id.refresh_icon:
                refreshPage();
                break;
            case R.id.refresh_btn:
                refreshPage();
                break;
            case R.id.system_browser_btn:
                // This button toggles screen orientation, not the browser.
                changeOrientation(true, "");
                break;
            case R.id.go_btn:
                // The typed text replaces pageUrl and is normalized before loading.
                pageUrl = urlInput.getText().toString();
                jumpTo(UrlUtils.normalizeUrl(pageUrl));
                break;
            case R.id.close_icon:
                urlInput.setText("");
            default:
                break;
        }
    }

    /**
     * Rebuilds the popup on each call: 180 design dp wide and 200 high, or 250 when livePush adds
     * room for the push row.
     */
    private void showMorePopup(View anchorView) {
        LogUtils2.debug("webview", "screen scal density :  " + getResources().getDisplayMetrics().density);
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_webview_popup, null);
        TextView shareWx = contentView.findViewById(R.id.share_wx);
        TextView copyLink = contentView.findViewById(R.id.copy_link);
        TextView externalBrowser = contentView.findViewById(R.id.external_browser);
        TextView refresh = contentView.findViewById(R.id.refresh);
        TextView pushSwitch = contentView.findViewById(R.id.push); //接收开奖推送
        int popHeightInt = 200;
        if (livePush) {
            popHeightInt = 250;
        }
        /**
         * 第一个参数为contentView,
         * 第二个参数为PopupWindow的宽度
         * 第三个参数为PopupWindow的高度
         */
        morePopup = new PopupWindow(contentView,
                ScreenUtils.designDpToPx(WebViewActivity.this, 180), ScreenUtils.designDpToPx(WebViewActivity.this, popHeightInt));
        // With a background drawable set, taps outside close the popup.
        morePopup.setOutsideTouchable(true);
        morePopup.setFocusable(true);
        morePopup.setBackgroundDrawable(new BitmapDrawable());

        morePopup.showAsDropDown(anchorView);

        shareWx.setOnClickListener(new PopupClickListener());
        copyLink.setOnClickListener(new PopupClickListener());
        externalBrowser.setOnClickListener(new PopupClickListener());
        refresh.setOnClickListener(new PopupClickListener());
        pushSwitch.setOnClickListener(new PopupClickListener());
        // Dims the window to 0.7 while the popup shows; the dismiss listener puts it back to 1.0.
        backgroundAlpha(0.7f);  //透明度
        morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popupWindow隐藏时恢复屏幕正常透明度
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, from 0.0 to 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * One new instance is attached to each popup row, and all of them branch on the clicked view
     * id.
     */
    public class PopupClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.share_wx:
                    dismissMorePopup();
                    // Uses the default title when the page has none, else the format string filled
                    // with the page title; an empty page URL falls back to a fixed link, and the
                    // image comes from the intent extra.
                    String title = TextUtils.isEmpty(webView.getTitle()) ? getString(R.string.share_default_title) : String.format(getString(R.string.share_default_with_title), webView.getTitle());
                    WeChatShareHelper helper = new WeChatShareHelper();
                    helper.openShareActivity(WebViewActivity.this, title, "", TextUtils.isEmpty(webView.getUrl())?"http://lottery.example/ai/":webView.getUrl(), shareImageUrl,
                            5, null);
                    break;
                case R.id.copy_link:
                    // Returns without closing the popup when there is no URL to copy.
                    if (TextUtils.isEmpty(webView.getUrl())) {
                        return;
                    }
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    if (null == clipboard) {
                        return;
                    }
                    clipboard.setText(webView.getUrl());
                    // The toast shows only when the clipboard reads back the same URL.
                    if (clipboard.getText().equals(webView.getUrl())) {
                        Toast.makeText(WebViewActivity.this, getResources().getString(R.string.copy_success), Toast.LENGTH_LONG).show();
                    }
                    dismissMorePopup();
                    break;
                case R.id.external_browser:
                    if (TextUtils.isEmpty(webView.getUrl())) {
                        return;
                    }
                    // Opens the current URL in another app; a start failure, such as no app to
                    // handle it, is printed and the popup still closes.
                    Uri uri = Uri.parse(webView.getUrl());
                    Intent externalBrIntent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(externalBrIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismissMorePopup();
                    break;
                case R.id.refresh:
                    refreshPage();
                    dismissMorePopup();
                    break;
                case R.id.push:
                    // Opens the push switch screen and leaves the popup open.
                    IntentUtil.toLotteryPushSwitch(WebViewActivity.this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does nothing when no popup exists or it is already hidden.
     */
    private void dismissMorePopup() {
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }
    }

    /**
     * Empty URLs are ignored; the dot loading view shown here is hidden by refreshTitleBar on load
     * success or error.
     */
    public void jumpTo(String url) {
        if (!TextUtils.isEmpty(url)) {
            needReload = false;
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startLoading();
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void refreshPage() {
        super.refreshPage();
        needReload = false;
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
        if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(webView.getUrl());
        }
    }

    @Override
    public void addPriceLayout(ViewGroup priceLayoutView, FrameLayout.LayoutParams layoutParams) {
        priceLayout = priceLayoutView;
        priceContainer.addView(priceLayoutView, layoutParams);
    }

    @Override
    public void receivedTitle(String title) {
        pageTitle = title;
    }

    @Override
    public void updateTitle(String title) {
        pageTitle = title;
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            adjustTitleSize();
        }
    }

    @Override
    public void setShareUrl(String url) {
        this.shareUrl = url;

    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void changeOrientation(boolean isAuto, String orientation) {
        if (isAuto) {
            LogUtils2.debug("webview", "orientation : " + getResources().getConfiguration().orientation);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

        } else {
            if (TextUtils.isEmpty(orientation)) {
                return;
            }
            switch (orientation) {
                case "landscape":
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case "portrait":
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void hideMoreOptions() {
        if (moreButton != null) {
            moreButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideDefaultTitleBar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ScreenUtils.adaptScreen(this);
        LogUtils2.debug("webview", "onConfigurationChanged ");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through handleBack and is consumed, so web history is stepped first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loadSuccess() {
        refreshTitleBar();
        network_error_content.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadError() {
        refreshTitleBar();
        network_error_content.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    @Override
    public AssetManager getAssets() {
        LogUtils2.debug("webview", "get Assets");
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return getResources().getAssets();
        }
        return super.getAssets();
    }

    /**
     * 设置进度条
     *
     * @param progress 进度
     */
    @Override
    public void onProgress(int progress) {
        if (progressBar.getVisibility() == View.GONE) {
            return;
        }
        if (progress >= 100) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            if (progressBar != null && progress >= 0) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
            }
        }
    }
    /**
     * True between onResume and onStop.
     */
    private boolean resumed = false;
    /**
     * On a pay success broadcast while resumed, a custom recharge shows the success screen with
     * the amount, and a cup or rd product opens the package order list with id, type and name;
     * other types do nothing.
     */
    private BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!resumed) {
                return;
            }
            String action = intent.getAction();
            String pdt_type = "";
            String pdt_id = "";
            if (intent.hasExtra("key_pdt_type")) {
                pdt_type = intent.getStringExtra("key_pdt_type");
            }
            pdt_id = intent.getStringExtra("key_pdt_id");
            if (action.equals("com.sina.lottery.gai_pay_success_action")) {
                //接收到支付成功广播
                String money = "";
                if (intent.hasExtra("key_pdt_type")) {
                    pdt_type = intent.getStringExtra("key_pdt_type");
                }
                if (intent.hasExtra("key_amount")) {
                    money = intent.getStringExtra("key_amount");
                }
                if (BaseConstants.PDT_TYPE.TYPE_CUSTOM_RECHARGE.getValue().equals(pdt_type)) {
                    IntentUtil.showRechargeSuccsee(WebViewActivity.this, money);
                } else if (BaseConstants.PDT_TYPE.TYPE_CUP.getValue().equals(pdt_type) || BaseConstants.PDT_TYPE.TYPE_RD.getValue().equals(pdt_type)) {
                    String productName = intent.getStringExtra("key_order_name");
                    IntentUtil.toPackageOrderList(WebViewActivity.this, pdt_id, pdt_type, productName);
                }
            }
        }
    };


}
