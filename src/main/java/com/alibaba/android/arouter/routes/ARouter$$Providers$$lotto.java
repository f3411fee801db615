/*
 * Indexes LottoService as the lotto module's provider of ILottoService. Its route sits in the
 * "lottoExpert" group, the name ARouter$$Root$$lotto registers, not in a group named after the
 * module.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sina.lottery.lotto.config.LottoService;

import java.util.Map;

/**
 * Index of the lotto module's providers: service interface name to its provider route.
 */
public class ARouter$$Providers$$lotto implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sina.lottery.base.router.service.ILottoService", RouteMeta.build(RouteType.PROVIDER, LottoService.class, "/lottoExpert/lottoService", "lottoExpert", null, -1, -2147483648));
  }
}
