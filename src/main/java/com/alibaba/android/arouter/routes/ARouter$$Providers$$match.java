/*
 * Indexes MatchService as the match module's provider under the general interface name
 * IBaseService. Its route is in the "match" group that ARouter$$Root$$match registers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sina.lottery.match.config.MatchService;

import java.util.Map;

/**
 * Index of the match module's providers: service interface name to its provider route.
 */
public class ARouter$$Providers$$match implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This is the only key here for MatchService, so a lookup of IBaseService gets the match
    // module's service.
    providers.put("com.sina.lottery.base.router.service.IBaseService", RouteMeta.build(RouteType.PROVIDER, MatchService.class, "/match/matchService", "match", null, -1, -2147483648));
  }
}
