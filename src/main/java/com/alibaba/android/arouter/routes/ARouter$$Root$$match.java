package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Index of the match module's route groups: group name to the class that registers its routes.
 */
public class ARouter$$Root$$match implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Paths under /match/, the match service's among them, are found through this entry.
    routes.put("match", ARouter$$Group$$match.class);
  }
}
