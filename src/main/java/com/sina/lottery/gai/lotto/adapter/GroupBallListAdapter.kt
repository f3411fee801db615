/*
 * Shows each GroupBallBean as a card whose title reports a change, whose subtitle reports a
 * delete, and which holds a nested six-column grid of its balls drawn by RedOrBlueBallAdapter.
 * Taps go to the ChangeOrDeleteListener given at construction.
 */
package com.sina.lottery.gai.lotto.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.entity.GroupBallBean
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemGroupBallBinding

class GroupBallListAdapter(val list: MutableList<GroupBallBean>, val listener: ChangeOrDeleteListener) :
    BaseQuickAdapter<GroupBallBean, BaseDataBindingHolder<ItemGroupBallBinding>>(
        R.layout.item_group_ball, list
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemGroupBallBinding>, item: GroupBallBean) {
        holder.dataBinding?.let {
            // hide the divider under the last group
            if (getItemPosition(item) == list.size - 1) {
                it.placeholderView.visibility = View.INVISIBLE
            } else {
                it.placeholderView.visibility = View.VISIBLE
            }
            it.titleText.setOnClickListener {
                // The position is looked up when tapped rather than at bind time, so it reflects
                // rows removed since this row was bound.
                val position = getItemPosition(item)
                listener.onChangeGroupListener(position)
            }
            it.subtitleText.setOnClickListener {
                val position = getItemPosition(item)
                listener.onDeleteListener(position)
            }
            // A new nested adapter over a copy of the group's ball list is built on every bind.
            val adapter = RedOrBlueBallAdapter(item.list.toMutableList())
            val manager = GridLayoutManager(context, 6)
            it.ballRecyclerView.layoutManager = manager
            it.ballRecyclerView.adapter = adapter
        }
    }
}
