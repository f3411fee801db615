/*
 * Shows a VIP price block: the sale price always, and a struck-through original price only when
 * the sale price is lower. It also forwards clicks on the open button to a listener the caller
 * supplies. setPrices is the only public entry and does both jobs in one call.
 */
package com.sina.lottery.gai.vip.ui.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewOpenVipBasePriceBinding

class BaseOpenVipPriceView @JvmOverloads constructor(
    val ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, set, defStyleAttr) {
    /**
     * The binding is assigned in init. Every use goes through ?., so a null binding makes each
     * call do nothing.
     */
    var binding: ViewOpenVipBasePriceBinding? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_open_vip_base_price, this, true)
    }

    /**
     * The strings are parsed only to compare the two prices; the views show the raw strings. For
     * example, "30" and "19.9" show "原价：￥30" struck through, while equal prices or an unparsable
     * value hide the old price.
     */
    private fun updatePriceText(original: String, selling: String) {
        binding?.apply {
            tvSalePrice.text = "￥$selling"

            val originF = original.toDoubleOrNull()
            val sellingF = selling.toDoubleOrNull()

            // The original price is only shown, struck through, when the sale price is lower
            if (originF != null && sellingF != null && sellingF < originF) {
                tvOldPrice.visibility = View.VISIBLE
                tvOldPrice.text = "原价：￥$original"
                // OR-ing adds the strike flag and keeps the other paint flags. Repeated calls
                // leave the strike on.
                tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                tvOldPrice.visibility = View.GONE
            }
        }
    }

    private fun dispatchClick(listener: View.OnClickListener, v: View?) {
        listener.onClick(v)
    }

    /**
     * Each call replaces the button's listener, so only the most recent listener receives clicks.
     */
    fun setPrices(oldPrice: String, salePrice: String, listener: View.OnClickListener) {
        binding?.apply {
            updatePriceText(oldPrice, salePrice)
            btnOpen.setOnClickListener { v ->
                dispatchClick(listener, v)
            }
        }
    }
}
