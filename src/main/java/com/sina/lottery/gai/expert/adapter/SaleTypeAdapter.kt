/*
 * Shows each sale-type sub-tab's title with a check mark that is visible only for the checked tab.
 */
package com.sina.lottery.gai.expert.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.gai.R
import com.sina.lottery.gai.expert.entity.SubTab

class SaleTypeAdapter(screenList: MutableList<SubTab>?) :
    BaseQuickAdapter<SubTab, BaseViewHolder>(R.layout.item_expert_sale_type, screenList) {
    override fun convert(holder: BaseViewHolder, item: SubTab) {
        val title = holder.getView<TextView>(R.id.tv_tab)
        val checkImg = holder.getView<ImageView>(R.id.iv_check)
        if (item.isChecked) {
            checkImg.visibility = View.VISIBLE
        } else {
            // `GONE` removes the check mark's space for unchecked tabs.
            checkImg.visibility = View.GONE
        }

        // A blank title is shown as empty text. A null title goes to the else branch and is set as
        // it is.
        if (item.title?.isBlank() == true) {
            title.text = ""
        } else {
            title.text = item.title
        }
    }
}
