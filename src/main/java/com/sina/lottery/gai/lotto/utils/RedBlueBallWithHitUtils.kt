/*
 * Fills a RecyclerView grid with ball cells built from one of two inputs: per-ball detection
 * results, or plain red and blue winning numbers. Both paths build a fresh list and then install a
 * new GridLayoutManager and a new adapter. Each call therefore replaces whatever the view showed
 * before.
 */
package com.sina.lottery.gai.lotto.utils

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.BallAndResultBean

class RedBlueBallWithHitUtils {
    private fun setRvAdapter(context: Context, rv : RecyclerView , list : MutableList<RedBlueBallWithHitResultBean>, gridColumn : Int) {
        var layoutManager = GridLayoutManager(context, gridColumn)
        rv.layoutManager = layoutManager
        rv.layoutManager = layoutManager
        rv.adapter = RedBlueBallWithHitResultAdapter(list)
    }

    /**
     * A ball counts as hit only when its result equals the string 1. Every ball shares the isRed
     * flag passed in. A null or empty prize list still installs an empty adapter, which clears the
     * grid.
     */
    fun setBallListWithResultBall(context: Context, rvBalls : RecyclerView, prizeList : List<BallAndResultBean>?, isRed: Boolean, gridColumn : Int) {
        var list : MutableList<RedBlueBallWithHitResultBean> = mutableListOf()
        if (prizeList != null && prizeList.isNotEmpty()) {
            prizeList.forEach {
                list.add(
                    RedBlueBallWithHitResultBean(
                        it.ball,
                        isRed,
                        TextUtils.equals("1", it.result)
                    )
                )
            }
        }
        this.setRvAdapter(context, rvBalls, list, gridColumn)
    }

    /**
     * Every ball is marked hit, and red balls come before blue ones. For example, 6 red balls and
     * 1 blue ball in 7 columns fill exactly one row.
     */
    fun setPrizeBallRv(context: Context, rvBalls: RecyclerView, redBallList: List<String>, blueBallList: List<String>, gridColumn: Int) {
        var list: MutableList<RedBlueBallWithHitResultBean> = mutableListOf()
        if (redBallList.isNotEmpty()) {
            for (item in redBallList) {
                list.add(
                    RedBlueBallWithHitResultBean(
                        item, isRed = true, isHit = true
                    )
                )
            }
        }
        if (blueBallList.isNotEmpty()) {
            for (item in blueBallList) {
                list.add(
                    RedBlueBallWithHitResultBean(
                        item, isRed = false, isHit = true
                    )
                )
            }
        }
        this.setRvAdapter(context, rvBalls, list, gridColumn)
    }
}
