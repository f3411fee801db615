/*
 * Binds each ExpertArrowMatchBean into an item_vip_match row through data binding. The item is
 * handed to the layout, and both team logos are loaded with FrescoHelper. The score line is built
 * here rather than in the layout.
 */
package com.sina.lottery.gai.vip.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemVipMatchBinding
import com.sina.lottery.gai.vip.entity.ExpertArrowMatchBean

/**
 * 推荐的比赛
 */

class ExpertArrowMatchAdapter(private val matchList: MutableList<ExpertArrowMatchBean>) :
    BaseSupportLoadMoreAdapter<ExpertArrowMatchBean, BaseDataBindingHolder<ItemVipMatchBinding>>(R.layout.item_vip_match, matchList) {
    override fun convert(holder: BaseDataBindingHolder<ItemVipMatchBinding>, item: ExpertArrowMatchBean) {
        holder.dataBinding?.apply {
            setItem(item)
            FrescoHelper.setImageUriString(logo1, item.logo1)
            FrescoHelper.setImageUriString(logo2, item.logo2)
            // Shows "VS" only when both scores are null or empty. If only one score is missing,
            // the other is still shown, so score1 "2" with an empty score2 gives "2 : ".
            scoreText.text = if (item.score1.isNullOrEmpty() && item
                    .score2
                    .isNullOrEmpty()
            ) "VS"
            else "${item.score1} : ${item.score2}"
        }
    }
}
