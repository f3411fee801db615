/*
 * Shows a single title text in the inflated view_more_expert layout and strips a trailing '>' from
 * that title.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ViewMoreExpertBinding

class MoreView @JvmOverloads constructor(
    val ctx: Context,
    attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(ctx, attributeSet, defStyleAttr) {

    private val binding = DataBindingUtil.inflate<ViewMoreExpertBinding>(
        LayoutInflater.from(ctx),
        R.layout.view_more_expert, this, true
    )

    fun setTitle(title: String) {
        // For "More >" the text becomes "More"; if '>' appears but the trimmed title does not end
        // with it, as in "a>b", the text is left unchanged.
        if (title.contains(">")) {
            val trimmed = title.trim()
            if (trimmed[trimmed.lastIndex] == '>') {
                val subTitle = title.subSequence(0, title.length - 1)
                binding.tvMore.text = subTitle.trim()
            }
        } else {
            binding.tvMore.text = title
        }
    }
}
