/*
 * Inflates the view_play layout and attaches it to this FrameLayout at construction; the view has
 * no methods of its own, so all of its content comes from that layout.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ViewPlayBinding

class MatchLiveView @JvmOverloads constructor(
    val ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attributeSet, defStyleAttr) {

    private val binding = DataBindingUtil.inflate<ViewPlayBinding>(
        LayoutInflater.from(ctx),
        R.layout.view_play, this, true
    )
}
