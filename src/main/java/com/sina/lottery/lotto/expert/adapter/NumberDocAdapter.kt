/*
 * Binds ItemExpertDocEntity rows in a load-more list. Each row's doc view gets the title,
 * gameTypeCn, issue, price and coupon price, and tapping the row opens the article through
 * ExpertNavigator.
 */
package com.sina.lottery.lotto.expert.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.databinding.ItemNumberDocListBinding
import com.sina.lottery.common.entity.ItemExpertDocEntity
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.navigation.ExpertNavigator

class NumberDocAdapter(private val entities: MutableList<ItemExpertDocEntity>) : BaseSupportLoadMoreAdapter<ItemExpertDocEntity, BaseDataBindingHolder<ItemNumberDocListBinding>>(
    R.layout.item_number_doc_list,
    entities
) {
    override fun convert(holder: BaseDataBindingHolder<ItemNumberDocListBinding>, item: ItemExpertDocEntity) {
        holder.dataBinding?.let {
            // A null typeInfo or gameTypeCn is passed as an empty string, and the price is turned
            // into text by a string template before binding.
            it.docView.bindData(item.title, item.typeInfo?.gameTypeCn ?: "", item.issueNo, "${item.price}", item.couponPrice)
            it.rootLayout.setOnClickListener { // 打开文章
                ExpertNavigator.openExpertArticle(context, item.newsId, item.title, item.expertId)
            }
        }
    }
}
