/*
 * A ConstraintLayout that inflates view_title_with_red_dot and lets callers set its title text;
 * nothing here shows, hides or changes the red dot itself.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ViewTitleWithRedDotBinding

class TitleWithRedDotView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {
    private val binding: ViewTitleWithRedDotBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_title_with_red_dot, this, true)

    /**
     * Only the title text changes, and the caller must pass a non-null string.
     */
    fun setTitle(title: String) {
        binding.titleText.setText(title)
    }
}
