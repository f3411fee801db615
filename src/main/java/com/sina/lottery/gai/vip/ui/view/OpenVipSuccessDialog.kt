/*
 * Shows a dialog after a VIP purchase succeeds, with an expiry line and a confirm button that
 * closes it. initView finds both text views, so setExpireTime only changes the text once initView
 * has run; before that, tvExpire is null and the call does nothing.
 */
package com.sina.lottery.gai.vip.ui.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.sina.lottery.base.dialog.BaseDialog
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.gai.R

/**
 * 开通成功弹窗
 */
class OpenVipSuccessDialog(context: Context) : BaseDialog(context) {

    private var tvExpire: TextView? = null
    private var tvConfirm: TextView? = null

    override fun getHeight(): Int {
        // The height is 320 design pixels, converted to device pixels by ScreenUtils.
        return ScreenUtils.designPxToPx(context, 320)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_open_vip_success
    }

    override fun initView(rootView: View) {
        tvExpire = rootView.findViewById(R.id.tvExpire)
        tvConfirm = rootView.findViewById(R.id.tvConfirm)
        tvConfirm?.setOnClickListener {
            dismiss()
        }

        // A tap outside the dialog does not close it.
        canceledOnTouchOutsideS = false
    }

    /** 设置到期时间 */
    fun setExpireTime(vipValidData: String): OpenVipSuccessDialog {
        // The string resource is used as a format pattern, and the expiry date fills its
        // placeholder.
        tvExpire?.text = context.getString(R.string.vip_expire_time).format(vipValidData)
        return this@OpenVipSuccessDialog
    }

}
