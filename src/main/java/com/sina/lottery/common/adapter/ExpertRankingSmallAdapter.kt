/*
 * Binds each expert bean into a compact ranking row: logo, name, a bold enlarged rank value from
 * buildBoldRankText, and the online article count. Each optional field either fills or hides its
 * view on every bind, so a recycled row keeps nothing from its previous item.
 */
package com.sina.lottery.common.adapter

import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.utils.rank_utils.buildBoldRankText
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ItemExpertHomeRankingSmallBinding
import com.sina.lottery.common.entity.ItemExpertBean

/**
 * @desc: 专家列表Item Adapter
 */
class ExpertRankingSmallAdapter(private val list: MutableList<ItemExpertBean>) :
    BaseQuickAdapter<ItemExpertBean, BaseDataBindingHolder<ItemExpertHomeRankingSmallBinding>>(
        R.layout.item_expert_home_ranking_small, list
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemExpertHomeRankingSmallBinding>,
        entity: ItemExpertBean
    ) {
        holder.dataBinding?.let { binding ->
            // 图标
            if (TextUtils.isEmpty(entity.logo)) {
                // Uri.EMPTY clears the image, so a recycled row does not keep the previous
                // expert's logo.
                binding.expertIcon.setImageURI(Uri.EMPTY)
            } else {
                binding.expertIcon.setImageURI(Uri.parse(entity.logo))
            }
            // 专家名称
            binding.expertNameText.text = entity.name
            // 最大回报
            if (!TextUtils.isEmpty(entity.rankValue)) {
                binding.maxReturnText.visibility = View.VISIBLE
                // 加粗显示最大回报
                binding.maxReturnText.text = buildBoldRankText(
                    entity.rankValue, 1.2f
                )
            } else {
                // GONE removes the view from layout, while the count below uses INVISIBLE and
                // keeps its space.
                binding.maxReturnText.visibility = View.GONE
            }
            // 文章数量
            if (entity.onlineNewsCount > 0) {
                binding.docNumbersText.visibility = View.VISIBLE
                // Any positive count shows as plain digits; zero or a negative count hides the
                // view.
                binding.docNumbersText.text = entity.onlineNewsCount.toString() + ""
            } else {
                binding.docNumbersText.visibility = View.INVISIBLE
            }
        }
    }
}
