/*
 * Keeps the per-game selection limits and unit constants, and computes bet counts and amounts from
 * the chosen balls. computeUnit sums computeUnitOneGroup over the groups; each group's count is a
 * red combination count times a blue one, both built from jieCheng factorials. getMoneyByUnit then
 * scales a count by oneUnitMoney. The remaining functions parse group strings and clear or
 * randomly fill the selection of a grid whose adapter is a RedOrBlueBallSelectAdapter.
 */
package com.sina.lottery.gai.lotto.handle

import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.common.bitmap.LotteryBallFactory
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.gai.lotto.adapter.RedOrBlueBallSelectAdapter

object BallsControllers {
    /**
     * These caps apply in BallRVUtils when isChange is false; the Matrix caps below replace them
     * when it is true.
     */
    const val blueMaxDLT=6
    const val redMaxDLT=12
    const val blueMaxSSQ=5
    const val redMaxSSQ=15

    const val redMaxMatrixSSQ=20
    const val blueMaxMatrixSSQ=5

    const val blueMinimumMatrixSSQ=1
    const val redMinimumMatrixSSQ=8
    const val blueMinimumMatrixDLT=2
    const val redMinimumMatrixDLT=7

    const val blueMinimumSSQ=1
    const val redMinimumSSQ=6
    const val blueMinimumDLT=2
    const val redMinimumDLT=5

    const val  redMaxMatrixDLT=18
    const val  blueMaxMatrixDLT=5

    const val redMaxShinkSSQFuShi=20
    const val blueMaxShinkSSQFuShi=5

    const val redMinimumShinkSSQFuShi=8
    const val blueMinimumShinkSSQFuShi=1

    const val redMaxShinkDLTFuShi=18
    const val blueMaxShinkDLTFuShi=5

    const val redMinimumShinkDLTFuShi=7
    const val blueMinimumShinkDLTFuShi=2

    const val  redAndBlueBallDivider="+"
    const val  oneUnitMoney=2
    const val oneUnitBlueDLT=2
    const val oneUnitBlueSSQ=1

    //一单位公式要求个数
    const val oneUnitRedDLT=5
    const val oneUnitRedSSQ=6

    //是否显示选号提示
    var showSelectHint=true

    /**
     * BallRVUtils' click listeners call this after flipping an item's isSelected and notifying the
     * adapter.
     */
    fun interface OnBallClickListener{
        /**
         * @param selected true:选中
         */
        fun onBallClick(pos:Int,selected:Boolean)
    }


    //单组注数，红球或蓝球为空时为0
    fun computeUnitOneGroup(isSSQ: Boolean,manualGroup:GroupBallRedBlueListBean):Long {
        // For SSQ, 7 red and 2 blue give C(7,6) × C(2,1) = 7 × 2 = 14. Fewer red balls than
        // oneUnitRedSSQ, such as 5, give 0 through combination.
        val goods=manualGroup
        val red=goods.red
        val blue=goods.blue
        if (red.isNullOrEmpty() || blue.isNullOrEmpty()){
            return 0
        }
        val deltaUnit: Long = if (isSSQ){
            combination(red.size,BallsControllers.oneUnitRedSSQ)* combination(blue.size,BallsControllers.oneUnitBlueSSQ)
        }else{
            combination(red.size,BallsControllers.oneUnitRedDLT)* combination(blue.size,BallsControllers.oneUnitBlueDLT)
        }

        return deltaUnit
    }

    fun computeUnit(isSSQ: Boolean,ballGroupList:MutableList<GroupBallRedBlueListBean> ):Long {
        // An empty list gives 0; each group adds its own count, so a group with no red or no blue
        // adds nothing.
        if (ballGroupList.isNullOrEmpty()){
            return 0
        }
        var groupAllUnit:Long =0
        for (manualGroup in ballGroupList){
            groupAllUnit+=computeUnitOneGroup(isSSQ,manualGroup)
        }
        return groupAllUnit
    }

    // 组合公式计算
    fun combination(n: Int, k: Int): Long {
        // When k exceeds n, n - k is negative and jieCheng returns 1 for it, so integer division
        // gives 0: C(5,6) = 120 / 720 = 0.
        return jieCheng(n) / (jieCheng(k) * jieCheng(n - k))
    }

    /**
     * Multiplies 1 through num in a Long, so 0 or a negative num gives 1. 20! is the largest
     * factorial that fits in a Long; for larger num the product silently overflows.
     */
    fun jieCheng(num:Int): Long {
        var result=1L
        for (i in 1..num.toLong()){
            result*=i
        }
        return result
    }

    fun getGroupNumFromStr(groupNumStr:String):Int{
        // Returns the first run of digits anywhere in the string, so 'a12b34' gives 12, or -1 if
        // there is none. A run too large for Int makes toInt throw.
        val findRegx=Regex("(\\d+)")
        val match = findRegx.find(groupNumStr)
        return   if (match==null){
            -1
        }else{
            match.value.toInt()
        }
    }


    fun getRedCountFromGroup(groupInfo:String):Int{
        // Expects text like '8+2', which gives 8 here and 2 from getBlueCountFromGroup. A missing
        // divider or non-numeric parts make these functions throw.
        return groupInfo.split(BallsControllers.redAndBlueBallDivider)[0].trim().toInt()
    }

    fun getBlueCountFromGroup(groupInfo:String):Int{
        return groupInfo.split(BallsControllers.redAndBlueBallDivider)[1].trim().toInt()
    }

    fun randomSelect(rv: RecyclerView, total: Int) {
        val adapter = rv.adapter as RedOrBlueBallSelectAdapter
        // The existing selection is not cleared here; clearAndRandomSelect clears it first.
        LotteryBallFactory.pickRandom(adapter.data, total)
        adapter.notifyDataSetChanged()
    }

    private fun clearBeforeRandom(rv: RecyclerView) {
        // No redraw happens here because randomSelect notifies the adapter right afterwards.
        val adapter = rv.adapter as RedOrBlueBallSelectAdapter
        adapter.data.forEach {
            it.isSelected = false
        }
    }

    fun clearAllSelected(rv: RecyclerView) {
        val adapter = rv.adapter as RedOrBlueBallSelectAdapter
        adapter.data.forEach {
            it.isSelected = false
        }
        adapter.notifyDataSetChanged()
    }

    fun clearAndRandomSelect(rv: RecyclerView, total: Int) {
        clearBeforeRandom(rv)
        randomSelect(rv, total)
    }

    fun getMoneyByUnit(unit:Long):Long{
        // Each unit costs oneUnitMoney, so 14 units give 28.
        return unit* BallsControllers.oneUnitMoney
    }

}
