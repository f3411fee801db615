/*
 * Compound FrameLayout that inflates custom_doc_item through data binding and fills it with a
 * document's title, game type, deadline and prices. bindData is the only entry point. It turns
 * null or blank text into empty strings and hands price display to PriceBinder, which uses the
 * same coupon flag that toggles the coupon tag.
 */
package com.sina.lottery.common.ui.doc

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.bitmap.PriceBinder
import com.sina.lottery.common.databinding.CustomDocItemBinding

class DocView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {
    /**
     * attachToRoot true adds the layout as a child of this view. The binding is public, so callers
     * can reach the child views directly.
     */
    val binding: CustomDocItemBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.custom_doc_item, this, true)

    private fun getNoticeText(noticeText: String?): String {
        // For example, "20:00" becomes " 20:00 截止", with a leading space. Null or blank gives an
        // empty string.
        return if (noticeText.isNullOrBlank()) "" else " $noticeText 截止"
    }

    fun bindData(
        docTitle: String?,
        gameType: String?,
        noticeText: String?,
        showCoupon: Boolean,
        docPrice: String?,
        couponPrice: String?
    ) {
        binding.titleText.text = if (docTitle.isNullOrBlank()) "" else docTitle
        binding.gameTypeText.text = if (gameType.isNullOrBlank()) "" else gameType
        binding.deadlineText.text = getNoticeText(noticeText)
        binding.tagView.visibility = if (showCoupon) View.VISIBLE else View.GONE
        PriceBinder.bindPriceViews(
            binding.tvDocPrice,
            binding.tvCouponPrice,
            docPrice,
            couponPrice,
            showCoupon
        )
    }
}
