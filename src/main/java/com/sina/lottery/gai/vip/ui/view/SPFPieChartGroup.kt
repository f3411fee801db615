/*
 * Shows two SPFPieChart donuts together and updates both with one call. The first chart gets its
 * title, labels and values as they are. The second gets a two-line center title whose second line
 * is colored with the same resource as the charts' first slice. Each chart then applies its own
 * no-data and legend rules.
 */
package com.sina.lottery.gai.vip.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.SpfPieChartGroupBinding

/**
 * A simple [androidx.constraintlayout.widget.ConstraintLayout] subclass.
 */
class SPFPieChartGroup @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle) {

    val binding =
        DataBindingUtil.inflate<SpfPieChartGroupBinding>(LayoutInflater.from(ctx), R.layout.spf_pie_chart_group, this, true)

    private fun updateChart1(
        topTitle: String,
        labels: List<String>,
        datas: List<Float>
    ) {
        binding.pieChart1.updateData(topTitle, labels, datas)
    }

    private fun updateChart2(
        topTitle1: String,
        topTitle2: String,
        labels: List<String>,
        datas: List<Float>
    ) {
        // 更新图表2
        val topTitle =
            SpannableStringBuilder(topTitle1).apply {
                append("\n")
                // start is read after the newline, so the span covers only topTitle2. With "ABC"
                // and "XY", start is 4 and end is 6.
                val start = length

                append(topTitle2)

                val end = length
                val color = ContextCompat.getColor(ctx, R.color.color_ebb603)
                // SPAN_INCLUSIVE_EXCLUSIVE would let text inserted at the start of the span take
                // the color, but not text added at its end.
                setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

        binding.pieChart2.updateData(topTitle, labels, datas)
    }

    /**
     * 更新数据
     *
     * @param gameType1 头部title
     * @param labelList1 label文案
     * @param floatDates 百分比数据
     * @param gameType2 头部title
     * @param labelList2 label文案
     * @param floatDates2 百分比数据
     */
    fun updateCharts(
        gameType1: String,
        labelList1: List<String>,
        floatDates: List<Float>,
        gameType2: String,
        o3: String,
        labelList2: List<String>,
        floatDates2: List<Float>
    ) {
        updateChart1(gameType1, labelList1, floatDates)
        // o3 becomes the colored second line of the second chart's center title.
        updateChart2(gameType2, o3, labelList2, floatDates2)
    }

}
