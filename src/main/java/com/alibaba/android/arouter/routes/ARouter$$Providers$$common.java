/*
 * Registers the common module's implementations of ARouter's own DegradeService and
 * PathReplaceService, which ARouter looks up by these interface names. ARouter consults
 * DegradeService when a route cannot be found. PathReplaceService can rewrite a path before the
 * lookup.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sina.lottery.common.route.DegradeServiceImpl;
import com.sina.lottery.common.route.PathReplaceServiceImpl;

import java.util.Map;

/**
 * Index of the common module's providers: service interface name to its provider route.
 */
public class ARouter$$Providers$$common implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Both routes sit in the "common" group, which ARouter$$Root$$common maps to its group class.
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/common/degradeService", "common", null, -1, -2147483648));
    providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/common/pathReplaceService", "common", null, -1, -2147483648));
  }
}
