/*
 * Fills LoginV2Activity's source field from the "source" intent extra when ARouter.inject is
 * called on the activity, as its onCreate does; the target passed in must be a LoginV2Activity or
 * the cast fails.
 */
package com.sina.lottery.system_user.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginV2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginV2Activity substitute = (LoginV2Activity)target;
    substitute.source = substitute.getIntent().getStringExtra("source");
  }
}
