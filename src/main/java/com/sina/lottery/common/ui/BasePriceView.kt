package com.sina.lottery.common.ui

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.bitmap.PriceBinder
import com.sina.lottery.common.captcha.CouponPriceBiz
import com.sina.lottery.common.captcha.CouponPriceCallback
import com.sina.lottery.common.captcha.CouponPricesCallback
import com.sina.lottery.common.databinding.ViewBasePriceBinding
import com.sina.lottery.common.entity.CouponPriceBean
import com.sina.lottery.common.entity.PdtAndPriceBean

/**
 * A product's price with its price after a coupon; a tap runs the given action (the pay dialog).
 */
class BasePriceView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr) {

    private val binding: ViewBasePriceBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_base_price, this, true)
    /**
     * Kept so that queryCouponPrice can redraw the same original price next to the coupon price.
     * It stays null until one of the bind or set methods runs.
     */
    private var price: String? = null

    fun bindPrices(couponPrice: String, price: String?, struckOut: Boolean, onClick: () -> Unit) {
        this.price = price
        PriceBinder.bindPriceViews(binding.tvDocPrice, binding.tvCouponPrice, price, couponPrice, false, struckOut)
        // Replaces any earlier click listener on this view.
        setOnClickListener { onClick() }
    }

    /**
     * Asks the coupon API for the price of one product after the user's best coupon and shows it.
     */
    fun queryCouponPrice(pdtIds: String, pdtType: String, salePrice: String, callback: CouponPriceCallback?) {
        CouponPriceBiz(ctx, object : CouponPricesCallback {
            // On failure the prices already shown stay as they are.
            override fun onFail() {
            }

            override fun onPricesLoaded(prices: HashMap<String, CouponPriceBean>) {
                // The result map is keyed by product id. With no entry for pdtIds nothing is
                // redrawn and the callback is not called.
                val bean = prices[pdtIds] ?: return
                PriceBinder.bindPriceViews(binding.tvDocPrice, binding.tvCouponPrice, price, bean.couponPrice)
                callback?.onCouponPrice(bean)
            }
        }).requestCouponPrices(listOf(PdtAndPriceBean(pdtIds, pdtType, salePrice)))
    }

    /**
     * The pay dialog's price bar: the order's price and the price to pay; a tap runs the listener (the payment).
     */
    fun bindPrices(sourcePrice: String?, specialPrice: String, showLottoVip: Boolean, listener: OnClickListener) {
        setPriceTexts(sourcePrice, specialPrice)
        setOnClickListener(listener)
    }

    fun setPriceTexts(price: String?, couponPrice: String?) {
        this.price = price
        PriceBinder.bindPriceViews(binding.tvDocPrice, binding.tvCouponPrice, price, couponPrice)
    }

    fun setAfterCouponPriceVisible(visible: Boolean) {
        binding.tvCouponPrice.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * The flag is OR-ed into the existing paint flags. No method here clears it again.
     */
    fun applyStrikeThrough() {
        binding.tvDocPrice.paintFlags = binding.tvDocPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
