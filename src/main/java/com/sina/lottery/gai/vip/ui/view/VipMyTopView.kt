/*
 * Shows a member's VIP state in a header: bind fills the expiry line, avatar and nickname from a
 * VipStateBean and the current user, then wires the renew button. The layout is inflated into this
 * ConstraintLayout when the view is built, so bind can run any time after.
 */
package com.sina.lottery.gai.vip.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewVipMyTopBinding
import com.sina.lottery.gai.vip.entity.VipStateBean
import com.sina.lottery.user.base.UserService

class VipMyTopView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {


    val binding = DataBindingUtil.inflate<ViewVipMyTopBinding>(LayoutInflater.from(ctx), R.layout.view_vip_my_top, this, true)

    @SuppressLint("SetTextI18n")
    fun bind(vipStateBean: VipStateBean, listener: View.OnClickListener) {
        val stauts = vipStateBean.status
        // Status "1" shows the expiry date formatted as yyyy.MM.dd; "2" shows an expired label;
        // any other status leaves the text as it was.
        when (stauts) {
            "1" -> {
                binding.tvExpireTime.text = "${
                    DateUtil.formatTimestamp(
                        vipStateBean.expireTime,
                        "yyyy.MM.dd"
                    )
                } 到期"
            }

            "2" -> binding.tvExpireTime.text = "已过期"
        }

        val userService = UserService()
        val accountInfo = userService.iconUrl

        // A null status is passed to the avatar as "-1".
        binding.userHeader.bindData(accountInfo, vipStateBean.status ?: "-1")
        binding.tvNickname.text = userService.username

        binding.btnRenew.setOnClickListener {

            // The click is logged with the status before being handed to the caller's listener.
            EventTracker.onEventWithParam(ctx, "vipCenter_botRenew_btn_click", "state", vipStateBean.status)

            listener.onClick(it)
        }

    }

}
