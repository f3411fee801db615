/*
 * Compound ConstraintLayout that inflates custom_number_doc_item through a private binding and
 * shows a numbered document's title, game type with issue, and prices. bindData fills every field.
 * Coupon price and the two display flags default, so callers can omit them.
 */
package com.sina.lottery.common.ui.doc

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.bitmap.PriceBinder
import com.sina.lottery.common.databinding.CustomNumberDocItemBinding

class NumberDocView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {
    private val binding: CustomNumberDocItemBinding = DataBindingUtil.inflate(
        LayoutInflater.from(ctx),
        R.layout.custom_number_doc_item,
        this,
        true
    )

    fun bindData(
        docTitle: String?,
        gameType: String?,
        issueNo: String,
        docPrice: String?,
        couponPrice: String? = null,
        isThumbnail: Boolean? = false,
        isDashed: Boolean? = false
    ) {
        binding.docTitleText.text = if (docTitle.isNullOrBlank()) "" else docTitle
        // For example, gameType "A" with issueNo "2301" gives "A 2301期". A blank gameType hides
        // the issue number too.
        binding.gameTypeIssueText.text =
            if (gameType.isNullOrBlank()) "" else "$gameType ${issueNo}期"
        // The nullable thumbnail and dashed flags are passed to PriceBinder unchanged. Both
        // default to false.
        PriceBinder.bindPriceViews(
            binding.tvDocPrice,
            binding.tvCouponPrice,
            docPrice,
            couponPrice,
            isThumbnail,
            isDashed
        )
    }

}
