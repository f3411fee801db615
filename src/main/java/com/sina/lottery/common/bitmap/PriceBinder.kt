/*
 * Sets a document price and an optional coupon price on two TextViews. A missing price hides the
 * price view, and "0" shows it as free. Any other price is shown with a coupon line and
 * strike-through, or with strike-through only when struckOut is true, or plain.
 */
package com.sina.lottery.common.bitmap

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.sina.lottery.base.utils.format.CardCountBinder

object PriceBinder {
    @JvmStatic
    fun bindPriceViews(
        tvDocPrice: TextView,
        tvCouponPrice: TextView,
        docPrice: String?,
        couponPrice: String?,
        couponEnabled: Boolean? = false,
        struckOut: Boolean? = false
    ) {
        // 判断文档价格是否有效
        if (!docPrice.isNullOrBlank()) {
            // 判断是否免费
            if (TextUtils.equals("0", docPrice)) {
                tvDocPrice.text = "免费"
                tvDocPrice.isSelected = false
                tvCouponPrice.visibility = View.GONE
                tvDocPrice.paintFlags = 0
            } else {
                tvDocPrice.text = "${docPrice}炮弹"
                // 处理优惠价格
                if (!couponPrice.isNullOrBlank() && couponEnabled == false) {
                    tvCouponPrice.visibility = View.VISIBLE
                    val p = couponPrice.toDoubleOrNull()
                    // If the coupon price does not parse as a number, the coupon view is shown
                    // with its old text and the price is not struck through.
                    p?.let {
                        tvCouponPrice.text = "券后${CardCountBinder.formatNumber(it)}炮弹"
                        tvDocPrice.isSelected = true
                        tvDocPrice.paintFlags = tvDocPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                } else {
                    // 否则根据 struckOut 决定是否显示删除线
                    if (struckOut == true) {
                        tvCouponPrice.visibility = View.GONE
                        tvDocPrice.isSelected = false
                        tvDocPrice.paintFlags = tvDocPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        tvCouponPrice.visibility = View.GONE
                        tvDocPrice.isSelected = false
                        tvDocPrice.paintFlags = 0
                    }
                }
            }
            tvDocPrice.visibility = View.VISIBLE
        } else {
            // The coupon view is left as it was.
            tvDocPrice.visibility = View.GONE
        }
    }
}
