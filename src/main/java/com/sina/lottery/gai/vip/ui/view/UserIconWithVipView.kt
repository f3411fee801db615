/*
 * Shows a user avatar with an optional VIP frame. bindData loads the avatar URL through
 * FrescoHelper, then maps the VIP state string to the frame: "1" shows it selected, "2" shows it
 * unselected, and any other value hides it.
 */
package com.sina.lottery.gai.vip.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewUserIconWithVipBinding

class UserIconWithVipView @JvmOverloads constructor(val ctx: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(ctx, attributeSet, defStyle) {
    /**
     * Nullable and mutable, so every access goes through a safe call.
     */
    var binding: ViewUserIconWithVipBinding? = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_user_icon_with_vip, this, true)

    private fun hideVipIcon() {
        binding?.apply {
            // frameImage is nullable in the binding, so it is checked before it is hidden.
            if (frameImage != null) {
                frameImage!!.visibility = View.GONE
            }
        }
    }

    private fun setVipIcon(vipState: String) {
        when(vipState){
            "1" -> {
                binding?.apply {
                    frameImage?.visibility = View.VISIBLE
                    frameImage?.isSelected = true
                }
            }
            "2" -> {
                binding?.apply {
                    frameImage?.visibility = View.VISIBLE
                    frameImage?.isSelected = false
                }
            }
            else -> {
                hideVipIcon()
            }
        }
    }

    fun bindData(userIcon: String?, vipStateStr: String) {
        loadAvatar(userIcon)
        setVipIcon(vipStateStr)
    }

    fun loadAvatar(userIcon: String?) {
        // A null or blank URL skips loading, which leaves whatever image the avatar view already
        // shows.
        if (!userIcon.isNullOrBlank()) {
            userIcon.apply {
                FrescoHelper.setImageUriString(binding?.avatarImage, userIcon)
            }
        }
    }

}
