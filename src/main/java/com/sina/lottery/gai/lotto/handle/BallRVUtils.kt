/*
 * Builds and wires the ball-picking grids. initRv and initRvWithMaxNum fill a RecyclerView with a
 * fresh number list, set a seven-column grid and a RedOrBlueBallSelectAdapter, then attach a click
 * listener that toggles isSelected on the shared items. Deselecting is always allowed; selecting
 * first counts the items already selected and asks a checker whether one more fits, and at the
 * limit the checker shows a toast and refuses. Limits come from BallsControllers by game (isSSQ),
 * colour (isRed) and the matrix flag (isChange), or from an explicit num. The other helpers work
 * through the adapter attached to the view, so they must run after one of the init methods.
 */
package com.sina.lottery.gai.lotto.handle

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.common.bitmap.LotteryBallFactory
import com.sina.lottery.common.entity.BallTypeAndNumberItemBean
import com.sina.lottery.gai.lotto.adapter.RedOrBlueBallSelectAdapter

object BallRVUtils {
    /**
     * @param isSSQ true:双色球  false:大乐透
     * @param max 已选个数
     * @param isChange true:使用矩阵上限
     */
    private fun checkRedMax(isSSQ: Boolean, max: Int, isChange: Boolean): Boolean {
        // The cap depends on game and isChange: for SSQ, isChange raises it from 15 to 20; for
        // DLT, from 12 to 18.
        val redMax: Int
        if (isSSQ) {
            if (isChange) {
                redMax = BallsControllers.redMaxMatrixSSQ
            } else {
                redMax = BallsControllers.redMaxSSQ
            }
        } else {
            if (isChange) {
                redMax = BallsControllers.redMaxMatrixDLT
            } else {
                redMax = BallsControllers.redMaxDLT
            }
        }
        return checkRedMaxByNum(isSSQ, max, redMax)
    }

    private fun checkRedMaxByNum(isSSQ: Boolean, max: Int, redMax: Int): Boolean {
        // max is the count already selected, so the test is >=: with a cap of 15, 14 selected
        // still allows one more, while 15 selected shows the toast and returns false.
        if (max >= redMax) {
            ToastUtils.showShort("${if (isSSQ) "红球" else "前区"}不能超过" + redMax)
            return false
        } else {
            return true
        }
    }

    private fun checkBlueMax(isSSQ: Boolean, max: Int, isChange: Boolean): Boolean {
        // For SSQ, isChange has no effect here because only blueMaxSSQ is read; for DLT, isChange
        // lowers the cap from 6 to 5.
        val blueMax = if (isSSQ) {
            BallsControllers.blueMaxSSQ
        } else {
            if (isChange) BallsControllers.blueMaxMatrixDLT else BallsControllers.blueMaxDLT
        }
        return checkBlueMaxByNum(isSSQ, max, blueMax)
    }


    private fun checkBlueMaxByNum(isSSQ: Boolean, max: Int, blueMax: Int): Boolean {
        if (max >= blueMax) {
            ToastUtils.showShort("${if (isSSQ) "蓝球" else "后区"}不能超过" + blueMax)
            return false
        } else {
            return true
        }
    }


    /**
     * @param isRed true:红球  false:蓝球
     */
    private fun checkMax(
        isSSQ: Boolean,
        max: Int,
        isRed: Boolean,
        isChange: Boolean
    ): Boolean {
        if (isRed) {
            return checkRedMax(isSSQ, max, isChange)
        } else {
            return checkBlueMax(isSSQ, max, isChange)
        }
    }

    /**
     * Same as checkMax, except that the cap comes in directly as num instead of being looked up in
     * BallsControllers.
     */
    private fun checkMaxByNum(
        isSSQ: Boolean,
        max: Int,
        isRed: Boolean,
        num: Int
    ): Boolean {
        if (isRed) {
            return checkRedMaxByNum(isSSQ, max, num)
        } else {
            return checkBlueMaxByNum(isSSQ, max, num)
        }
    }

    private fun initItemClickListener(
        adapter: RedOrBlueBallSelectAdapter,
        numberList: List<BallTypeAndNumberItemBean>,
        isSSQ: Boolean,
        isRed: Boolean,
        isChange: Boolean,
        onSelectListener: BallsControllers.OnBallClickListener
    ) {
        // Items are looked up in numberList, whose elements are the same objects the adapter
        // holds, so flipping isSelected here changes what the adapter draws once it is notified.
        adapter.setOnItemClickListener { _, _, position ->
            val numbers = numberList[position]
            if (numbers.isSelected) {
                numbers.isSelected = !numbers.isSelected
                adapter.notifyDataSetChanged()
                onSelectListener.onBallClick(position, false)
            } else {
                // The count is taken before the tapped item is flipped, which is why the checks
                // compare with >= rather than >.
                val size = numberList.filter { it.isSelected == true }.size
                if (checkMax(isSSQ, size, isRed, isChange)) {
                    numbers.isSelected = !numbers.isSelected
                    adapter.notifyDataSetChanged()
                    onSelectListener.onBallClick(position, true)
                }
            }
        }
    }


    private fun initItemClickListenerWithMaxNum(
        adapter: RedOrBlueBallSelectAdapter,
        numberList: List<BallTypeAndNumberItemBean>,
        isSSQ: Boolean,
        isRed: Boolean,
        num: Int,
        onSelectListener: BallsControllers.OnBallClickListener
    ) {
        // The cap here is the caller's num, and any items preselected by initRvWithMaxNum already
        // count toward it on the first tap.
        adapter.setOnItemClickListener { _, _, position ->
            val numbers = numberList[position]
            if (numbers.isSelected) {
                numbers.isSelected = !numbers.isSelected
                adapter.notifyDataSetChanged()
                onSelectListener.onBallClick(position, false)
            } else {
                val size = numberList.filter { it.isSelected == true }.size
                if (checkMaxByNum(isSSQ, size, isRed, num)) {
                    numbers.isSelected = !numbers.isSelected
                    adapter.notifyDataSetChanged()
                    onSelectListener.onBallClick(position, true)
                }
            }
        }
    }


    fun getSelectedBallNumbers(rv: RecyclerView): MutableList<String> {
        // The cast throws unless the view's adapter is a RedOrBlueBallSelectAdapter, that is,
        // unless initRv or initRvWithMaxNum set it up.
        val adapter = rv.adapter as RedOrBlueBallSelectAdapter
        val result = mutableListOf<String>()
        // Numbers come back in the adapter's list order, not in the order they were tapped.
        adapter.list?.forEach { item ->
            if (item.isSelected) {
                result.add(item.number)
            }
        }
        return result
    }


    fun initRv(
        ctx: Context, rv: RecyclerView, isSSQ: Boolean, isRed: Boolean, isChange: Boolean,
        onSelectListener: BallsControllers.OnBallClickListener
    ) {
        // The factory is picked by game and colour, and a new list is built on every call, so any
        // earlier selection shown on this view is dropped.
        val list = if (isSSQ) {
            if (isRed) LotteryBallFactory.buildNumbers33() else LotteryBallFactory.buildNumbers16()
        } else {
            if (isRed) LotteryBallFactory.buildNumbers35() else LotteryBallFactory.buildNumbers12()
        }

        rv.layoutManager = GridLayoutManager(ctx, 7)
        // toMutableList gives the adapter its own list object, but that list holds the same item
        // objects the click listener below mutates.
        val adapter = RedOrBlueBallSelectAdapter(list.toMutableList(), isRed)
        rv.adapter = adapter

        initItemClickListener(adapter, list, isSSQ, isRed, isChange, onSelectListener)
    }




    fun initRvWithMaxNum(
        ctx: Context, rv: RecyclerView, isSSQ: Boolean, isRed: Boolean, num: Int,
        preSelected: MutableList<String>?,
        onSelectListener: BallsControllers.OnBallClickListener
    ) {
        val list = if (isSSQ) {
            if (isRed) LotteryBallFactory.buildNumbers33() else LotteryBallFactory.buildNumbers16()
        } else {
            if (isRed) LotteryBallFactory.buildNumbers35() else LotteryBallFactory.buildNumbers12()
        }

        // Items whose number string appears in preSelected start out selected, matched by exact
        // string; a null or empty preSelected leaves every item unselected.
        preSelected?.run {
            if (preSelected.isNotEmpty()) {
                list.forEach { item ->
                    if (preSelected.contains(item.number)) {
                        item.isSelected = true
                    }
                }
            }
        }

        rv.layoutManager = GridLayoutManager(ctx, 7)
        val adapter = RedOrBlueBallSelectAdapter(list.toMutableList(), isRed)
        rv.adapter = adapter

        initItemClickListenerWithMaxNum(adapter, list, isSSQ, isRed, num, onSelectListener)
    }

    fun unSelectedAll(rv: RecyclerView) {
        val adapter = rv.adapter as RedOrBlueBallSelectAdapter
        // Clears every item first, then redraws the whole grid once.
        adapter.list.forEach {
            it.isSelected = false
        }
        adapter.notifyDataSetChanged()
    }

    //取消某一球选中
    fun unSelectedItemByRvAndPos(rv: RecyclerView, pos: Int) {
        val adapter = rv.adapter as RedOrBlueBallSelectAdapter
        val item = adapter.list[pos]
        // An item that is not selected is left alone; otherwise only that position is redrawn. pos
        // must lie within the adapter's list, or the lookup throws.
        if (item.isSelected) {
            item.isSelected = false
            adapter.notifyItemChanged(pos)
        }
    }

    /**
     * Returns the minimum for the given game and colour: 6 red or 1 blue for SSQ, 5 red or 2 blue
     * for DLT. Unlike the max checks, it has no matrix variant.
     */
    fun getRandomMinimumCount(isSSQ: Boolean, isRed: Boolean): Int {
        return if (isSSQ) {
            if (isRed)
                BallsControllers.redMinimumSSQ
            else {
                BallsControllers.blueMinimumSSQ
            }
        } else {
            if (isRed) {
                BallsControllers.redMinimumDLT
            } else {
                BallsControllers.blueMinimumDLT
            }
        }
    }
}
