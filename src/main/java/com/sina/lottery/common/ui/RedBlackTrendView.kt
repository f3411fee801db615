/*
 * Shows a red-or-black trend marker: a text label and a small ball whose selected state and label
 * follow one boolean.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.RedBlackTrendViewBinding

class RedBlackTrendView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private val binding: RedBlackTrendViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.red_black_trend_view, this, true)

    /**
     * Sets both views to the same selected state, with true meaning red. Anything in the layout
     * styled by selected state therefore switches for the label and the ball together.
     */
    fun setRed(isRed: Boolean) {
        binding.tvTrend.isSelected = isRed
        binding.smallBall.isSelected = isRed

        if (isRed) {
            binding.tvTrend.text = "红"
        } else {
            binding.tvTrend.text = "黑"
        }
    }

}
