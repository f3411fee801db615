/*
 * Header above the number-analysis list that shows either a plain selection summary or a matrix
 * (tuoMa) summary with the amount saved. config first picks which of listView and matrixView is
 * visible. It then gets the unit count from BallsControllers.computeUnit and its price from
 * getMoneyByUnit. The plain case fills selectedInfoView with the group count, units and money. The
 * tuoMa case fills unitInfoView at 2 per unit and matrixInfoView through setMatrixAfterInfo.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.utils.rank_utils.RankSpanUtils
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewRvNumberAnalysisHeaderBinding
import com.sina.lottery.gai.lotto.handle.BallsControllers

class ViewAnalysisRvHeader @JvmOverloads constructor(val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {
    val binding =
        DataBindingUtil.inflate<ViewRvNumberAnalysisHeaderBinding>(LayoutInflater.from(ctx), R.layout.view_rv_number_analysis_header, this, true)

    private fun initBallUnitAndMoney(
        cheapest: Boolean,
        isTuoMa: Boolean,
        allGroupRedBallList: List<GroupBallRedBlueListBean>,
        tuoMaNum: Int
    ) {
        val binding = this.binding ?: return
        // A mutable copy of the group list is passed to computeUnit.
        val ballLottoUnit = BallsControllers.computeUnit(cheapest, allGroupRedBallList.toMutableList())
        val moneyByUnit = BallsControllers.getMoneyByUnit(ballLottoUnit)
        if (isTuoMa.not()) {
            binding.selectedInfoView.text =
                "已选号码（${allGroupRedBallList.size}组），共${ballLottoUnit}注，${moneyByUnit}元"
        } else {
            // For example tuoMaNum 10 gives 10 units and 20.
            binding.unitInfoView.text = "本次选号，共${tuoMaNum}注，${tuoMaNum * 2}元"
            // tuoMaNum * 2 becomes totalMoney, so with 20 and a computed price of 12 the saving
            // shown is 8.
            setMatrixAfterInfo(tuoMaNum * 2, ballLottoUnit, moneyByUnit)
        }
    }


    private fun initRVTopView(isTuoMa: Boolean) {
        val binding = this.binding ?: return
        binding.listView.isVisible = isTuoMa.not()
        binding.matrixView.isVisible = isTuoMa
    }

    private fun setMatrixAfterInfo(totalMoney: Int, ballLottoUnit: Long, moneyByUnit: Long) {
        // The bracketed segments are passed to RankSpanUtils.getSpanText together with 1.2f.
        val str =
            "共[${ballLottoUnit}]注，[${moneyByUnit}]元，为您节省[${totalMoney - moneyByUnit}元]"
        binding?.matrixInfoView?.text = RankSpanUtils.getSpanText(str, 1.2f)
    }

    fun config(
        cheapest: Boolean,
        allGroupRedBallList: List<GroupBallRedBlueListBean>,
        isTuoMa: Boolean,
        tuoMaNum: Int
    ) {
        // Visibility is set before the texts, and the texts change for the chosen mode only.
        initRVTopView(isTuoMa)
        initBallUnitAndMoney(
            cheapest, isTuoMa, allGroupRedBallList, tuoMaNum
        )
    }

}
