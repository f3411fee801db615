/*
 * Custom View that draws its whole bar in onDraw from leftNum, rightNum, the two side colours and
 * two split colours. Each public property setter calls invalidate, so changing one redraws. The
 * split colours have no such setter, so setFirstColors and setSecondColors store the split colour
 * first and then set the side colour, whose setter triggers the redraw that picks up both.
 */
package com.sina.lottery.gai.vip.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Two-sided bar of an expert forecast: the left and right shares of the width follow leftNum and
 * rightNum, each side in its own colour with a thin split stripe where the sides meet.
 */
class ForecastFlagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var leftSplitColor = 0
    private var rightSplitColor = 0

    var leftNum: Float = 50f
        set(value) { field = value; invalidate() }
    var rightNum: Float = 50f
        set(value) { field = value; invalidate() }
    var leftColor: Int = 0xFFCCCCCC.toInt()
        set(value) { field = value; invalidate() }
    var rightColor: Int = 0xFFCCCCCC.toInt()
        set(value) { field = value; invalidate() }

    fun setFirstColors(color: Int, splitColor: Int) {
        leftSplitColor = splitColor
        leftColor = color
    }

    fun setSecondColors(color: Int, splitColor: Int) {
        rightSplitColor = splitColor
        rightColor = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = leftNum + rightNum
        val w = width.toFloat()
        val h = height.toFloat()
        // leftW is the left side's share of the width. With leftNum 30, rightNum 70 and width 200
        // it is 60; when both are zero it is half the width.
        val leftW = if (total > 0) w * leftNum / total else w / 2
        // The stripe is a quarter of the height wide, for example 8 pixels on a 32-pixel bar.
        val split = h / 4
        paint.color = leftColor
        canvas.drawRect(0f, 0f, leftW, h, paint)
        paint.color = rightColor
        canvas.drawRect(leftW, 0f, w, h, paint)
        // A split colour of 0, the initial value, draws no stripe on that side.
        if (leftSplitColor != 0) {
            paint.color = leftSplitColor
            // The left stripe ends at the boundary and is clamped at 0, so a left side narrower
            // than the stripe is covered entirely.
            canvas.drawRect((leftW - split).coerceAtLeast(0f), 0f, leftW, h, paint)
        }
        if (rightSplitColor != 0) {
            paint.color = rightSplitColor
            // The right stripe starts at the boundary and is clamped at the view's width.
            canvas.drawRect(leftW, 0f, (leftW + split).coerceAtMost(w), h, paint)
        }
    }
}
