/*
 * Registers the five routes of the "common" group in the router's table: two PROVIDER services,
 * one ACTIVITY and two FRAGMENT dialogs. None has parameter types, and all use priority -1 with
 * extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sina.lottery.common.route.DegradeServiceImpl;
import com.sina.lottery.common.route.PathReplaceServiceImpl;
import com.sina.lottery.common.share.ShareActivity;
import com.sina.lottery.common.ui.NotificationExpertDocDialogFragment;
import com.sina.lottery.common.ui.NotificationGuideDialogFragment;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both PROVIDER entries resolve to classes the router instantiates as services. Their keys
    // keep mixed case while the stored paths are lower-cased.
    atlas.put("/common/degradeService", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/common/degradeservice", "common", null, -1, -2147483648));
    atlas.put("/common/pathReplaceService", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/common/pathreplaceservice", "common", null, -1, -2147483648));
    atlas.put("/common/share", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/common/share", "common", null, -1, -2147483648));
    // Dialog fragments are registered as FRAGMENT routes, so navigation returns the instance and
    // leaves showing it to the caller.
    atlas.put("/common/showNotifyExpertDoc", RouteMeta.build(RouteType.FRAGMENT, NotificationExpertDocDialogFragment.class, "/common/shownotifyexpertdoc", "common", null, -1, -2147483648));
    atlas.put("/common/showNotifyGuide", RouteMeta.build(RouteType.FRAGMENT, NotificationGuideDialogFragment.class, "/common/shownotifyguide", "common", null, -1, -2147483648));
  }
}
