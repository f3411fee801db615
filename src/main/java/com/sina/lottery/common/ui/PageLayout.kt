/*
 * Gives a view layout params that match the parent's width, with a height taken from the page
 * horizontal padding dimension after ScreenUtils.designPxToPx conversion.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.common.R

/**
 * 按页面水平边距设置 View 的布局参数，换算结果为 0 时高度取 400
 *
 * @param context
 * @param view 目标View
 */
fun setHorizontalPaddingLayout(context: Context,view:View){
   val paddingHorizontal=context.resources.getDimension(R.dimen.page_padding_horizontal) .toInt()
    val paddingValue=ScreenUtils.designPxToPx(context, paddingHorizontal)
    val width = ViewGroup.LayoutParams.MATCH_PARENT
    // A converted value of 0 falls back to a fixed height of 400. Any other value, such as 32, is
    // used as the height as it is.
    val params = FrameLayout.LayoutParams(width, if(paddingValue==0) 400 else paddingValue)
    view.layoutParams = params
}
