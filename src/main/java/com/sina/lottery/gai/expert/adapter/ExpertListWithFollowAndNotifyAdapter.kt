/*
 * Binds expert entries through data binding, showing each expert's summary and, when enabled, a
 * follow-and-notify control. The constructor's `showNotify` flag and the two callbacks are handed
 * to every row. A subscribe result from a row is written back into its item, so the list data
 * stays in step with what the user toggled.
 */
package com.sina.lottery.gai.expert.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.entity.ItemExpertEntity
import com.sina.lottery.common.ui.ActionCallback
import com.sina.lottery.common.ui.DualActionCallback
import com.sina.lottery.common.ui.ResultCallback
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemExpertInfoWithFollowNotifyBinding

class ExpertListWithFollowAndNotifyAdapter(
    private val showNotify: Boolean,
    private val list: MutableList<ItemExpertEntity>,
    private val listener: DualActionCallback,
    private val openSwitchListener: ActionCallback
)
    :
    BaseQuickAdapter<ItemExpertEntity, BaseDataBindingHolder<ItemExpertInfoWithFollowNotifyBinding>>
        (R.layout.item_expert_info_with_follow_notify, list),
    LoadMoreModule {


    /**
     * Starts false, so follow controls stay invisible until `setFollowVisible(true)` is called.
     */
    private var followVisible: Boolean = false

    override fun convert(
        holder: BaseDataBindingHolder<ItemExpertInfoWithFollowNotifyBinding>, item: ItemExpertEntity
    ) {
        // When the holder has no binding, nothing in the row is updated.
        holder.dataBinding?.let {
            it.expertView.bindEntity(item,true,true,showNotify)

            it.followAndNotifyView.setSwitchOpenListener(openSwitchListener)

            // `INVISIBLE` rather than `GONE` keeps the control's space in the layout, so row
            // height does not change with the flag.
            if (followVisible) {
                it.followAndNotifyView.visibility = View.VISIBLE
                it.followAndNotifyView.bindExpert(
                    true, item.expertId, showNotify, item.isFollowed(), item.subscribed, listener,
                    object : ResultCallback {
                        override fun onResult(hasSubscribe: Boolean) {
                            // The new subscription state is stored on the item, so a later rebind
                            // of this row shows it.
                            item.subscribed = hasSubscribe
                        }
                    })

            } else {
                it.followAndNotifyView.visibility = View.INVISIBLE
            }
            // The summary is capped at two lines. An empty or null summary removes the text view
            // from the layout.
            if (!TextUtils.isEmpty(item.summary)) {
                it.contentText.visibility = View.VISIBLE
                it.contentText.maxLines = 2
                it.contentText.text = item.summary
            } else {
                it.contentText.visibility = View.GONE
            }

        }

    }

    /**
     * Only changes the flag. Rows already on screen keep their old state until they are bound
     * again.
     */
    fun setFollowVisible(visible: Boolean) {
        this.followVisible = visible
    }

}
