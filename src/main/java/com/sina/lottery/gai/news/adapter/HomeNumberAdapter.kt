/*
 * Binds expert articles to item_number_expert_doc_list rows with two tap targets. The
 * icon-and-name area opens the expert's lotto subject page. The rest of the row opens the article
 * and records a homepage_article_click event with the type lottery.
 */
package com.sina.lottery.gai.news.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.common.databinding.ItemNumberExpertDocListBinding
import com.sina.lottery.common.entity.ItemExpertDocEntity
import com.sina.lottery.gai.R
import com.sina.lottery.gai.utils.frame.IntentUtil
import com.sina.lottery.lotto.navigation.ExpertNavigator

/**
 * 彩票首页滚动显示精选大神文章
 */
class HomeNumberAdapter(list: MutableList<ItemExpertDocEntity>) : BaseQuickAdapter<ItemExpertDocEntity, BaseDataBindingHolder<ItemNumberExpertDocListBinding>>(R.layout.item_number_expert_doc_list, list) {

    override fun convert(holder: BaseDataBindingHolder<ItemNumberExpertDocListBinding>, item: ItemExpertDocEntity) {
        val binding = holder.dataBinding
        binding?.let {
            binding.iconAndNameView.setIconAndName(item.expertLogo ?: "", item.expertName ?: "")
            // A null typeInfo or gameTypeCn is shown as an empty string.
            val typeCn = item.typeInfo?.gameTypeCn ?: ""
            // The price is passed as text, so its formatting is whatever toString yields for its
            // type.
            binding.docView.bindData(item.title, typeCn, item.issueNo, item.price.toString() + "")

            // This listener sits on the inner view, so taps on the icon or name open the expert
            // subject instead of reaching the row's article handler.
            binding.iconAndNameView.setOnClickListener{
                IntentUtil.toLottoExpertSubject(item.expertId, item.expertName)
            }
            binding.rootLayout.setOnClickListener {
                ExpertNavigator.openExpertArticle(context, item.newsId, item.title, item.expertId)
                EventTracker.onEventWithParam(context, "homepage_article_click", "article_type", "lottery")
            }
        }
    }
}
