/*
 * Adds the seven "hero" group routes to the router's table: six ACTIVITY destinations and one
 * FRAGMENT. None declares parameter types, and each uses priority -1 with extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sina.lottery.hero.ui.HeroArticleDetailActivity;
import com.sina.lottery.hero.ui.HeroDetailV2Activity;
import com.sina.lottery.hero.ui.HeroDocRecordRuleActivity;
import com.sina.lottery.hero.ui.HeroExpertListActivity;
import com.sina.lottery.hero.ui.HeroFollowHeroListFragment;
import com.sina.lottery.hero.ui.HeroGloryRecordActivity;
import com.sina.lottery.hero.ui.HeroRankingDetailActivity;

import java.util.Map;

public class ARouter$$Group$$hero implements IRouteGroup {
  /**
   * Keys are matched exactly as written. "/hero/docDetail" resolves, but the lower-cased stored
   * path "/hero/docdetail" is not a key in this map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/hero/docDetail", RouteMeta.build(RouteType.ACTIVITY, HeroArticleDetailActivity.class, "/hero/docdetail", "hero", null, -1, -2147483648));
    atlas.put("/hero/expertDetail", RouteMeta.build(RouteType.ACTIVITY, HeroDetailV2Activity.class, "/hero/expertdetail", "hero", null, -1, -2147483648));
    atlas.put("/hero/expertList", RouteMeta.build(RouteType.ACTIVITY, HeroExpertListActivity.class, "/hero/expertlist", "hero", null, -1, -2147483648));
    atlas.put("/hero/expertRanking", RouteMeta.build(RouteType.ACTIVITY, HeroRankingDetailActivity.class, "/hero/expertranking", "hero", null, -1, -2147483648));
    atlas.put("/hero/heroDocRecordRule", RouteMeta.build(RouteType.ACTIVITY, HeroDocRecordRuleActivity.class, "/hero/herodocrecordrule", "hero", null, -1, -2147483648));
    // The only FRAGMENT route in the group: navigation returns a HeroFollowHeroListFragment
    // instance instead of launching a screen.
    atlas.put("/hero/heroFollowHeroList", RouteMeta.build(RouteType.FRAGMENT, HeroFollowHeroListFragment.class, "/hero/herofollowherolist", "hero", null, -1, -2147483648));
    atlas.put("/hero/heroGloryRecord", RouteMeta.build(RouteType.ACTIVITY, HeroGloryRecordActivity.class, "/hero/herogloryrecord", "hero", null, -1, -2147483648));
  }
}
