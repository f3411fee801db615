/*
 * Supplies the router with the lottoVip page destinations. Each is a plain screen with no declared
 * parameter types, priority -1 and extra Integer.MIN_VALUE. The router passes its route table to
 * loadInto, which adds the entries in place.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sina.lottery.gai.vip.ui.lotto.LottoNumberDistributionActivity;
import com.sina.lottery.gai.vip.ui.lotto.LottoVipCenterActivity;
import com.sina.lottery.gai.vip.ui.lotto.LottoVipCouponListActivity;
import com.sina.lottery.gai.vip.ui.lotto.LottoVipFreeDocListActivity;
import com.sina.lottery.gai.vip.ui.lotto.LottoVipKeFuActivity;
import com.sina.lottery.gai.vip.ui.lotto.LottoVipPayActivity;
import com.sina.lottery.gai.vip.ui.lotto.QuestionAndAnswerActivity;

import java.util.Map;

/**
 * Registers the seven "lottoVip" ACTIVITY routes; the keys are mixed case, and the stored path and
 * the group "lottovip" are lower case.
 */
public class ARouter$$Group$$lottoVip implements IRouteGroup {
  /**
   * Entries are added in key order. Because the target is a map, order matters only when a key
   * repeats, and then the last put wins.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lottoVip/lottoVipCouponPackagePage", RouteMeta.build(RouteType.ACTIVITY, LottoVipCouponListActivity.class, "/lottovip/lottovipcouponpackagepage", "lottovip", null, -1, -2147483648));
    atlas.put("/lottoVip/lottoVipFreeDocsPage", RouteMeta.build(RouteType.ACTIVITY, LottoVipFreeDocListActivity.class, "/lottovip/lottovipfreedocspage", "lottovip", null, -1, -2147483648));
    // Keys name pages, not classes: "lottoVipHomePage" opens LottoVipCenterActivity and
    // "lottoVipXuanHaoPage" opens LottoNumberDistributionActivity. Search by key, not by class,
    // when tracing a route.
    atlas.put("/lottoVip/lottoVipHomePage", RouteMeta.build(RouteType.ACTIVITY, LottoVipCenterActivity.class, "/lottovip/lottoviphomepage", "lottovip", null, -1, -2147483648));
    atlas.put("/lottoVip/lottoVipPurchasePage", RouteMeta.build(RouteType.ACTIVITY, LottoVipPayActivity.class, "/lottovip/lottovippurchasepage", "lottovip", null, -1, -2147483648));
    atlas.put("/lottoVip/lottoVipXuanHaoPage", RouteMeta.build(RouteType.ACTIVITY, LottoNumberDistributionActivity.class, "/lottovip/lottovipxuanhaopage", "lottovip", null, -1, -2147483648));
    atlas.put("/lottoVip/questionAndAnswer", RouteMeta.build(RouteType.ACTIVITY, QuestionAndAnswerActivity.class, "/lottovip/questionandanswer", "lottovip", null, -1, -2147483648));
    // A route added to this group follows the same pattern: a mixed-case key, a lower-cased stored
    // path and the group "lottovip".
    atlas.put("/lottoVip/vipKeFu", RouteMeta.build(RouteType.ACTIVITY, LottoVipKeFuActivity.class, "/lottovip/vipkefu", "lottovip", null, -1, -2147483648));
  }
}
