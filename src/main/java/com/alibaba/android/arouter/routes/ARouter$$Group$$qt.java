/*
 * Fills the route table of the "qt" group with eight activity routes of the expert screens and one
 * fragment route, keyed by camel-case path. ARouter$$Root$$app maps "qt" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sina.lottery.gai.expert.ui.DocListFragment;
import com.sina.lottery.gai.expert.ui.ExpertDetailActivity;
import com.sina.lottery.gai.expert.ui.ExpertDocDetailActivityV2;
import com.sina.lottery.gai.expert.ui.ExpertDocListActivity;
import com.sina.lottery.gai.expert.ui.ExpertListActivity;
import com.sina.lottery.gai.expert.ui.ExpertMatchHomePageActivity;
import com.sina.lottery.gai.expert.ui.FreeDocListActivity;
import com.sina.lottery.gai.expert.ui.RankingListActivity;
import com.sina.lottery.gai.expert.ui.SportsLotteryIntelligentActivity;

import java.util.Map;

/**
 * Registers the routes of the "qt" group: the sports expert screens and the expert doc list fragment.
 */
public class ARouter$$Group$$qt implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Some keys and class names differ, so search by key when tracing a route: "/qt/AIHeroHome"
    // opens SportsLotteryIntelligentActivity, and "/qt/matchList" opens
    // ExpertMatchHomePageActivity.
    atlas.put("/qt/AIHeroHome", RouteMeta.build(RouteType.ACTIVITY, SportsLotteryIntelligentActivity.class, "/qt/aiherohome", "qt", null, -1, -2147483648));
    // "/qt/docDetail" resolves to ExpertDocDetailActivityV2. Pointing the path at another detail
    // screen means changing the class on this line.
    atlas.put("/qt/docDetail", RouteMeta.build(RouteType.ACTIVITY, ExpertDocDetailActivityV2.class, "/qt/docdetail", "qt", null, -1, -2147483648));
    atlas.put("/qt/expertDetail", RouteMeta.build(RouteType.ACTIVITY, ExpertDetailActivity.class, "/qt/expertdetail", "qt", null, -1, -2147483648));
    atlas.put("/qt/expertDocList", RouteMeta.build(RouteType.ACTIVITY, ExpertDocListActivity.class, "/qt/expertdoclist", "qt", null, -1, -2147483648));
    atlas.put("/qt/expertList", RouteMeta.build(RouteType.ACTIVITY, ExpertListActivity.class, "/qt/expertlist", "qt", null, -1, -2147483648));
    // This is the group's only FRAGMENT entry. Navigating to this path makes ARouter return a new
    // DocListFragment instead of starting an activity, and the caller must place that fragment on
    // a screen itself.
    atlas.put("/qt/fragmentExpertDocList", RouteMeta.build(RouteType.FRAGMENT, DocListFragment.class, "/qt/fragmentexpertdoclist", "qt", null, -1, -2147483648));
    atlas.put("/qt/freeDocList", RouteMeta.build(RouteType.ACTIVITY, FreeDocListActivity.class, "/qt/freedoclist", "qt", null, -1, -2147483648));
    atlas.put("/qt/matchList", RouteMeta.build(RouteType.ACTIVITY, ExpertMatchHomePageActivity.class, "/qt/matchlist", "qt", null, -1, -2147483648));
    atlas.put("/qt/rankingList", RouteMeta.build(RouteType.ACTIVITY, RankingListActivity.class, "/qt/rankinglist", "qt", null, -1, -2147483648));
  }
}
