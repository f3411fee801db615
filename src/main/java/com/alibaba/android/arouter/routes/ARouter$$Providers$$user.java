package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sina.lottery.user.base.UserService;

import java.util.Map;

/**
 * Index of the user module's providers: service interface name to its provider route.
 */
public class ARouter$$Providers$$user implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This is the same class as the /user/userService route in ARouter$$Group$$user, so either the
    // interface or the path reaches it.
    providers.put("com.sina.lottery.base.router.service.IUserService", RouteMeta.build(RouteType.PROVIDER, UserService.class, "/user/userService", "user", null, -1, -2147483648));
  }
}
