/*
 * Draws a VIP purchase bar that works in one of two modes, chosen by configure. In open-VIP mode
 * the agreement row is hidden, and a tap on the buy bar checks login at that moment. A logged-in
 * user is reported and passed to vipClickListener; anyone else is reported with "-1" and sent to
 * the login route. In pay mode the agreement row is shown and its checkbox and link are wired. A
 * tap then needs the checkbox selected before it reports and calls payClickListener; otherwise it
 * shows a toast. Prices are optional, and a null price leaves its text as it was.
 */
package com.sina.lottery.gai.vip.ui.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewOpenVipBinding
import com.sina.lottery.gai.vip.reportVipState
import com.sina.lottery.gai.utils.frame.WebPageIntentBuilder
import com.sina.lottery.user.base.UserService

class OpenVipView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle) {

    val binding = DataBindingUtil.inflate<ViewOpenVipBinding>(
        LayoutInflater.from(ctx),
        R.layout.view_open_vip,
        this,
        true
    )

    /// 添加点击监听
    private fun addClickListener() {
        // The checkbox keeps its state in isSelected, which the buy bar's pay branch reads when
        // tapped.
        binding?.let { vb ->
            vb.ckProtocol.setOnClickListener {
                vb.ckProtocol.isSelected = !vb.ckProtocol.isSelected
            }

            // Opens the membership agreement in a web page titled from the string resource.
            vb.tvProtocol.setOnClickListener {
                WebPageIntentBuilder(context)
                    .title(R.string.membership_service_agreement)
                    .url("https://vip.example/ai/app/premium_protocal.d.html")
                    .execute()
            }
        }
    }

    /**
     * 设置界面
     *
     * @param bOpenVip 是否为开通会员模式（为 true 时隐藏协议）
     * @param oldPrice 原始价格
     * @param nowPrice 现在价格
     * @param vipClickListener 开通会员按钮点击
     * @param payClickListener 支付按钮点击
     */
    fun configure(
        bOpenVip: Boolean,
        oldPrice: String?,
        nowPrice: String?,
        vipClickListener: OnClickListener?,
        payClickListener: OnClickListener?
    ) {
        // The click lambda captures this UserService, so the login check runs at tap time, not
        // when configure is called.
        val userService = UserService()

        binding.let { vb ->
            if (bOpenVip) {
                vb.linProtocol.visibility = View.GONE
            } else {
                vb.linProtocol.visibility = View.VISIBLE
                // The agreement listeners are wired only in pay mode, and a repeat call just sets
                // them again.
                addClickListener()
            }

            // setOnClickListener replaces any earlier listener, so the buy bar follows the mode
            // and listeners from the latest configure call.
            vb.rlBuyBar.setOnClickListener {
                if (bOpenVip) {
                    if (userService.isLoggedIn()) {
                        reportVipState(
                            ctx,
                            "vipGuide_purchase_btn_click",
                            null,
                            true
                        )

                        // 开通会员
                        vipClickListener?.onClick(it)
                    } else {
                        // A logged-out tap is reported with "-1" and false, and no listener is
                        // called.
                        reportVipState(
                            ctx,
                            "vipGuide_purchase_btn_click",
                            "-1",
                            false
                        )

                        RouterUtils.navigateToUrl("/user/login")
                    }

                } else {
                    // Paying needs the agreement checkbox selected; a tap without it only shows
                    // the toast.
                    if (vb.ckProtocol.isSelected) {
                        reportVipState(
                            ctx,
                            "vipPay_purchase_btn_click",
                            null,
                            true
                        )

                        // 支付
                        payClickListener?.onClick(it)
                    } else {
                        // The toast text is a fixed prefix followed by the agreement string
                        // resource.
                        ToastUtil.showShortToast(ctx, "请勾选" + ctx.getString(R.string.vip_agreement))
                    }
                }
            }

            if (oldPrice != null) {
                setOldPrice(oldPrice)
            }

            if (nowPrice != null) {
                setNowPrice(nowPrice)
            }
        }
    }

    private fun setOldPrice(oldPrice: String) {
        binding?.tvOldPrice?.let { tv ->
            tv.text = "原价：${oldPrice}炮弹"
            // The strike-through flag is OR'd in, so the text view's other paint flags stay as
            // they were.
            tv.paintFlags = tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    private fun setNowPrice(nowPrice: String) {
        binding.tvPrice.text = "${nowPrice}炮弹"
    }
}
