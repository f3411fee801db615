/*
 * Draws a view in grayscale by rendering it through a hardware layer whose paint applies a color
 * matrix with zero saturation.
 */
package com.sina.lottery.common.ui

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * 设置View置灰效果
 */
fun setViewMask(view: View) {
    val paint = Paint()
    val colorMatrix = ColorMatrix()
    colorMatrix.setSaturation(0f)
    paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
    view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}
