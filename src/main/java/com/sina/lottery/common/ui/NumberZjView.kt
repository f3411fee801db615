/*
 * Custom layout that shows first- and second-tier winner counts for "ssq", "dlt" or both, chosen
 * by updateForType. The binding is inflated and attached during construction, so it is ready
 * before any update call. updateForType sets which of the four row groups are visible and fills
 * them through the two bind helpers. Those helpers share one formatting rule: a null, empty or "0"
 * count shows the "-" placeholder, and any other count gets the unit appended.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.NumberZjViewBinding

/**
 * 中奖注数
 *
 */

class NumberZjView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated rows become children of this view at construction
     * time.
     */
    private val binding: NumberZjViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.number_zj_view, this, true)

    val unit = "注"
    val firstClass = "一等奖"
    val secondClass = "二等奖"
    private val placeholder = "-"

    /**
     * Fills the dlt title and value views. For example, firstValue "12" shows "12注", while null,
     * "" or "0" shows "-". The value string is not parsed, so "00" is shown as "00注".
     */
    private fun bindDltValues(
        firstTitle: String,
        secondTitle: String,
        firstValue: String?,
        secondValue: String?
    ) {
        binding.dltFirstTitle.text = firstTitle
        if (firstValue.isNullOrEmpty() || firstValue == "0") {
            binding.dltFirstValue.text = placeholder
        } else {
            binding.dltFirstValue.text = "$firstValue$unit"
        }

        binding.dltSecondTitle.text = secondTitle
        if (secondValue.isNullOrEmpty() || secondValue == "0") {
            binding.dltSecondValue.text = placeholder
        } else {
            binding.dltSecondValue.text = "$secondValue$unit"
        }

    }

    /**
     * Same formatting rule as bindDltValues, but it writes into the ssq views.
     */
    private fun bindSsqValues(
        firstTitle: String,
        secondTitle: String,
        firstValue: String?,
        secondValue: String?
    ) {
        binding.ssqFirstTitle.text = firstTitle
        if (firstValue.isNullOrEmpty() || firstValue == "0") {
            binding.ssqFirstValue.text = placeholder
        } else {
            binding.ssqFirstValue.text = "$firstValue$unit"
        }
        binding.ssqSecondTitle.text = secondTitle
        if (secondValue.isNullOrEmpty() || secondValue == "0") {
            binding.ssqSecondValue.text = placeholder
        } else {
            binding.ssqSecondValue.text = "$secondValue$unit"
        }
    }


    /**
     * A type other than "ssq", "dlt" or "number" matches no branch, so the view keeps its previous
     * visibility and text.
     */
    fun updateForType(
        type: String,
        ssqFirstValue: String?, ssqSecondValue: String?,
        dltFirstValue: String?, dltSecondValue: String?
    ) {

        when (type) {
            //双色球
            "ssq" -> {
                // Filling values before or after changing visibility gives the same result,
                // because the two steps touch different properties.
                bindSsqValues(firstClass, secondClass, ssqFirstValue, ssqSecondValue)
                binding.ssqFirstLayout.visibility = View.VISIBLE
                binding.ssqSecondLayout.visibility = View.VISIBLE
                binding.dltFirstLayout.visibility = View.GONE
                binding.dltSecondLayout.visibility = View.GONE
            }
            //大乐透
            "dlt" -> {
                binding.ssqFirstLayout.visibility = View.GONE
                binding.ssqSecondLayout.visibility = View.GONE
                binding.dltFirstLayout.visibility = View.VISIBLE
                binding.dltSecondLayout.visibility = View.VISIBLE
                bindDltValues(firstClass, secondClass, dltFirstValue, dltSecondValue)
            }
            //双色球和大乐透
            "number" -> {
                binding.ssqFirstLayout.visibility = View.VISIBLE
                binding.ssqSecondLayout.visibility = View.VISIBLE
                binding.dltFirstLayout.visibility = View.VISIBLE
                binding.dltSecondLayout.visibility = View.VISIBLE
                bindSsqValues("双色球一等", "双色球二等", ssqFirstValue, ssqSecondValue)
                bindDltValues("大乐透一等", "大乐透二等", dltFirstValue, dltSecondValue)
            }
        }

    }

}
