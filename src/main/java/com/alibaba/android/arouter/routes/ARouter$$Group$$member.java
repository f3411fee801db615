/*
 * Adds the membership screens to the router's table under the "member" group, storing each key's
 * path in lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sina.lottery.gai.vip.ui.ExpertArrowActivity;
import com.sina.lottery.gai.vip.ui.MyVipCenterActivity;
import com.sina.lottery.gai.vip.ui.OpenVipActivity;
import com.sina.lottery.gai.vip.ui.TwoVipActivity;
import com.sina.lottery.gai.vip.ui.VipGuideActivity;

import java.util.Map;

/**
 * Registers the "member" group's five ACTIVITY routes with default priority -1 and extra
 * Integer.MIN_VALUE.
 */
public class ARouter$$Group$$member implements IRouteGroup {
  /**
   * Fills the supplied map in place. A later put with one of these keys, from any group, replaces
   * the entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key's last segment is upper case with underscores, yet the stored path is still
    // lower-cased to "/member/vip_sport_and_lotto". Lookups still need the key exactly as written.
    atlas.put("/member/VIP_SPORT_AND_LOTTO", RouteMeta.build(RouteType.ACTIVITY, TwoVipActivity.class, "/member/vip_sport_and_lotto", "member", null, -1, -2147483648));
    atlas.put("/member/guide", RouteMeta.build(RouteType.ACTIVITY, VipGuideActivity.class, "/member/guide", "member", null, -1, -2147483648));
    atlas.put("/member/memberCenter", RouteMeta.build(RouteType.ACTIVITY, MyVipCenterActivity.class, "/member/membercenter", "member", null, -1, -2147483648));
    atlas.put("/member/memberRecharge", RouteMeta.build(RouteType.ACTIVITY, OpenVipActivity.class, "/member/memberrecharge", "member", null, -1, -2147483648));
    // Key "windvaneList" maps to ExpertArrowActivity, so the route name and the class name do not
    // match.
    atlas.put("/member/windvaneList", RouteMeta.build(RouteType.ACTIVITY, ExpertArrowActivity.class, "/member/windvanelist", "member", null, -1, -2147483648));
  }
}
