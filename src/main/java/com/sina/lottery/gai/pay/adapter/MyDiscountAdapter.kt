/*
 * Shows a user's coupons in one of four page modes chosen by the type string, with load-more
 * support from its base adapter. convert wires a claim tap on the title view, then switches on
 * type to set title, badge and icon visibility and to decide whether discountView draws the coupon
 * as available. In the user-coupons mode a "new" badge compares each receive time with
 * lastSeeTime. Claims go through one lazily built CouponReceiveBiz, and a success removes the row
 * from list.
 */
package com.sina.lottery.gai.pay.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.store.CouponCountStore
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.common.ui.setViewMask
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemMyDisountCouponBinding
import com.sina.lottery.gai.pay.coupon.CouponReceiveBiz
import com.sina.lottery.gai.pay.coupon.CouponReceiveCallback
import com.sina.lottery.gai.pay.entity.DiscountCouponBean
import org.greenrobot.eventbus.EventBus

/**
 * 按页面类型展示的优惠券列表
 */
class MyDiscountAdapter
    (
    private val type: String,
    val list: MutableList<DiscountCouponBean>
) : BaseSupportLoadMoreAdapter<DiscountCouponBean, BaseDataBindingHolder<ItemMyDisountCouponBinding>>
(R.layout.item_my_disount_coupon, list) {

    //上次查看优惠券的时间
    private var lastSeeTime: Long = 0

    // Created on the first claim tap and reused for every later one, so one callback serves all
    // rows.
    private var couponDialog: CouponReceiveBiz? = null


    private val logTag = "MyDiscountAdapter"


    override fun convert(
        holder: BaseDataBindingHolder<ItemMyDisountCouponBinding>,
        item: DiscountCouponBean
    ) {
        val binding = holder.dataBinding ?: return
        binding.titleView.setOnClickListener {
            // The position is read at tap time, not bind time, because earlier removals shift
            // rows; a negative value means the holder is no longer bound, and the tap is ignored.
            val position = holder.bindingAdapterPosition
            LogUtils2.debug("sjp","bindingAdapterPosition $position")
            if (position < 0) return@setOnClickListener
            // The coupon is looked up in list by that current position; a coupon without an id
            // cannot be claimed.
            val couponId = list[position].couponId ?: return@setOnClickListener
            showUseDialog(position, couponId)
        }
        // Only the coupons-center mode yields true; the user, used, invalid and unknown types all
        // pass false to setCoupon.
        val isAvailable = when (type) {
            "page_coupons_center" -> {
                binding.titleView.visibility = View.VISIBLE
                binding.badge.visibility = View.GONE
                binding.titleView.isClickable = true
                binding.icon.visibility = View.GONE
                true
            }

            "page_user_coupons" -> {
                binding.titleView.visibility = View.GONE
                binding.icon.visibility = View.GONE
                val time = item.receiveTime
                if (time != null && time > 0) {
                    showNewMark(binding, time)
                } else {
                    binding.badge.visibility = View.GONE
                }

                false
            }

            "page_coupons_used" -> {
                setViewMask(binding.flDiscount)
                binding.titleView.visibility = View.GONE
                binding.icon.visibility = View.VISIBLE
                binding.badge.visibility = View.GONE
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.img_coupon_used
                    )
                )
                false
            }

            "page_coupons_invalid" -> {
                setViewMask(binding.flDiscount)
                binding.titleView.visibility = View.GONE
                binding.badge.visibility = View.GONE
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.img_coupon_black
                    )
                )
                false
            }

            else -> false
        }
        binding.discountView.setCoupon(item, isAvailable)
    }

    private fun showNewMark(binding: ItemMyDisountCouponBinding, receivedTime: Long) {
        LogUtils2.debug(logTag,"lastSeeTime:$lastSeeTime"+"receivedTime"+receivedTime)
        // E.g. lastSeeTime 1000 and receivedTime 1500 show the badge, while 1500 and 1000 hide it;
        // with the default of 0, every positive receive time shows it until setLastSeeTime
        // supplies a value.
        if (lastSeeTime >= 0 && lastSeeTime < receivedTime) {
            binding.badge.visibility = View.VISIBLE
        } else {
            binding.badge.visibility = View.GONE
        }
    }

    // Rows read this value during convert, so rows already on screen keep their badge state until
    // they are bound again.
    fun setLastSeeTime(lastSeeTime: Long) {
        this.lastSeeTime = lastSeeTime
    }


    private fun showUseDialog(position: Int, couponId: String) {
        if (couponDialog == null) {
            couponDialog = CouponReceiveBiz(context, object : CouponReceiveCallback {
                // This position is the one handed back by the callback, and it shadows the tapped
                // position of the enclosing method.
                override fun onReceiveSucceeded(message: String?, position: Int) {
                    // 领取成功后累加领取次数并移除该优惠券
                    if (position < list.size) {
                        // A position that list no longer holds is skipped; otherwise the stored
                        // claim count rises by one before the row is removed, and EventBus
                        // subscribers and broadcast listeners are notified.
                        val receiveCount = CouponCountStore.getCount(context)
                        CouponCountStore.saveCount(context, receiveCount + 1)
                        list.removeAt(position)
                        notifyItemRemoved(position)
                        EventBus.getDefault().post("refresh_coupon")
                        BroadcastUtil.broadcastCouponChange()
                    }
                }

                override fun onReceiveFailed() {}
            }, true)
        }
        couponDialog?.requestCoupon("", couponId, position)
    }
}
