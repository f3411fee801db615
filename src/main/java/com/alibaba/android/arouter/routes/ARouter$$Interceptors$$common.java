/*
 * Registers XpAppInterceptor as the common module's ARouter route interceptor, keyed by priority
 * 1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.sina.lottery.common.route.XpAppInterceptor;

import java.util.Map;

/**
 * Index of the common module's interceptors: priority to interceptor class.
 */
public class ARouter$$Interceptors$$common implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The key is the priority. Another interceptor needs a number not already used in this map.
    interceptors.put(1, XpAppInterceptor.class);
  }
}
