/*
 * Shows an icon loaded from a URL together with a name, using the inflated view_icon_and_name
 * layout.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ViewIconAndNameBinding

class IconAndNameView @JvmOverloads constructor(
    val ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attributeSet, defStyleAttr) {

    val binding: ViewIconAndNameBinding = DataBindingUtil.inflate<ViewIconAndNameBinding>(
        LayoutInflater.from(ctx),
        R.layout.view_icon_and_name, this, true
    )

    /**
     * Loads url into expertIcon through FrescoHelper and sets name as the text, so each call
     * replaces both.
     */
    fun setIconAndName(url: String, name: String) {
        FrescoHelper.setImageUriString(binding.expertIcon, url)
        binding.expertName.text = name
    }
}
