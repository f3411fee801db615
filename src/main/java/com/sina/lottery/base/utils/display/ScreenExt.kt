package com.sina.lottery.base.utils.display

import android.content.Context

/**
 * A size of the 750 px design draft in this screen's pixels, as ScreenUtils.designPxToPx.
 */
fun Context.designPxToPx(designPx: Int): Int = ScreenUtils.designPxToPx(this, designPx)
