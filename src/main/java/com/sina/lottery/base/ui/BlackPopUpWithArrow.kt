/*
 * A popup that shows one line of text placed at the top of its anchor and centred horizontally on
 * it. An outside touch dismisses it.
 */
package com.sina.lottery.base.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.sina.lottery.base.R
import razerdp.basepopup.BasePopupWindow

class BlackPopUpWithArrow(private val context: Context) : BasePopupWindow(context) {
    private var contentView: TextView? = null

    init {
        setContentView(R.layout.popup_top_with_arrow)
    }

    /**
     * contentView is still null before onViewCreated, so text set earlier is lost.
     */
    fun setContentText(text: String) {
        contentView?.text = text
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        this.contentView = contentView.findViewById(R.id.tvContent)

        // 顶部且水平居中
        setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)

        // 相对锚点
        setPopupGravityMode(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)

        setOutSideDismiss(true)

        // Colour 0 is fully transparent, so the popup's background mask is not visible.
        setBackgroundColor(0)
    }
}
