/*
 * Renders information items as rows of text, each with an arrow. The arrow's color comes only from
 * the category passed to the constructor, so every row in one adapter gets the same arrow. The
 * passed list is handed to the load-more base class as the adapter's data.
 */
package com.sina.lottery.match.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.match.R
import com.sina.lottery.match.databinding.ItemTeamInformationBinding
import com.sina.lottery.match.entity.InformationEnum
import com.sina.lottery.match.entity.InformationItemBean

class TeamInformationAdapter(
    private val informationType: InformationEnum,
    private val informationItems: MutableList<InformationItemBean>
) : BaseSupportLoadMoreAdapter<InformationItemBean, BaseDataBindingHolder<ItemTeamInformationBinding>>(
    layoutResId = R.layout.item_team_information,
    data = informationItems
) {

    /**
     * Called for each bound row. If dataBinding is null, nothing is set.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemTeamInformationBinding>, item: InformationItemBean) {
        holder.dataBinding?.apply {
            tvTeamInformation.text = item.content
            // The item's importance is never read here. Good gives red, Middle gives gray and Bad
            // gives blue, whatever the row.
            when (informationType) {
                InformationEnum.Good -> ivArrow.setImageResource(R.drawable.arrow_red)
                InformationEnum.Middle -> ivArrow.setImageResource(R.drawable.arrow_gray)
                InformationEnum.Bad -> ivArrow.setImageResource(R.drawable.arrow_blue)
            }
        }
    }

}
