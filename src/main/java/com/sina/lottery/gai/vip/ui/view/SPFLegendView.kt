/*
 * Shows the three result labels of a pie-chart legend and takes their text from a list.
 * SPFPieChart calls it with its own labels on each update.
 */
package com.sina.lottery.gai.vip.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLegendBinding

/**
 * A simple [androidx.constraintlayout.widget.ConstraintLayout] subclass.
 *
 */
class SPFLegendView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle) {

    val binding = DataBindingUtil.inflate<ViewLegendBinding>(
        LayoutInflater.from(ctx),
        R.layout.view_legend,
        this,
        true
    )

    fun setLegendLabels(list: List<String>) {
        // A list with fewer than three entries leaves all three labels unchanged, and entries
        // after the third are ignored.
        if (list.size >= 3) {
            binding?.let { lb ->
                lb.tvResultLabel1.text = list[0]
                lb.tvResultLabel2.text = list[1]
                lb.tvResultLabel3.text = list[2]
            }
        }
    }
}
