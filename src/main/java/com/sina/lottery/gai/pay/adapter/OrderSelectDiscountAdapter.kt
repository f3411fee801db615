/*
 * Binds order-checkout coupon rows: discountInfoView always draws the coupon as unavailable,
 * secondImage is ticked from isSelected, and the best coupon gets a mark. In mode 2 the layout is
 * masked, and availability then decides between the select mark and a reason text.
 */
package com.sina.lottery.gai.pay.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.ui.setViewMask
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemOrderSelectCouponBinding
import com.sina.lottery.gai.pay.entity.DiscountCouponBean

class OrderSelectDiscountAdapter(
    private val mode: Int,
    private val list: MutableList<DiscountCouponBean>
) : BaseQuickAdapter<DiscountCouponBean, BaseDataBindingHolder<ItemOrderSelectCouponBinding>>(R.layout.item_order_select_coupon, list) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemOrderSelectCouponBinding>,
        item: DiscountCouponBean
    ) {
        val binding = holder.dataBinding
        binding?.discountInfoView?.setCoupon(item, false)
        // A null selection counts as not selected.
        binding?.secondImage?.isSelected = item.isSelected?:false
        if (item.isBest == true ) {
            binding?.firstImage?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the layout the same whether or not the mark shows.
            binding?.firstImage?.visibility = View.INVISIBLE
        }
        if (mode == 2) {
            // In mode 2 a missing binding returns here, before the availability views are touched.
            setViewMask(binding?.couponLayout ?: return)
        }

        val avail = item.isAvail
        // A null isAvail leaves both views as they were.
        avail?.let {
            if (it) {
                binding?.titleText?.visibility = View.GONE
                binding?.secondImage?.visibility = View.VISIBLE
            }else{
                binding?.secondImage?.visibility = View.GONE
                binding?.titleText?.visibility = View.VISIBLE
                binding?.titleText?.text = "不可用原因："+item.unavailableReason
            }
        }

    }

}
