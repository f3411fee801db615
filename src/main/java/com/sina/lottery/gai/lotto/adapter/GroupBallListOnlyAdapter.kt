/*
 * Display-only form of the group list: each GroupBallBean becomes a nine-column grid of its balls
 * via RedOrBlueBallAdapter, with no tap handling. A separator follows every group except the last.
 */
package com.sina.lottery.gai.lotto.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.entity.GroupBallBean
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemGroupBallOnlyBinding

class GroupBallListOnlyAdapter(val list: MutableList<GroupBallBean>) :
    BaseQuickAdapter<GroupBallBean, BaseDataBindingHolder<ItemGroupBallOnlyBinding>>(
        R.layout.item_group_ball_only, list
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemGroupBallOnlyBinding>,
        item: GroupBallBean
    ) {
        holder.dataBinding?.let {
            // Each bind creates a fresh nested adapter over a new list copied from item.list, so
            // later changes to item.list do not reach a grid that is already bound.
            val adapter = RedOrBlueBallAdapter(item.list.toMutableList())
            val manager = GridLayoutManager(context, 9)
            it.ballRecyclerView.layoutManager = manager
            it.ballRecyclerView.adapter = adapter
            // hide the separator under the last group
            if (getItemPosition(item) == list.size - 1){
                it.separatorView.visibility = View.INVISIBLE
            } else {
                it.separatorView.visibility = View.VISIBLE
            }
        }
    }
}
