/*
 * Fills the userService field of the MatchHomepageFragment passed to inject with what ARouter
 * resolves at "/user/userService", after storing ARouter's SerializationService. Any other target
 * type fails the cast with ClassCastException.
 */
package com.sina.lottery.match;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.base.router.service.IUserService;

public class MatchHomepageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MatchHomepageFragment substitute = (MatchHomepageFragment)target;
    substitute.userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
  }
}
