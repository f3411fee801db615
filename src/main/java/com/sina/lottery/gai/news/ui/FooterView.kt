/*
 * Inflates the footer_more layout into itself and switches between two looks. In the unselected
 * look it shows the stored title. In the selected look it shows a fixed prompt and marks the icon
 * and container as selected. updateTitle stores a new title and then resets to the unselected
 * look, so the new text shows right away.
 */
package com.sina.lottery.gai.news.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.FooterMoreBinding

class FooterView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * This is the default text for the unselected look. Only a non-null argument to updateTitle
     * replaces it.
     */
    var title: String = "查看更多"
    val binding: FooterMoreBinding

    init {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.footer_more, this, true)
    }

    fun updateTitle(title: String?) {
        title?.let {
            this.title = it
        }
        updateState(false)
    }

    /**
     * Sets height to fill the parent and width to wrap content, then reassigns the params so the
     * view lays out again. It does nothing while layoutParams is still null.
     */
    fun resetLayoutParams() {
        layoutParams?.let {
            it.height = LayoutParams.MATCH_PARENT
            it.width = LayoutParams.WRAP_CONTENT
            layoutParams = it
        }
    }

    /**
     * The selected flag drives the text, icon and container together, so they always show the same
     * look.
     */
    fun updateState(selected: Boolean) {
        if (selected) {
            binding.text.text = "松开跳转"
            binding.icon.isSelected = true
            binding.container.isSelected = true
        } else {
            binding.text.text = title
            binding.icon.isSelected = false
            binding.container.isSelected = false
        }
    }
}
