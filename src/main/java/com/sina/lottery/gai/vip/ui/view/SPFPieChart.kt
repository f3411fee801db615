/*
 * Shows a win/draw/loss donut chart built on MPAndroidChart's PieChart, with a legend below it.
 * The init block configures the chart once: hole, no rotation, no taps, no labels and no built-in
 * legend. updateData sets the center text and legend labels, builds one entry per label and adds
 * up the values. A sum of zero or less draws a single grey "no data" ring. Otherwise it fills the
 * three legend percentages and draws the entries in the three default colors.
 */
package com.sina.lottery.gai.vip.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.SpfPieChartBinding

/**
 * 数据分析 胜平负 饼图
 */
class SPFPieChart @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle) {

    /**
     * The first slice takes this color, so the first label's value is drawn in it.
     */
    private val CENTER_COLOR = ContextCompat.getColor(ctx, R.color.color_ebb603)
    val binding =
        DataBindingUtil.inflate<SpfPieChartBinding>(LayoutInflater.from(ctx), R.layout.spf_pie_chart, this, true)

    init {
        setupChartView()
    }

    /**
     * The colors match the entries by position: the first label gets CENTER_COLOR, the second
     * color1 and the third color2. MPAndroidChart repeats the list for any further entries.
     */
    private fun getDefaultColors(): List<Int> {
        val color1 = ContextCompat.getColor(ctx, R.color.color_d82442)
        val color2 = ContextCompat.getColor(ctx, R.color.color_2a5598)
        return listOf(CENTER_COLOR, color1, color2)
    }

    private fun setupChartView() {
        binding?.let { vb ->
            vb.pieChart.apply {
                setUsePercentValues(true)  // 显示百分比数值
                description.isEnabled = false  // 禁用描述
                isDrawHoleEnabled = true  // 启用中心圆
                setHoleColor(Color.WHITE)  // 中心圆颜色
                setTransparentCircleColor(Color.WHITE)  // 透明圆颜色
                // MPAndroidChart reads holeRadius as a percent of the chart radius, so the ring is
                // the outer 30 percent.
                holeRadius = 70f  // 中心圆半径
                setDrawCenterText(true)  // 启用中心文本
                rotationAngle = 0f  // 设置初始旋转角度
                isRotationEnabled = false  // 禁用旋转
                setHighlightPerTapEnabled(false)  // 禁用点击高亮
                setDrawEntryLabels(false)  // 禁用扇区标签

                // 禁用图例
                legend.apply {
                    setDrawInside(false)
                    isEnabled = false
                }
            }
        }
    }

    // 如果没有数据设置一个空的数据
    private fun showNoData() {
        // A single 100f entry fills the whole ring in grey. The legend percentage texts are not
        // touched, so they keep earlier values.
        val entries = listOf<PieEntry>(
            PieEntry(100f, "暂无数据")
        )

        val dataSet = PieDataSet(entries, "Election Results")
        val colors = listOf(ContextCompat.getColor(ctx, R.color.color_cccccc))
        dataSet.setColors(colors)

        dataSet.setDrawValues(false)
        binding.pieChart.let { ct ->
            val data = PieData(dataSet)
            ct.data = data
            ct.invalidate()
        }
    }

    /**
     * 更新图表数据
     *
     * @param centerText 中间文字
     * @param labels 下面的label
     */
    fun updateData(centerText: CharSequence, labels: List<String>, floatDatas: List<Float>) {

        // The center text is set even when the data turns out empty.
        binding.pieChart.let { ct ->
            ct.centerText = centerText
        }

        binding.spfSPFLegendView.setLegendLabels(labels)

        // 更新图例值数据
        val entries = mutableListOf<PieEntry>()
        var sum = 0f
        // The loop runs over labels, so floatDatas needs at least as many entries as labels, or
        // indexing throws.
        for (i in labels.indices) {
            entries.add(PieEntry(floatDatas[i], labels[i]))
            sum += floatDatas[i]
        }

        // For example, values [0, 0, 0] sum to 0 and show the no-data ring.
        if (sum <= 0) {
            showNoData()

        } else {
            binding.let { vb ->
                // 更新图例百分比数据
                vb.tvLegendValue1.text = "${floatDatas[0].toInt()} %"
                vb.tvLegendValue2.text = "${floatDatas[1].toInt()} %"
                vb.tvLegendValue3.text = "${floatDatas[2].toInt()} %"

                val dataSet = PieDataSet(entries, "Election Results")
                dataSet.setSliceSpace(0f)
                // With no slice gap and a selection shift of 1, the slices sit flush, and a
                // highlighted slice would move out only slightly.
                dataSet.setSelectionShift(1f)

                // 设置颜色
                val colors = getDefaultColors()
                dataSet.setColors(colors)
                dataSet.setDrawValues(false)

                val data = PieData(dataSet)
                vb.pieChart.data = data
                // Passing null clears any highlight left from earlier data before the redraw.
                vb.pieChart.highlightValues(null)
                vb.pieChart.invalidate()
            }
        }
    }
}
