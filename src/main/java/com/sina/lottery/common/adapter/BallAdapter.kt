/*
 * Binds each ball bean into item_ball_number, putting its number in the text view and mirroring
 * isRed as that view's selected state.
 */
package com.sina.lottery.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ItemBallNumberBinding
import com.sina.lottery.common.entity.BallTypeAndNumberBean

/**
 * 选择球的数字adapter
 */
class BallAdapter(private val list: MutableList<BallTypeAndNumberBean>) :
    BaseQuickAdapter<BallTypeAndNumberBean, BaseDataBindingHolder<ItemBallNumberBinding>>(
        R.layout.item_ball_number,
        list
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemBallNumberBinding>, item: BallTypeAndNumberBean) {
        // dataBinding can be null, and then the row is left as it was.
        holder.dataBinding?.let {
            it.ballNumberText.isSelected = item.isRed
            it.ballNumberText.text = item.number
        }
    }
}
