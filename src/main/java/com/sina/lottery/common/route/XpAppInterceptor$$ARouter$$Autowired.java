/*
 * Injector that fills XpAppInterceptor's userService field by navigating to the /user/userService
 * route.
 */
package com.sina.lottery.common.route;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class XpAppInterceptor$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast without a check, so passing anything other than an XpAppInterceptor
    // throws ClassCastException.
    XpAppInterceptor substitute = (XpAppInterceptor)target;
    substitute.userService = (com.sina.lottery.base.router.service.IUserService) ARouter.getInstance().build("/user/userService").navigation();
  }
}
