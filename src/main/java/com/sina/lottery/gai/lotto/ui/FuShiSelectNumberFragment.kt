/*
 * Shows the 复式 number-picking screen for either 双色球 or 大乐透, with ballsTwo as the red (front) grid
 * and ballsOne as the blue (back) grid. newInstance packs the lottery kind, optional machine-pick
 * counts and an earlier selection into arguments. onViewCreated reads them back, chooses the count
 * limits and titles for the kind, and configures both grids. Confirm checks the selected counts
 * against the minimums through checkIsValid and, if they pass, posts a LottoTypeAndGroupBallList
 * on EventBus. Clear empties both grids.
 */
package com.sina.lottery.gai.lotto.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.FragmentFushiSelectNumberBinding
import com.sina.lottery.gai.lotto.entity.LottoTypeAndGroupBallList
import org.greenrobot.eventbus.EventBus

/**
 * 复式，选号码的页面
 */
class FuShiSelectNumberFragment : BaseFragment() {

    // 是否是双色球，否就是大乐透
    private var isSSQ: Boolean = true

    /**
     * Earlier selection restored from arguments; an empty red or blue list in it is treated the
     * same as none.
     */
    private var selectedBean: GroupBallRedBlueListBean? = null

    var binding: FragmentFushiSelectNumberBinding? = null

    /**
     * Per-kind count limits; the minimums are enforced by checkIsValid and also go into the grid
     * hints, and each min/max pair is passed to configWithRange.
     */
    val minimumNumRedSSQ: Int = 6

    val maxNumRedSSQ: Int = 15

    val minimumBlueSSQ: Int = 1

    val maxNumBlueSSQ: Int = 16

    val minimumNumRedDLT: Int = 5

    val maxNumRedDLT: Int = 14

    val minimumBlueDLT: Int = 2

    val maxNumBlueDLT: Int = 12

    companion object {
        private val selectedBeanKey = "selectedBeanKey"

        // 机选红球的个数
        private val machineCountRedKey = "machineCountRedKey"

        // 机选蓝球的个数
        private val machineCountBlueKey = "machineCountBlueKey"

        /**
         * A null count or a null bean is simply not stored, so its key is absent when
         * onViewCreated reads the arguments.
         */
        fun newInstance(
            isSSQ: Boolean,
            machineCountRed: Int?,
            machineCountBlue: Int?,
            selectedBean: GroupBallRedBlueListBean?
        ):
                FuShiSelectNumberFragment {
            val bundle = Bundle()
            // This literal key must match the one read in onViewCreated.
            bundle.putBoolean("KEY_IS_SSQ", isSSQ)
            selectedBean?.let {
                bundle.putParcelable(selectedBeanKey, it)
            }

            machineCountRed?.let {
                bundle.putInt(machineCountRedKey, it)
            }

            machineCountBlue?.let {
                bundle.putInt(machineCountBlueKey, it)
            }
            val fragment = FuShiSelectNumberFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only the minimums are checked here, red first. For example, 双色球 with 5 red and 0 blue shows
     * only the red toast and returns false.
     */
    fun checkIsValid(
        selectedRedBalls: Int,
        selectedBlueBalls: Int,
        minimumRedBalls: Int,
        minimumBlueBalls: Int
    ): Boolean {
        if (selectedRedBalls < minimumRedBalls) {
            ToastUtils.showShort("请选择符合条件的红球")
            return false
        } else if (selectedBlueBalls < minimumBlueBalls) {
            ToastUtils.showShort("请选择符合条件的蓝球")
            return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the returned root is attached by the fragment
        // system.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.fragment_fushi_select_number, null, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle falls back to 双色球.
        isSSQ = arguments?.getBoolean("KEY_IS_SSQ") ?: true
        selectedBean = arguments?.getParcelable(selectedBeanKey)

        // Bundle.getInt returns 0 for a missing key, so a null count from newInstance arrives here
        // as 0; it is null only when arguments itself is null.
        val machineCountRed = arguments?.getInt(machineCountRedKey)
        val machineCountBlue = arguments?.getInt(machineCountBlueKey)

        val minimalRed: Int
        val maxRed: Int
        val minimalBlue: Int
        val maxBlue: Int
        val redTitle: String
        val blueTitle: String
        // For example, 大乐透 gives red 5–14 with the hint "请选择5-14个前区号码" and blue "至少选2个后区号码".
        if (isSSQ) {
            minimalRed = minimumNumRedSSQ
            maxRed = maxNumRedSSQ
            minimalBlue = minimumBlueSSQ
            maxBlue = maxNumBlueSSQ

            redTitle = "红球"
            blueTitle = "蓝球"
        } else {
            minimalRed = minimumNumRedDLT
            maxRed = maxNumRedDLT
            minimalBlue = minimumBlueDLT
            maxBlue = maxNumBlueDLT

            redTitle = "前区号码"
            blueTitle = "后区号码"
        }
        binding?.let {
            // An empty list becomes null, so the grid receives no preselection.
            val selectedRedBalls = selectedBean?.red?.let { list ->
                if (list.isNotEmpty()) {
                    list
                } else {
                    null
                }
            }
            val selectedBlueBalls =
                selectedBean?.blue?.let { list -> if (list.isNotEmpty()) list else null }

            // The trailing callback ignores selection changes; the counts are read only when
            // confirm is tapped.
            it.ballsTwo.configWithRange(
                isSSQ, true, minimalRed, maxRed,
                "请选择$minimalRed-$maxRed" + "个$redTitle", true,
                machineCountRed, selectedRedBalls
            ) { _, _ -> }
            it.ballsOne.configWithRange(
                isSSQ, false, minimalBlue, maxBlue, "至少选$minimalBlue" + "个$blueTitle",
                true, machineCountBlue, selectedBlueBalls
            ) { _, _ -> }
            // Registered as observers so both grids receive the fragment's lifecycle events.
            lifecycle.addObserver(it.ballsTwo)
            lifecycle.addObserver(it.ballsOne)

            it.clearOrConfirm.config({ _->
                val selectedNumRed = it.ballsTwo.getSelectedBalls().size
                val selectedNumBlue = it.ballsOne.getSelectedBalls().size
                // The grids' current random-pick counts are carried in the posted event.
                val machineCountRed = it.ballsTwo.currentRandomNumRed
                val machineCountBlue = it.ballsOne.currentRandomNumBlue
                if (checkIsValid(
                        selectedNumRed, selectedNumBlue, minimalRed, minimalBlue
                    )
                ) {
                    // Posted only when both minimums pass; the balls are fetched again from the
                    // grids for the bean.
                    EventBus.getDefault().post(
                        LottoTypeAndGroupBallList(
                        isSSQ, true,
                        GroupBallRedBlueListBean(
                            it.ballsTwo.getSelectedBalls(),
                            it.ballsOne.getSelectedBalls()
                        ), null, machineCountRed,
                        machineCountBlue
                    )
                    )
                }
            }) { _->
                it.ballsTwo.clearSelected()
                it.ballsOne.clearSelected()
            }
        }
    }


}
