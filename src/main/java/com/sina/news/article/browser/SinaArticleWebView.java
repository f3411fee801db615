/*
 * A WebView set up to show a news article built from local HTML and to exchange messages with it
 * through a JavascriptBridge. The constructor configures settings, appends the caller's user-agent
 * suffix, and registers a new bridge as the jsBridge object with the given executor wired in.
 * loadNewsContent renders the article to HTML and loads it against an asset base URL. loadImage
 * and the perFormJavaScript methods then push data to the page through the bridge, which queues it
 * until the page is marked ready. destroy detaches listeners and clients before the view is
 * released.
 */
package com.sina.news.article.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sina.news.article.R;
import com.sina.news.article.bean.JsNewsImage;
import com.sina.news.article.bean.jsprotocol.NewsContentElement;
import com.sina.news.article.util.ArticleGsonHelper;
import com.sina.news.article.util.ArticleNewsHtmlUtil;

public class SinaArticleWebView extends WebView {

    /**
     * Set only through setErrorCode; starts at 0, and isNetworkErrorCode treats any negative value
     * as a failed load.
     */
    private int errorCode = 0;

    private boolean isSimulatingBrowser = false;

    /**
     * Default clients are kept in fields so getWebViewClient can return the one installed here and
     * destroy can drop them.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient();

    private WebViewClient mWebViewClient = new WebViewClient();

    private OnSinaScrollChangedListener mListener;

    private JavascriptBridge mJavascriptBridge;

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public SinaArticleWebView(Context context,
            IWebLoadingStatus webLoadingStatus,
            JavascriptBridge.IWebViewCommand webViewCommandExecutor,
            com.sina.news.article.browser.SinaArticleWebView.IWebViewFileChooser webViewFileChooser,
            String userAgent
            ) {
        super(context);
        // The view fills its parent in both directions.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.setBackgroundColor(getResources().getColor(R.color.model_color));
        // Asks for focus even in touch mode, so page input fields can take keys without another
        // tap.
        this.requestFocusFromTouch();
        WebSettings settings = this.getSettings();
        //JavaScript
        settings.setJavaScriptEnabled(true);
        //设置硬件加速的API值
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            // setLayerType exists only from Honeycomb, hence the version check; LAYER_TYPE_NONE
            // renders without an extra offscreen layer.
            this.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLightTouchEnabled(false);
        settings.setSupportZoom(false);

        // A wide viewport with overview mode lets pages lay out at their declared viewport width,
        // and pages without one start zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        //设置UA
        String ua = settings.getUserAgentString();
        // Appends to the default string instead of replacing it: a default ending in Safari/537.36
        // with suffix App becomes ...Safari/537.36; App.
        ua += "; " + userAgent;
        settings.setUserAgentString(ua);

        this.setWebChromeClient(mWebChromeClient);
        this.setWebViewClient(mWebViewClient);

        // js和客户端交互
        mJavascriptBridge = new JavascriptBridge();
        mJavascriptBridge.setWebViewCommandExecutor(webViewCommandExecutor);
        // Page scripts see the bridge as window.jsBridge; from API 17 only its
        // @JavascriptInterface method, process, can be called from the page.
        addJavascriptInterface(mJavascriptBridge, "jsBridge");
    }

    @Override
    public void destroy() {

        // Stops loading and detaches the touch listener and both clients before super.destroy, so
        // no callback reaches them during teardown; after this getWebViewClient returns null.
        stopLoading();
        setOnTouchListener(null);
        setWebChromeClient(null);
        setWebViewClient(null);
        mWebChromeClient = null;
        mWebViewClient = null;
        removeAllViews();
        super.destroy();
    }
    /**
     * 加载图片
     *
     * @param storageUrl
     *            图片在本地的地址
     * @param remoteUrl
     *            图片在云端的地址
     */
    public void loadImage(String storageUrl, String remoteUrl) {
        // storageUrl fills both target and local, and remoteUrl fills url; the JSON is sent as an
        // img-load event.
        JsNewsImage imageObj = new JsNewsImage();
        imageObj.setTarget(storageUrl);
        imageObj.setUrl(remoteUrl);
        imageObj.setLocal(storageUrl);
        perFormJavaScript(JavascriptBridge.N2JSFillImage, ArticleGsonHelper.toString(imageObj));
    }
    /**
     * 加载新闻内容
     */
    public void loadNewsContent(Context context, NewsContentElement content, boolean isCollection) {
        if(context == null || content == null) {
            return;
        }
        // The content is serialized to JSON first, and ArticleNewsHtmlUtil builds the full page
        // from that string and the collection flag.
        String htmlData = ArticleNewsHtmlUtil.getNewsHtml(context, ArticleGsonHelper.toString(content), isCollection);
        Log.e("ArticleWebView",htmlData);
        // The asset base URL lets relative script, style and image paths in the HTML resolve
        // inside the app's html asset folder.
        loadDataWithBaseURL("file:///android_asset/html/compindex.html", htmlData, "text/html", "UTF-8", null);
    }

    public void perFormJavaScript(String command, String params) {
        // Empty params stop here and never reach the bridge, so nothing is queued for them.
        if (mJavascriptBridge != null && !TextUtils.isEmpty(params)) {
            mJavascriptBridge.requestJavascriptAction(command, params);
        }
    }

    public void perFormJavaScriptWithCallback(String command, String params) {
        // Here command is a script template with a [data] placeholder, not an event name.
        if (mJavascriptBridge != null && !TextUtils.isEmpty(params)) {
            mJavascriptBridge.requestJavascriptActionWithCallBack(command, params);
        }
    }

    public void runJavaScriptMethod(String method) {
        if (mJavascriptBridge != null && !TextUtils.isEmpty(method)) {
            mJavascriptBridge.runJavascriptMethod(method);
        }
    }

    /**
     * Reverses the constructor's setSupportZoom(false) and adds the built-in pinch and button zoom
     * controls.
     */
    public void enableZoom() {
        WebSettings settings = this.getSettings();
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
    }

    public void setCacheMode(int mode) {
        this.getSettings().setCacheMode(mode);
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * webview内容可滚动的高度
     */
    public int getScrollableHeight() {
        // computeVerticalScrollRange gives the full content height in pixels, not just the visible
        // part.
        return this.computeVerticalScrollRange();
    }

    @Override
    public WebViewClient getWebViewClient() {
        return mWebViewClient;
    }

    public JavascriptBridge getmJavascriptBridge() {
        return mJavascriptBridge;
    }

    /**
     * 错误码 <0 返回true 错误码 >=0均为网络加载正常
     */
    public boolean isNetworkErrorCode() {
        return errorCode < 0;
    }

    public boolean isSimulatingBrowser() {
        return isSimulatingBrowser;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only the new vertical offset t is forwarded, after super has updated the scroll state.
        super.onScrollChanged(l, t, oldl, oldt);

        if(mListener != null) {
            mListener.onSinaScrollChanged(t);
        }
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setOnSinaScrollChangedListener(
            OnSinaScrollChangedListener listener) {
        this.mListener = listener;
    }

    public void setSimulatingBrowser(boolean isSimulatingBrowser) {
        this.isSimulatingBrowser = isSimulatingBrowser;
    }

    public void setmJavascriptBridge(JavascriptBridge mJavascriptBridge) {
        // Changes the bridge used by the perFormJavaScript methods only; page scripts keep calling
        // the object registered as jsBridge in the constructor.
        this.mJavascriptBridge = mJavascriptBridge;
    }

    public interface IWebLoadingStatus {

        void onLoadingFinished();

        void onLoadingProgress(int progress);

        void onLoadingStart();

        void onReceiveTitle(String title);
    }

    public interface IWebViewFileChooser {

        void choosePhoneFile(ValueCallback<Uri> uploadMessage,
                String acceptTypes);
    }

    public interface OnSinaScrollChangedListener {

        /**
         * @param t
         *            webView垂直滑动的距离
         */
        void onSinaScrollChanged(int t);
    }
}
