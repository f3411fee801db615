/*
 * A stepper view that shows one string of a list and lets the user move back and forward through
 * it. setData must be called first: it stores the list, position and size, wires leftLayout to
 * step back and middleLayout to step forward and, when showCenter is true, wires rightLayout to
 * report the current position. Both step handlers move currentPos by one inside 0..listSize-1.
 * Then showPosition redraws the title and the enabled state of both ends before the SelectListener
 * hears of the change.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ViewSelectWithLeftAndRightBinding

class SelectWithLeftAndRight @JvmOverloads constructor(val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(ctx, attrs, defStyleAttr) {
    private val tag = "SelectWithLeftAndRight"
    private val binding: ViewSelectWithLeftAndRightBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_select_with_left_and_right, this, true)
    var currentPos = 0
    var listSize = 0
    var list: List<String>? = null;
    /**
     * Does nothing at index 0, so the listener is only told about real moves.
     */
    private fun onLeftClick(listener: SelectListener, view: View) {
        LogUtils2.debug(tag, "click left")
        var pos = currentPos
        if (pos > 0) {
            currentPos = --pos
            showPosition(currentPos)
            if (currentPos in 0 until listSize) {
                listener.onPositionChanged(currentPos)
            }
        }
    }

    private fun onRightClick(listener: SelectListener, view: View) {
        LogUtils2.debug(tag, "click right")
        if (currentPos < listSize - 1) {
            currentPos = ++currentPos
            showPosition(currentPos)
            if (currentPos in 0 until listSize) {
                listener.onPositionChanged(currentPos)
            }
        }
    }

    private fun onCenterClick(listener: SelectListener, view: View) {
        LogUtils2.debug(tag, "click center")
        listener.onCenterClick(currentPos)
    }

    /**
     * Disables middleIcon and leftLayout at the first index; the else branch switches them back on
     * only when middleIcon is currently disabled, so the state is written only when it changes.
     */
    private fun updateLeftButtons() {
        if (currentPos <= 0) {
            binding.middleIcon.isEnabled = false
            binding.leftLayout.isClickable = false
            binding.leftLayout.isEnabled = false
        } else if (!binding.middleIcon.isEnabled) {
            binding.middleIcon.isEnabled = true
            binding.leftLayout.isClickable = true
            binding.leftLayout.isEnabled = true
        }
    }

    /**
     * Same scheme for the forward end, where rightIcon and middleLayout are turned off at the last
     * index. Example with three items: at index 2 they are off, and stepping back to 1 turns them
     * on again.
     */
    private fun updateRightButtons() {
        if (currentPos == listSize - 1) {
            binding.rightIcon.isEnabled = false
            binding.middleLayout.isClickable = false
            binding.middleLayout.isEnabled = false
        } else if (!binding.rightIcon.isEnabled) {
            binding.rightIcon.isEnabled = true
            binding.middleLayout.isClickable = true
            binding.middleLayout.isEnabled = true
        }
    }

    /**
     * position must be a valid index of a nonempty list, because list[position] is read before
     * showPosition can check the range.
     */
    fun setData(list: List<String>, position: Int, showCenter: Boolean, listener: SelectListener) {
        currentPos = position
        listSize = list.size
        this.list = list
        binding.leftLayout.setOnClickListener { onLeftClick(listener, it) }
        binding.middleLayout.setOnClickListener { onRightClick(listener, it) }
        binding.titleText.text = list[position]
        if (showCenter) {
            binding.leftIcon.visibility = VISIBLE
            binding.rightLayout.setOnClickListener { onCenterClick(listener, it) }
        } else binding.leftIcon.visibility = GONE
        showPosition(position)
    }

    /**
     * An out-of-range position only shows a short toast and leaves currentPos, the title and the
     * button states as they were.
     */
    fun showPosition(position: Int) {
        if (position in 0..listSize - 1) {
            currentPos = position
            updateLeftButtons()
            updateRightButtons()
            binding.titleText.text = list?.get(position)
        } else {
            ToastUtils.showShort("越界");
        }
    }

    interface SelectListener {
        fun onPositionChanged(position: Int)
        fun onCenterClick(position: Int);
    }
}
