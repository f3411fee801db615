/*
 * Shows the user agreement web page in a WebView, with a loading view while it loads and a
 * tappable network-error view after a failure. loadAgreementPage clears the error flag and shows
 * the loading state; the WebViewClient sets the flag on qualifying errors, and onPageFinished uses
 * it to show either the page or the error view. Tapping the error view starts the same load again.
 */
package com.sina.lottery.system_user.security.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import com.velnolio.utils.app.AppKeys;
import com.sina.lottery.system_user.R;
import com.sina.lottery.system_user.config.ApiUrls;
import com.sina.lottery.system_user.base.UserBaseActivity;

@Route(path = "/XP_USER/UserAgreement")
public class UserAgreementActivity extends UserBaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleView;
    private WebView webView;
    private FrameLayout networkErrorView;
    private FrameLayout loadingView;
    /**
     * Reset at the start of each load and read when the page finishes; it is written from the
     * WebView callbacks only.
     */
    private boolean hasLoadError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_agreement);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it uses the views that initView looks up.
        loadAgreementPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is detached from its parent before being destroyed, and destroy errors
            // are swallowed so teardown always completes.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            // Loading stops and JavaScript is turned off first, so no script or pending load runs
            // while the view is being torn down.
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Exception e) {
                // 忽略销毁时的异常
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        backButton = (ImageView) findViewById(R.id.left_button);
        titleView = (TextView) findViewById(R.id.title);
        webView = (WebView) findViewById(R.id.user_agreement_web);
        networkErrorView = (FrameLayout) findViewById(R.id.fl_network_error);
        loadingView = (FrameLayout) findViewById(R.id.fl_page_loading);

        titleView.setText(R.string.user_agreement_title);
        backButton.setImageResource(R.drawable.icon_back);

        backButton.setOnClickListener(this);
        networkErrorView.setOnClickListener(this);

        WebSettings webSettings = webView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        // Keeps the platform user agent and passes it through AppKeys.appendUserAgent.
        webSettings.setUserAgentString(AppKeys.appendUserAgent(userAgent));
        // 支持js脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // 设置允许使用地理位置
        webSettings.setGeolocationEnabled(true);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // 禁用对保存密码的提示
        webSettings.setSavePassword(false);
        // 启用viewport，自适应移动端
        webSettings.setUseWideViewPort(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setAcceptThirdPartyCookies needs API 21, so older devices keep the platform default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 使用第三方的内嵌网页Cookie(API>=21)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // 滚动条覆盖在内容之上
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Page content, loading view and error view are switched only here, so the user
                // sees nothing of the page until loading ends.
                showPageState(hasLoadError);
            }

            // The framework calls this overload only on API 23 and up, and for any failing
            // request, subresources included.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // ERROR_UNKNOWN is ignored; any other error code makes the finished load show the
                // error view.
                if (error.getErrorCode() != WebViewClient.ERROR_UNKNOWN) {
                    hasLoadError = true;
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only an HTTP error response for the main page switches to the error view;
                // subresource errors are ignored.
                if (request.isForMainFrame()) {
                    hasLoadError = true;
                }
            }
        });
    }

    private void loadAgreementPage() {
        hasLoadError = false;
        networkErrorView.setVisibility(View.GONE);
        // INVISIBLE keeps the WebView laid out, so it can load while the loading view covers the
        // screen.
        webView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        webView.loadUrl(ApiUrls.USER_AGREEMENT_URL);
    }

    private void showPageState(boolean hasError) {
        if (!hasError) {
            webView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            networkErrorView.setVisibility(View.GONE);
        } else {
            // 加载出错，显示错误页
            webView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.GONE);
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_button) {
            finish();
        } else if (id == R.id.fl_network_error) {
            loadAgreementPage();
        }
    }
}
