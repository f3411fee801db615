/*
 * Renders one coupon card from a DiscountCouponBean. setCoupon fills the amount block first and
 * then the source tag and the descriptive rows. Each optional row is set explicitly to VISIBLE
 * with text or to GONE, so calling setCoupon again on the same view overwrites what the previous
 * coupon showed.
 */
package com.sina.lottery.gai.pay.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.sina.lottery.base.utils.rank_utils.*
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewDisountInfoBinding
import com.sina.lottery.gai.pay.entity.DiscountCouponBean

class DiscountInfoView @JvmOverloads constructor(val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(ctx, attrs, defStyleAttr) {
    private val binding = DataBindingUtil.inflate<ViewDisountInfoBinding>(
        LayoutInflater.from(ctx),
        R.layout.view_disount_info, this, true
    )

    /**
     * Maps the source type code to a background. Codes "1" and "4" share the same red shape, "2"
     * uses the green shape and "3" uses the blue one. Any other code keeps the current background,
     * and the label text falls back to "" when sourceTypeCn is null.
     */
    private fun bindSourceTag(sourceType: String, sourceTypeCn: String?) {
        val drawableId = when (sourceType) {
            "1" -> {
                R.drawable.shape_ff6666_9_lt_rb
            }
            "2" -> {
                R.drawable.shape_59b054_9_lt_rb
            }
            "3" -> {
                R.drawable.shape_3580ff_9_lt_rb
            }
            "4" -> {
                R.drawable.shape_ff6666_9_lt_rb
            }
            else -> {
                null
            }
        }
        drawableId?.apply {
            binding.tvSource.background = ContextCompat.getDrawable(ctx, this)
        }
        binding.tvSource.text = sourceTypeCn ?: ""
    }

    private fun bindCouponInfo(bean: DiscountCouponBean, isUse: Boolean) {
        //设置来源
        val sourceType = bean.couponSrcType ?: return
        bindSourceTag(sourceType,bean.couponSrcTypeCn)


        if (bean.couponTypeCn.isNullOrBlank()) {
            binding.tvType.visibility = View.GONE
        } else {
            binding.tvType.visibility = View.VISIBLE
            binding.tvType.text = bean.couponTypeCn
        }
        binding.tvDate.text = if (isUse) {
            if (bean.useDateDesc.isNullOrBlank().not()) bean.getDateDesc else ""
        } else {
            if (bean.getDateDesc.isNullOrBlank().not()) bean.useDateDesc else ""
        }

        if (bean.couponChannelLimitDesc.isNullOrBlank()) {
            binding.tvChannel.visibility = View.GONE
        } else {
            binding.tvChannel.visibility = View.VISIBLE
            // Only the channel row adds a fixed prefix to its text. The product row on the next
            // lines shows its description as it is.
            binding.tvChannel.text = "适用终端：${bean.couponChannelLimitDesc}"
        }

        if (bean.leagueLimitDesc.isNullOrBlank()) {
            binding.tvLeague.visibility = View.GONE
        } else {
            binding.tvLeague.visibility = View.VISIBLE
            binding.tvLeague.text = bean.leagueLimitDesc
        }

        if (bean.couponProductLimitDesc.isNullOrBlank()) {
            binding.tvProduct.visibility = View.GONE
        } else {
            binding.tvProduct.visibility = View.VISIBLE
            binding.tvProduct.text = "${bean.couponProductLimitDesc}"
        }
    }

    /**
     * Joins the value and the unit into one string, for example a value of 20 followed by the unit
     * text. The amount view is hidden only if the joined string is blank.
     */
    private fun setNumBlock(bean: DiscountCouponBean) {
        val resultValue = StringBuffer()
        resultValue.append(bean.couponValue)
        resultValue.append(bean.couponUnit)

        if (resultValue.toString().isBlank()) {
            binding.tvNum.visibility = View.GONE
        } else {
            binding.tvNum.visibility = View.VISIBLE
            binding.tvNum.text = resultValue
            // Coupon type "4" shows the number at 32sp with no further styling. Every other type
            // starts at 16sp and then goes through setRankTextWithSize with 2f.
            if (bean.couponType == "4") {
                binding.tvNum.textSize = 32f
            } else {
                binding.tvNum.textSize = 16f
                setRankTextWithSize(binding.tvNum, resultValue.toString(), 2f)
            }
        }
        if (bean.couponUnitExtra.isNullOrBlank()) {
            binding.tvUnitExtra.visibility = View.GONE
        } else {
            binding.tvUnitExtra.visibility = View.VISIBLE
            binding.tvUnitExtra.text = bean.couponUnitExtra
        }
    }

    /**
     * The amount block is set before bindCouponInfo, so it is updated even when bindCouponInfo
     * returns early on a null source type.
     */
    fun setCoupon(entity: DiscountCouponBean, isUse: Boolean) {
        setNumBlock(entity)
        bindCouponInfo(entity, isUse)
    }

}
