package com.sina.lottery.base.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils

/**
 * By default the dialog is centered, wraps its width, takes its height from ScreenUtils.getScreenWidth() and dims at 0.8.
 */
interface DialogConfig {

    fun getLayoutId(): Int

    fun initView(view: View)

    fun gravity(): Int {
        return Gravity.CENTER
    }

    fun width(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun height(): Int {
        return ScreenUtils.getScreenWidth()
    }

    fun dimAmount(): Double {
        return 0.8
    }
}
