package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Index of the lotto module's route groups: group name to the class that registers its routes.
 */
public class ARouter$$Root$$lotto implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The group is named lottoExpert, so paths start with /lottoExpert/, as the lotto service's
    // path does.
    routes.put("lottoExpert", ARouter$$Group$$lottoExpert.class);
  }
}
