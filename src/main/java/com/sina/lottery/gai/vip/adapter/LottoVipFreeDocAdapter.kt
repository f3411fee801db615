/*
 * Binds each ItemDocEntity into a free-article row. The expert's avatar and name go to iconView
 * and the article fields go to docView. Two click listeners route either to the expert's page or
 * to the article. freeFlag is fixed per adapter; when true, every row shows a price of "0"
 * whatever the item's price is.
 */
package com.sina.lottery.gai.vip.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemLottoVipDocFreeBinding
import com.sina.lottery.lotto.expert.entity.ItemDocEntity
import com.sina.lottery.lotto.navigation.ExpertNavigator

class LottoVipFreeDocAdapter(private val docList: MutableList<ItemDocEntity>, private val freeFlag: Boolean) :
    BaseSupportLoadMoreAdapter<ItemDocEntity, BaseDataBindingHolder<ItemLottoVipDocFreeBinding>>(R.layout.item_lotto_vip_doc_free, docList) {
    override fun convert(holder: BaseDataBindingHolder<ItemLottoVipDocFreeBinding>, item: ItemDocEntity) {
        holder.dataBinding?.apply {
            // Null logo, name and game-type values are replaced by empty strings before binding,
            // so these views never receive null.
            val headImgUrl = item.expertLogo?:""
            val name = item.expertName?:""
            iconView.setIconAndName(headImgUrl, name)
            val title = item.title
            val tag = item.typeInfo?.gameTypeCn?:""
            val issuNum = item.issueNo
            val price = "${item.price}"
            // The price is the item's price turned into a string, so a price of 5 shows "5" unless
            // freeFlag forces "0". The last argument is always an empty string.
            docView.bindData(title, tag, issuNum ?: "", if (freeFlag) "0" else price, "")

            iconView.setOnClickListener {
                // Navigation happens only when both expertId and expertName are non-empty;
                // otherwise a tap on the icon does nothing.
                if (!item.expertId.isNullOrEmpty() && !item.expertName.isNullOrEmpty()) {
                    val params = HashMap<String, String>()
                    params["expertId"] = item.expertId
                    params["expertName"] = item.expertName
                    RouterUtils.navigateWithParams("/lottoExpert/expertSubject", params)
                }
            }

            container.setOnClickListener {
                // Unlike the icon tap, a tap on the article passes newsId, title and expertId on
                // without checking them.
                ExpertNavigator.openExpertArticle(context,item.newsId,item.title,item.expertId)
            }
        }
    }

}
