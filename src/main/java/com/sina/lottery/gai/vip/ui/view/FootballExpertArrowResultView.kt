/*
 * Shows a football expert forecast from a FootballArrowInfo: two pie charts and the shared
 * six-cell count table. The charts and the table change only when both spfArrow and rqspfArrow are
 * present. The values are home, draw and away probabilities, parsed to floats; a missing one
 * counts as 0f. The labels and the counts are built in the same side order, so each table cell
 * lines up with its name.
 */
package com.sina.lottery.gai.vip.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.sina.lottery.gai.R
import com.sina.lottery.gai.vip.parseFloat
import com.sina.lottery.gai.databinding.ExpertForecastViewFootballBinding
import com.sina.lottery.gai.vip.entity.FootballArrowInfo

class FootballExpertArrowResultView @JvmOverloads constructor(
    val ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, set) {
    val binding = DataBindingUtil.inflate<ExpertForecastViewFootballBinding>(
        LayoutInflater.from(ctx), R.layout.expert_forecast_view_football, this, true
    )

    fun setContent(arrowInfo: FootballArrowInfo) {

        val names1 = mutableListOf<String>() // 胜平负选项名字
        val names2 = mutableListOf<String>() // 让球胜平负选项名字
        var values1 = listOf<Float>()
        var values2 = listOf<Float>()

        // All updates are nested in this block. Without spfArrow, neither the charts nor the table
        // change.
        arrowInfo.spfArrow?.apply {
            // The order is home, draw, away. For example, a null dPro gives [h, 0f, a].
            values1 = listOf(
                (hPro?.parseFloat() ?: 0f),
                (dPro?.parseFloat() ?: 0f),
                (aPro?.parseFloat() ?: 0f)
            )
            names1.add(hCn ?: "")
            names1.add(dCn ?: "")
            names1.add(aCn ?: "")

            // Without rqspfArrow, the spf lists are built here but never drawn.
            arrowInfo.rqspfArrow?.let {
                values2 = listOf(
                    it.hPro?.parseFloat() ?: 0f,
                    it.dPro?.parseFloat() ?: 0f,
                    it.aPro?.parseFloat() ?: 0f
                )
                names2.add(it.hCn ?: "")
                names2.add(it.dCn ?: "")
                names2.add(it.aCn ?: "")

                // Both arrows are non-null at this point, so the ?: "" fallbacks only cover null
                // fields.
                binding?.pieChartGroup?.updateCharts(
                    arrowInfo.spfArrow?.gameTypeCn ?: "",
                    names1,
                    values1,
                    arrowInfo.rqspfArrow?.gameTypeCn ?: "",
                    arrowInfo.rqspfArrow?.o3Str ?: "",
                    names2,
                    values2
                )

                // The titles are the three spf names followed by the three rqspf names. That gives
                // exactly six, in the same order as the counts in expertPrediction.
                val forecastTitles = mutableListOf<String>()
                forecastTitles.addAll(names1)
                forecastTitles.addAll(names2)

                val expertPrediction =
                    listOf(
                        arrowInfo.spfArrow?.hCount,
                        arrowInfo.spfArrow?.dCount,
                        arrowInfo.spfArrow?.aCount,
                        arrowInfo.rqspfArrow?.hCount,
                        arrowInfo.rqspfArrow?.dCount,
                        arrowInfo.rqspfArrow?.aCount,
                    )

                binding?.table?.setForecastData(
                    forecastTitles,
                    expertPrediction,
                    arrowInfo.totalOptionsCount,
                    arrowInfo.rightOptionsCount
                )
            }
        }

    }
}
