/*
 * A FrameLayout that inflates view_dc_zhanji into itself through data binding and lets callers
 * fill its two text fields.
 */
package com.sina.lottery.gai.expert.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewDcZhanjiBinding

class ExpertDcZJView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {
    private val binding: ViewDcZhanjiBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.view_dc_zhanji,
            this,
            true
        )
    }

    /**
     * num goes to firstText and title to secondText; the view keeps no other state.
     */
    fun setNumAndTitle(num: String, title: String) {
        binding.firstText.text = num
        binding.secondText.text = title
    }
}
