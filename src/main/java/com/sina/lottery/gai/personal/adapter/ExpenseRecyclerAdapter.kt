/*
 * Binds each expense record to one row of the item_pb_record layout in a load-more list. For each
 * row, convert fills in the formatted charge number, the time, the name and the description. It
 * also shows the third-party amount under a bean label, and it always hides the success status
 * view.
 */
package com.sina.lottery.gai.personal.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.gai.R
import com.sina.lottery.gai.personal.entity.ItemExpenseBean
import org.jetbrains.anko.textResource

class ExpenseRecyclerAdapter(list: MutableList<ItemExpenseBean>) : BaseSupportLoadMoreAdapter<ItemExpenseBean, BaseViewHolder>(R.layout.item_pb_record, list) {
    override fun convert(holder: BaseViewHolder, item: ItemExpenseBean) {
        holder.apply {
            val tvTitle: TextView = getView(R.id.tv_title)
            val tvTime: TextView = getView(R.id.tv_time)
            val tvName: TextView = getView(R.id.tv_name)
            val tvMsg: TextView = getView(R.id.tv_msg)
            val tvBeanTips: TextView = getView(R.id.tv_bean)
            val tvAmount: TextView = getView(R.id.tv_bean_tips)
            val tvSuccess: TextView = getView(R.id.tv_success)
            val tvFail: TextView = getView(R.id.tv_fail)
            // The failure view shows the charge's status text only when a status exists; its
            // visibility stays as the layout sets it.
            item.chargeStatus?.let {
                tvFail.text = it.statusCn
            }
            tvSuccess.visibility = View.GONE
            tvTitle.text = String.format(context.resources.getString(R.string.order_no_tip), item.chargeNo ?: "")
            tvTime.text = item.createTime ?: ""
            tvName.text = item.chargeName ?: ""
            tvMsg.text = item.chargeDesc ?: ""
            tvBeanTips.textResource = R.string.me_bean_
            // A null amount is formatted as "0.0"; the label goes into tv_bean and the amount into
            // tv_bean_tips.
            tvAmount.text = String.format(context.resources.getString(R.string.expense_amount_format), item.thirdAmount ?: "0.0")

        }
    }

}
