/*
 * Shows the sports-VIP header: the user's avatar and name, a membership status line and a pay
 * button whose text follows the status. bind stores the dialog image, the savings figure and the
 * pay listener, then calls updateStatus. updateStatus sets up the user row first and then picks
 * one status layout from the status string. The non-VIP layout reads allSaveNum when it is called,
 * so bind must store that value before it calls updateStatus.
 */
package com.sina.lottery.gai.vip.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewVipMyTopBinding
import com.sina.lottery.gai.vip.entity.VipStateBean
import com.sina.lottery.user.base.UserService

class SportVipTopView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle) {

    val binding: ViewVipMyTopBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_vip_my_top, this, true)

    /**
     * Savings figure put into the non-VIP prompt; it stays empty until bind runs.
     */
    private var allSaveNum: String = ""

    /**
     * Image for the savings dialog; while it is empty, tapping the prompt does nothing.
     */
    private var computerTip: String = ""
    private var clickListener: OnClickListener? = null

    fun bind(
        computerTip: String?,
        allSaveNum: String,
        statusStr: String,
        bean: VipStateBean?,
        payListener: OnClickListener
    ) {
        // Only a non-empty value replaces the stored tip, so a later bind with null or "" keeps
        // the earlier image.
        if (!computerTip.isNullOrEmpty())
            this.computerTip = computerTip
        this.clickListener = payListener
        this.allSaveNum = allSaveNum

        updateStatus(statusStr, bean)
    }

    fun showLoggedOutState() {
        showNonVipState()
    }

    fun setInUse(vipStateBean: VipStateBean) {
        binding.apply {
            tvArriveNum.visibility = View.GONE
            tvNop.visibility = View.VISIBLE
            // Swaps the savings prompt for the expiry date in yyyy.MM.dd form, followed by the
            // expiry label.
            val expireTime = DateUtil.formatTimestamp(vipStateBean.expireTime, "yyyy.MM.dd")
            tvNop.text = "$expireTime 到期"
            tvPay.text = "去续费"
        }
    }

    /**
     * 未开通状态
     */
    private fun showNonVipState() {
        binding.apply {
            tvArriveNum.visibility = View.VISIBLE
            tvNop.visibility = View.GONE
            tvPay.text = "去开通"
            tvArriveNum.text = "竞技彩会员，立省${allSaveNum}炮弹"
            // The listener is set again on each call; a tap opens the dialog only if a tip was
            // stored.
            tvArriveNum.setOnClickListener {
                showComputerDialog()
            }
        }
    }

    /**
     * Status "0" shows the non-VIP prompt, "1" shows the expiry date, "2" shows expired, "-1"
     * shows the same layout as non-VIP, and any other value hides the whole view. With "1" and a
     * null bean, the status widgets keep their previous contents.
     */
    fun updateStatus(statusStr: String, bean: VipStateBean?) {
        setUserInfo(statusStr)
        when (statusStr) {
            "0" -> refreshNonVip()
            "1" -> bean?.let { setInUse(it) }
            "2" -> showExpiredState()
            "-1" -> showLoggedOutState()
            else -> visibility = View.GONE
        }
    }

    fun refreshNonVip() {
        if (binding == null) {
            return
        }
        showNonVipState()
    }

    /**
     * 过期状态
     */
    fun showExpiredState() {
        binding.apply {
            tvArriveNum.visibility = View.GONE
            tvNop.visibility = View.VISIBLE
            tvNop.text = "已过期"
            tvPay.text = "去续费"
        }
    }

    private fun setUserInfo(status: String) {
        if (status == "-1") {
            binding.tvAccount.text = "去登录"
            // For the logged-out status, tapping the name or the avatar starts login only when the
            // router's user service reports no logged-in user.
            binding.tvAccount.setOnClickListener { checkLogin() }
            binding.ivHeader.setOnClickListener { checkLogin() }
        } else {
            // Avatar and name are read from a new UserService on each call, and the avatar also
            // receives the status string.
            val userService = UserService()
            val imageUrl = userService.iconUrl
            binding.ivHeader.bindData(imageUrl, status)
            binding.tvAccount.text = userService.username
        }

        // The listener is looked up at click time, so a later bind changes what the pay button
        // does.
        binding.tvPay.setOnClickListener {
            clickListener?.onClick(it)
        }
    }

    private fun checkLogin() {
        val userService = RouterUtils.getUserService()
        if (!userService.isLoggedIn) {
            RouterUtils.toLogin()
        }
    }

    fun showComputerDialog() {
        if (computerTip.isEmpty()) return
        context?.let {
            VipComputerDialog(it).apply {
                loadImage(computerTip)
            }?.show()
        }
    }
}
