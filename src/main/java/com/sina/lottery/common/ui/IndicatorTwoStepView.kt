/*
 * Displays a two-step indicator whose second step (circle, connecting line and icon) is toggled
 * through the selected state, so the layout's drawables decide how each state looks.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ViewIndicatorTwoBinding

class IndicatorTwoStepView @JvmOverloads constructor(
    val ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attributeSet, defStyleAttr) {
    val binding: ViewIndicatorTwoBinding =
        DataBindingUtil.inflate<ViewIndicatorTwoBinding>(
            LayoutInflater.from(ctx),
            R.layout.view_indicator_two, this, true
        )

    /**
     * Sets both labels and deselects the circle, line and icon of step two.
     */
    fun setStepTexts(first: String, second: String) {
        binding.stepOneText.text = first
        binding.stepTwoCircle.isSelected = false
        binding.stepLine.isSelected = false
        binding.stepTwoIcon.isSelected = false
        binding.stepTwoText.text = second
    }

    /**
     * Selects those same three views and clears the circle's text, the opposite of the state
     * setStepTexts leaves; both labels are kept.
     */
    fun resetStepState() {
        binding.stepTwoCircle.text = ""
        binding.stepTwoCircle.isSelected = true
        binding.stepLine.isSelected = true
        binding.stepTwoIcon.isSelected = true
    }
}
