/*
 * Binds ItemDocEntity rows in a load-more list, each with an expert icon-and-name header above a
 * document view. Tapping the header routes to /lottoExpert/expertSubject with the expert's id and
 * name. Tapping the row opens the article through ExpertNavigator.
 */
package com.sina.lottery.lotto.expert.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.databinding.ItemNumberExpertDocListBinding
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.expert.entity.ItemDocEntity
import com.sina.lottery.lotto.navigation.ExpertNavigator

class NumberExpertDocAdapter(private val entities: MutableList<ItemDocEntity>) : BaseSupportLoadMoreAdapter<ItemDocEntity, BaseDataBindingHolder<ItemNumberExpertDocListBinding>>(R.layout.item_number_expert_doc_list, entities) {

    override fun convert(holder: BaseDataBindingHolder<ItemNumberExpertDocListBinding>, item: ItemDocEntity) {
        holder.dataBinding?.let {
            // A null logo or name is replaced with an empty string before it reaches the view.
            it.iconAndNameView.setIconAndName(item.expertLogo ?: "", item.expertName ?: "")
            it.iconAndNameView.setOnClickListener {
                val expertId = item.expertId
                val expertName = item.expertName
                // Both id and name must be non-null and non-empty, otherwise the tap does nothing;
                // the check also lets both values go into the HashMap<String, String> as non-null
                // strings.
                if (!expertId.isNullOrEmpty() && !expertName.isNullOrEmpty()) {
                    val params = HashMap<String, String>()
                    params["expertId"] = expertId
                    params["expertName"] = expertName

                    RouterUtils.navigateWithParams("/lottoExpert/expertSubject", params)
                }
            }
            // A missing typeInfo or gameTypeCn becomes an empty string, and the price is passed as
            // template text.
            it.docView.bindData(item.title, item.typeInfo?.gameTypeCn ?: "", item.issueNo, "${item.price}", item.couponPrice)
            it.rootLayout.setOnClickListener { // 打开文章
                ExpertNavigator.openExpertArticle(context, item.newsId, item.title, item.expertId)
            }
        }
    }
}
