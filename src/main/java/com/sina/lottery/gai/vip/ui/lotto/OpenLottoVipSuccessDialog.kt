/*
 * Dialog that confirms the lotto VIP was opened. Its height is 320 design pixels scaled to the
 * screen, it cannot be cancelled by touching outside, and its close button dismisses it.
 * `setValidTime` only takes effect after `initView` has found the text view, and it returns the
 * dialog so `show()` can be chained.
 */
package com.sina.lottery.gai.vip.ui.lotto

import android.content.Context
import android.view.View
import android.widget.TextView
import com.sina.lottery.base.dialog.BaseDialog
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.gai.R

class OpenLottoVipSuccessDialog(context: Context) : BaseDialog(context) {

    private var closeButton: TextView? = null
    private var validTimeText: TextView? = null

    override fun getHeight(): Int {
        return ScreenUtils.designPxToPx(context, 320)
    }

    override fun initView(rootView: View) {
        validTimeText = rootView.findViewById(R.id.open_lotto_vip_time)
        closeButton = rootView.findViewById(R.id.open_lotto_vip_close)
        closeButton?.setOnClickListener {
            dismiss()
        }
        canceledOnTouchOutsideS = false
    }

    /**
     * Puts the date into the `vip_expire_time` format string and wraps the result in dashes.
     */
    fun setValidTime(vipValidData: String): OpenLottoVipSuccessDialog {
        val format = context.getString(R.string.vip_expire_time)
        val timeString = String.format(format, vipValidData)
        validTimeText?.text = "- $timeString -"
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_lotto_vip_open_success
    }
}
