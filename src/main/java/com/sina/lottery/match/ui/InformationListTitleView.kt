/*
 * Custom FrameLayout that inflates its title layout into itself through data binding and restyles
 * it for one information category. A caller passes an InformationEnum and a count to bindType,
 * which sets the title label with the count in parentheses, picks a text colour and swaps the
 * indicator's gradient drawable. Each of the Good, Middle and Bad branches sets all three
 * properties.
 */
package com.sina.lottery.match.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.sina.lottery.match.R
import com.sina.lottery.match.databinding.ViewInformationTitleBinding
import com.sina.lottery.match.entity.InformationEnum
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class InformationListTitleView @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout becomes this view's own child. The binding
     * is held as nullable, and bindType does nothing while it is null.
     */
    private val binding: ViewInformationTitleBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_information_title, this, true)


    fun getCtx(): Context {
        return ctx
    }

    /**
     * Each call overwrites text, colour and indicator, so a reused view can be rebound with
     * another type. For example, Middle with nums 3 shows the neutral label followed by (3), the
     * N8 colour and the gray drawable.
     */
    fun bindType(type: InformationEnum, nums: Int) {
        if (binding == null) return
        when (type) {
            InformationEnum.Good -> {
                binding.tvTitle.text = "有利情报($nums)"
                binding.tvTitle.textColor = Color.parseColor("#FFEE0A24")
                binding.ivIndicator.backgroundResource = R.drawable.shape_red_gradient_radius_2
            }

            InformationEnum.Middle -> {
                binding.tvTitle.text = "中立情报($nums)"
                binding.tvTitle.textColor = ContextCompat.getColor(ctx, R.color.N8)
                binding.ivIndicator.backgroundResource = R.drawable.shape_gray_gradient_radius_2
            }

            InformationEnum.Bad -> {
                binding.tvTitle.text = "不利情报($nums)"
                binding.tvTitle.textColor = Color.parseColor("#FF1474EF")
                binding.ivIndicator.backgroundResource = R.drawable.shape_blue_gradient_radius_2
            }
        }
    }
}
