/*
 * Fills the service card for a given VIP state. For states "1" and "2" it tracks a show event and
 * displays the service phone title. When the config has a number, it shows that number and makes
 * it tap-to-dial with a click event. For any other state, only the service text changes, to a
 * not-open message.
 */
package com.sina.lottery.gai.vip.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.IntentUtils
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewVipBenefitThreeBinding
import com.sina.lottery.gai.vip.entity.VipConfigBean

class VipViewBenefit3 @JvmOverloads constructor(
    @field:SuppressLint(
        "StaticFieldLeak"
    ) val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(ctx, attrs, defStyleAttr) {
    val binding: ViewVipBenefitThreeBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.view_vip_benefit_three,
            this,
            true
        )

    /**
     * The state strings "1" and "2" match those treated as VIP by the other benefit views.
     */
    fun updateService(state: String, vipConfigBean: VipConfigBean) {
        when (state) {
            "1", "2" -> {
                EventTracker.onEvent(ctx, "vipCenter_service_show", state)
                binding.serviceTitleText.text = ctx.getString(R.string.vip_dialog_phone)
                val serviceTel = vipConfigBean.serviceTel
                // A null number leaves the service text and any earlier click listener unchanged.
                if (serviceTel != null) {
                    binding.serviceText.text = serviceTel
                    binding.serviceText.setOnClickListener { v ->
                        EventTracker.onEvent(
                            ctx,
                            "vipCenter_service_click",
                            state
                        )
                        // The dial intent opens the dialer with the number filled in. It is
                        // started from ctx, the context this view was built with.
                        ctx.startActivity(IntentUtils.getDialIntent(serviceTel))
                    }
                }
            }
            else -> {
                // Here only the text is replaced. The title and any click listener set by an
                // earlier VIP call stay as they were.
                binding.serviceText.text = ctx.getString(R.string.vip_benefit_service_not_open)
            }
        }
    }
}
