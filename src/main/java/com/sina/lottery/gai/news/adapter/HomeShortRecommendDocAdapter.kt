/*
 * Binds each ranked row of recommended articles: the name, two optional labels, the title, and
 * then a rank marker chosen by rankType. When rankType is 0, positions 0 to 2 get medal icons; any
 * other rankType gets a printed number. The position comes from items.indexOf, so it follows the
 * list order.
 */
package com.sina.lottery.gai.news.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemHomeShortRecommendDocBinding
import com.sina.lottery.gai.news.entity.HomeExpertAndDocEntity
import org.jetbrains.anko.imageResource

class HomeShortRecommendDocAdapter(
    type:Int,
    private val items: MutableList<HomeExpertAndDocEntity>
) : BaseQuickAdapter<HomeExpertAndDocEntity, BaseDataBindingHolder<ItemHomeShortRecommendDocBinding>>(R.layout.item_home_short_recommend_doc, items) {

    /**
     * Offsets the printed rank by three for each step of rankType.
     */
    private val rankType = type

    private fun bindRankIcon(binding: ItemHomeShortRecommendDocBinding, position: Int) {
        // 前三名显示奖牌图标
        binding.ivNo.visibility = View.VISIBLE
        binding.rankNumber.visibility = View.GONE
        
        // Positions 0, 1 and 2 map to the first, second and third medal drawables.
        when (position) {
            0 -> binding.ivNo.imageResource = R.drawable.real_new_rank_first
            1 -> binding.ivNo.imageResource = R.drawable.real_new_rank_second
            2 -> binding.ivNo.imageResource = R.drawable.real_new_rank_third
        }
    }
    
    private fun bindRankNumber(binding: ItemHomeShortRecommendDocBinding, position: Int) {
        // 第4名及以后只显示数字
        binding.ivNo.visibility = View.GONE
        binding.rankNumber.visibility = View.VISIBLE
        // The rank is rankType*3 + position + 1. For example, rankType 1 at position 0 shows 4,
        // and rankType 2 at position 2 shows 9.
        val item = rankType * 3+position+1
        binding.rankNumber.text = item.toString()
    }

    override fun convert(holder: BaseDataBindingHolder<ItemHomeShortRecommendDocBinding>, item: HomeExpertAndDocEntity) {
        holder.dataBinding?.let { binding ->
            binding.name.text = item.name
            
            if (!item.zhanJiLabel1.isNullOrEmpty()) {
                binding.label1.visibility = View.VISIBLE
                binding.label1.text = item.zhanJiLabel1
            } else {
                binding.label1.visibility = View.GONE
            }
            
            // label2 is hidden when it is null, empty or the literal "0"; label1 is hidden only
            // when it is null or empty.
            if (!item.zhanJiLabel2.isNullOrEmpty() && item.zhanJiLabel2 != "0") {
                binding.label2.visibility = View.VISIBLE
                binding.label2.text = item.zhanJiLabel2
            } else {
                binding.label2.visibility = View.GONE
            }
            binding.label2.text = item.zhanJiLabel2
            // 设置标题
            binding.title.text = item.showTitle
            //设置序号
            if (rankType == 0) {
                // indexOf uses data-class equality, so two equal entries both get the position of
                // the first one.
                val index = items.indexOf(item)
                bindRankIcon(binding,index)
            } else {
                val index = items.indexOf(item)
                bindRankNumber(binding,index)
            }
        }
    }
    
}
