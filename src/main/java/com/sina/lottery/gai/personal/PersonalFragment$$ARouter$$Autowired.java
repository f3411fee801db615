/*
 * Injects PersonalFragment's userService by building the ARouter route "/user/userService" and
 * casting the navigation result to IUserService. The target passed to inject must be a
 * PersonalFragment, or the cast throws ClassCastException.
 */
package com.sina.lottery.gai.personal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.router.service.IUserService;

public class PersonalFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalFragment substitute = (PersonalFragment)target;
    substitute.userService = (IUserService)ARouter.getInstance().build("/user/userService").navigation();
  }
}
