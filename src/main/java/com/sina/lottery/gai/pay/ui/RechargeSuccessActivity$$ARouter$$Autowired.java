/*
 * Fills the autowired fields of RechargeSuccessActivity. inject looks up the serialization
 * service, then resolves the user service by its route path and assigns it to the target's
 * userService field.
 */
package com.sina.lottery.gai.pay.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.router.service.IUserService;

public class RechargeSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if the target is not a RechargeSuccessActivity.
    RechargeSuccessActivity substitute = (RechargeSuccessActivity)target;
    substitute.userService = (IUserService)ARouter.getInstance().build("/user/userService").navigation();
  }
}
