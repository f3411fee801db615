/*
 * Binds one expert per row with an avatar, a name, optional rank text and a badge showing the
 * online article count. Tapping the avatar opens the expert detail page.
 */
package com.sina.lottery.gai.news.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.utils.rank_utils.setRankText
import com.sina.lottery.common.entity.ItemExpertEntity
import com.sina.lottery.gai.databinding.ItemHomeExpertRankBinding
import com.sina.lottery.gai.utils.frame.IntentUtil

/**
 * 彩票首页专家排行滚动展示
 */
class HomeExpertRankAdapter protected constructor() : BaseQuickAdapter<ItemExpertEntity, BaseDataBindingHolder<ItemHomeExpertRankBinding>>(0) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeExpertRankBinding>, item: ItemExpertEntity) {
        val binding = holder.dataBinding
        binding?.let {
            it.avatarImage.setImageURI(item.logo)
            it.nameText.text = item.name
            // A null or empty rankValue clears the score text, so a recycled row does not show the
            // previous expert's rank.
            if (item.rankValue.isNullOrEmpty()) {
                it.scoreText.text = ""
            } else {
                setRankText(it.scoreText, item.rankValue)
            }
            // The count badge appears only for a positive count; for example, 3 shows "3", while
            // zero or less hides the badge with GONE.
            if (item.onlineNewsCount > 0) {
                it.rankText.visibility = View.VISIBLE
                it.rankText.text = "" + item.onlineNewsCount
            } else {
                it.rankText.visibility = View.GONE
            }

            it.avatarContainer.setOnClickListener {
                IntentUtil.toExpertDetail(context, item.expertId, item.name)
            }
        }
    }
}
