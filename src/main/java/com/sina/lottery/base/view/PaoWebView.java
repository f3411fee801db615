/*
 * WebView subclass that configures itself, routes selected URLs to the app and reports load state
 * to a listener. configure must be called before loading: it sets WebSettings and installs the
 * inner WebViewClient and WebChromeClient. The shared loadFailed flag is cleared by loadUrl, set
 * by main-frame error callbacks, then read and cleared by onPageFinished, which calls
 * StatusListener.loadError or loadSuccess. Progress, titles and file-chooser requests go to the
 * optional listeners, and releaseWebView detaches and destroys the view.
 */
package com.sina.lottery.base.view;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.sina.lottery.base.R;
import com.sina.lottery.base.constants.HostConstants;
import com.sina.lottery.base.router.RouterUtils;
import com.sina.lottery.base.utils.LogUtils2;
import com.sina.lottery.base.utils.info.AppInfo;

/**
 * FileName:    PaoWebView
 * Sumary:  WebView扩展，实现scheme调起客户端，以及需要参数进行转发
 */

public class PaoWebView extends WebView {

    private final String tag = PaoWebView.class.getSimpleName();
    private final static String IGNORE_SLASH = "/";
    private StatusListener statusListener;
    /**
     * Set only for main-frame failures; reset before each loadUrl and after each onPageFinished so
     * one failed page does not mark the next.
     */
    private boolean loadFailed = false;
    private FileChooserListener fileChooserListener;

    private void resetErrorState() {
        loadFailed = false;
    }

    @Override
    public void destroy() {
        // Clears per-instance state and browsing data before super.destroy releases the native
        // WebView; the view must not be used afterwards.
        resetErrorState();

        this.clearCache(true);
        this.clearFormData();
        this.clearMatches();
        this.clearSslPreferences();
        this.clearDisappearingChildren();
        this.clearHistory();
        this.clearAnimation();

        this.removeAllViews();
        this.freeMemory();

        super.destroy();
    }

    public PaoWebView(Context context) {
        super(context);
    }

    public PaoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void configure() {
        WebSettings webSettings = getSettings();
        // Appends app details to the default user agent so pages can tell they are running inside
        // the app.
        webSettings.setUserAgentString(AppInfo.appendAppInfo(webSettings.getUserAgentString()));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        webSettings.setUseWideViewPort(true);

        // Fixed at 100 so the system font size setting does not rescale page text.
        webSettings.setTextZoom(100);

        // Every load goes to the network instead of using cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许脚本打开新的窗口

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            // HTTP subresources on an HTTPS page are blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.setBackgroundColor(this.getResources().getColor(android.R.color.transparent)); //背景色
        this.setBackgroundResource(R.color.transparent);
        this.setWebViewClient(new PaoWebViewClient());
        this.setWebChromeClient(new PaoWebChromeClient());
        // Downloads are not handled in the view: the URL is handed to whatever activity accepts
        // ACTION_VIEW, and when none does the failure is only logged.
        this.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtils2.debug(tag, "no activity to handle download, message:" + e.getMessage());
                }
            }
        });
        // Removes interfaces that some older system WebViews register on their own, so page
        // scripts cannot reach them.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        // Lets a view that is configured again after a failed load start clean.
        resetErrorState();
    }

    public void releaseWebView() {
        stopLoading();
        // JavaScript is turned off before detaching so that running scripts stop.
        getSettings().setJavaScriptEnabled(false);
        try {
            ViewParent viewParent = getParent();
            // The parent is cast to ViewGroup; any exception from the removal or from destroy is
            // caught below and only logged, so destroy is skipped if removal throws.
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(this);
            }
            this.destroy();
        } catch (Exception e) {
            LogUtils2.debug(tag, "exception happened, message:" + e.getMessage());
        }
    }

    @Override
    public void loadUrl(String url) {
        // Clears stale failure state so that onPageFinished reports on this load alone.
        resetErrorState();
        super.loadUrl(url);
    }

    public void setFileChooserListener(FileChooserListener fileChooserListener) {
        this.fileChooserListener = fileChooserListener;
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public interface FileChooserListener {
        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback);
    }

    public interface StatusListener {
        /**
         * Receives the 0 to 100 value passed to onProgressChanged.
         */
        void onProgress(int percent);

        void receivedTitle(String title);

        void loadError();

        void loadSuccess();
    }

    class PaoWebViewClient extends WebViewClient {
        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Always resends POST data when a page is reloaded or revisited, without asking the
            // user.
            resend.sendToTarget();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url == null) {
                return super.shouldOverrideUrlLoading(webView, url);
            }
            LogUtils2.debug(tag, "shouldOverrideUrlLoading webView   " + url);

            String path = null;
            Uri data = Uri.parse(url);
            // Links in the app's own scheme, read from resources, go to the router and never load
            // in the WebView.
            if (TextUtils.equals(data.getScheme(), getResources().getString(R.string.scheme))) {
                RouterUtils.navigateToUrl(url);
                return true;
            }else {
                //自定义URL
                if (data.isHierarchical()) {
                    // Joins host and path: host h with path /live gives "h/live", which the slash
                    // rule below turns into "h/live/".
                    path = data.getHost() + data.getPath();
                }
                if (path != null) {
                    // Adds a trailing slash unless the path already ends in "/" or "html", so
                    // "h/live" and "h/live/" compare the same.
                    if (!path.endsWith(IGNORE_SLASH) && !path.endsWith("html")) {
                        path = path + IGNORE_SLASH;
                    }
                    // For the two live pages, a non-empty type query parameter opens the native
                    // live screen with that type; without one the page loads normally.
                    if ((path.equalsIgnoreCase(HostConstants.HOST_LOTTERY_LIVE) || path.equalsIgnoreCase(HostConstants.HOST_LOTTERY_LIVE2))
                            && data.isHierarchical()) {
                        String type = data.getQueryParameter("type");
                        if (!TextUtils.isEmpty(type)) {
                            RouterUtils.getPostcard("/lottoExpert/lotteryLive")
                                    .withString("lotteryType", type).navigation();
                            return true;
                        }
                    }
                    LogUtils2.debug(tag, data.getHost());
                    // URLs on this fixed download host leave the WebView for an outside
                    // ACTION_VIEW activity; NEW_TASK lets startActivity work from a context that
                    // is not an Activity.
                    if (TextUtils.equals(data.getHost(), "down.apps.sina.cn")) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(data);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(i);
                        return true;
                    }
                }
            }
            // Returning the default lets the WebView load any other URL itself.
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // loadFailed chooses between the error and success callbacks, and it is cleared
            // afterwards so the next page starts fresh.
            if (loadFailed) {
                if (statusListener != null) {
                    statusListener.loadError();
                }
            } else {
                LogUtils2.debug(tag, "height:" + view.getContentHeight());
                if (statusListener != null) {
                    statusListener.loadSuccess();
                }
            }
            resetErrorState();
        }


        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only main-frame failures mark the page as failed; failed images or scripts still
                // end in loadSuccess.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }
        }

        @TargetApi(23)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP error statuses are only logged and leave loadFailed alone, so a 404 page still
            // reports loadSuccess.
            super.onReceivedHttpError(view, request, errorResponse);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                LogUtils2.debug(tag, "received http error, url:" + request.getUrl());
                LogUtils2.debug(tag, "received http error, code:" + errorResponse.getStatusCode());
                LogUtils2.debug(tag, "received http error, header:" + errorResponse.getResponseHeaders().toString());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // From API 23 the request-based overload does this job, so returning here keeps a
            // failure from being handled twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //由onReceivedError(android.webkit.WebView, android.webkit.WebResourceRequest, android.webkit.WebResourceError)代替
                return;
            }
            // Before API 23 a main-frame failure is detected by the failing URL matching the
            // view's current URL.
            if (failingUrl.equals(view.getUrl())) {
                loadFailed = true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (handler != null) {
                // Cancelling refuses every certificate error, so such pages fail to load and the
                // error callbacks apply.
                handler.cancel();
            }
        }
    }

    class PaoWebChromeClient extends WebChromeClient {
        /**
         * Query parameter that a page URL can carry to override its displayed title.
         */
        public final String titleQueryKey = "__PAOAPPTITLE";

        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            // Without a system poster, video elements show the launcher icon before playback.
            if (super.getDefaultVideoPoster() == null) {
                return BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            }
            return super.getDefaultVideoPoster();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (statusListener != null) {
                statusListener.onProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            String url = view.getUrl();
            String displayTitle;
            // Title order: the __PAOAPPTITLE parameter first, then the page's own title; with no
            // URL at all the default string resource is shown. Example: a URL ending in
            // "?__PAOAPPTITLE=Results" shows "Results" whatever the page title is.
            if (!TextUtils.isEmpty(url)) {
                Uri data = Uri.parse(url);
                String urlTitle = null;
                if (data != null && data.isHierarchical()) {
                    urlTitle = data.getQueryParameter(titleQueryKey);
                }
                if (TextUtils.isEmpty(urlTitle)) {
                    urlTitle = title;
                }
                displayTitle = urlTitle;
            } else { //否则显示默认的标题
                displayTitle = getResources().getString(R.string.default_h5_title);
            }

            if (statusListener != null) {
                statusListener.receivedTitle(displayTitle);
            }

            LogUtils2.debug(tag, "onReceivedTitle" + title + view.getUrl());
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the request was taken, so the listener owns
            // filePathCallback and must eventually call it.
            if (fileChooserListener != null) {
                fileChooserListener.onShowFileChooser(filePathCallback);
            }
            return true;
        }
    }
}
