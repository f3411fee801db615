/*
 * Fallback the router calls when a route cannot be found. It reads the optional originUrl,
 * toastContent and from query parameters from the postcard's URI. If originUrl is present, the
 * web-view route opens with that URL. Otherwise a toast shows the decoded toastContent, or a fixed
 * prompt asking the user to update. An exception sends its cause to the event tracker.
 */
package com.sina.lottery.common.route;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.RouterUtils;

import java.net.URLDecoder;

@Route(path = "/common/degradeService")
public class DegradeServiceImpl implements DegradeService {

    @Override
    public void onLost(Context context, Postcard postcard) {
        // 做一些降级处理 如跳转到webview页或提示更新
        Uri uri = postcard.getUri();
        // A postcard without a URI gets no fallback at all.
        if (uri != null) {
            try {
                String originUrl = null;
                String toastContent = "";
                // Query parameters are read only from hierarchical URIs; an opaque URI falls
                // through to the update prompt.
                if (uri.isHierarchical()) {
                    if (!TextUtils.isEmpty(uri.getQueryParameter("originUrl"))) {
                        // originUrl is used as Uri returns it, while toastContent is URL-decoded
                        // again on top of Uri's own decoding.
                        originUrl = uri.getQueryParameter("originUrl");
                    }
                    if (!TextUtils.isEmpty(uri.getQueryParameter("toastContent"))) {
                        toastContent = URLDecoder.decode(uri.getQueryParameter("toastContent"), "UTF-8");
                    }
                    if (!TextUtils.isEmpty(uri.getQueryParameter("from"))) {
                        URLDecoder.decode(uri.getQueryParameter("from"), "UTF-8");
                    }
                }
                // originUrl takes priority, so a toast never shows when it is set.
                if (!TextUtils.isEmpty(originUrl)) {
                    RouterUtils.getRouter().build("/app/webView").withString("urlString", originUrl).navigation();
                } else {
                    if (!TextUtils.isEmpty(toastContent)) {
                        Toast.makeText(BaseApplication.appContext, toastContent, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BaseApplication.appContext, "请更新至最新版本后再试", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            } catch (Exception e) {
                EventTracker.reportException(BaseApplication.appContext, e.getCause());
            }
        }
    }

    @Override
    public void init(Context context) {

    }

}
