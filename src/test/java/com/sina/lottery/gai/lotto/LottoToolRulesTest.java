/*
 * Checks the pure computations behind the number-lottery tools, each against hand-worked numbers.
 * Bet counts multiply per-zone combinations and sum over groups before being priced. Follow
 * statistics run on a shared singleton, so that test resets it before and after counting. The
 * remaining tests cover the styled savings text, the minimum-pick checks of the two pick screens,
 * and the ranges offered as shrink conditions. It runs under Robolectric with the app's
 * BaseApplication.
 */
package com.sina.lottery.gai.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sina.lottery.base.BaseApplication;
import com.sina.lottery.base.utils.rank_utils.RankSpanUtils;
import com.sina.lottery.common.entity.GroupBallRedBlueListBean;
import com.sina.lottery.gai.lotto.entity.BarGraphBean;
import com.sina.lottery.gai.lotto.entity.LottoIssueAndRedBlueListBean;
import com.sina.lottery.gai.lotto.entity.ValueWithIsSelectedBean;
import com.sina.lottery.gai.lotto.handle.BallsControllers;
import com.sina.lottery.gai.lotto.handle.ShrinkConditionUtils;
import com.sina.lottery.gai.lotto.ui.DanTuoSelectNumberFragment;
import com.sina.lottery.gai.lotto.ui.FuShiSelectNumberFragment;
import com.sina.lottery.gai.lotto.utils.LottoNumberFollowTimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The computations the number-lottery tools rest on: bet counts and prices of a selection, the
 * follow-number statistics and their sort orders, the matrix savings text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LottoToolRulesTest {

    /**
     * Builds count two-digit ball labels starting at from; for example, balls(3, 8) gives "08",
     * "09", "10", matching the zero-padded keys the statistics maps use.
     */
    private static List<String> balls(int count, int from) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.format("%02d", from + i));
        }
        return list;
    }

    @Test
    public void betCountIsTheProductOfTheCombinationsOfEachZone() {
        BallsControllers c = BallsControllers.INSTANCE;
        assertEquals(1L, c.combination(6, 6));
        // C(8,6) = 8·7/2 = 28; C(6,6) = 1 is the base case where every ball is taken.
        assertEquals(28L, c.combination(8, 6));
        // double colour: 8 reds choose 6, 2 blues choose 1
        assertEquals(56L, c.computeUnitOneGroup(true, new GroupBallRedBlueListBean(balls(8, 1), balls(2, 1))));
        // big lotto: 6 fronts choose 5, 3 backs choose 2
        assertEquals(18L, c.computeUnitOneGroup(false, new GroupBallRedBlueListBean(balls(6, 1), balls(3, 1))));
        // too few balls in a zone, or an empty zone, make no bet
        assertEquals(0L, c.computeUnitOneGroup(true, new GroupBallRedBlueListBean(balls(6, 1), new ArrayList<>())));
        // The two groups give C(6,6)·C(1,1) = 1 and C(7,6)·C(1,1) = 7, so computeUnit sums them to
        // 8.
        List<GroupBallRedBlueListBean> groups = new ArrayList<>(Arrays.asList(
                new GroupBallRedBlueListBean(balls(6, 1), balls(1, 1)),
                new GroupBallRedBlueListBean(balls(7, 1), balls(1, 1))));
        assertEquals(8L, c.computeUnit(true, groups));
        // Eight bets cost 16, which is 2 per bet.
        assertEquals(16L, c.getMoneyByUnit(8L));
        // An empty group list sums to no bets.
        assertEquals(0L, c.computeUnit(true, new ArrayList<>()));
    }

    @Test
    public void followStatisticsCountEachBallOfTheFollowingDraws() {
        LottoNumberFollowTimeUtils u = LottoNumberFollowTimeUtils.INSTANCE;
        // The singleton keeps its counts between calls, so it is reset first; otherwise earlier
        // counts would add to these.
        u.restore();
        // "01" appears in both draws (2), "13" only in the older one (1), and "33" in neither; its
        // 0 shows the map holds numbers that were never drawn.
        u.countNumberTimeSSQ(Arrays.asList(
                new LottoIssueAndRedBlueListBean("2024002", Arrays.asList("01", "02", "03", "04", "05", "06"), Arrays.asList("07", "08")),
                new LottoIssueAndRedBlueListBean("2024001", Arrays.asList("01", "02", "10", "11", "12", "13"), Arrays.asList("07"))));
        assertEquals(Integer.valueOf(2), u.getMapSSQRed().get("01"));
        assertEquals(Integer.valueOf(1), u.getMapSSQRed().get("13"));
        assertEquals(Integer.valueOf(0), u.getMapSSQRed().get("33"));
        // only the first blue of a draw counts
        assertEquals(Integer.valueOf(2), u.getMapSSQBlue().get("07"));
        // "08" is the second blue of the first draw, so it stays at 0.
        assertEquals(Integer.valueOf(0), u.getMapSSQBlue().get("08"));

        // The insertion order "10", "02", "07" differs from both sorted orders, so the key order
        // after sorting proves the sort.
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("10", 1);
        counts.put("02", 3);
        counts.put("07", 3);
        // Ordered by key text: "02" < "07" < "10".
        assertEquals(Arrays.asList("02", "07", "10"), new ArrayList<>(u.mapSortByKey(counts).keySet()));
        // by count, most first; equal counts by number
        assertEquals(Arrays.asList("02", "07", "10"), new ArrayList<>(u.mapSortByValue(counts).keySet()));
        // A zero count sorts after the three counted numbers, at index 3.
        counts.put("01", 0);
        assertEquals("01", new ArrayList<>(u.mapSortByValue(counts).keySet()).get(3));
        // map2List keeps the sorted order, so the first bar is "01" with count 0, unselected.
        List<BarGraphBean> bars = u.map2List(u.mapSortByKey(counts));
        assertEquals("01", bars.get(0).getNumber());
        assertEquals(0, bars.get(0).getCount());
        assertTrue(!bars.get(0).isSelected());
        // restore sets counts back to 0 but keeps the keys, which is why "01" still maps to 0.
        u.restore();
        assertEquals(Integer.valueOf(0), u.getMapSSQRed().get("01"));
    }

    @Test
    public void bracketedPartsOfASavingsTextAreStyledWithoutTheBrackets() {
        // Each bracketed part gets a RelativeSizeSpan, and the brackets are dropped from the text,
        // so three brackets give three spans.
        CharSequence text = RankSpanUtils.getSpanText("共[28]注，[56]元，为您节省[40元]", 1.2f);
        assertEquals("共28注，56元，为您节省40元", text.toString());
        android.text.Spanned spanned = (android.text.Spanned) text;
        assertEquals(3, spanned.getSpans(0, text.length(), android.text.style.RelativeSizeSpan.class).length);
        // The first span starts at 1: "共" sits at index 0 and the removed "[" takes no place.
        assertEquals(1, spanned.getSpanStart(spanned.getSpans(0, text.length(), android.text.style.RelativeSizeSpan.class)[0]));
    }

    @Test
    public void fuShiAndDanTuoPicksNeedTheirMinimumCounts() {
        FuShiSelectNumberFragment fuShi = new FuShiSelectNumberFragment();
        // By these cases, the first two counts must each reach the last two: 5 < 6 fails, 0 < 1
        // fails, and 6 and 1 pass.
        assertFalse(fuShi.checkIsValid(5, 1, 6, 1));
        assertFalse(fuShi.checkIsValid(6, 0, 6, 1));
        assertTrue(fuShi.checkIsValid(6, 1, 6, 1));

        DanTuoSelectNumberFragment danTuo = new DanTuoSelectNumberFragment();
        // double colour: at least 2 tuo reds and 6 reds in all, at least 1 blue
        assertFalse(danTuo.checkRed(3, 2, 0, 2));
        // There are 6 reds in all, but only 1 tuo red, below the 2 needed.
        assertFalse(danTuo.checkRed(5, 1, 0, 2));
        // One dan and five tuo reds make 6 with enough tuo reds.
        assertTrue(danTuo.checkRed(1, 5, 0, 2));
        // No blue at all is rejected.
        assertFalse(danTuo.checkBlue(0, 0, 1, -1));
        // A null list is rejected rather than counted.
        assertFalse(danTuo.checkRedByTwoList(null, 0, 2));
        // big lotto: 5 fronts in all; at least 2 tuo backs and 2 backs in all
        danTuo.setSSQ(false);
        // 2 + 2 = 4 fronts, short of the 5 big lotto needs.
        assertFalse(danTuo.checkRed(2, 2, 0, 2));
        // 1 + 4 = 5 fronts pass.
        assertTrue(danTuo.checkRed(1, 4, 0, 2));
        // One tuo back is below the two needed.
        assertFalse(danTuo.checkBlue(1, 1, 0, 2));
        // Two tuo backs meet both back minimums.
        assertTrue(danTuo.checkBlue(0, 2, 0, 2));
    }

    /**
     * Reduces option beans to their display values so whole lists compare at once.
     */
    private static List<String> values(List<ValueWithIsSelectedBean> list) {
        List<String> values = new ArrayList<>();
        for (ValueWithIsSelectedBean bean : list) {
            values.add(bean.getValue());
        }
        return values;
    }

    @Test
    public void shrinkConditionsOfferEachRangeOfTheirLottery() {
        ShrinkConditionUtils u = ShrinkConditionUtils.INSTANCE;
        List<String> sumsSSQ = values(u.getHeZhiListSSQ());
        // The double-colour sums come in 5-wide buckets from 21: bucket 31 starts at 21 + 5·31 =
        // 176, and the last one, 181-183, is shorter.
        assertEquals(33, sumsSSQ.size());
        assertEquals("21-25", sumsSSQ.get(0));
        assertEquals("176-180", sumsSSQ.get(31));
        assertEquals("181-183", sumsSSQ.get(32));
        List<String> sumsDLT = values(u.getHeZhiListDLT());
        assertEquals(Arrays.asList("15-20", "21-25"), sumsDLT.subList(0, 2));
        assertEquals("161-165", sumsDLT.get(sumsDLT.size() - 1));
        // Odd:even splits of 6 balls run from 0:6 to 6:0, seven in all.
        assertEquals(Arrays.asList("0:6", "1:5", "2:4", "3:3", "4:2", "5:1", "6:0"), values(u.getJiOuBiListSSQOrDLT(true)));
        // every split of 6 (or 5) balls into three zones
        assertEquals(28, u.getSanQuBi(true).size());
        assertEquals(21, u.getSanQuBi(false).size());
        assertEquals("0:0:5", u.getSanQuBi(false).get(0).getValue());
        // With false, the span options run from 4 to 34.
        List<String> spans = values(u.getKuDuSQOrDLT(false));
        assertEquals("4", spans.get(0));
        assertEquals("34", spans.get(spans.size() - 1));
        assertEquals(Arrays.asList("1", "2", "3"), values(u.getLianHaoZuShu(true)));
        assertEquals("hzws", u.initShrinkCondition(true).get(1).getCode());
        // A start above the end yields an empty list instead of a reversed range.
        assertTrue(u.getListByStartAndEnd(10, 5, 9).isEmpty());
    }
}
