/*
 * Shows a six-cell table of labels and counts, with a total line above it, for the expert-forecast
 * views. The table inflates its own layout into itself. setForecastData first sets the total text
 * with highlighted digits. It then fills the label row and the number row, each row only when its
 * list holds at least six entries.
 */
package com.sina.lottery.gai.vip.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TableLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.sina.lottery.base.utils.rank_utils.applyDigitColorAndSize
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.VipAllExpertForecastTableBinding

class AllExpertForecastTable @JvmOverloads constructor(
    val ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TableLayout(ctx, set) {
    /**
     * With attachToRoot set to true, the layout becomes a child of this table during construction,
     * so the binding's views exist before the first setForecastData call.
     */
    val binding = DataBindingUtil.inflate<VipAllExpertForecastTableBinding>(
        LayoutInflater.from(ctx), R.layout.vip_all_expert_forecast_table, this, true
    )
    private fun highLightNum(content: String) =
        applyDigitColorAndSize(
            content, SpannableStringBuilder(content), 1.4f,
            ContextCompat.getColor(ctx, com.sina.lottery.common.R.color.color_FF4444)
        )

    private fun getExpertText(expertCount: String): SpannableStringBuilder {
        // For example, expertCount "12" becomes "* 共 12 个专家预测结果 *", which highLightNum then styles
        // with a 1.4f size and the red color.
        return highLightNum("* 共 ${expertCount} 个专家预测结果 *")
    }

    fun setForecastData(
        labels: List<String?>,
        nums: List<String?>,
        expertCount: String?,
        rightCount: String?,
    ) {
        // A null expertCount leaves whatever tvTotal showed before.
        if (expertCount != null) {
            binding.tvTotal.text = getExpertText(expertCount)
        }
        binding?.apply {
            // If there are fewer than six labels, none of the six label views is touched. Entries
            // after the sixth are ignored, and a null entry becomes empty text.
            if (labels.size >= 6) {
                tvLabel1.text = labels[0] ?: ""
                tvLabel2.text = labels[1] ?: ""
                tvLabel3.text = labels[2] ?: ""
                tvLabel4.text = labels[3] ?: ""

                tvLabel5.text = labels[4] ?: ""
                tvLabel6.text = labels[5] ?: ""

            }
            // This check is separate from the labels check, so one row can update while the other
            // keeps its old values.
            if (nums.size >= 6) {
                tvNum1.text = nums[0] ?: ""
                tvNum2.text = nums[1] ?: ""
                tvNum3.text = nums[2] ?: ""
                tvNum4.text = nums[3] ?: ""
                tvNum5.text = nums[4] ?: ""
                tvNum6.text = nums[5] ?: ""

            }
        }
    }
}
