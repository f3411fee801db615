package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Index of the app module's route groups: group name to the class that registers its routes.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  /**
   * The first segment of a path picks its group. A group's class is loaded to fill its routes only
   * when that group is first needed.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("lottoTool", ARouter$$Group$$lottoTool.class);
    routes.put("lottoVip", ARouter$$Group$$lottoVip.class);
    routes.put("member", ARouter$$Group$$member.class);
    routes.put("personal", ARouter$$Group$$personal.class);
    routes.put("profit", ARouter$$Group$$profit.class);
    routes.put("qt", ARouter$$Group$$qt.class);
  }
}
