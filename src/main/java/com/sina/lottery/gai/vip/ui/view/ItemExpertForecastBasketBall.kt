/*
 * Shows one basketball forecast row: two team names, a center game-type label and two percentages,
 * with a flag widget drawn between the two sides. The layout is inflated into this view, and the
 * flag gets its two color pairs once, at construction. buildGameTypeText makes the center label,
 * which callers then pass to updateForecast along with the raw percentage strings. When both
 * percentages come to zero, the flag's side colors are switched to grey and its numbers are left
 * as they were.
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
import com.sina.lottery.gai.databinding.ItemExpertForecastBasketballBinding

/**
 * A simple [androidx.constraintlayout.widget.ConstraintLayout] subclass.
 */
class ItemExpertForecastBasketBall @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle) {

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view. The binding
     * is declared above the init block, so it is already set when the color setters read it.
     */
    val binding = DataBindingUtil.inflate<ItemExpertForecastBasketballBinding>(
        LayoutInflater.from(ctx),
        R.layout.item_expert_forecast_basketball,
        this,
        true
    )

    init {
        setFlastColor()
        setSecondColor()
    }

    /**
     * Resolves the first side's main and split colors to ARGB ints before handing them to the flag
     * widget.
     */
    private fun setFlastColor() {
        val color = ContextCompat.getColor(ctx, R.color.color_ffd51427)
        val splitColor = ContextCompat.getColor(ctx, R.color.color_f4c30e1a)
        binding?.flagView?.setFirstColors(color, splitColor)
    }

    /**
     * Resolves the second side's color pair the same way as the first.
     */
    private fun setSecondColor() {
        val color = ContextCompat.getColor(ctx, R.color.color_ff4b7ccb)
        val splitColor = ContextCompat.getColor(ctx, R.color.color_f400349e)
        binding?.flagView?.setSecondColors(color, splitColor)
    }

    // Both sides empty: the resource id itself is handed to the widget
    private fun reset() {
        binding?.flagView?.leftColor = R.color.grey
        binding?.flagView?.rightColor = R.color.grey
    }

    /**
     * With gameTypeCn "AB" and handicap "-3.5", the text becomes "AB(-3.5)" and the span covers
     * indices 2 to 8, so only the bracketed part is colored. A null or empty handicap returns the
     * plain label. ForegroundColorSpan treats textcolorId as an ARGB value, not a resource id.
     */
    fun buildGameTypeText(gameTypeCn: String, handicap: String?, textcolorId: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder(gameTypeCn)
        if (!handicap.isNullOrEmpty()) {
            val handicapText = "($handicap)"
            builder.append(handicapText)
            val foregroundColorSpan = ForegroundColorSpan(textcolorId)
            builder.setSpan(
                foregroundColorSpan,
                gameTypeCn.length,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    fun updateForecast(
        centerStr: SpannableStringBuilder,
        leftTeam: String?,
        rightTeam: String?,
        leftPercentStr: String?,
        rightPercentStr: String?
    ) {
        binding?.let {
            it.tvLeftTeamName.text = leftTeam ?: ""
            it.tvGameTypeValue.text = centerStr
            it.tvRightTeamName.text = rightTeam ?: ""
            it.tvLeftPercent.text = "$leftPercentStr %"
            it.tvRightPercent.text = "$rightPercentStr %"

            // Each percentage string must parse as a float, or toFloat throws
            // NumberFormatException; a null string counts as 0.
            val leftNum = leftPercentStr?.toFloat() ?: 0f
            val rightNum = rightPercentStr?.toFloat() ?: 0f
            // For example, "0" and null both give 0f, so the colors are reset and leftNum and
            // rightNum keep their previous values.
            if (leftNum == 0f && rightNum == 0f) {
                reset()
                return
            }
            it.flagView.leftNum = leftNum
            it.flagView.rightNum = rightNum
        }

    }

}
