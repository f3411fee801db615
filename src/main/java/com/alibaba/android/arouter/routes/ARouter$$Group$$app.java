/*
 * Fills the router's route table with the twenty destinations of the "app" group. Each key is the
 * path in mixed case. Each entry pairs a RouteType with the class to start or create, a
 * lower-cased copy of the path, the group name "app", an optional map of parameter types, priority
 * -1 and extra Integer.MIN_VALUE. Three entries are PROVIDER services, one is a FRAGMENT and the
 * other sixteen are ACTIVITY routes. Only the two order routes declare parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sina.lottery.gai.base.ui.WebViewActivity;
import com.sina.lottery.gai.jsbridge.JscallNative;
import com.sina.lottery.gai.main.MainActivity;
import com.sina.lottery.gai.news.ui.NewsContentActivity;
import com.sina.lottery.gai.news.ui.NewsListActivity;
import com.sina.lottery.gai.pay.service.PayOrderDialogBiz;
import com.sina.lottery.gai.pay.ui.DiscountCenterActivity;
import com.sina.lottery.gai.pay.ui.PayDialogFragment;
import com.sina.lottery.gai.pay.ui.ProductOrderActivity;
import com.sina.lottery.gai.pay.ui.RechargeOrderActivity;
import com.sina.lottery.gai.pay.ui.SelectDiscountsActivity;
import com.sina.lottery.gai.search.ui.ExpertSearchActivity;
import com.sina.lottery.gai.shop.MarketDetailActivity;
import com.sina.lottery.gai.shop.ui.MarketActivity;
import com.sina.lottery.gai.shop.ui.MatchPacketListActivity;
import com.sina.lottery.gai.shop.ui.PackListActivity;
import com.sina.lottery.gai.shop.ui.PackageDetailActivity;
import com.sina.lottery.gai.update.ui.UpdateActivity;
import com.sina.lottery.gai.utils.frame.OpenService;
import com.sina.lottery.gai.utils.imageviewer.ImageViewerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Writes into the caller's map and returns nothing. Each put replaces any earlier entry under
   * the same key, so a key repeated by another group would override one of these, depending on
   * which loads last.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case while the stored path is lower case. Map lookup is
    // case-sensitive, so a caller must use "/app/JscallNative", not "/app/jscallnative".
    atlas.put("/app/JscallNative", RouteMeta.build(RouteType.PROVIDER, JscallNative.class, "/app/jscallnative", "app", null, -1, -2147483648));
    // PROVIDER routes, such as this one and /app/JscallNative, point at service classes that the
    // router creates instead of starting an activity.
    atlas.put("/app/PAY_DIALOG_SERVICE", RouteMeta.build(RouteType.PROVIDER, PayOrderDialogBiz.class, "/app/pay_dialog_service", "app", null, -1, -2147483648));
    atlas.put("/app/Update", RouteMeta.build(RouteType.ACTIVITY, UpdateActivity.class, "/app/update", "app", null, -1, -2147483648));
    atlas.put("/app/discountCenter", RouteMeta.build(RouteType.ACTIVITY, DiscountCenterActivity.class, "/app/discountcenter", "app", null, -1, -2147483648));
    atlas.put("/app/divineCoupon", RouteMeta.build(RouteType.ACTIVITY, MatchPacketListActivity.class, "/app/divinecoupon", "app", null, -1, -2147483648));
    atlas.put("/app/imageViewer", RouteMeta.build(RouteType.ACTIVITY, ImageViewerActivity.class, "/app/imageviewer", "app", null, -1, -2147483648));
    atlas.put("/app/mainTab", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/maintab", "app", null, -1, -2147483648));
    atlas.put("/app/market", RouteMeta.build(RouteType.ACTIVITY, MarketActivity.class, "/app/market", "app", null, -1, -2147483648));
    atlas.put("/app/marketDetail", RouteMeta.build(RouteType.ACTIVITY, MarketDetailActivity.class, "/app/marketdetail", "app", null, -1, -2147483648));
    atlas.put("/app/newsDetail", RouteMeta.build(RouteType.ACTIVITY, NewsContentActivity.class, "/app/newsdetail", "app", null, -1, -2147483648));
    atlas.put("/app/newsList", RouteMeta.build(RouteType.ACTIVITY, NewsListActivity.class, "/app/newslist", "app", null, -1, -2147483648));
    atlas.put("/app/openService", RouteMeta.build(RouteType.PROVIDER, OpenService.class, "/app/openservice", "app", null, -1, -2147483648));
    atlas.put("/app/packageDetail", RouteMeta.build(RouteType.ACTIVITY, PackageDetailActivity.class, "/app/packagedetail", "app", null, -1, -2147483648));
    atlas.put("/app/packageList", RouteMeta.build(RouteType.ACTIVITY, PackListActivity.class, "/app/packagelist", "app", null, -1, -2147483648));
    // Only this route and rechargeOrder carry a parameter-type map, and both map pdtType and
    // source to the same code 8. The anonymous HashMap is built fresh on each call to loadInto.
    atlas.put("/app/productOrder", RouteMeta.build(RouteType.ACTIVITY, ProductOrderActivity.class, "/app/productorder", "app", new HashMap<String, Integer>() {{put("pdtType", 8); put("source", 8); }}, -1, -2147483648));
    atlas.put("/app/rechargeOrder", RouteMeta.build(RouteType.ACTIVITY, RechargeOrderActivity.class, "/app/rechargeorder", "app", new HashMap<String, Integer>() {{put("pdtType", 8); put("source", 8); }}, -1, -2147483648));
    atlas.put("/app/search", RouteMeta.build(RouteType.ACTIVITY, ExpertSearchActivity.class, "/app/search", "app", null, -1, -2147483648));
    atlas.put("/app/selectDiscounts", RouteMeta.build(RouteType.ACTIVITY, SelectDiscountsActivity.class, "/app/selectdiscounts", "app", null, -1, -2147483648));
    // The group's only FRAGMENT route: navigating here yields a PayDialogFragment instance rather
    // than starting an activity.
    atlas.put("/app/showPayDialog", RouteMeta.build(RouteType.FRAGMENT, PayDialogFragment.class, "/app/showpaydialog", "app", null, -1, -2147483648));
    atlas.put("/app/webView", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/app/webview", "app", null, -1, -2147483648));
  }
}
