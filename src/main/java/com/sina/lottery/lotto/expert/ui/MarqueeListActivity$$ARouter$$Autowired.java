/*
 * Fills MarqueeListActivity's openService field by resolving the "/app/openService" route through
 * ARouter and casting the result to IOpenService.
 */
package com.sina.lottery.lotto.expert.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.lottery.common.frame.IOpenService;

public class MarqueeListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MarqueeListActivity substitute = (MarqueeListActivity)target;
    // The target must be a MarqueeListActivity; any other object throws ClassCastException here.
    substitute.openService = (IOpenService) ARouter.getInstance().build("/app/openService").navigation();
  }
}
