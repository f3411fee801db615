/*
 * Binds one BallTypeAndNumberItemBean to a ball cell: the number as text, and the text view's
 * selected state set from isRed. The group list adapters nest it in six- and nine-column grids.
 */
package com.sina.lottery.gai.lotto.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.entity.BallTypeAndNumberItemBean
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemRedBlueBallBinding

class RedOrBlueBallAdapter(val list: MutableList<BallTypeAndNumberItemBean>) :
    BaseQuickAdapter<BallTypeAndNumberItemBean, BaseDataBindingHolder<ItemRedBlueBallBinding>>(
        R.layout.item_red_blue_ball, list
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemRedBlueBallBinding>,
        item: BallTypeAndNumberItemBean
    ) {
        holder.dataBinding?.let {
            it.textView.text = item.number
            it.textView.isSelected = item.isRed
        }
    }
}
