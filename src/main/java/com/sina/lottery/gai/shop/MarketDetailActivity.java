/*
 * Shows a discount-market detail page in a WebView. The discountType extra decides the page URL,
 * the toolbar title, the share data and a numeric pageMode. onCreate registers a pay-success
 * receiver and runs the intent check, and only then sets up the toolbar and WebView, because
 * initWebView loads the url that the check fills in. The page sends product JSON back through a
 * JavaScript bridge, which sets marketInfo and then either adds a recharge fragment or shows a
 * bottom price bar with a buy button. The share button, buy button and pay receiver read
 * marketInfo, pageMode, pdtIds and the shared params map, and refreshPage reloads the page after a
 * failed load.
 */
package com.sina.lottery.gai.shop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.utils.FastClickGuard;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.frame.BroadcastUtil;
import com.sina.lottery.common.share.WeChatShareHelper;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.ui.ToolBarActivity;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.pay.ui.RechargeFragment;
import com.sina.lottery.gai.shop.entity.MarketInfoEntity;
import com.sina.lottery.gai.utils.frame.IntentUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 打折专区详情
 */
@Route(path = "/app/marketDetail")
public class MarketDetailActivity extends ToolBarActivity implements View.OnClickListener {
    /**
     * Intent extra keys read by the RANKING and ACTIVITY_RECHARGE branches. EXTRA_URL is required
     * in both branches; the other keys are optional and keep the field defaults when absent.
     */
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_SHARE_URL = "extra_share_url";
    public static final String EXTRA_SHARE_TITLE = "extra_share_title";
    public static final String EXTRA_SHARE_CONTENT = "extra_share_content";
    public static final String EXTRA_SHARE_IMG_URL = "extra_share_img_url";

    private IUserService userService;

    /**
     * Filled by getIntentDataAndNecessaryParameterCheck before initWebView loads it. JsBridge2
     * takes its allowed host from this value at the moment the bridge is created.
     */
    private String url = "";
    private String title = "";
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareImgUrl = "";
    private String shareContent = "";
    /**
     * Picks the branch in the intent check, and in refreshGoods decides whether the share title is
     * rebuilt from product data.
     */
    private String discountType;

    /**
     * Product ids from the discountPdtIds extra, used in the football/NBA page URL, in the share
     * URL and as groupId in buy events. It stays empty when the extra is absent.
     */
    private String pdtIds = "";
    /**
     * Passed to the share helper and switched on in onClick. The value is 2 for football/NBA
     * lists, 3 for custom recharge, 5 for ranking and 6 for activity recharge; any other discount
     * type keeps 999.
     */
    private int pageMode = 999;
    private String groupPrefix;
    private String groupSuffix;
    /**
     * One map reused by several tracking events. Each writer clears it first, so a share click
     * sends whatever the last writer left in it.
     */
    private HashMap<String, String> params = new HashMap<String, String>(); // 统计事件参数

    @ViewInject(R.id.back)
    private ImageView backButton;
    @ViewInject(R.id.share)
    private ImageView shareButton;
    @ViewInject(R.id.title)
    private TextView titleText;
    @ViewInject(R.id.webView)
    private WebView webView;
    /**
     * Set by the error callbacks during a load and read in onPageFinished to choose between the
     * error view and the WebView. Only refreshPage resets it to false.
     */
    private boolean loadFailed = false;
    /**
     * Host of the page now loading. It is written on the UI thread and read by the JavaScript
     * bridge, whose methods run on a WebView background thread, hence volatile.
     */
    private volatile String pageHost;
    @ViewInject(R.id.network_error_content)
    public FrameLayout network_error_content;

    @ViewInject(R.id.goods_price)
    private TextView priceText;
    @ViewInject(R.id.goods_old_price)
    private TextView oldPriceText;
    @ViewInject(R.id.bottom_buy_button)
    private TextView buyButton;
    @ViewInject(R.id.bottom_layout)
    private LinearLayout bottomLayout;
    //场次提示
    @ViewInject(R.id.goods_match_num)
    private TextView matchNumText;
    @ViewInject(R.id.fragmentContainer)
    FrameLayout fragmentContainer;
    @ViewInject(R.id.progress)
    private DotLoadingView progressView;
    /**
     * Set from JSON that the page sends through the bridge and null until then, so the buy and
     * share handlers check it before use.
     */
    private MarketInfoEntity marketInfo;
    /**
     * Created on the first recharge product info; later product info only updates this same
     * instance.
     */
    private RechargeFragment rechargeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(R.layout.activity_market_detail);
        ViewInjectUtils.inject(this);

        // Used only by the buy button, to check login.
        userService = RouterUtils.getUserService();

        // 支付成功广播注册
        BroadcastUtil.getRegisterBuilder().addAction("com.sina.lottery.gai_pay_success_action").setReceiver(payReceiver).register();
        // 网络连接失败
        network_error_content.setOnClickListener(this);

        // The receiver was already registered above, so it is registered even when this returns
        // early; onDestroy unregisters it. A true result means parameters are missing, and the
        // toolbar and WebView are then never set up.
        if (getIntentDataAndNecessaryParameterCheck()) {
            paramException();
            return;
        }

        // Must come after the check, which sets title.
        initToolbar();
        // Loads the url that the check has just chosen.
        initWebView();

        ScreenUtils.resetDensity(this);

    }

    @Override
    public boolean getIntentDataAndNecessaryParameterCheck() {
        // Returns true when parameters are missing: an empty discountType, or no EXTRA_URL in the
        // ranking and activity-recharge branches. In every other case it returns the superclass
        // result.
        if (getIntent() != null) {
            discountType = getIntent().getStringExtra("discountType");

            if (TextUtils.isEmpty(discountType)) {
                paramException();
                return true;
            }
            LogUtils2.debug("csy", "discountType" + discountType);

            // The loading indicator starts before any URL is chosen; onPageFinished hides it
            // again.
            progressView.setVisibility(View.VISIBLE);
            progressView.startLoading();
            network_error_content.setVisibility(View.GONE);
            // Custom recharge uses fixed charge URLs and pageMode 3. The fragment container is
            // shown now so the recharge fragment added later by refreshGoods is visible.
            if (BaseConstants.MarketDiscount.RECHARGE.getVaule().equals(discountType)) {  // 自定义充值
                EventTracker.onEvent(this, "market_charge");
                url = ApiUrls.ExpertShareUrls.MARKET_CHARGE_URL;
                shareUrl = ApiUrls.ExpertShareUrls.MARKET_CHARGE_SHARE_URL;
                shareTitle = getResources().getString(R.string.app_display_name);
                title = getResources().getString(R.string.market_custom_charge);
                pageMode = 3;
                showFragmentContainer();
            } else if (BaseConstants.MarketDiscount.FOOTBALL.getVaule().equals(discountType)
                    || BaseConstants.MarketDiscount.NBA.getVaule().equals(discountType)) {
                //普通列表页
                if (getIntent() != null) {
                    if (getIntent().hasExtra("discountPdtIds")) {
                        pdtIds = getIntent().getStringExtra("discountPdtIds");
                    }
                }

                // discountType and pdtIds are added as encoded query parameters. For example, with
                // pdtIds 12 the query ends in pdtIds=12; with no extra it ends in pdtIds= with an
                // empty value.
                Uri.Builder params = Uri.parse(ApiUrls.ExpertShareUrls.MARKET_DISCOUNT_URL).buildUpon();
                params.appendQueryParameter("discountType", discountType);
                params.appendQueryParameter("pdtIds", pdtIds);

                url = params.build().toString();
                // A positional format with pdtIds first and discountType second, so the share URL
                // pattern must take two %s in that order.
                shareUrl = String.format(ApiUrls.ExpertShareUrls.MARKET_DISCOUNT_SHARE_URL, pdtIds, discountType);
                // The placeholder is filled with an empty string for now; refreshGoods rebuilds
                // the title with the pack name and subtitle once product info arrives.
                shareTitle = String.format(getResources().getString(R.string.market_discount_share_title), "");
                title = getResources().getString(R.string.market_discount);
                pageMode = 2;

                this.params.clear();
                // Falls back to the literal "groupId" when either part is empty, so the event
                // always carries a groupId key.
                this.params.put("groupId", TextUtils.isEmpty(groupPrefix) || TextUtils.isEmpty(groupSuffix) ? "groupId" : (groupPrefix + groupSuffix));
                EventTracker.onEventWithMap(this, "market_bag", this.params);

            } else if (BaseConstants.MarketDiscount.RANKING.getVaule().equals(discountType)) { // 赛季排名
                // Ranking takes its URL from the intent and fails the check without it; title and
                // share extras are optional.
                if (getIntent().hasExtra(EXTRA_URL)) {
                    url = getIntent().getStringExtra(EXTRA_URL);
                } else {
                    return true;
                }

                if (getIntent().hasExtra(EXTRA_TITLE))
                    title = getIntent().getStringExtra(EXTRA_TITLE);

                if (getIntent().hasExtra(EXTRA_SHARE_URL))
                    shareUrl = getIntent().getStringExtra(EXTRA_SHARE_URL);

                if (getIntent().hasExtra(EXTRA_SHARE_TITLE))
                    shareTitle = getIntent().getStringExtra(EXTRA_SHARE_TITLE);

                if (getIntent().hasExtra(EXTRA_SHARE_CONTENT))
                    shareContent = getIntent().getStringExtra(EXTRA_SHARE_CONTENT);
                if (getIntent().hasExtra(EXTRA_SHARE_IMG_URL))
                    shareImgUrl = getIntent().getStringExtra(EXTRA_SHARE_IMG_URL);
                pageMode = 5;
            } else if (BaseConstants.MarketDiscount.ACTIVITY_RECHARGE.getVaule().equals(discountType)) { //赛季活动

                // Activity recharge also requires EXTRA_URL; prepareActivityUrl then adds the app
                // parameters and the share data.
                if (getIntent().hasExtra(EXTRA_URL)) {
                    prepareActivityUrl();

                } else {
                    return true;
                }
            } else {
                // Any other type reads the URL and title from the urlString and title extras with
                // no presence check; pageMode stays 999.
                url = getIntent().getStringExtra("urlString");
                title = getIntent().getStringExtra("title");
            }
        }

        return super.getIntentDataAndNecessaryParameterCheck();
    }

    /**
     * The first call creates the fragment and adds it with commitAllowingStateLoss, so a commit
     * after the activity state is saved does not throw. Later calls push new product data into the
     * same fragment, so repeated getProductInfo messages never stack fragments.
     */
    private void showRecharge(String type, String pdtType, String price) {
        if (rechargeFragment == null) {
            rechargeFragment = RechargeFragment.newInstance(type, pdtType, price);
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, rechargeFragment, "chargeFragment").commitAllowingStateLoss();
        } else {
            rechargeFragment.setPdtInfo(type, pdtType, price);
        }
    }

    /***
     * 适配充值页面
     */
    private void prepareActivityUrl() {
        url = getIntent().getStringExtra(EXTRA_URL);
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        if (uri.isHierarchical()) {
            builder.appendQueryParameter("ag", "android");
            builder.appendQueryParameter("__caller__", "android");
            builder.appendQueryParameter("__verno__", "" + AppInfo.getVersionCode());
            builder.appendQueryParameter("__version__", AppInfo.getVersionName());
            builder.appendQueryParameter("format", "json");
        }
        url = builder.build().toString();

        LogUtils2.debug("csy", discountType + "   " + url);
        if (getIntent().hasExtra(EXTRA_SHARE_URL))
            shareUrl = getIntent().getStringExtra(EXTRA_SHARE_URL);

        // The share title falls back to the app display name when the extra is absent or null. The
        // toolbar title is always the custom charge string, and pageMode is 6.
        if (getIntent().hasExtra(EXTRA_SHARE_TITLE) && getIntent().getStringExtra(EXTRA_SHARE_TITLE) != null) {
            shareTitle = getIntent().getStringExtra(EXTRA_SHARE_TITLE);
        } else {
            shareTitle = getResources().getString(R.string.app_display_name);
        }
        title = getResources().getString(R.string.market_custom_charge);
        pageMode = 6;
    }

    /**
     * The share button is shown in every mode. The title is set only when non-null, which matters
     * for the fallback branch, where the title extra may be missing.
     */
    private void initToolbar() {
        shareButton.setBackgroundResource(R.drawable.selector_market_detail_share);
        shareButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        if (title != null) {
            titleText.setText(title);
        }
    }

    /**
     * Called from onCreate and again from refreshPage. Each call reapplies the settings, replaces
     * the client and download listener, registers a new bridge and reloads url.
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString(AppInfo.appendAppInfo(settings.getUserAgentString()));
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true); // 支持缩放
        settings.setGeolocationEnabled(true); // 启用地理定位
        settings.setDomStorageEnabled(true); // 开启本地DOM存储
        settings.setUseWideViewPort(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        // With no cache, every load, including a refresh, goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The third-party cookie switch exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookie = CookieManager.getInstance();
            cookie.setAcceptThirdPartyCookies(webView, true);
        }

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {

            // Form resubmission is accepted at once, without asking the user.
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                resend.sendToTarget();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Keeps pageHost in step with the page being loaded, including redirects and
                // navigation, so the bridge compares against the current page rather than the
                // first one.
                pageHost = url == null ? null : Uri.parse(url).getHost();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also runs after a failed load, so loadFailed decides whether the
                // error view replaces the WebView.
                if (loadFailed) {
                    progressView.setVisibility(View.GONE);
                    network_error_content.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                } else {
                    progressView.setVisibility(View.GONE);
                    network_error_content.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }

            // The older callback acts only below Android M. From M on it returns at once and the
            // request-based overload handles errors, so the two overloads never both act.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 6.0以下执行
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                loadFailed = true;
            }

            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // 证书校验失败时停止加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // 6.0以上执行
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only main-frame failures mark the load failed; a broken image or script
                    // still leaves the page shown.
                    if (request.isForMainFrame()) {
                        loadFailed = true;
                    }
                }
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            // Downloads are handed to whatever app handles ACTION_VIEW for that URL instead of
            // being fetched inside the WebView.
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        //移除系统注入的js接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // Exposes sendValueToApp to page scripts under this name.
        webView.addJavascriptInterface(new JsBridge2(), "caitongJsInterface");

        // Set before loadUrl so that a bridge call arriving before onPageStarted still has a host
        // to compare against.
        pageHost = Uri.parse(url).getHost();
        webView.loadUrl(url);
        LogUtils2.debug("csy", url);
    }

    /***
     * 显示充值页面
     */
    private void showFragmentContainer() {
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Receives messages from page scripts. whiteKey is fixed from url when the bridge is built,
     * and a message is acted on only while the loading page's host equals it, so navigating to
     * another host silences the bridge.
     */
    class JsBridge2 {

        private Uri uri = Uri.parse(url);
        private String whiteKey = uri.getHost();

        @JavascriptInterface
        public void sendValueToApp(String msg) {
            LogUtils2.debug("csy", "sendValueToApp");

            if (msg == null) return;
            if (whiteKey == null || !whiteKey.equals(pageHost)) return;
            LogUtils2.debug("csy", "getInfo" + msg);

            try {

                JSONObject jsonObject = new JSONObject(msg);
                // The expected shape is {"method":"getProductInfo","params":...}. optString hands
                // params to Dao as text even when it is a nested object, and any other method is
                // ignored.
                String method = jsonObject.optString("method");

                if (TextUtils.isEmpty(method)) return;

                String params = jsonObject.optString("params");
                if ("getProductInfo".equals(method)) {
                    // Parsing happens on the bridge thread; only the view updates are posted to
                    // the UI thread. A null result hides the bottom bar.
                    marketInfo = Dao.getMarketInfoEntity(params);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (marketInfo != null) {
                                refreshGoods(marketInfo);
                            } else {
                                bottomLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            } catch (JSONException e) {
                // Malformed JSON is logged and the message is dropped.
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 with isFinished true also closes this screen; a null data
        // intent is ignored.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            if (data.getBooleanExtra("isFinished", false)) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Share events depend on the mode: 2 sends market_bag_share_click, and 3 sends an
                // event only once product info with a pdtType has arrived, mapping limitCard to
                // the season event and any other type to the charge event. Other modes send no
                // event, but the share screen opens in every mode.
                switch (pageMode) {
                    case 2:
                        EventTracker.onEventWithMap(this, "market_bag_share_click", params);
                        break;
                    case 3:
                        if (marketInfo != null && !TextUtils.isEmpty(marketInfo.getPdtType())) {
                            String pdtType = marketInfo.getPdtType();
                            switch (pdtType) {
                                case "card":
                                    EventTracker.onEventWithMap(this, "market_charge_share_click", params);
                                    break;
                                case "limitCard":
                                    EventTracker.onEventWithMap(this, "market_season_charge_share", params);
                                    break;
                                default:
                                    EventTracker.onEventWithMap(this, "market_charge_share_click", params);
                                    break;
                            }
                        }

                        break;
                }

                LogUtils2.debug("分享链接", shareUrl);
                new WeChatShareHelper().openShareActivity(
                        this,
                        shareTitle,
                        TextUtils.isEmpty(shareContent) ? getString(R.string.share_default_summary) : shareContent,
                        shareUrl,
                        shareImgUrl,
                        pageMode,
                        params);

                break;
            case R.id.bottom_buy_button:
                // Checks run in order: fast-click guard, login, then product info present. Only
                // the FOOTBALL and NBA types send the event and open the pay dialog; any other
                // type does nothing.
                if (FastClickGuard.isFastClick()) return;
                if (!userService.isLoggedIn()) {
                    showLoginDialog();
                    return;
                }
                if (marketInfo == null) return;
                switch (marketInfo.getType()) {
                    case FOOTBALL:
                        if (marketInfo == null) return;
                        String groupId = "groupId";

                        // Clearing first makes groupId and groupGameType replace earlier values in
                        // the map; the literal key names are used as placeholders when the values
                        // are empty.
                        params.clear();
                        params.put("groupId", TextUtils.isEmpty(this.pdtIds) ? groupId : this.pdtIds);

                        String gameType = "gameType";
                        params.put("groupGameType", TextUtils.isEmpty(marketInfo.getGameType()) ? gameType : marketInfo.getGameType());

                        // 拓展事件,粒度做到群 场次
                        EventTracker.onEventWithMap(this, "market_bag_settle", params);

                        RouterUtils.showPayDialog(marketInfo.getPdtId(), marketInfo.getPdtType());
                        break;
                    // Same steps as the football branch: the same event name and the same pay
                    // dialog call.
                    case NBA:
                        if (marketInfo == null) return;
                        String groupId1 = "groupId";

                        params.clear();
                        params.put("groupId", TextUtils.isEmpty(this.pdtIds) ? groupId1 : this.pdtIds);

                        String gameType1 = "gameType";
                        params.put("groupGameType", TextUtils.isEmpty(marketInfo.getGameType()) ? gameType1 : marketInfo.getGameType());

                        // 拓展事件,粒度做到群 场次
                        EventTracker.onEventWithMap(this, "market_bag_settle", params);

                        RouterUtils.showPayDialog(marketInfo.getPdtId(), marketInfo.getPdtType());
                        break;
                }
                break;
            case R.id.network_error_content:
                refreshPage();
                break;

        }
    }


    /**
     * 支付成功广播
     */
    private BroadcastReceiver payReceiver = new BroadcastReceiver() {
        // On pay success, a custom recharge type opens the recharge success screen with the
        // amount, and a cup or rd product type opens the package order list for that product id.
        // type and pdtType are read from the same key_pdt_type extra, so both checks test the same
        // value.
        @Override
        public void onReceive(Context context, Intent intent) {
            String pdtType = "";
            if (intent.hasExtra("key_pdt_type")) {
                pdtType = intent.getStringExtra("key_pdt_type");
            }

            String pdtId = intent.getStringExtra("key_pdt_id");

            String action = intent.getAction();
            // Matches the action registered in onCreate.
            if (action.equals("com.sina.lottery.gai_pay_success_action")) {
                String type = "";
                if (intent.hasExtra("key_pdt_type")) {
                    type = intent.getStringExtra("key_pdt_type");
                }
                String amount = "";
                if (intent.hasExtra("key_amount")) {
                    amount = intent.getStringExtra("key_amount");
                }
                if (BaseConstants.PDT_TYPE.TYPE_CUSTOM_RECHARGE.getValue().equals(type)) {
                    IntentUtil.showRechargeSuccsee(MarketDetailActivity.this, amount);
                } else if (BaseConstants.PDT_TYPE.TYPE_CUP.getValue().equals(pdtType) ||
                        BaseConstants.PDT_TYPE.TYPE_RD.getValue().equals(pdtType)) {
                    String productName = intent.getStringExtra("key_order_name");
                    IntentUtil.toPackageOrderList(MarketDetailActivity.this, pdtId, type, productName);

                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered, and the WebView is detached from its parent before loading
        // stops and it is destroyed; exceptions from destroy are swallowed.
        super.onDestroy();
        BroadcastUtil.unregisterBroadcast(payReceiver);

        if (webView != null) {
            ViewParent viewParent = webView.getParent();
            if (viewParent != null) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                viewGroup.removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Exception e) {
            }
        }
    }

    public void refreshGoods(MarketInfoEntity goodsInfo) {
        // The share title is rebuilt from the pack name and subtitle only for non-recharge pages;
        // the two recharge modes keep the title set in the intent check.
        if (!BaseConstants.MarketDiscount.RECHARGE.getVaule().equals(discountType) &&
                !BaseConstants.MarketDiscount.ACTIVITY_RECHARGE.getVaule().equals(discountType)) {
            shareTitle = String.format(getResources().getString(R.string.market_discount_share_title),
                    goodsInfo.getPackname() + " " + goodsInfo.getSubtitle());
        }

        switch (goodsInfo.getType()) {
            // Both recharge types feed the fragment only when the product id, type and price are
            // all non-empty; otherwise nothing is shown. Called from the bridge, marketInfo and
            // goodsInfo are the same object.
            case RECHARGE:
            case ACTIVITY_RECHARGE:
                LogUtils2.debug("sjp", goodsInfo.getType() + "--" + goodsInfo.getPrice());
                if (!TextUtils.isEmpty(marketInfo.getPdtId()) && !TextUtils.isEmpty(goodsInfo.getPdtType()) &&
                        !TextUtils.isEmpty(goodsInfo.getPrice())) {
                    showRecharge(marketInfo.getPdtId(), goodsInfo.getPdtType(), goodsInfo.getPrice());
                }
                break;
            default:
                bottomLayout.setVisibility(View.VISIBLE);
                // The price is formatted with a trailing space, and the last two characters of the
                // whole text get a 14dp size span. For example, if the formatted text is 6
                // characters long, characters 4 and 5 are resized.
                SpannableStringBuilder builder = new SpannableStringBuilder(String.format(
                        getResources().getString(R.string.price), goodsInfo.getPrice() + " "));
                builder.setSpan(new AbsoluteSizeSpan(14, true), builder.toString().length() - 2, builder.toString().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceText.setText(builder);

                // The old price is struck through when present and hidden only when null; an empty
                // string still shows the view.
                if (goodsInfo.getOldprice() != null) {
                    oldPriceText.setVisibility(View.VISIBLE);
                    oldPriceText.setText(String.format(getString(R.string.price), goodsInfo.getOldprice()));
                    oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    oldPriceText.getPaint().setAntiAlias(true);
                } else {
                    oldPriceText.setVisibility(View.GONE);
                }

                // The match count text is always set but shown only when non-empty.
                matchNumText.setVisibility(!TextUtils.isEmpty(goodsInfo.getMatchNum()) ? View.VISIBLE : View.GONE);
                matchNumText.setText(String.format(getString(R.string.goods_match_num_top), goodsInfo.getMatchNum()));

                // The buy listener is attached only after product info arrives, so taps before
                // that do nothing.
                buyButton.setOnClickListener(this);
                break;
        }


    }

    @Override
    public void refreshPage() {
        super.refreshPage();
        // Reset before reloading so onPageFinished can show the page again; initWebView then
        // rebuilds the client and bridge and loads url.
        loadFailed = false;
        progressView.setVisibility(View.VISIBLE);
        progressView.startLoading();
        network_error_content.setVisibility(View.GONE);
        initWebView();
    }
}
