/*
 * Binds each small tool entry on the home page: a title (empty when null), an icon, and a tap that
 * tracks the event and then routes. The icon is cleared when pic is null or empty, so a reused
 * holder does not keep an old image.
 */
package com.sina.lottery.gai.news.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.common.databinding.ItemSmallNavBinding
import com.sina.lottery.common.entity.NewsOpenEntity
import com.sina.lottery.gai.R

class HomeSmallNavAdapter(
    private val items: MutableList<NewsOpenEntity>
) : BaseQuickAdapter<NewsOpenEntity, BaseDataBindingHolder<ItemSmallNavBinding>>(R.layout.item_small_nav, items) {

    override fun convert(holder: BaseDataBindingHolder<ItemSmallNavBinding>, item: NewsOpenEntity) {
        holder.dataBinding?.let { binding ->

            binding.title.text = item.title ?: ""

            if (!item.pic.isNullOrEmpty()) {
                FrescoHelper.setImageUriString(binding.icon,item.pic)
            } else {
                FrescoHelper.clearImage(binding.icon)
            }

            binding.container.setOnClickListener {
                // A tap does nothing when openRoute is null or empty; otherwise the title is
                // logged under tool_type before navigating.
                item.openRoute?.let {
                    if (it.isNotEmpty()) {
                        EventTracker.onEventWithParam(
                            context,
                            "homepage_tool_click",
                            "tool_type",
                            item.title
                        )
                        RouterUtils.navigateToUrl(it)
                    }
                }
            }
        }
    }

}
