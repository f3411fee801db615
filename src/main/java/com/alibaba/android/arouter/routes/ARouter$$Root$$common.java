package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Index of the common module's route groups: group name to the class that registers its routes.
 */
public class ARouter$$Root$$common implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Group "common" must match the group field of every RouteMeta in ARouter$$Group$$common.
    routes.put("common", ARouter$$Group$$common.class);
  }
}
