/*
 * Binds title rows in which the selected flag controls an indicator bar and the text's selected
 * state, and today's title gets a suffix.
 */
package com.sina.lottery.match.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.match.R
import com.sina.lottery.match.databinding.ItemTitleBinding
import com.sina.lottery.match.entity.TitleSelectBean

/**
 * toMutableList builds a new list, so later adds or removes on titles do not reach the adapter.
 * Only the bean objects are shared.
 */
class TitleAdapter(
    private val titles: List<TitleSelectBean>
) : BaseQuickAdapter<TitleSelectBean, BaseDataBindingHolder<ItemTitleBinding>>(
    R.layout.item_title,
    titles.toMutableList()
) {

    override fun convert(holder: BaseDataBindingHolder<ItemTitleBinding>, item: TitleSelectBean) {
        holder.dataBinding?.apply {
            if (item.isSelected) {
                viewIndicator.visibility = View.VISIBLE
            } else {
                // GONE frees the indicator's space instead of just hiding it.
                viewIndicator.visibility = View.GONE
            }
            // Setting isSelected lets any state-based text styling follow the selection.
            tvTitle.isSelected = item.isSelected
            if (item.isToday) {
                // For example, the title "周一" becomes "周一    今天", with four spaces before the
                // suffix.
                tvTitle.text = "${item.title}    今天"
            } else {
                tvTitle.text = item.title
            }
        }
    }
}
