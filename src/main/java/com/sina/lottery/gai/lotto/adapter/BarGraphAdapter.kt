/*
 * Binds each BarGraphBean to a row of a red or blue bar chart: the count as text, a ProgressView
 * bar scaled against maxCount, the number label and a selection marker. The isRed flag is fixed at
 * construction, so every row of one adapter shows the same one of the layout's two bars.
 */
package com.sina.lottery.gai.lotto.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemRedOrBlueBarGraphBinding
import com.sina.lottery.gai.lotto.entity.BarGraphBean
import com.skydoves.progressview.ProgressView

class BarGraphAdapter(val isRed: Boolean, val maxCount: Int, val list: MutableList<BarGraphBean>) :
    BaseQuickAdapter<BarGraphBean, BaseDataBindingHolder<ItemRedOrBlueBarGraphBinding>>(
        R.layout.item_red_or_blue_bar_graph, list
    ) {

    /**
     * Sets the bar relative to maxCount, for example count 15 with maxCount 60 gives 15 / 60f *
     * 100 = 25f progress.
     */
    private fun setProgressView(itemView: View,progressView: ProgressView, bean: BarGraphBean) {
        // bar length as a percentage of the largest count
        progressView.progress = (bean.count / maxCount.toFloat()) * 100f
        progressView.isClickable = false
        progressView.isEnabled = false
        // forward clicks on the bar to the whole item
        progressView.setOnProgressClickListener {
            itemView.performClick()
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemRedOrBlueBarGraphBinding>,
        item: BarGraphBean
    ) {
        holder.dataBinding?.apply {
            firstTextView.text = item.count.toString()
            if (isRed){
                progressViewRed.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the hidden bar's space in the layout, so red
                // and blue rows lay out the same.
                progressViewBlue.visibility = View.INVISIBLE
                setProgressView(holder.itemView,progressViewRed,item)
            } else {
                progressViewBlue.visibility = View.VISIBLE
                progressViewRed.visibility = View.INVISIBLE
                setProgressView(holder.itemView,progressViewBlue,item)
            }
            imageView.isSelected = item.isSelected
            secondTextView.text = item.number
            secondTextView.isSelected = isRed
        }
    }
}
