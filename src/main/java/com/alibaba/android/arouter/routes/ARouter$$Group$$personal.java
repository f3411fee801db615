/*
 * Fills ARouter's route table with the nine activity screens of the "personal" group.
 * ARouter$$Root$$app maps the group name "personal" to this class. Each entry keys the camel-case
 * path to a RouteMeta. The RouteMeta holds the route type, the target class, a lower-cased copy of
 * the path, the group name, a null parameter-type map, and the values -1 and Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sina.lottery.gai.personal.ui.AccountDetailActivity;
import com.sina.lottery.gai.personal.ui.ClosingAccountActivity;
import com.sina.lottery.gai.personal.ui.ClosingAccountNeedToKnowActivity;
import com.sina.lottery.gai.personal.ui.ExpenseRecyclerActivity;
import com.sina.lottery.gai.personal.ui.LotteryPushSwitchActivity;
import com.sina.lottery.gai.personal.ui.MyFollowActivity;
import com.sina.lottery.gai.personal.ui.MyOrderActivity;
import com.sina.lottery.gai.personal.ui.PackageOrderListActivity;
import com.sina.lottery.gai.personal.ui.SettingActivity;

import java.util.Map;

/**
 * Registers the routes of the "personal" group: settings, orders, follows and account screens.
 */
public class ARouter$$Group$$personal implements IRouteGroup {
  /**
   * Every key starts with "/personal/". ARouter picks the group from a path's first segment, so a
   * key under any other segment would never be reached through this class.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map is keyed by the exact path string, so "/personal/accountDetail" is found but the
    // lower-cased copy inside the RouteMeta is not. A second put under the same key replaces the
    // first.
    atlas.put("/personal/accountDetail", RouteMeta.build(RouteType.ACTIVITY, AccountDetailActivity.class, "/personal/accountdetail", "personal", null, -1, -2147483648));
    atlas.put("/personal/closingAccountNeedToKnow", RouteMeta.build(RouteType.ACTIVITY, ClosingAccountNeedToKnowActivity.class, "/personal/closingaccountneedtoknow", "personal", null, -1, -2147483648));
    // Here the path and the class name differ: the verify-phone path opens ClosingAccountActivity.
    atlas.put("/personal/closingAccountVerifyPhone", RouteMeta.build(RouteType.ACTIVITY, ClosingAccountActivity.class, "/personal/closingaccountverifyphone", "personal", null, -1, -2147483648));
    atlas.put("/personal/expenseRecord", RouteMeta.build(RouteType.ACTIVITY, ExpenseRecyclerActivity.class, "/personal/expenserecord", "personal", null, -1, -2147483648));
    atlas.put("/personal/lotteryPushSwitch", RouteMeta.build(RouteType.ACTIVITY, LotteryPushSwitchActivity.class, "/personal/lotterypushswitch", "personal", null, -1, -2147483648));
    atlas.put("/personal/myFollow", RouteMeta.build(RouteType.ACTIVITY, MyFollowActivity.class, "/personal/myfollow", "personal", null, -1, -2147483648));
    atlas.put("/personal/myOrder", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/personal/myorder", "personal", null, -1, -2147483648));
    atlas.put("/personal/packageOrderList", RouteMeta.build(RouteType.ACTIVITY, PackageOrderListActivity.class, "/personal/packageorderlist", "personal", null, -1, -2147483648));
    atlas.put("/personal/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/personal/setting", "personal", null, -1, -2147483648));
  }
}
