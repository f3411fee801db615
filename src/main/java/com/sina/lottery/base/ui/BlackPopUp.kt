/*
 * A popup that shows a single hint text from the black_text_hint layout and is dismissed by an
 * outside touch.
 */
package com.sina.lottery.base.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.sina.lottery.base.R
import razerdp.basepopup.BasePopupWindow

class BlackPopUp(private val context: Context) : BasePopupWindow(context) {

    private var hintView: TextView? = null

    init {
        setContentView(R.layout.black_text_hint)
    }

    /**
     * hintView is assigned in onViewCreated, so calling this earlier does nothing.
     */
    fun setHintText(text: String) {
        hintView?.text = text
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        hintView = view.findViewById(R.id.tvHint)
        setOutSideDismiss(true)
    }



}
