/*
 * Fills the second benefit card from a VipConfigBean. setContent formats the coupon count into the
 * subtitle and the money value into the title string, then loads the red-packet icon through
 * Fresco.
 */
package com.sina.lottery.gai.vip.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewVipBenefitTwoBinding
import com.sina.lottery.gai.vip.entity.VipConfigBean

class VipViewBenefit2 @JvmOverloads constructor(
    @field:SuppressLint(
        "StaticFieldLeak"
    ) val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(ctx, attrs, defStyleAttr) {
    /**
     * The layout is inflated and attached to this view during construction, so its child views
     * exist before setContent is called.
     */
    val binding: ViewVipBenefitTwoBinding = DataBindingUtil.inflate(
        LayoutInflater.from(ctx),
        R.layout.view_vip_benefit_two,
        this,
        true
    )

    fun setContent(vipConfigBean: VipConfigBean) {
        binding.subtitleText.text = String.format(ctx.getString(R.string.vip_item_2_sub_title), vipConfigBean.returnCouponNum)
        binding.valueText.text = String.format(ctx.getString(R.string.vip_item_2_title), vipConfigBean.returnMoney)
        FrescoHelper.setImageUriString(binding.iconImage, vipConfigBean.privilegeRedPacketUrl)
    }
}
