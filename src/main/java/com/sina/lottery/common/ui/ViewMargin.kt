package com.sina.lottery.common.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.base.utils.display.StatusBarUtils

/**
 *设置沉浸式布局
 */
fun  BaseActivity.applyImmersiveStatus(){

    StatusBarUtils.setTransparentStatusBar(this)
    StatusBarUtils.setStatusBar(this,true, Color.WHITE)

}

@JvmName("applyImmersiveStatusTo")
fun applyImmersiveStatus(activity: BaseActivity) = activity.applyImmersiveStatus()

fun View.setMarginTopWithStatusBar(value:Float=0.0f){

    // If the status bar height is 0 or less, the margin is left untouched.
    if (ScreenUtils.getStatusBarHeight() > 0) {
        val lp = this.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {

            // The status bar height is already in pixels; only the extra value goes through SizeUtils.dp2px.
            // For example, a 72 px bar plus the converted value gives the top margin.
            val height=ScreenUtils.getStatusBarHeight()+SizeUtils.dp2px(value)
            lp.topMargin = height
            // The params are reassigned so that the change triggers a new layout.
            this.layoutParams = lp
        }
    }
}

/**
 * 设置navigationbar
 */
fun View.setMarginTop(){

    if (ScreenUtils.getStatusBarHeight() > 0) {

        // This works only when the view has a fixed height. For MATCH_PARENT (-1) or WRAP_CONTENT
        // (-2), the total comes out one or two pixels short of the bar height.
        val total=ScreenUtils.getStatusBarHeight()+this.layoutParams.height


        LogUtils.dTag("mrq","total"+total+"--view"+this.layoutParams.height+"status"+ScreenUtils.getStatusBarHeight())
        (this.parent as ViewGroup).apply {
            val lp=this.layoutParams
            lp.height = total
            this.layoutParams = lp
        }

    }

}

/**
 * 为沉浸式设置跟多的高度
 */

fun View.setMarginTopBigger(){

    if (ScreenUtils.getStatusBarHeight() > 0) {
        val lp = this.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {

            // This is a fixed 7 converted by SizeUtils.dp2px and added below the status bar height.
            val setWidth=7f
            val height=ScreenUtils.getStatusBarHeight()+SizeUtils.dp2px(setWidth)
            lp.topMargin = height
            this.layoutParams = lp
        }
    }
}
