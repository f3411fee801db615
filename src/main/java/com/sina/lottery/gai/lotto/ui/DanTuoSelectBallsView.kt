/*
 * A LinearLayout that stacks two ball-picking views, a first group and an optional second group,
 * and inflates them through data binding. Call configWithRange first to set ranges, titles and
 * listeners; getSelectedBalls and clearSelected then read or reset both groups. The two click
 * listeners keep the groups disjoint: selecting a position in one group unselects the same
 * position in the other. Every method decides whether to touch the second group by its current
 * visibility.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewSelectDanTuoTwoBinding
import com.sina.lottery.gai.lotto.entity.RedOrBlueTuoBean
import com.sina.lottery.gai.lotto.handle.BallRVUtils
import com.sina.lottery.gai.lotto.handle.BallsControllers

class DanTuoSelectBallsView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle) {
    /**
     * Nullable binding; when it is null, clearSelected and configWithRange do nothing and
     * getSelectedBalls returns an empty bean.
     */
    private val binding: ViewSelectDanTuoTwoBinding? = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_select_dan_tuo_two, this, true)

    fun getSelectedBalls(): RedOrBlueTuoBean {
        binding?.let {
            val redDan = it.firstBallsView.getSelectedBalls()
            // A hidden second group gives null rather than an empty selection, so callers can tell
            // "no second group" apart from "nothing picked".
            val redTuo = if (it.secondBallsView.visibility == View.VISIBLE) {
                it.secondBallsView.getSelectedBalls()
            } else {
                null
            }

            return RedOrBlueTuoBean(redDan, redTuo)

        }
        // Reached only when binding is null.
        return RedOrBlueTuoBean(null, null)
    }

    fun clearSelected() {
        binding?.let {
            BallsControllers.clearAllSelected(it.firstBallsView.getRv())
            // A hidden second group is left as it is.
            if (it.secondBallsView.visibility == View.VISIBLE) {
                BallsControllers.clearAllSelected(it.secondBallsView.getRv())
            }
        }
    }


    /***
     * 仅显示胆码时隐藏第二组选球
     * */
    fun configWithRange(
        showDan: Boolean,
        showTuo: Boolean,
        minDan: Int,
        maxDan: Int,
        msgTitle1: String,
        initSelectsDan: List<String>?,
        minTuo: Int,
        maxTuo: Int,
        msgTitle2: String,
        initSelectsTuo: List<String>?,
    ) {
        binding?.apply {
            // The second group shows unless showDan is true and showTuo is false; for example,
            // showDan=false and showTuo=false still shows it.
            if ((showDan && (!showTuo))) {
                secondBallsView.visibility = View.GONE
            } else {
                secondBallsView.visibility = View.VISIBLE
                secondBallsView.configWithRange(
                    showDan,
                    showTuo,
                    minTuo,
                    maxTuo,
                    msgTitle2,
                    showMachine = false,
                    currentRandom = null,
                    excludeList = initSelectsTuo,
                    onBallSelectedChangeListener = object : BallsControllers.OnBallClickListener {
                        // Unselects the same index in the first group, relying on both lists using
                        // matching positions.
                        override fun onBallClick(pos: Int, selected: Boolean) {
                            if (selected)
                                BallRVUtils.unSelectedItemByRvAndPos(firstBallsView.getRv(), pos)
                        }
                    })
            }

            firstBallsView.configWithRange(
                showDan,
                showTuo,
                minDan,
                maxDan,
                msgTitle1,
                showMachine = false,
                currentRandom = null,
                excludeList = initSelectsDan,
                onBallSelectedChangeListener = object : BallsControllers.OnBallClickListener {
                    override fun onBallClick(pos: Int, selected: Boolean) {
                        // Visibility is read at click time, so it follows the latest
                        // configWithRange call.
                        if (secondBallsView.visibility == View.VISIBLE && selected) {
                            BallRVUtils.unSelectedItemByRvAndPos(secondBallsView.getRv(), pos)
                        }
                    }
                })
        }

    }


}
