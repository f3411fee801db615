/*
 * Keeps an ImageView in a CoordinatorLayout pinned beneath a DragSimpleDraweeView. The parent
 * calls onDependentViewChanged whenever that view moves or resizes, and the image is then shifted
 * by translation so it sits at the dependency's bottom edge, centred on it horizontally.
 */
package com.sina.lottery.common.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.sina.lottery.common.ui.DragSimpleDraweeView

class ImageViewBehavior : CoordinatorLayout.Behavior<ImageView> {
    constructor() : super()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun setMargins(layoutParams: CoordinatorLayout.LayoutParams, l: Int, t: Int, r: Int, b: Int) {
        layoutParams.leftMargin = l
        layoutParams.topMargin = t
        layoutParams.rightMargin = r
        layoutParams.bottomMargin = b
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ImageView, dependency: View): Boolean {
        return dependency is DragSimpleDraweeView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ImageView, dependency: View): Boolean {
        val bottom: Int = dependency.getBottom()
        // This is the dependency's horizontal centre minus half the child's width: for left 100,
        // right 300 and width 40 it gives 200 - 20 = 180.
        val marginLeft: Int = (dependency.getLeft() + dependency.getRight()) / 2 - (child.getWidth() / 2)
        child.setTranslationY(bottom.toFloat())
        child.setTranslationX(marginLeft.toFloat())
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: ImageView, layoutDirection: Int): Boolean {
        val params: CoordinatorLayout.LayoutParams = child.getLayoutParams() as CoordinatorLayout.LayoutParams
        // Margins are in pixels; every layout pass resets left, top and bottom to 0 and right to
        // 10 before the default layout runs.
        setMargins(params, 0, 0, 10, 0)
        child.requestLayout()
        return super.onLayoutChild(parent, child, layoutDirection)
    }

}
