/*
 * Builds the option lists for a set of lottery filter conditions, with the isSSQ flag choosing
 * between two games. Every option is a ValueWithIsSelectedBean holding a text label and a false
 * selection flag. initShrinkCondition calls each list builder once and wraps the result in a
 * LottoShrinkConditionBean with a title, a key, an explanation text and the isSSQ flag, producing
 * twelve conditions in a fixed order. Every call creates new lists, so callers never share option
 * or selection state. The only shared state is the constant fields.
 */
package com.sina.lottery.gai.lotto.handle

import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.gai.R
import com.sina.lottery.gai.lotto.entity.LottoShrinkConditionBean
import com.sina.lottery.gai.lotto.entity.ValueWithIsSelectedBean

object ShrinkConditionUtils {
    /**
     * Serves as the start of the first SSQ sum bucket and as the lower bound in the SSQ
     * explanation text.
     */
    val heZhiFirstSSQ = 21 //红球和值，第一个区间起点
    val heZhiStepSSQ = 5 //红球和值，每个group最大跨度
    /**
     * This is the last allowed bucket start, not the last value covered. Starts run 21, 26, …, 176
     * because (176 − 21) / 5 = 31, so the generated buckets end at 176-180.
     */
    val heZhiStopSSQ = 176//红球和值，范围区间截止点
    /**
     * Used only in the explanation text. getHeZhiListSSQ hardcodes its own "181-183" tail rather
     * than reading this field.
     */
    val heZhiMaxSSQ = 183//红球和值，最大值

    /**
     * Used only in the explanation text. getHeZhiListDLT hardcodes "15-20" and a start of 21
     * instead of reading this field.
     */
    val heZhiFirstDLT = 15 //前区和值，第一个区间起点
    val heZhiStepDLT = 5 //前区和值，每个group最大跨度
    /**
     * Starts run 21, 26, …, 161 because (161 − 21) / 5 = 28, so the last generated bucket is
     * 161-165.
     */
    val heZhiStopDLT = 161//前区和值，范围区间截止点
    val hezhiMaxDLT = 165//前区和值，最大值

    val selectRed = "所选红球"
    val selectFront = "所选前区"
    val explainSSQ = "${selectRed}中"
    val explainDLT = "${selectFront}中"

    //获取数组，step控制跨度，first是第一个区间start，end是停止区间
    fun getListByStartAndEnd(
        first: Int,
        step: Int,
        end: Int
    ): MutableList<ValueWithIsSelectedBean> {
        // Each label is the inclusive range "start-(start+step-1)", and every bucket has the full
        // step width even if it passes end. For example, first=21, step=5, end=176 gives 32
        // labels, from "21-25" to "176-180". If first > end, the list is empty. step must be
        // positive, or the loop never ends.
        val hzList = mutableListOf<ValueWithIsSelectedBean>()
        var start = first
        var canAdd = start <= end
        while (canAdd) {
            val temp = start + step
            hzList.add(ValueWithIsSelectedBean("$start-${temp - 1}", false))
            start = temp
            canAdd = start <= end
        }
        return hzList
    }

    fun getHeZhiListSSQ(): MutableList<ValueWithIsSelectedBean> {
        val list = getListByStartAndEnd(heZhiFirstSSQ, heZhiStepSSQ, heZhiStopSSQ)
        // The generated buckets stop at 180, so this three-wide tail covers sums up to
        // heZhiMaxSSQ.
        list.add(ValueWithIsSelectedBean("181-183", false))
        return list.toMutableList()
    }

    fun getHeZhiListDLT(): MutableList<ValueWithIsSelectedBean> {
        val temp = mutableListOf<ValueWithIsSelectedBean>()
        // The first DLT bucket is six wide. The generated five-wide buckets that follow run from
        // 21-25 to 161-165, for 30 labels in total.
        temp.add(ValueWithIsSelectedBean("15-20", false))
        val list = getListByStartAndEnd(21, heZhiStepDLT, heZhiStopDLT)
        temp.addAll(list)
        return temp.toMutableList()
    }

    //和值尾数
    fun getHeZhiWeiShuSSQOrDLT(): MutableList<ValueWithIsSelectedBean> {
        val temp = mutableListOf<ValueWithIsSelectedBean>()
        // The labels are the ten single digits, "0" to "9", for both games.
        for (i in 0..9) {
            temp.add(ValueWithIsSelectedBean(i.toString(), false))
        }
        return temp.toMutableList()
    }

    //奇偶比
    fun getJiOuBiListSSQOrDLT(isSSQ: Boolean): MutableList<ValueWithIsSelectedBean> {
        // max is the number of selected numbers (6 for SSQ, 5 otherwise), as the explanation texts
        // state. The labels are "i:j" with i + j = max, so SSQ gets 7 labels from "0:6" to "6:0"
        // and the other game gets 6.
        val max = if (isSSQ) 6 else 5
        val temp = mutableListOf<ValueWithIsSelectedBean>()
        for (i in 0..max) {
            val j = max - i
            temp.add(ValueWithIsSelectedBean("$i:$j", false))
        }
        return temp
    }

    //质合比
    fun getZhiHeBiListSSQOrDLT(isSSQ: Boolean): MutableList<ValueWithIsSelectedBean> {
        // Builds the same "i:j" labels as the builder above, with the same 6-or-5 total.
        val max = if (isSSQ) 6 else 5
        val temp = mutableListOf<ValueWithIsSelectedBean>()
        for (i in 0..max) {
            val j = max - i
            temp.add(ValueWithIsSelectedBean("$i:$j", false))
        }
        return temp
    }

    //大小比
    fun getDaXiaoBiListSSQOrDLT(isSSQ: Boolean): MutableList<ValueWithIsSelectedBean> {
        // Builds the same "i:j" labels again, with each pair summing to max.
        val max = if (isSSQ) 6 else 5
        val temp = mutableListOf<ValueWithIsSelectedBean>()
        for (i in 0..max) {
            val j = max - i
            temp.add(ValueWithIsSelectedBean("$i:$j", false))
        }
        return temp
    }

    //三区比
    fun getSanQuBi(isSSQ: Boolean): MutableList<ValueWithIsSelectedBean> {
        val max = if (isSSQ) 6 else 5
        val temp = mutableListOf<ValueWithIsSelectedBean>()

        // Lists every split of max into three non-negative parts, ordered by i and then by j:
        // "0:0:6", "0:1:5", …, "6:0:0". That gives (max+1)(max+2)/2 labels, which is 28 for SSQ
        // and 21 otherwise.
        for (i in 0..max) {
            for (j in 0..max - i) {
                val k = max - i - j
                temp.add(ValueWithIsSelectedBean("$i:$j:$k", false))
            }
        }
        return temp
    }

    //跨度
    fun getKuDuSQOrDLT(isSSQ: Boolean): MutableList<ValueWithIsSelectedBean> {
        // Both bounds are inclusive. SSQ yields 28 labels (5 to 32) and the other game yields 31
        // (4 to 34).
        val min = if (isSSQ) 5 else 4
        val max = if (isSSQ) 32 else 34
        val temp = mutableListOf<ValueWithIsSelectedBean>()
        for (i in min..max) {
            temp.add(ValueWithIsSelectedBean(i.toString(), false))
        }
        return temp.toMutableList()
    }

    //012路
    fun get012(isSSQ: Boolean): MutableList<ValueWithIsSelectedBean> {
        // Uses the same three-part enumeration as getSanQuBi, giving 28 or 21 labels.
        val max = if (isSSQ) 6 else 5
        val temp = mutableListOf<ValueWithIsSelectedBean>()
        for (i in 0..max) {
            for (j in 0..max - i) {
                val k = max - i - j
                temp.add(ValueWithIsSelectedBean("$i:$j:$k", false))
            }
        }
        return temp
    }

    //重号个数
    fun getChongHaoSSQOrDLT(isSSQ: Boolean): MutableList<ValueWithIsSelectedBean> {
        val max = if (isSSQ) 6 else 5
        val temp = mutableListOf<ValueWithIsSelectedBean>()
        for (i in 0..max) {
            temp.add(ValueWithIsSelectedBean(i.toString(), false))
        }
        return temp.toMutableList()
    }

    //不同尾数个数
    fun getWeiShuDifferentSSQOrDLT(): MutableList<ValueWithIsSelectedBean> {
        val temp = mutableListOf<ValueWithIsSelectedBean>()
        // The range 2 to 5 is fixed for both games, giving 4 labels.
        for (i in 2..5) {
            temp.add(ValueWithIsSelectedBean(i.toString(), false))
        }
        return temp.toMutableList()
    }

    //AC值
    fun getAcSQOrDLT(isSSQ: Boolean): MutableList<ValueWithIsSelectedBean> {
        // These ranges must stay in step with the "0-10" and "0-6" text built in
        // initShrinkCondition, which hardcodes the same numbers separately.
        val max = if (isSSQ) 10 else 6
        val temp = mutableListOf<ValueWithIsSelectedBean>()
        for (i in 0..max) {
            temp.add(ValueWithIsSelectedBean(i.toString(), false))
        }
        return temp.toMutableList()
    }

    //连号组数
    fun getLianHaoZuShu(isSSQ: Boolean): MutableList<ValueWithIsSelectedBean> {
        val max = if (isSSQ) 3 else 2
        val temp = mutableListOf<ValueWithIsSelectedBean>()
        // This starts at 1, not 0. SSQ gets labels "1" to "3" and the other game gets "1" and "2".
        for (i in 1..max) {
            temp.add(ValueWithIsSelectedBean(i.toString(), false))
        }
        return temp.toMutableList()
    }

    fun initShrinkCondition(isSSQ: Boolean): MutableList<LottoShrinkConditionBean> {
        val list = mutableListOf<LottoShrinkConditionBean>()
        // This is the shared prefix for the explanation texts of the ratio, span, 012 and
        // consecutive-number conditions.
        val explain = if (isSSQ) explainSSQ else explainDLT
        //和值
        var hezhi = if (isSSQ) "双色球6个红球号码的和，范围$heZhiFirstSSQ-$heZhiMaxSSQ"
        else
            "大乐透5个前区号码的和，范围$heZhiFirstDLT-$hezhiMaxDLT"
        // The order of the list.add calls sets the order of the returned conditions. Each bean
        // takes its arguments as title, key, explanation, options, isSSQ.
        list.add(
            LottoShrinkConditionBean(
                "和值",
                "hzRange",
                hezhi,
                if (isSSQ) getHeZhiListSSQ() else getHeZhiListDLT(),
                isSSQ
            )
        )
        //和值尾数
        list.add(
            LottoShrinkConditionBean(
                "和值尾数",
                "hzws", "和值的尾数，可选范围0-9", getHeZhiWeiShuSSQOrDLT(), isSSQ
            )
        )
        //奇偶比
        list.add(
            LottoShrinkConditionBean(
                "奇偶比",
                "job", "${explain}奇数与偶数的比值",
                getJiOuBiListSSQOrDLT(isSSQ), isSSQ
            )
        )
        //质合比
        list.add(
            LottoShrinkConditionBean(
                "质合比",
                "zhb", "${explain}质数与合数的比值",
                getZhiHeBiListSSQOrDLT(isSSQ), isSSQ
            )
        )
        //三区比
        val qu = if (isSSQ) "${selectRed}在三区的数量占比，01-11位1区，12-22为2区，23-33为三区" else
            "${selectFront}在三区的数量占比，01-12位1区，13-24为2区，25-35为三区"
        // The zone boundaries here exist only as text and do not affect the labels that getSanQuBi
        // produces.
        list.add(
            LottoShrinkConditionBean(
                "三区比",
                "qjb", qu,
                getSanQuBi(isSSQ), isSSQ
            )
        )
        //大小比
        list.add(
            LottoShrinkConditionBean(
                "大小比",
                "dxb", "${explain}大数和小数的比值",
                getDaXiaoBiListSSQOrDLT(isSSQ), isSSQ
            )
        )
        //跨度
        list.add(
            LottoShrinkConditionBean(
                "跨度",
                "kd", "${explain}最大号码与最小号码的差值",
                getKuDuSQOrDLT(isSSQ), isSSQ
            )
        )
        //012路
        list.add(
            LottoShrinkConditionBean(
                "012路比",
                "ratio012", "${explain}每个号码除3的余数为0、1、2的号码个数比值",
                get012(isSSQ), isSSQ
            )
        )
        //重号个数
        val da =
            "${if (isSSQ) "所选号码中" else explainDLT}与上期开奖号码重号的号码个数，范围0-${if (isSSQ) 6 else 5}"
        // For SSQ, the prefix here is its own literal and not explainSSQ.
        list.add(
            LottoShrinkConditionBean(
                "重号个数",
                "ch", da,
                getChongHaoSSQOrDLT(isSSQ), isSSQ
            )
        )
        //不同尾数个数
        val wei = "${if (isSSQ) "红球号码" else "前区号码"}中不同尾数的个数"
        list.add(
            LottoShrinkConditionBean(
                "不同尾数个数",
                "wst", wei,
                getWeiShuDifferentSSQOrDLT(), isSSQ
            )
        )
        //AC值
        val ac =
            "AC值越大，这组号码的复杂度越大，范围0-${if (isSSQ) 10 else 6}"
        // The upper bound in this text is hardcoded separately from getAcSQOrDLT.
        list.add(
            LottoShrinkConditionBean(
                "AC值",
                "ac", ac,
                getAcSQOrDLT(isSSQ), isSSQ
            )
        )
        //连号组数
        val lian = "${explain}连号出现的组数，范围1-${if (isSSQ) 3 else 2}"
        // The range in this text repeats the bound used by getLianHaoZuShu.
        list.add(
            LottoShrinkConditionBean(
                "连号组数",
                "lh", lian,
                getLianHaoZuShu(isSSQ), isSSQ
            )
        )
        // The result always holds twelve conditions, whichever game is chosen.
        return list
    }

    fun initGridDivider(): DividerDecoration {
        // Draws dividers in both directions, 8 wide and 12 high, with transparent start and end
        // colors.
        val gridDivider = DividerDecoration.DividerBuilder()
            .setDrawHorizontal(true)
            .setDrawVertical(true)
            .setWidth(8)
            .setHeight(12)
            .setColorStart(R.color.transparent)
            .setColorEnd(R.color.transparent)
            .build()
        return gridDivider
    }
}
