/*
 * Shows the user agreement URL in a WebView, with a loading layer and an error layer over it.
 * loadData clears hasLoadError, shows the loading layer and starts the load. The WebViewClient
 * error callbacks set the flag for main-frame failures, and onPageFinished reads it to reveal
 * either the page or the error layer. Tapping the error layer loads again, and onDestroy detaches
 * and destroys the WebView.
 */
package com.sina.lottery.user.security.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.lottery.base.utils.display.ScreenUtils;
import com.sina.lottery.base.utils.info.AppInfo;
import com.sina.lottery.common.ui.ViewMarginKt;
import com.sina.lottery.user.R;
import com.sina.lottery.user.api.UserApiConfig;
import com.sina.lottery.user.base.UserBaseActivity;

@Route(path = "/user/userAgreement")
public class UserAgreementActivity extends UserBaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleText;
    private WebView webView;
    private FrameLayout networkErrorLayout, loadingLayout;

    /**
     * Gathered by the error callbacks during a load and read in onPageFinished. It is cleared at
     * the start of every loadData.
     */
    private boolean hasLoadError = false;



    /**
     * Both branches hide the loading layer. Passing true keeps the WebView invisible but still
     * laid out and shows the error layer.
     */
    private void showErrorState(boolean show) {
        if (!show) { // 网络良好 webview 显示
            webView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.GONE);
        } else { // 网络不佳或返回服务端错误
            webView.setVisibility(View.INVISIBLE);
            loadingLayout.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadData() {
        hasLoadError = false;
        networkErrorLayout.setVisibility(View.GONE);
        // The page stays invisible until onPageFinished decides whether to reveal it.
        webView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        webView.loadUrl(UserApiConfig.userAgreementUrl);
    }

    @Override
    public void initView() {
        super.initView();
        ViewMarginKt.setMarginTop(findViewById(R.id.toolbar));

        backButton = findViewById(R.id.left_button);
        titleText = findViewById(R.id.title);
        webView = findViewById(R.id.user_agreement_web);
        networkErrorLayout = findViewById(R.id.fl_network_error);
        loadingLayout = findViewById(R.id.fl_page_loading);

        titleText.setText(R.string.user_agreement_title);

        backButton.setOnClickListener(this);
        networkErrorLayout.setOnClickListener(this);

        WebSettings webSetting = webView.getSettings();
        // Appends app information to the WebView's default user agent.
        webSetting.setUserAgentString(AppInfo.appendAppInfo(webSetting.getUserAgentString()));
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setSavePassword(false);
        webSetting.setUseWideViewPort(true);//让图片自适应屏幕的宽度
        webSetting.setTextSize(WebSettings.TextSize.NORMAL);
        // Every load, including a retry after an error, bypasses the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // setAcceptThirdPartyCookies exists only from API 21, hence the version guard.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after a load ends, and the flag gathered during that load picks which layer
                // shows.
                showErrorState(hasLoadError);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The request-based overload is handled from API 23. Only main-frame failures set
                // the flag, so a broken subresource still shows the page.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (request.isForMainFrame()) {
                        hasLoadError = true;
                    }
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // An HTTP error for a subresource leaves the loaded page shown.
                if (request == null || request.isForMainFrame()) {
                    // A null request is also treated as a main-frame failure.
                    hasLoadError = true;
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 the request-based overload decides, so this older callback is
                // ignored there. Below 23, every error it reports marks the load as failed.
                if (Build.VERSION.SDK_INT >= 23) {
                    return;
                }
                hasLoadError = true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_button) {
            finish();
        } else if (id == R.id.fl_network_error) {
            // A tap on the error layout retries the load. loadData resets hasLoadError first.
            loadData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ViewMarginKt.applyImmersiveStatus(this);
        setContentView(R.layout.activity_user_agreement);
        super.onCreate(savedInstanceState);
        // loadData uses the views assigned in initView, so it must run after they are set.
        loadData();
        ScreenUtils.resetDensity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Detaches the WebView from its parent before stopping and destroying it.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            // Any exception thrown by destroy is caught so that onDestroy still completes.
            try {
                webView.destroy();
            } catch (Exception e) {

            }
        }
    }
}
