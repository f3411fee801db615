/*
 * Lets an image view be dragged by touch: a press records where the finger landed inside the view,
 * and each move past a small threshold shifts the view's bounds by that offset through layout().
 * The applied bounds are kept, and a flag reports whether the gesture moved the view.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.facebook.drawee.view.SimpleDraweeView

class DragSimpleDraweeView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleDraweeView(ctx, attrs, defStyleAttr) {

    /**
     * Set only during a drag move, so they stay null until the first drag.
     */
    var lastL: Int? = null
    var lastT: Int? = null
    var lastR: Int? = null
    var lastB: Int? = null

    /**
     * Press point in view coordinates; the view moves with the finger, so later moves keep
     * measuring against it.
     */
    var downX: Float? = null
    var downY: Float? = null

    private var dragging = false
    /**
     * Stays true after release until the next press.
     */
    fun isDragging() = dragging

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Super's result is ignored; while enabled, every event is consumed.
        super.onTouchEvent(event)
        if (isEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    dragging = false
                    downX = event.x
                    downY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    val offsetX = event.x - downX!!
                    val offsetY = event.y - downY!!

                    // Only start moving once the finger has travelled more than 10px
                    if (Math.abs(offsetX) > 10 || Math.abs(offsetY) > 10) {
                        dragging = true
                        // Shift all four edges by the same offset to keep the size, e.g. left 100
                        // with offsetX 15.4 gives 115.
                        lastL = (left + offsetX).toInt()
                        lastR = (right + offsetX).toInt()
                        lastT = (top + offsetY).toInt()
                        lastB = (bottom + offsetY).toInt()
                        layout(lastL!!, lastT!!, lastR!!, lastB!!)
                    }

                }

                MotionEvent.ACTION_UP -> {
                    isPressed = false
                }
                MotionEvent.ACTION_CANCEL -> {
                    isPressed = false
                }
            }
            return true
        }
        // A disabled view lets the event pass on.
        return false
    }
}
