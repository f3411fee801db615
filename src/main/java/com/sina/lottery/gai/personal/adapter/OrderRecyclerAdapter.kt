/*
 * Binds each order record to one row of the same item_pb_record layout that expense rows use,
 * within a load-more list. For each row, convert fills in the order number, time, name and
 * description, and puts the charge amount under a pay-amount label. It then picks a status view
 * from the order status code. Status "0" uses the success view, and the other known codes use the
 * failure view with matching text.
 */
package com.sina.lottery.gai.personal.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.gai.R
import com.sina.lottery.gai.personal.entity.ItemOrderBean
import org.jetbrains.anko.textResource

class OrderRecyclerAdapter(list: MutableList<ItemOrderBean>) : BaseSupportLoadMoreAdapter<ItemOrderBean, BaseViewHolder>(R.layout.item_pb_record, list) {
    override fun convert(holder: BaseViewHolder, item: ItemOrderBean) {
        holder.apply {
            val tvTitle: TextView = getView(R.id.tv_title)
            val tvTime: TextView = getView(R.id.tv_time)
            val tvName: TextView = getView(R.id.tv_name)
            val tvMsg: TextView = getView(R.id.tv_msg)
            val tvBeanTips: TextView = getView(R.id.tv_bean)
            // As in the expense adapter, the amount goes into tv_bean_tips and its label into
            // tv_bean.
            val tvAmount: TextView = getView(R.id.tv_bean_tips)
            val tvSuccess: TextView = getView(R.id.tv_success)
            val tvFail: TextView = getView(R.id.tv_fail)
            tvBeanTips.textResource = R.string.me_pay_amount_
            tvTitle.text = String.format(context.resources.getString(R.string.order_no_tip), item.orderNo
                    ?: "")
            tvTime.text = item.createTime ?: ""
            tvName.text = item.orderName ?: ""
            // orderDesc is passed as it is, with no fallback, so a null description goes straight
            // to the TextView.
            tvMsg.text = item.orderDesc
            // A null charge amount is formatted as an empty string inside the price-unit text.
            tvAmount.text = String.format(context.resources.getString(R.string.lottery_product_price_unit), item.chargeAmount
                    ?: "")

            // Only statuses "0", "-1", "-2" and "2" show a status view. Any other value, or a null
            // status, hides both status views.
            when (item.orderStatus?.status) {
                "0" -> {
                    // Every branch sets the visibility of both views, so a recycled row never
                    // keeps the status view of the row it showed before.
                    tvSuccess.visibility = View.VISIBLE
                    tvFail.visibility = View.GONE
                    tvSuccess.textResource = R.string.me_pay_status_none
                }
                "-1" -> {
                    tvSuccess.visibility = View.GONE
                    tvFail.visibility = View.VISIBLE
                    tvFail.textResource = R.string.me_pay_status_failed
                }
                "-2" -> {
                    tvSuccess.visibility = View.GONE
                    tvFail.visibility = View.VISIBLE
                    tvFail.textResource = R.string.me_pay_status_freeze
                }
                "2" -> {
                    tvSuccess.visibility = View.GONE
                    tvFail.visibility = View.VISIBLE
                    tvFail.textResource = R.string.me_pay_status_underway
                }
                else -> {
                    tvSuccess.visibility = View.GONE
                    tvFail.visibility = View.GONE
                }
            }


        }
    }

}
