/*
 * A three-row prize count display. Each setNumbers call rewrites the labels to 一等奖, 二等奖 and 任九,
 * then shows each count with the unit 注 appended, or a dash when the count has no value.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ZcZjViewBinding

class ZcZjView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {
    val unit = "注"
    private val binding: ZcZjViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.zc_zj_view, this, true)
    private val emptyText = "-"

    private fun setPrizeLabels() {
        binding.firstPrizeLabel.text = "一等奖"
        binding.secondPrizeLabel.text = "二等奖"
        binding.ninePrizeLabel.text = "任九"
    }

    /**
     * A count is treated as empty only when it is the empty string or exactly "0". So "12" shows
     * as "12注" and "0" shows "-", but "00" shows "00注".
     */
    fun setNumbers(num1: String, num2: String, num3: String) {
        setPrizeLabels()
        if (num1.isNotEmpty() && num1 != "0") {
            binding.firstNumber.text = num1 + unit
        } else {
            binding.firstNumber.text = emptyText
        }

        if (num2.isNotEmpty() && num2 != "0") {
            binding.secondNumber.text = num2 + unit
        } else {
            binding.secondNumber.text = emptyText
        }

        if (num3.isNotEmpty() && num3 != "0") {
            binding.thirdNumber.text = num3 + unit
        } else {
            binding.thirdNumber.text = emptyText
        }
    }
}
