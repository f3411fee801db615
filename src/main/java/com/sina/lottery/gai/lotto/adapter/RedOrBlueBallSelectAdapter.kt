/*
 * Binds each ball item to a cell showing its number on a red or blue round background, with the
 * view's selected state taken from the item.
 */
package com.sina.lottery.gai.lotto.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.entity.BallTypeAndNumberItemBean
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemRedBallSelectBinding

import org.jetbrains.anko.backgroundResource

/**
 * isRed is fixed when the adapter is built, so one adapter never mixes both colours.
 */
class RedOrBlueBallSelectAdapter(
    val list: MutableList<BallTypeAndNumberItemBean>,
    private val isRed: Boolean
) :
    BaseQuickAdapter<BallTypeAndNumberItemBean, BaseDataBindingHolder<ItemRedBallSelectBinding>>(
        R.layout.item_red_ball_select,
        list
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemRedBallSelectBinding>,
        item: BallTypeAndNumberItemBean
    ) {

        holder.dataBinding?.apply {
            tvNumber.text = item.number

            if (isRed) {
                // The two branches differ only in the background drawable.
                tvNumber.backgroundResource = R.drawable.shape_round_r_select_bg
            } else {
                tvNumber.backgroundResource = R.drawable.shape_round_b_select_bg
            }

            // Selection is set on every bind, false included, so a recycled cell never keeps the
            // previous item's state.
            tvNumber.isSelected = item.isSelected

        }

    }
}
