/*
 * Fills the router's table with the eight "lottoTool" ACTIVITY routes, keyed by mixed-case path
 * and stored with a lower-cased path and the group "lottotool". None declares parameter types, and
 * all use priority -1. Only picDetectTool sets extra to 1; the rest use Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sina.lottery.gai.lotto.lotto_pic_detect.ui.LottoPicDetectActivity;
import com.sina.lottery.gai.lotto.ui.LottoHelpSelectToolActivity;
import com.sina.lottery.gai.lotto.ui.LottoHistoryFollowActivity;
import com.sina.lottery.gai.lotto.ui.LottoNumberAnalysisActivity;
import com.sina.lottery.gai.lotto.ui.LottoSelectNumberActivity;
import com.sina.lottery.gai.lotto.ui.LottoShrinkNumberActivity;
import com.sina.lottery.gai.lotto.ui.LottoShrinkResultActivity;
import com.sina.lottery.gai.lotto.ui.RotationMatrixActivity;

import java.util.Map;

/**
 * Callers must use each key's exact casing, such as "/lottoTool/DigitalTools". A map lookup with
 * "/lottotool/digitaltools" would find nothing.
 */
public class ARouter$$Group$$lottoTool implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lottoTool/DigitalTools", RouteMeta.build(RouteType.ACTIVITY, LottoHelpSelectToolActivity.class, "/lottotool/digitaltools", "lottotool", null, -1, -2147483648));
    atlas.put("/lottoTool/HistoryFollowTool", RouteMeta.build(RouteType.ACTIVITY, LottoHistoryFollowActivity.class, "/lottotool/historyfollowtool", "lottotool", null, -1, -2147483648));
    // Extra 1 sets this route apart from the rest of the group, as with lotteryLive in the
    // lottoExpert group. Whatever code reads the extra decides its effect.
    atlas.put("/lottoTool/picDetectTool", RouteMeta.build(RouteType.ACTIVITY, LottoPicDetectActivity.class, "/lottotool/picdetecttool", "lottotool", null, -1, 1));
    atlas.put("/lottoTool/rotationMatrixTool", RouteMeta.build(RouteType.ACTIVITY, RotationMatrixActivity.class, "/lottotool/rotationmatrixtool", "lottotool", null, -1, -2147483648));
    atlas.put("/lottoTool/selectNumAnalysis", RouteMeta.build(RouteType.ACTIVITY, LottoNumberAnalysisActivity.class, "/lottotool/selectnumanalysis", "lottotool", null, -1, -2147483648));
    atlas.put("/lottoTool/selectNumTool", RouteMeta.build(RouteType.ACTIVITY, LottoSelectNumberActivity.class, "/lottotool/selectnumtool", "lottotool", null, -1, -2147483648));
    // Key and class names differ here: "shrinkFilterationTool", spelled as written, leads to
    // LottoShrinkNumberActivity, and callers must use that exact key.
    atlas.put("/lottoTool/shrinkFilterationTool", RouteMeta.build(RouteType.ACTIVITY, LottoShrinkNumberActivity.class, "/lottotool/shrinkfilterationtool", "lottotool", null, -1, -2147483648));
    atlas.put("/lottoTool/shrinkResultActivity", RouteMeta.build(RouteType.ACTIVITY, LottoShrinkResultActivity.class, "/lottotool/shrinkresultactivity", "lottotool", null, -1, -2147483648));
  }
}
