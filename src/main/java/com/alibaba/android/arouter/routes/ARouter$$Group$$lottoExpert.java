/*
 * Adds the eight "lottoExpert" routes: seven ACTIVITY screens and one PROVIDER service. The key
 * segment is "lottoExpert", but each RouteMeta records the lower-case group "lottoexpert" and a
 * lower-cased path. Every entry uses priority -1, and only lotteryLive sets extra to 1 instead of
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sina.lottery.lotto.ai.live.LotteryLiveActivity;
import com.sina.lottery.lotto.config.LottoService;
import com.sina.lottery.lotto.expert.ui.DigitalExpertArticleDetailActivity;
import com.sina.lottery.lotto.expert.ui.DigitalRankListActivity;
import com.sina.lottery.lotto.expert.ui.LottoExpertDetailActivity;
import com.sina.lottery.lotto.expert.ui.MarqueeListActivity;
import com.sina.lottery.lotto.expert.ui.ValidateDocsListActivity;
import com.sina.lottery.lotto.expert.ui.ZhuanQuListActivity;

import java.util.Map;

/**
 * Each put overwrites any entry already stored under the same key in the caller's map.
 */
public class ARouter$$Group$$lottoExpert implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lottoExpert/docDetail", RouteMeta.build(RouteType.ACTIVITY, DigitalExpertArticleDetailActivity.class, "/lottoexpert/docdetail", "lottoexpert", null, -1, -2147483648));
    atlas.put("/lottoExpert/expertSubject", RouteMeta.build(RouteType.ACTIVITY, LottoExpertDetailActivity.class, "/lottoexpert/expertsubject", "lottoexpert", null, -1, -2147483648));
    // Extra is 1 here, unlike every other route in this group. The value is stored on the
    // RouteMeta for interceptors to read, and this class gives it no meaning.
    atlas.put("/lottoExpert/lotteryLive", RouteMeta.build(RouteType.ACTIVITY, LotteryLiveActivity.class, "/lottoexpert/lotterylive", "lottoexpert", null, -1, 1));
    // The group's single PROVIDER entry, so navigation to it yields a LottoService instance rather
    // than an activity.
    atlas.put("/lottoExpert/lottoService", RouteMeta.build(RouteType.PROVIDER, LottoService.class, "/lottoexpert/lottoservice", "lottoexpert", null, -1, -2147483648));
    atlas.put("/lottoExpert/marqueeList", RouteMeta.build(RouteType.ACTIVITY, MarqueeListActivity.class, "/lottoexpert/marqueelist", "lottoexpert", null, -1, -2147483648));
    atlas.put("/lottoExpert/rankList", RouteMeta.build(RouteType.ACTIVITY, DigitalRankListActivity.class, "/lottoexpert/ranklist", "lottoexpert", null, -1, -2147483648));
    atlas.put("/lottoExpert/validateDocsList", RouteMeta.build(RouteType.ACTIVITY, ValidateDocsListActivity.class, "/lottoexpert/validatedocslist", "lottoexpert", null, -1, -2147483648));
    atlas.put("/lottoExpert/zhuanQuList", RouteMeta.build(RouteType.ACTIVITY, ZhuanQuListActivity.class, "/lottoexpert/zhuanqulist", "lottoexpert", null, -1, -2147483648));
  }
}
