/*
 * Fills a BaseOrderPayActivity's pdtType and source fields from its launch intent's extras,
 * keeping each field's current value when the extras bundle is null.
 */
package com.sina.lottery.gai.pay.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BaseOrderPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseOrderPayActivity substitute = (BaseOrderPayActivity)target;
    // getString with a default returns the field's own value when the key is absent, so a missing
    // extra never clears it.
    substitute.pdtType = substitute.getIntent().getExtras() == null ? substitute.pdtType : substitute.getIntent().getExtras().getString("pdtType", substitute.pdtType);
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
  }
}
