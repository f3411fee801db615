/*
 * Fills ARouter's route table with the four activity routes of the "profit" group, each keyed by
 * its camel-case path. ARouter$$Root$$app names this class under the group "profit".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sina.lottery.gai.profit.ui.Profit2chuan1DetailActivity;
import com.sina.lottery.gai.profit.ui.ProfitDoubleDetailActivity;
import com.sina.lottery.gai.profit.ui.ProfitListActivity;
import com.sina.lottery.gai.profit.ui.ProfitPackageDetailActivity;

import java.util.Map;

/**
 * Registers the routes of the "profit" group: the profit list and its detail screens.
 */
public class ARouter$$Group$$profit implements IRouteGroup {
  /**
   * All four entries share the same type, the same group and the same trailing -1 and
   * Integer.MIN_VALUE. A new profit screen is one more put in the same form with a distinct
   * "/profit/" key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/profit/profit2chuan1Detail", RouteMeta.build(RouteType.ACTIVITY, Profit2chuan1DetailActivity.class, "/profit/profit2chuan1detail", "profit", null, -1, -2147483648));
    atlas.put("/profit/profitDoubleDetail", RouteMeta.build(RouteType.ACTIVITY, ProfitDoubleDetailActivity.class, "/profit/profitdoubledetail", "profit", null, -1, -2147483648));
    atlas.put("/profit/profitList", RouteMeta.build(RouteType.ACTIVITY, ProfitListActivity.class, "/profit/profitlist", "profit", null, -1, -2147483648));
    atlas.put("/profit/profitPackageDetail", RouteMeta.build(RouteType.ACTIVITY, ProfitPackageDetailActivity.class, "/profit/profitpackagedetail", "profit", null, -1, -2147483648));
  }
}
