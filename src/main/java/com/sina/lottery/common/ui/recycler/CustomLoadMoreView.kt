/*
 * Supplies the load-more footer for the adapter library's BaseLoadMoreView: getRootView inflates
 * custom_load_more_layout, the four getters hand the base class the child view for each load
 * status so it can show one and hide the rest, and convert lets the base class do that switch
 * before starting the dot animation.
 */
package com.sina.lottery.common.ui.recycler

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lottery.base.view.DotLoadingView
import com.sina.lottery.common.R

class CustomLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.custom_load_more_layout)
    }

    override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        super.convert(holder, position, loadMoreStatus)
        when (loadMoreStatus) {
            // Only Loading starts the DotLoadingView animation; every other status passes through
            // with just the base class handling.
            LoadMoreStatus.Loading -> holder.getView<DotLoadingView>(R.id.iv_progress_anim).startLoading()
            else -> {}
        }
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }
}
