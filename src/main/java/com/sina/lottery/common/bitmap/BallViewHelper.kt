/*
 * Turns lottery draw numbers into a list of colored ball items and shows them in a RecyclerView
 * grid. Each bind method builds the list and then installs a new grid layout manager and adapter.
 * Calling it again on the same RecyclerView therefore replaces what was shown before.
 */
package com.sina.lottery.common.bitmap

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.common.adapter.BallAdapter
import com.sina.lottery.common.entity.BallTypeAndNumberBean
import com.sina.lottery.common.entity.OpenLotteryItem

class BallViewHelper {
    /**
     * Red numbers are added before blue ones and only blue ones are flagged false, so red [01, 05]
     * and blue [09] show as 01, 05, 09 with only 09 blue.
     */
    fun bindBallResults(parent: View,
                        rvBalls: RecyclerView,
                        redResults: List<String>,
                        blueResults: List<String>,
                        spanCount: Int) {
        val balls = ArrayList<BallTypeAndNumberBean>()
        for (red in redResults) {
            balls.add(BallTypeAndNumberBean(true, red))
        }
        for (blue in blueResults) {
            balls.add(BallTypeAndNumberBean(false, blue))
        }

        rvBalls.layoutManager = GridLayoutManager(parent.context, spanCount)
        rvBalls.adapter = BallAdapter(balls)
        // The listener returns whatever the parent's onTouchEvent returns, and when that is true
        // the RecyclerView's own handling of that event is skipped.
        rvBalls.setOnTouchListener { _, event -> parent.onTouchEvent(event) }
    }


    /**
     * 通用方法：处理最近一期开奖号码的绑定。
     *
     * @param parent       外部容器视图（如 Fragment 根视图)转发 RecyclerView 内部事件用
     * @param rvBalls      对应的 RecyclerView
     * @param item         OpenLotteryItem 数据对象——彩种数据
     * @param spanCount    每一行展示的列数
     *
     */
    fun bindOpenLotteryBalls(parent: View,
                             rvBalls: RecyclerView,
                             item: OpenLotteryItem,
                             spanCount: Int) {
        val balls = ArrayList<BallTypeAndNumberBean>()
        // A non-empty openResults wins and every number in it is flagged red; the red and blue
        // lists are used only when it is null or empty, and if all are empty the adapter gets an
        // empty list.
        if (item.openResults != null && item.openResults!!.isNotEmpty()) {
            for (num in item.openResults!!) {
                balls.add(BallTypeAndNumberBean(true, num))
            }
        } else {
            item.redResults?.takeIf { it.isNotEmpty() }?.forEach { red ->
                balls.add(BallTypeAndNumberBean(true, red))
            }
            item.blueResults?.takeIf { it.isNotEmpty() }?.forEach { blue ->
                balls.add(BallTypeAndNumberBean(false, blue))
            }
        }

        rvBalls.layoutManager = GridLayoutManager(parent.context, spanCount)
        rvBalls.adapter = BallAdapter(balls)
        rvBalls.setOnTouchListener { _, event -> parent.onTouchEvent(event) }
    }
}
