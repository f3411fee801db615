/*
 * Indexes three app-module provider classes for ARouter under the fully qualified names of the
 * interfaces they serve. A lookup by interface class therefore finds the RouteMeta without knowing
 * the path. The interfaces live in other modules' packages, while these implementations live in
 * the app module.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sina.lottery.gai.jsbridge.JscallNative;
import com.sina.lottery.gai.pay.service.PayOrderDialogBiz;
import com.sina.lottery.gai.utils.frame.OpenService;

import java.util.Map;

/**
 * Index of the app module's providers: service interface name to its provider route.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key must spell the interface's fully qualified name exactly. Renaming or moving an
    // interface means changing this string too.
    providers.put("com.sina.lottery.common.jsbridge.base.IJscallNative", RouteMeta.build(RouteType.PROVIDER, JscallNative.class, "/app/JscallNative", "app", null, -1, -2147483648));
    providers.put("com.sina.lottery.base.router.service.IPayDialogBizService", RouteMeta.build(RouteType.PROVIDER, PayOrderDialogBiz.class, "/app/PAY_DIALOG_SERVICE", "app", null, -1, -2147483648));
    providers.put("com.sina.lottery.common.frame.IOpenService", RouteMeta.build(RouteType.PROVIDER, OpenService.class, "/app/openService", "app", null, -1, -2147483648));
  }
}
