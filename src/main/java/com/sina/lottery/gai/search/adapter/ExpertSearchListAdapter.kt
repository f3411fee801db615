/*
 * Binds one ExpertEntity to a search result row: name, avatar image from the logo URL, an optional
 * tag label and a formatted article count.
 */
package com.sina.lottery.gai.search.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.sina.lottery.gai.R
import com.sina.lottery.gai.search.entity.ExpertEntity

class ExpertSearchListAdapter(list: MutableList<ExpertEntity>) :
    BaseQuickAdapter<ExpertEntity, BaseViewHolder>(R.layout.item_search_experts_view_pager, list) {

    override fun convert(holder: BaseViewHolder, item: ExpertEntity) {
        val tvName = holder.getView<TextView>(R.id.tv_expert_name)
        val ivHead = holder.getView<SimpleDraweeView>(R.id.iv_expert_head)
        val tvTag = holder.getView<TextView>(R.id.tv_expert_tag)
        val tvArticleCnt = holder.getView<TextView>(R.id.tv_expert_article_count)

        // A null or blank name both end up as an empty string, so the row never shows "null" or
        // whitespace-only text.
        tvName.text = item.name?.run { if (isBlank()) "" else this } ?: ""
        ivHead.setImageURI(item.logo)
        val tag = item.tag
        // Rows are recycled, so visibility is set on both branches; otherwise a row that once had
        // a tag would keep showing it.
        if (tag.isNullOrEmpty()) {
            tvTag.visibility = View.GONE
        } else {
            tvTag.text = item.tag
            tvTag.visibility = View.VISIBLE
        }
        // The count is turned into text before formatting, so 0 becomes "0" in the resource's
        // placeholder.
        tvArticleCnt.text =
            context.getString(R.string.item_expert_search_num).format(item.onlineNewsCount.toString())
    }

}
