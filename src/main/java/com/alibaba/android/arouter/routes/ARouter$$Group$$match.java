/*
 * Registers the five "match" group routes: three ACTIVITY screens, one FRAGMENT and one PROVIDER
 * service. None has parameter types, and all use priority -1 with extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sina.lottery.match.MatchHomepageFragment;
import com.sina.lottery.match.config.MatchService;
import com.sina.lottery.match.ui.MatchDetailActivity;
import com.sina.lottery.match.ui.MatchRankingActivity;
import com.sina.lottery.match.ui.SelectLeagueActivityV2;

import java.util.Map;

public class ARouter$$Group$$match implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/match/dcRanking", RouteMeta.build(RouteType.ACTIVITY, MatchRankingActivity.class, "/match/dcranking", "match", null, -1, -2147483648));
    atlas.put("/match/matchDetail", RouteMeta.build(RouteType.ACTIVITY, MatchDetailActivity.class, "/match/matchdetail", "match", null, -1, -2147483648));
    // FRAGMENT route, so navigating to "/match/matchHomepage" hands back a MatchHomepageFragment
    // for the caller to place.
    atlas.put("/match/matchHomepage", RouteMeta.build(RouteType.FRAGMENT, MatchHomepageFragment.class, "/match/matchhomepage", "match", null, -1, -2147483648));
    // PROVIDER route: the router creates MatchService as a service object rather than starting a
    // screen.
    atlas.put("/match/matchService", RouteMeta.build(RouteType.PROVIDER, MatchService.class, "/match/matchservice", "match", null, -1, -2147483648));
    atlas.put("/match/selectLeague", RouteMeta.build(RouteType.ACTIVITY, SelectLeagueActivityV2.class, "/match/selectleague", "match", null, -1, -2147483648));
  }
}
