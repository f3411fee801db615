/*
 * Generates random lottery number groups from fixed pools of zero-padded numbers. buildGroups
 * calls buildGroup once per group. Each group draws its special numbers from a 33- or 35-number
 * pool and its normal numbers from a 16- or 12-number pool, chosen by isSenior, and lists specials
 * before normals. Every draw builds a fresh pool, so marks set by pickRandom never carry over
 * between calls.
 */
package com.sina.lottery.common.bitmap

import com.sina.lottery.common.entity.BallTypeAndNumberItemBean
import com.sina.lottery.common.entity.GroupBallBean
import java.util.Random

object LotteryBallFactory {
    fun join(list: List<String>): String {
        return list.joinToString(",")
    }

    fun buildNumbers12(): List<BallTypeAndNumberItemBean> {
        val list = mutableListOf<BallTypeAndNumberItemBean>()
        for (i in 1..12) {
            // %02d pads single digits, so 7 becomes "07".
            val formatted = String.format("%02d", i)
            list.add(BallTypeAndNumberItemBean(false, formatted, false))
        }
        return list
    }

    fun buildNumbers16(): List<BallTypeAndNumberItemBean> {
        val list = mutableListOf<BallTypeAndNumberItemBean>()
        for (i in 1..16) {
            val formatted = String.format("%02d", i)
            list.add(BallTypeAndNumberItemBean(false, formatted, false))
        }
        return list
    }

    fun buildNumbers35(): List<BallTypeAndNumberItemBean> {
        val list = mutableListOf<BallTypeAndNumberItemBean>()
        for (i in 1..35) {
            val formatted = String.format("%02d", i)
            // Unlike the 12- and 16-number pools, the 33- and 35-number pools pass true as the
            // first constructor argument.
            list.add(BallTypeAndNumberItemBean(true, formatted, false))
        }
        return list
    }

    fun buildNumbers33(): List<BallTypeAndNumberItemBean> {
        val list = mutableListOf<BallTypeAndNumberItemBean>()
        for (i in 1..33) {
            val formatted = String.format("%02d", i)
            list.add(BallTypeAndNumberItemBean(true, formatted, false))
        }
        return list
    }

    fun pickRandom(
        allList: List<BallTypeAndNumberItemBean>,
        count: Int
    ): List<BallTypeAndNumberItemBean> {
        val random = Random()
        val selectedList = linkedSetOf<String>()
        // Loops until count distinct numbers are marked, so count must not exceed allList.size or
        // the loop never ends.
        while (selectedList.size < count) {
            val index = random.nextInt(allList.size)
            val ball = allList[index]
            val number = ball.number
            // A number already drawn is skipped, so a duplicate only costs another draw.
            if (!selectedList.contains(number)) {
                selectedList.add(number)
                // Marks the ball in the caller's list, which is how the second pass finds it.
                ball.isSelected = true
            }
        }

        // 返回已选中的元素
        val ret = mutableListOf<BallTypeAndNumberItemBean>()
        // Results come back in pool order, not draw order: drawing 09 then 02 from buildNumbers12
        // returns 02, 09.
        for (t in allList) {
            if (t.isSelected) {
                ret.add(t)
            }
        }

        return ret
    }

    fun pickRandomNormal(
        isSenior: Boolean,
        count: Int
    ): List<BallTypeAndNumberItemBean> {
        // Senior uses numbers 01 to 16, otherwise 01 to 12.
        val allList = if (isSenior) {
            buildNumbers16()
        } else {
            buildNumbers12()
        }

        return pickRandom(allList, count)
    }

    fun buildGroups(
        isSenior: Boolean,
        groups: Int,
        specialCount: Int,
        normalCount: Int
    ): List<GroupBallBean> {
        val groupList = mutableListOf<GroupBallBean>()
        for (i in 0..<groups) {
            groupList.add(buildGroup(isSenior, specialCount, normalCount))
        }
        return groupList
    }

    fun buildGroup(
        isSenior: Boolean,
        specialCount: Int,
        normalCount: Int
    ): GroupBallBean {
        val specialList = pickRandomSpecial(isSenior, specialCount)
        val normalList = pickRandomNormal(isSenior, normalCount)

        val balls = mutableListOf<BallTypeAndNumberItemBean>()
        balls.addAll(specialList)
        balls.addAll(normalList)

        return GroupBallBean(balls)
    }

    fun pickRandomSpecial(
        isSenior: Boolean,
        count: Int
    ): List<BallTypeAndNumberItemBean> {
        // Senior uses numbers 01 to 33, otherwise 01 to 35.
        val allList: List<BallTypeAndNumberItemBean> = if (isSenior) {
            buildNumbers33()
        } else {
            buildNumbers35()
        }
        return pickRandom(allList, count)
    }
}
