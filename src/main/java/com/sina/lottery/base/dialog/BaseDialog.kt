package com.sina.lottery.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.sina.lottery.base.R

/**
 * A dialog laid out by its DialogConfig: the layout is inflated and handed to initView when the
 * dialog is first shown.
 */
abstract class BaseDialog(context: Context) : Dialog(context, R.style.CustomeDialog), DialogConfig {

    /**
     * Whether a touch outside closes the dialog.
     */
    var canceledOnTouchOutsideS = true

    /**
     * Override this to size the dialog by something other than height() from DialogConfig.
     */
    open fun getHeight(): Int = height()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(getLayoutId(), null)
        setContentView(view)
        initView(view)
        // This is read only here, in onCreate on the first show, so canceledOnTouchOutsideS must
        // be set before then.
        setCanceledOnTouchOutside(canceledOnTouchOutsideS)
        window?.let {
            it.setGravity(gravity())
            it.setLayout(width(), getHeight())
            it.setDimAmount(dimAmount().toFloat())
        }
    }
}
