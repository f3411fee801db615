package com.sina.lottery.common.ui

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.graphics.drawable.ColorDrawable
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The common look of the bottom-sheet dialogs: no window background of its own (the content draws
 * its rounded panel) and, when a height in dp is given, the sheet opens at that height.
 */
object DialogStyleHelper {
    @JvmStatic
    @JvmOverloads
    fun applyStyle(dialog: BottomSheetDialog, peekHeightDp: Float = 0f) {
        // A transparent window lets the content's own rounded panel show at its corners.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        // A height of 0 or less leaves the behaviour's default peek height and state untouched.
        if (peekHeightDp > 0f) {
            dialog.behavior.peekHeight = SizeUtils.dp2px(peekHeightDp)
            // Collapsed is the state in which the sheet rests at the peek height.
            dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * The same look for a plain dialog: no window background, at the bottom, full width and, when a
     * height in dp is given, that high.
     */
    @JvmStatic
    fun applyStyle(dialog: Dialog, heightDp: Float) = initPopupWindow(dialog, heightDp)

    @JvmStatic
    fun initPopupWindow(dialog: Dialog, heightDp: Float) {
        // Without a window only the outside-touch setting is applied.
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            // Always full width. A height of 0 or less wraps the content.
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (heightDp > 0f) SizeUtils.dp2px(heightDp) else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog.setCanceledOnTouchOutside(true)
    }
}
