/*
 * Router interceptor with priority 1 that gates routes needing login and copies URI query
 * parameters into the postcard's extras. If the postcard's extra flag is 1 and the user service
 * reports logged out, the login route opens and navigation is interrupted. Otherwise each
 * non-empty query value is added, trimmed, as a string. Two parameters are also converted:
 * openTimeRemain becomes seconds remaining and pdtIds becomes a one-element array. init injects
 * userService, and process relies on it.
 */
package com.sina.lottery.common.route;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.report.EventTracker;
import com.sina.lottery.base.router.service.IUserService;
import com.sina.lottery.base.utils.DateUtil;
import com.sina.lottery.base.utils.LogUtils2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Set;

@Interceptor(name = "app_params_interceptor", priority = 1)
public class XpAppInterceptor implements IInterceptor {

    @Autowired(name = "/user/userService")
    public IUserService userService;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Postcard _postcard = checkLoginAndProcess(postcard);

        if (_postcard == null) {//not logged in, redirected to login
            callback.onInterrupt(null);
        } else {
            callback.onContinue(_postcard);
        }
    }

    private Postcard checkLoginAndProcess(Postcard postcard) {
        LogUtils2.debug("csy", "extra : " + postcard.getExtra());

        if (postcard.getExtra() == 1) {//当前是否需要进行登陆拦截
            // A null userService lets the route through, so login is enforced only after injection
            // has found the service.
            if (userService != null && !userService.isLoggedIn()) {
                ARouter.getInstance().build("/user/login").navigation();
                return null;
            } else {
                return parseQueryParams(postcard);
            }
        } else {
            return parseQueryParams(postcard);
        }
    }

    @Override
    public void init(Context context) {
        // Fills userService through the generated injector.
        ARouter.getInstance().inject(this);
    }

    public Postcard parseQueryParams(Postcard postcard) {
        if (postcard == null) return null;
        Uri uri = postcard.getUri();
        if (uri != null) {
            try {
                if (uri.isHierarchical()) {
                    // Only a hierarchical URI with at least one query parameter is processed.
                    if (uri.getQueryParameterNames() != null && uri.getQueryParameterNames().size() > 0) {
                        Set<String> keys = uri.getQueryParameterNames();
                        if (keys != null && keys.size() > 0) {
                            for (String key : keys) {
                                if (!TextUtils.isEmpty(uri.getQueryParameter(key))) {
                                    String value = uri.getQueryParameter(key);
                                    if (!TextUtils.isEmpty(value)) {
                                        // Values are trimmed, and a key with an empty value is not
                                        // added.
                                        postcard.withString(key, value.trim());
                                    }
                                }
                            }
                        }
                        // Runs after the plain copy, so its typed extras replace the string extras
                        // under the same keys.
                        addUriParams(uri, postcard);
                    }
                }
            } catch (Exception e) {
                // On failure, the extras added so far are kept and the postcard is still returned,
                // so navigation continues.
                EventTracker.reportException(BaseApplication.appContext, e.getCause());
            }
        }
        return postcard;
    }

    /**
     * 处理部分通过请求参数传递数据的页面
     */
    private void addUriParams(Uri uri, Postcard postcard) throws UnsupportedEncodingException {
        if (uri == null) return;
        if (uri.isHierarchical()) {
            if (uri.getQueryParameterNames() != null && uri.getQueryParameterNames().size() > 0) {
                //开奖倒计时
                if (uri.getQueryParameterNames().contains("openTimeRemain")
                        && !TextUtils.isEmpty(uri.getQueryParameter("openTimeRemain"))) {
                    // The value is decoded again. A value of 0 adds nothing; otherwise the stored
                    // long is the value minus the current seconds, so 1700 at current time 1000
                    // gives 700. A non-numeric value throws, and the caller catches it.
                    String remainStr = URLDecoder.decode(uri.getQueryParameter("openTimeRemain"), "UTF-8");
                    if (Long.parseLong(remainStr) != 0) {
                        postcard.withLong("openTimeRemain", Long.parseLong(remainStr) - DateUtil.currentTimeSeconds());
                    }
                }
                if (uri.getQueryParameterNames().contains("pdtIds")
                        && !TextUtils.isEmpty(uri.getQueryParameter("pdtIds"))) {
                    // The whole pdtIds string, commas included, becomes one array element that
                    // replaces the string extra under the same key.
                    String pdtIdStr = uri.getQueryParameter("pdtIds");
                    postcard.withCharSequenceArray("pdtIds", new String[]{pdtIdStr});
                }

            }
        }
    }

}
