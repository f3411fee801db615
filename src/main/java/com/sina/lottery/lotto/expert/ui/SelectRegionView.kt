/*
 * Shows the chosen region name next to an arrow whose selected state marks the region picker as
 * open.
 */
package com.sina.lottery.lotto.expert.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.databinding.ViewSelectRegionBinding

class SelectRegionView @JvmOverloads constructor(val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private val binding: ViewSelectRegionBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_select_region, this, true)


    fun clearSelection() {
        binding.ivArrow.isSelected = false
    }

    fun setListener(listener: View.OnClickListener) {
        binding.rlSelectRegion.setOnClickListener {
            // The arrow is marked before the caller's listener runs. It stays marked until
            // clearSelection or setRegion resets it, which the host does when the picker is
            // dismissed or a region loads.
            binding.ivArrow.isSelected = true
            listener.onClick(it)
        }
    }

    fun setRegion(regionName: String) {
        binding.tvSearchTitle.text = regionName
        binding.ivArrow.isSelected = false
    }

}
