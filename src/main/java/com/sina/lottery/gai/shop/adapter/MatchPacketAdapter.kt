/*
 * Binds each match red-packet item into a list row, hiding rows not flagged for display and
 * sending a buy tap to payment or to login.
 */
package com.sina.lottery.gai.shop.adapter

import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemMacthPacketBinding
import com.sina.lottery.gai.shop.entity.MatchPacketItem

/**
 * 赛事红包
 */
class MatchPacketAdapter(private val mList: MutableList<MatchPacketItem>) :
    BaseSupportLoadMoreAdapter<MatchPacketItem, BaseDataBindingHolder<ItemMacthPacketBinding>>(
        R.layout.item_macth_packet,
        mList
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemMacthPacketBinding>,
        item: MatchPacketItem
    ) {
        val binding = holder.dataBinding ?: return
        // Only the exact string "1" shows the row; null or any other value collapses it to GONE,
        // so it takes no space.
        if (item.isShow == "1") {
            // Reset to VISIBLE because a recycled holder may still be GONE from an earlier hidden
            // item.
            binding.root.visibility = View.VISIBLE
            binding.ivImage.setImageURI(item.url)
            binding.tvTitle.text = item.title
            binding.tvOrderName.text = item.orderName
            binding.tvSalePrice.text = "${item.salePrice}炮弹"
            binding.tvSourcePrice.text = "原价：${item.sourcePrice}炮弹"
            // 原价加删除线
            binding.tvSourcePrice.paintFlags = binding.tvSourcePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.btnBuy.setOnClickListener {
                // Login is checked at tap time, so a user who logs in after the row was drawn goes
                // straight to payment.
                if (RouterUtils.getUserService().isLoggedIn()) {
                    RouterUtils.showPayDialog(item.pdtId, item.pdtType)
                } else {
                    RouterUtils.toLogin()
                }
            }
        } else {
            binding.root.visibility = View.GONE
        }
    }

}
