/*
 * Top card for the user's VIP status. bind stores a pay click listener and calls updateStatus,
 * which first sets up the user row and pay clicks and then switches the labels by a status code.
 * The codes are "-1" logged out, "0" never purchased, "1" in use and "2" expired, and any other
 * code hides the whole view. Taps on the login text or avatar open login only for a logged-out
 * user, and taps on the pay text go to whatever listener bind stored.
 */
package com.sina.lottery.gai.vip.ui.view.lotto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLottoVipMyTopBinding
import com.sina.lottery.gai.vip.entity.lotto.LottoVipStateBean
import com.sina.lottery.user.base.UserService

class LottoVipTopView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {
    val binding: ViewLottoVipMyTopBinding

    /**
     * Set by bind; if updateStatus runs before bind, pay taps do nothing.
     */
    private var payListener: View.OnClickListener? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.view_lotto_vip_my_top,
            this,
            true
        )
    }

    fun showExpired() {
        binding?.let { b ->
            b.userNumTextView.visibility = GONE
            b.vipDateTextView.visibility = VISIBLE
            b.vipDateTextView.text = "已过期"
            b.payTextView.text = "去续费"

        }
    }

    fun showNeverPurchased() {
        binding?.let { b ->
            showOpenState()
        }
    }

    /**
     * Shared by the logged-out and never-purchased states: shows the user count in place of a date
     * and labels the button to open membership.
     */
    private fun showOpenState() {
        binding?.let { b ->
            b.userNumTextView.visibility = VISIBLE
            b.vipDateTextView.visibility = GONE
            b.payTextView.text = "去开通"
        }
    }

    fun showLoggedOut() {
        showOpenState()
    }

    private fun onUserInfoClick(v: View?) {
        checkLogin()
    }

    private fun onPayClick(v: View?) {
        payListener?.onClick(v)
    }

    private fun setUserInfo(resultStr: String) {
        // Login clicks are attached only in the logged-out branch. For other codes, the avatar
        // gets the icon and the status string, and the name comes from UserService.
        if (resultStr == "-1") {
            binding?.let { b ->
                b.userNameVta.text = "去登录"
                b.userNameVta.setOnClickListener {
                    onLoginClick(it)
                }
                b.lotteryUserHeadView.setOnClickListener {
                    onUserInfoClick(it)
                }
            }

        } else {
            val us = UserService()
            binding?.let { b ->

                b.lotteryUserHeadView.bindData(us.iconUrl, resultStr);
                b.userNameVta.text = us.username;
            }

        }
        // Wired for every status code, so the pay text always routes to payListener.
        binding?.payTextView?.setOnClickListener {
            onPayClick(it)
        }
    }

    private fun onLoginClick(it: View?) {
        checkLogin()

    }

    private fun checkLogin() {
        if (!RouterUtils.getUserService().isLoggedIn) {
            RouterUtils.toLogin();
        }
    }

    /**
     * 设置按钮点击事件
     */
    fun bind(statusStr: String, bean: LottoVipStateBean?, payListener: OnClickListener) {
        this.payListener = payListener
        updateStatus(statusStr, bean)
    }

    public fun updateStatus(statusStr: String, bean: LottoVipStateBean?) {
        setUserInfo(statusStr)
        // For status "1" with a null bean, no labels are changed.
        when (statusStr) {
            "-1" -> {
                // 未登录
                showLoggedOut();
            }

            "0" -> {
                // 从未购买过
                showNeverPurchased();
            }

            "1" -> {
                // 正在使用
                bean?.let { e ->
                    setInUse(e)
                }
            }

            "2" -> {
                // 已过期
                showExpired()
            }

            else -> visibility = GONE
        }
    }

    public fun setInUse(vipStateBean: LottoVipStateBean) {
        binding?.let { b ->
            b.userNumTextView.visibility = GONE
            b.vipDateTextView.visibility = VISIBLE
            // The expiry timestamp becomes a dotted year-month-day string, and the pay button
            // switches to the renewal label.
            val date = DateUtil.formatTimestamp(vipStateBean.expireTime, "yyyy.MM.dd")
            b.vipDateTextView.text = "$date 到期"
            b.payTextView.text = "去续费"
        }


    }


}
