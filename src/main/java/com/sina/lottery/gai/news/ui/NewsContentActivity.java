/*
 * Shows one news article, fetched by the "newsId" intent extra, inside a SinaArticleWebView.
 * onCreate builds the view and starts loadData, which sends a signed detail request. success turns
 * the response into a NewsContent, loads the parser's elements into the browser, and then requests
 * the comment count. The WebViewClient's page-finished and error callbacks share the isError flag
 * to pick between the error and content panels, and links tapped in the article are routed to
 * native screens or to WebViewActivity. Image slots are served by
 * getFileFromCachePrefixFileScheme, which walks picsModules with the shared count field and falls
 * back to a disk cache and a background download.
 */
package com.sina.lottery.gai.news.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sina.lottery.gai.R;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.constants.HostConstants;
import com.sina.lottery.base.executor.BaseTaskExecutor;
import com.sina.lottery.base.http.HttpMethod;
import com.sina.lottery.base.http.LoadResult;
import com.sina.lottery.base.http.ParamSigner;
import com.sina.lottery.base.json.BaseConstants;
import com.sina.lottery.base.json.ParseObj;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.NetworkUtil;
import com.sina.lottery.base.utils.ToastUtil;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.utils.format.CountFormatter;
import com.sina.lottery.base.utils.imageutils.ImageFiles;
import com.sina.lottery.base.utils.prefs.FileUtils;
import com.sina.lottery.base.utils.prefs.MmkvUtils;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.base.view.CommonDialog;
import com.sina.lottery.base.view.DotLoadingView;
import com.sina.lottery.base.viewinject.ViewInjectUtils;
import com.sina.lottery.base.viewinject.annotation.ViewInject;
import com.sina.lottery.common.bitmap.ScorePopupHelper;
import com.sina.lottery.common.share.WeChatShareHelper;
import com.sina.lottery.common.ui.BaseActivity;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.gai.api.ApiUrls;
import com.sina.lottery.gai.base.ui.WebViewActivity;
import com.sina.lottery.gai.dao.Dao;
import com.sina.lottery.gai.news.NewsImageCache;
import com.sina.lottery.gai.shop.MarketDetailActivity;
import com.sina.lottery.gai.shop.ui.MarketActivity;
import com.sina.lottery.gai.utils.frame.IntentUtil;
import com.sina.lottery.gai.utils.frame.WebPageIntentBuilder;
import com.sina.news.article.bean.JsRequestCallBack;
import com.sina.news.article.bean.NewsContent;
import com.sina.news.article.bean.WeChatAppInstalledState;
import com.sina.news.article.browser.JavascriptBridge;
import com.sina.news.article.browser.SinaArticleWebView;
import com.sina.news.article.util.ArticleGsonHelper;
import com.sina.news.article.util.ArticleInvokeFunctionHelper;
import com.sina.news.article.util.ArticleNewsContentParser;
import com.sina.news.article.util.ArticleNewsElementClickUtil;
import com.sina.news.article.util.IArticleSdkParser;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with the router under this path. The caller must supply the "newsId" extra and may
 * add NEWS_CONTENT_COMMENTS as a fallback comment count.
 */
@Route(path = "/app/newsDetail")
public class NewsContentActivity extends BaseActivity
        implements JavascriptBridge.IWebViewCommand, SinaArticleWebView.IWebLoadingStatus, SinaArticleWebView.IWebViewFileChooser, IArticleSdkParser, View.OnClickListener {


    /**
     * Request ids passed to the task builder, so success and mistake can tell the detail response
     * apart from the comment-count response.
     */
    public final static int REQUEST_NEWS_DETAIL_CONTENT = 1;
    public final static int REQUEST_NEWS_COMMENT_COUNT = 2;
    public final static int INTENT_REQUEST_COMMENT = 1000;
    /**
     * Intent extra key for a comment count supplied by the caller. It is shown only when the
     * article yields no comment_count_id, and "0" is shown when the extra is absent.
     */
    public static final String NEWS_CONTENT_COMMENTS = "news_content_comments";
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.progress)
    private DotLoadingView progress;
    @ViewInject(R.id.news_content_container)
    private LinearLayout news_content_container;
    @ViewInject(R.id.network_error_content)
    public FrameLayout network_error_content;
    /**
     * Created in code rather than injected, then added to news_content_container. onDestroy sets
     * it to null, which is why the image and bridge callbacks check it first.
     */
    private SinaArticleWebView mBrowser;
    @ViewInject(R.id.empty_root_view)
    private FrameLayout empty_root_view;
    @ViewInject(R.id.comment_to_detail)
    private FrameLayout comment_to_detail;
    @ViewInject(R.id.comment_share)
    private FrameLayout comment_share;
    @ViewInject(R.id.et_comment)
    private TextView et_comment;
    @ViewInject(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Stays null until a detail response carries share data. Both share buttons do nothing while
     * it is null or has no link.
     */
    private NewsContent.ShareInfo shareInfo;
    @ViewInject(R.id.right_button)
    private ImageView right_button;
    @ViewInject(R.id.tv_comments)
    private TextView tv_comments;
    private String saved_content = "";
    /**
     * Article id from the intent. It is both signed and formatted into the detail URL.
     */
    private String newId;
    private CommonDialog tipDialog = null;
    private CommonDialog choiceDialog = null;
    private CommonDialog needBindDialog = null;

    /**
     * Handed to ArticleNewsContentParser on each successful load. The same list instance is reused
     * when the page is refreshed.
     */
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * Set only by onReceivedError for main-frame failures and read in onPageFinished. refreshPage
     * clears it before reloading, so a retry can show content again.
     */
    private boolean isError = false; //页面是否加载出错

    private String comments = "";
    /**
     * Filled from the detail response. comment_count_id is built only when all three values are
     * non-empty.
     */
    private String comment_id = "", comment_channel = "", commentStyle = "";
    @ViewInject(R.id.left_button)
    private ImageView left_button;

    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度
    /**
     * Built as channel:id:style, for example "ch" + "42" + "0" gives "ch:42:0". It is formatted
     * into the count URL and is also the key looked up inside the count response. While it is
     * empty, no count request is sent.
     */
    private String comment_count_id = "";
    private boolean isImageViewerShowing = false;


    /**
     * 评论的wap页面
     */
    private String commentUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so the value is already in place during the base
        // class's own onCreate.
        needStatisticTime = true;
        super.onCreate(savedInstanceState);
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(R.layout.activity_news_content);
        // Injection must come before initView, because initView dereferences the injected views.
        ViewInjectUtils.inject(this);

        // Created on the main thread in onCreate, so setScrollShow's posted runnables run on the
        // UI thread.
        mHandler = new Handler();

        // Runs before the intent checks, so mBrowser exists before showEmptyView or showLoading
        // call setVisibility on it.
        initView();

        final Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        newId = intent.getStringExtra("newsId");
        // A missing or empty id shows the empty panel and sends no request.
        if (TextUtils.isEmpty(newId)) {
            showEmptyView();
            return;
        }
        comments = intent.getStringExtra(NEWS_CONTENT_COMMENTS);

        showLoading();

        // Tapping the error panel reaches onClick, which calls refreshPage.
        network_error_content.setOnClickListener(this);

        loadData();

        ScreenUtils.resetDensity(this);
    }

    @SuppressWarnings("deprecation")
    private void initView() {
        ViewMarginKt.setMarginTop(toolbar);
        title.setText(R.string.headline);
        left_button.setOnClickListener(this);
        right_button.setOnClickListener(this);
        comment_to_detail.setOnClickListener(this);
        comment_share.setOnClickListener(this);
        et_comment.setOnClickListener(this);

        // Built from the application context rather than the activity. The activity itself is
        // passed for three of the callback arguments, and the last argument is null.
        mBrowser = new SinaArticleWebView(this.getApplicationContext(), this, this, this, null);

        mBrowser.setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebSettings settings = mBrowser.getSettings();
        // Appends app information to the WebView's default user agent instead of replacing it.
        settings.setUserAgentString(AppInfo.appendAppInfo(settings.getUserAgentString()));

        // onDestroy turns script back off before destroying the view.
        settings.setJavaScriptEnabled(true);

        mBrowser.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isError) {
                    showError();
                } else {
                    showContent();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT >= 23) { // 6.0以上版本处理WebView错误
                    int errorCode = error.getErrorCode();
                    if (errorCode != -1 && request.isForMainFrame()) {
                        isError = true;
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                if (url != null) {
                    LogUtils2.debug("csy", "webview   " + url);
                    Uri uri = Uri.parse(url);
                    // Links in the app's own scheme go straight to the router.
                    if (uri.getScheme().equals(getResources().getString(R.string.scheme_lottery))) {
                        RouterUtils.navigateToUrl(url);
                        return true;
                    }
                    String host = uri.getHost() + uri.getPath();
                    if (host.equalsIgnoreCase("interface.portal.example/pc_to_wap.d.html")) {
                        //忽略 PC 转 WAP 的跳转页
                        return true;
                    } else {
                        // A path not ending in "/" or "html" gets a trailing slash, so
                        // "a.example/pay" becomes "a.example/pay/" while "a.example/p.html" is
                        // left alone. Whitelist entries match only in this normalized form,
                        // compared case-insensitively.
                        if (!host.endsWith("/") && !host.endsWith("html")) {
                            host += "/";
                        }

                        for (String remote : ApiUrls.LinkWhitelist.REPORT_LINKS) {
                            if (host.equalsIgnoreCase(remote)) {
                                // The dialog returns at once and any navigation waits for a
                                // button. Cancel opens the link in WebViewActivity, and confirm
                                // opens the share screen with the link.
                                new CommonDialog.Builder(NewsContentActivity.this)
                                        .setTitleRes(R.string.news_content_jump_report_dialgo_title)
                                        .setCancelText(R.string.news_content_cancel_btn)
                                        .setCancelListener(() -> {
                                            Intent intent = new Intent();
                                            intent.setClass(NewsContentActivity.this, WebViewActivity.class);
                                            intent.putExtra("urlString", url);
                                            intent.putExtra("rightIcon", true);
                                            startActivity(intent);
                                        })
                                        .setConfirmText(R.string.news_content_confirm_btn)
                                        .setConfirmListener(() -> {
                                            WeChatShareHelper helper = new WeChatShareHelper();
                                            helper.openShareActivity(NewsContentActivity.this, getString(R.string.link_report_title), getString(R.string.link_report_msg), url, "", 1, null);
                                        })
                                        .create()
                                        .show();
                                EventTracker.onEventWithParam(NewsContentActivity.this, "news_urllink_intercept", "webview_url", url);
                                return true;
                            }
                        }
                        for (String remote : ApiUrls.LinkWhitelist.RECHARGE_LINKS) {
                            if (host.equalsIgnoreCase(remote)) {
                                Intent intent = new Intent();
                                // Recharge links always open the market detail with the fixed
                                // RECHARGE discount type and ignore the link's query.
                                intent.putExtra("discountType", BaseConstants.MarketDiscount.RECHARGE.getVaule());
                                intent.setClass(NewsContentActivity.this, MarketDetailActivity.class);
                                startActivity(intent);
                                EventTracker.onEventWithParam(NewsContentActivity.this, "news_urllink_intercept", "webview_url", url);
                                return true;
                            }
                        }
                        for (String remote : ApiUrls.LinkWhitelist.DISCOUNT_LINKS) {
                            if (host.equalsIgnoreCase(remote)) {
                                // Either query value is null when absent and is passed on as it
                                // is.
                                String pdtIds = uri.getQueryParameter("pdtIds");
                                String discountType = uri.getQueryParameter("discountType");
                                Intent intent = new Intent();
                                intent.putExtra("discountType", discountType);
                                intent.putExtra("discountPdtIds", pdtIds);
                                intent.setClass(NewsContentActivity.this, MarketDetailActivity.class);
                                startActivity(intent);
                                EventTracker.onEventWithParam(NewsContentActivity.this, "news_urllink_intercept", "webview_url", url);
                                return true;
                            }
                        }
                        for (String remote : ApiUrls.LinkWhitelist.MARKET_LINKS) {
                            if (host.equalsIgnoreCase(remote)) {
                                Intent intent = new Intent();
                                intent.setClass(NewsContentActivity.this, MarketActivity.class);
                                startActivity(intent);
                                EventTracker.onEventWithParam(NewsContentActivity.this, "news_urllink_intercept", "webview_url", url);
                                return true;
                            }
                        }
                        // An empty expert_id does not return here, so the link goes on to the
                        // live-host check and then to the in-app web page.
                        if (host.equalsIgnoreCase("lottery.portal.example/qiutong/expertDetail.shtml")) {
                            String expertId = uri.getQueryParameter("expert_id");
                            LogUtils2.debug("expertId", expertId);
                            if (!TextUtils.isEmpty(expertId)) {
                                IntentUtil.toExpertDetail(NewsContentActivity.this, expertId, "");
                                return true;
                            }
                        } else if (host.equalsIgnoreCase("lotto.portal.example/qiutong/") && !TextUtils.isEmpty(uri.getFragment()) && uri.getFragment().startsWith("/expert/")) {
                            int start = url.indexOf("/expert/") + 8;
                            int end = url.indexOf("&", start);
                            String expertId = url.substring(start, end >= 0 ? end : url.length());
                            LogUtils2.debug("expertId", expertId);
                            if (!TextUtils.isEmpty(expertId)) {
                                IntentUtil.toExpertDetail(NewsContentActivity.this, expertId, "");
                                return true;
                            }
                        } else if (host.equalsIgnoreCase("lottery.portal.example/qiutong/article.shtml")) {
                            String articleId = uri.getQueryParameter("news_id");
                            LogUtils2.debug("articleId", articleId);
                            if (!TextUtils.isEmpty(articleId)) {
                                IntentUtil.toDocDetail(NewsContentActivity.this, "", articleId, "");
                                return true;
                            }
                        } else if (host.equalsIgnoreCase("lotto.portal.example/qiutong/") && !TextUtils.isEmpty(uri.getFragment()) && uri.getFragment().startsWith("/article/")) {
                            // Same extraction as the expert route, using the 9-character
                            // "/article/" prefix.
                            int start = url.indexOf("/article/") + 9;
                            int end = url.indexOf("&", start);
                            String articleId = url.substring(start, end >= 0 ? end : url.length());
                            LogUtils2.debug("articleId", articleId);
                            if (!TextUtils.isEmpty(articleId)) {
                                IntentUtil.toDocDetail(NewsContentActivity.this, "", articleId, "");
                                return true;
                            }
                        }

                        if (host.equalsIgnoreCase(HostConstants.LOTTERY_LIVE_URL) || host.equalsIgnoreCase(HostConstants.LOTTERY_LIVE_URL_ALT)) {
                            // getQueryParameter throws on opaque URIs, so the hierarchy check
                            // comes first.
                            if (uri.isHierarchical()) {
                                String lid = uri.getQueryParameter("type");
                                if (!TextUtils.isEmpty(lid)) {
                                    IntentUtil.toLotteryLive(NewsContentActivity.this, lid, "nativeAllLottery");
                                    return true;
                                }
                            }
                        }
                    }
                }
                // 统计点击事件，在内置网页中打开
                EventTracker.onEvent(NewsContentActivity.this, "news_urllink_click");
                // Any link not handled above, including a null url, is counted as a click and
                // opened in WebViewActivity with the right icon shown.
                Intent intent = new Intent();
                intent.setClass(NewsContentActivity.this, WebViewActivity.class);
                intent.putExtra("urlString", url);
                intent.putExtra("rightIcon", true);
                startActivity(intent);
                return true;
            }

        });
        news_content_container.addView(mBrowser);

    }

    private void loadData() {
        // The signature covers these values in this order, ending with newId. The detail URL is
        // formatted with newId first, then the signature.
        List<String> paramsList = new ArrayList<>();
        paramsList.add(ApiUrls.Endpoints.SIGN_KEY);
        paramsList.add("android");
        paramsList.add(BaseApplication.versionName);
        paramsList.add(BaseApplication.channel);
        paramsList.add(newId);
        String sign = ParamSigner.joinAndSign(paramsList);

        if (NetworkUtil.isNetworkAvailable()) {
            String newsContentUrl = String.format(ApiUrls.Endpoints.NEWS_DETAIL, newId, sign);
            getNewTaskBuilder().
                    setUrl(newsContentUrl)
                    .setMethod(HttpMethod.GET)
                    .setRequestId(REQUEST_NEWS_DETAIL_CONTENT)
                    .build()
                    .execute();
        } else {
            // When offline, no request is made and the error panel is shown. A tap on it retries
            // through refreshPage.
            showError();
        }
    }

    private void refreshCommentCount() {
        // A no-op until a detail response has produced comment_count_id. Its response is handled
        // in the REQUEST_NEWS_COMMENT_COUNT branch of success.
        if (TextUtils.isEmpty(comment_count_id)) {
            return;
        }
        getNewTaskBuilder().
                setUrl(String.format(ApiUrls.Endpoints.COMMENT_COUNT, comment_count_id))
                .setMethod(HttpMethod.GET)
                .setRequestId(REQUEST_NEWS_COMMENT_COUNT)
                .build()
                .execute();
    }

    private void goCommentWeb(String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty URL, meaning no count response or no wapCommentUrl, is treated as comments
            // being disabled for the article.
            ToastUtil.showShortToast(this, "该文章已禁止评论");
            return;
        }
        new WebPageIntentBuilder(this).url(url).rightShareDisplay(false).execute();
    }

    @Override
    public void success(int requestCode, String responseJson) {
        super.success(requestCode, responseJson);
        switch (requestCode) {
            case REQUEST_NEWS_DETAIL_CONTENT:
                // The browser is only handed content here; the content panel appears later, when
                // onPageFinished fires.
                newsContent = Dao.getNewsContent(responseJson);
                if (newsContent != null && newsContent.getData() != null) {
                    picsModules = newsContent.getData().getPics();
                    shareInfo = newsContent.getData().getShareInfo();
                    // Keys are cleared and the long title replaces the title before the parser
                    // reads this object, so both changes shape the rendered page.
                    newsContent.getData().setKeys(null);
                    newsContent.getData().setTitle(newsContent.getData().getLongTitle());
                    newsContentParser = new ArticleNewsContentParser("", newsContent, urls, NewsContentActivity.this);
                    mBrowser.loadNewsContent(NewsContentActivity.this, newsContentParser.extractElements(false), false);
                    comment_id = newsContent.getData().getCommentid();
                    commentStyle = newsContent.getData().getCommentStyle();
                    comment_channel = newsContent.getData().getCommentChannel();
                    if (!TextUtils.isEmpty(comment_id) && !TextUtils.isEmpty(commentStyle) && !TextUtils.isEmpty(comment_channel)) {
                        // On a refresh where these values are missing, the id from an earlier load
                        // is kept.
                        comment_count_id = comment_channel + ":" + comment_id + ":" + commentStyle;
                    }
                } else {
                    showEmptyView();
                }
                if (TextUtils.isEmpty(comment_count_id)) {
                    // The caller's count is shown only when there is no id to fetch a live count
                    // for.
                    tv_comments.setText(TextUtils.isEmpty(comments) ? "0" : CountFormatter.capAmount(comments));
                }
                // Called on every detail response. It returns at once when comment_count_id is
                // empty.
                refreshCommentCount();
                break;
            case REQUEST_NEWS_COMMENT_COUNT:
                // Each level arrives as a string and is reparsed. For
                // {"data":{"count":{"ch:42:0":{"total":"12"}},"wapCommentUrl":"u"}} with id
                // "ch:42:0", "12" is shown and commentUrl becomes "u".
                try {
                    String result = ParseObj.getResultString(responseJson);
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = new JSONObject(jsonObject.optString("data"));
                    // A missing "data" or "count" yields an empty string, whose parsing throws
                    // JSONException. The catch then leaves the earlier text and commentUrl in
                    // place.
                    JSONObject count = new JSONObject(data.optString("count"));
                    String idCount = count.optString(comment_count_id);
                    if (TextUtils.isEmpty(idCount)) {
                        // With no entry for this article, commentUrl is not updated, so the
                        // comment entries keep showing the toast.
                        return;
                    }
                    JSONObject object = new JSONObject(idCount);
                    String total = object.optString("total");
                    if (!TextUtils.isEmpty(total)) {
                        tv_comments.setText(total);
                    }
                    commentUrl = data.optString("wapCommentUrl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void mistake(int requestCode, LoadResult result, String errorStr) {
        super.mistake(requestCode, result, errorStr);
        // Progress is hidden for either request, but only a failed detail request switches to the
        // error panel. A failed count keeps the fallback text.
        progress.setVisibility(View.GONE);
        if (requestCode == REQUEST_NEWS_DETAIL_CONTENT) {
            showError();
        }
    }


    @Override
    public void onReceiveTitle(String receivedTitle) {
        LogUtils2.debug("csy", "onReceiveTitle" + receivedTitle);
    }

    @Override
    public void onLoadingStart() {
        LogUtils2.debug("csy", "onLoadingStart");
    }

    @Override
    public void onLoadingProgress(int progress) {
        LogUtils2.debug("csy", "onLoadingProgress");
    }

    @Override
    public void onLoadingFinished() {
        LogUtils2.debug("csy", "onLoadingFinished");
    }

    @Override
    public void choosePhoneFile(ValueCallback<Uri> filePathCallback, String acceptType) {
    }

    @Override
    public String getFileFromCachePrefixFileScheme(String imageUrl) {
        // Runs on every image request but returns early once the stored flag is true.
        clearOldFileDirectory();
        if (picsModules != null && picsModules.size() > 0 && count < picsModules.size()) {
            NewsContent.Pic pic = picsModules.get(count).getData();
            count++;
            if (pic != null) {
                String gif = pic.getGif();
                if (gif != null && mBrowser != null) {
                    mBrowser.loadImage(imageUrl, gif);
                    return null;
                }
            }
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            String picPath = ImageFiles.getImagePath(imageUrl, NewsImageCache.cacheName);
            if (!TextUtils.isEmpty(picPath)) {
                File file = new File(picPath);
                if (file.exists() && !file.isDirectory()) {
                    return Uri.fromFile(new File(picPath)).toString();
                }
                // Returns null while the download runs; the picture reaches the page later through
                // mBrowser.loadImage in the download callback.
                downloadPics(imageUrl);
            }
        }
        return null;
    }

    private NewsImageCache downloadNetworkImage;

    /**
     * One NewsImageCache is created lazily and reused for every image, and onDestroy shuts it
     * down.
     */
    private void downloadPics(String imageUrl) {
        LogUtils2.debug("url", "sjp--" + imageUrl);
        if (downloadNetworkImage == null) {
            downloadNetworkImage = new NewsImageCache();
            downloadNetworkImage.setCallback(new BaseTaskExecutor.Callback2() {
                @Override
                public <T> void onSuccess(String key, T task) {
                    // The WebView is touched on the UI thread, and only if it has not been
                    // destroyed. The path is rebuilt from key with the same cache name used for
                    // lookup.
                    runOnUiThread(() -> {
                        if (mBrowser != null) {
                            File file = new File(ImageFiles.getImagePath(key, NewsImageCache.cacheName));
                            mBrowser.loadImage(key, Uri.fromFile(file).toString());
                        }
                    });
                }

                @Override
                public <T> void onError(String key, T task) {
                }

                @Override
                public void onFinish() {
                }
            });
        }

        downloadNetworkImage.loadImage(imageUrl);
    }

    @Override
    public boolean isChannelSubscribed(String channelID) {
        // Always reports the channel as not subscribed.
        return false;
    }

    @Override
    public void hideProgress() {
        //do nothing
    }

    @Override
    public void requestJavascriptAction(String action) {
        // Hops to the UI thread before touching the WebView; the action string is loaded as a URL.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBrowser != null && !TextUtils.isEmpty(action)) {
                    mBrowser.loadUrl(action);
                }
            }
        });
    }

    @Override
    public void executeCommand(String method, String args) {
        // Passes the script's method name and arguments, together with this activity, to
        // ArticleInvokeFunctionHelper.
        ArticleInvokeFunctionHelper.invokeMethod(this, method, args);
    }

    public void htmlReady(String content) {
        // The bridge is marked ready before queued commands are flushed, so commands issued during
        // the flush are not queued again. Empty content is ignored.
        if (mBrowser != null && !TextUtils.isEmpty(content)) {
            mBrowser.getmJavascriptBridge().setWebViewReady(true);
            setScrollShow(mBrowser, true);
            mBrowser.getmJavascriptBridge().performWaitingCommands();
        }
    }

    /**
     * 设置是否显示竖向滚动条
     */
    private void setScrollShow(final WebView webView, final boolean isShow) {
        if (webView == null) {
            return;
        }

        // Posted through mHandler, so the change runs on the UI thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.setVerticalScrollBarEnabled(isShow);
            }
        });
    }

    public void imgClick(String elementData) {
        // The viewer gets every picture, not only the clicked one. index is the last picture whose
        // kpic or gif equals the clicked URL and stays 0 with no match. For pictures [kpic a, gif
        // g], clicking g gives index 1 and the list [cached file or a, g]. With no pictures,
        // nothing opens.
        ArticleNewsElementClickUtil.ElementImageResult elementImageResult = ArticleNewsElementClickUtil.getImageUrl(elementData);
        if (elementImageResult == null) {
            return;
        }
        String imagePath = elementImageResult.getOriginalUrl();
        LogUtils2.debug("clickImage--------->", imagePath);
        if (picsModules != null && picsModules.size() > 0) {
            ArrayList<String> imgSegments = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < picsModules.size(); i++) {
                if (TextUtils.equals(imagePath, picsModules.get(i).getData().getKpic()) || TextUtils.equals(imagePath, picsModules.get(i).getData().getGif())) {
                    index = i;
                }
                // A gif URL takes precedence over the static picture for the viewer list.
                if (!TextUtils.isEmpty(picsModules.get(i).getData().getGif())) {
                    imgSegments.add(picsModules.get(i).getData().getGif());
                } else {
                    // A cached file is passed as a file url; otherwise the picture's own url is
                    // passed.
                    String kpic = picsModules.get(i).getData().getKpic();
                    String picPath = TextUtils.isEmpty(kpic) ? null : ImageFiles.getImagePath(kpic, NewsImageCache.cacheName);
                    imgSegments.add(!TextUtils.isEmpty(picPath) && new File(picPath).isFile() ? Uri.fromFile(new File(picPath)).toString() : kpic);
                }
            }
            Postcard logisticsPcb = RouterUtils.getRouter().build("/app/imageViewer");
            logisticsPcb.withStringArrayList("key_images", imgSegments);
            logisticsPcb.withInt("key_index", index);
            logisticsPcb.navigation();
        }
    }


    @Override
    public WeChatAppInstalledState checkWXAppState() {
        // Reports the app as installed and supported without checking the device.
        WeChatAppInstalledState state = new WeChatAppInstalledState();
        state.setIsWXAppInstalled(true);
        state.setIsWXAppSupportAPI(true);
        return state;
    }


    /**
     * 解析网页发起的分享请求，目前不做分享处理
     *
     * @param elementData
     */
    public void openShare(String elementData) {
        JsRequestCallBack jsRequestCallBack = ArticleGsonHelper.parse(elementData, JsRequestCallBack.class);
        if (jsRequestCallBack == null) {
            return;
        }
        // Only a DO_SHARE action with a non-empty share type reaches the switch.
        String actionType = jsRequestCallBack.getData().getAction();
        String shareType = jsRequestCallBack.getData().getShareType();
        if (TextUtils.equals(JsRequestCallBack.DO_SHARE, actionType) && !TextUtils.isEmpty(shareType)) {
            switch (shareType) {
                case "friends":
                    break;
                case "weixin":
                    break;
                case "weibo":
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void refreshPage() {
        super.refreshPage();
        // isError must be cleared before reloading, or the next onPageFinished would show the
        // error panel again.
        isError = false;
        progress.setVisibility(View.VISIBLE);
        progress.startLoading();
        network_error_content.setVisibility(View.GONE);
        loadData();
    }


    private Handler mHandler;

    /**
     * These four methods each set all four panels, so exactly one of loading, empty, error or
     * article is visible after any of them.
     */
    private void showLoading() {
        progress.setVisibility(View.VISIBLE);
        progress.startLoading();
        empty_root_view.setVisibility(View.GONE);
        network_error_content.setVisibility(View.GONE);
        mBrowser.setVisibility(View.GONE);
    }

    private void showError() {
        progress.setVisibility(View.GONE);
        empty_root_view.setVisibility(View.GONE);
        network_error_content.setVisibility(View.VISIBLE);
        mBrowser.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        progress.setVisibility(View.GONE);
        empty_root_view.setVisibility(View.VISIBLE);
        network_error_content.setVisibility(View.GONE);
        mBrowser.setVisibility(View.GONE);
    }

    private void showContent() {
        progress.setVisibility(View.GONE);
        empty_root_view.setVisibility(View.GONE);
        network_error_content.setVisibility(View.GONE);
        mBrowser.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBackPressed() {
        // super is not called; the screen closes through finish or the popup in dealScoreDialog.
        dealScoreDialog();
    }

    private void dealScoreDialog() {
        // Stays shorter than getMaxCount finish at once and leave the counter unchanged. A longer
        // stay increments showCount. From 5 on, the popup is shown instead of finishing, so the
        // activity stays open: count 3 becomes 4 and the screen finishes, while count 4 becomes 5
        // and the popup shows.
        long time = checkStayTimeOnBack();
        ScorePopupHelper scorePopupHelper = ScorePopupHelper.instance;
        if (time >= scorePopupHelper.getMaxCount()) {
            scorePopupHelper.setShowCount(scorePopupHelper.getShowCount() + 1);
            if (scorePopupHelper.getShowCount() >= 5) {
                scorePopupHelper.showPopup(this, "1");
            } else
                finish();
        } else
            finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    //已处理到的图片序号，与 picsModules 中的位置对应
    int count = 0;
    /**
     * Set on each detail success and read by the image lookup and by imgClick.
     */
    private List<NewsContent.PicModule> picsModules;
    private NewsContent newsContent;
    private ArticleNewsContentParser newsContentParser;


    /**
     * 旧图片缓存是否已清理的存储键
     */
    private final String OLD_IMAGE_CACHE_CLEAR = "old_image_cache_clear";

    private void clearOldFileDirectory() {
        // Deletes entries named NewsImageCache.cacheName in the pictures directory and stores
        // whether deletion succeeded. With several matches, the last result wins, and a failed
        // delete is retried on the next call. If nothing matches, the flag is set to true. Errors
        // are swallowed, so image lookup goes on either way.
        try {
            Boolean isClear = (Boolean) MmkvUtils.getValue(BaseApplication.appContext, OLD_IMAGE_CACHE_CLEAR, false);
            if (isClear != null && isClear) {
                return;
            }
            File[] files = FileUtils.getPicturesDir(false).listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    if (name.equals(NewsImageCache.cacheName)) {
                        return true;
                    }
                    return false;
                }
            });
            if (files != null && files.length > 0) {
                for (File file : files) {
                    MmkvUtils.put(BaseApplication.appContext, OLD_IMAGE_CACHE_CLEAR, FileUtils.deleteRecursively(file));
                }
            } else {
                MmkvUtils.put(BaseApplication.appContext, OLD_IMAGE_CACHE_CLEAR, true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // The downloader is shut down first, so finished downloads do not call back into a
        // destroyed browser.
        if (downloadNetworkImage != null) {
            downloadNetworkImage.shutdown();
        }
        if (mBrowser != null) {
            try {
                // The WebView is detached from its parent before destroy, and the field is set to
                // null so later callbacks see null. Errors during teardown are ignored so that
                // super.onDestroy still runs.
                ViewParent parent = mBrowser.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(mBrowser);
                }
                mBrowser.getSettings().setJavaScriptEnabled(false);
                mBrowser.destroy();
                mBrowser = null;
            } catch (Exception ex) {
            }
        }
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (choiceDialog != null && choiceDialog.isShowing()) {
            choiceDialog.dismiss();
        }
        if (needBindDialog != null && needBindDialog.isShowing()) {
            needBindDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                // The toolbar back button takes the same path as the system back key.
                dealScoreDialog();
                break;
            // Both comment entries open the same URL learned from the count response.
            case R.id.comment_to_detail:/*进去评论页*/
                goCommentWeb(commentUrl);
                break;
            case R.id.et_comment:/*进去评论页*/
                goCommentWeb(commentUrl);
                break;
            case R.id.right_button:
                // The tap is logged with the article title, or "shareNews" when the title is
                // empty, and then opens the full share screen.
                if (shareInfo == null || TextUtils.isEmpty(shareInfo.getLink())) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("newsTitle", !TextUtils.isEmpty(shareInfo.getTitle()) ? shareInfo.getTitle() : "shareNews");
                EventTracker.onEventWithMap(this, "news_newsdetails_share_click", map);
                new WeChatShareHelper().openShareActivity(this, shareInfo.getTitle(), shareInfo.getIntro(), shareInfo.getLink(), shareInfo.getPic(), 1, map);
                break;
            case R.id.comment_share:
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtil.showShortToast(this, getResources().getString(R.string.msg_network_unavailable));
                }
                if (shareInfo == null || TextUtils.isEmpty(shareInfo.getLink())) {
                    return;
                }
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("newsTitle", !TextUtils.isEmpty(shareInfo.getTitle()) ? shareInfo.getTitle() : "shareNews");
                EventTracker.onEventWithMap(this, "news_newsdetails_share_click", map2);
                // Logs the same event as the right button but opens the text-only share path.
                new WeChatShareHelper().openWeiboTextOnly(this, shareInfo.getTitle(), shareInfo.getIntro(), shareInfo.getLink(), shareInfo.getPic(), 1, map2);
                break;
            case R.id.network_error_content:
                refreshPage();
                break;
        }
    }


}
