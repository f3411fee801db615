/*
 * Shows a titled, horizontally scrolling list of lottery draw results with a footer view at its
 * end, and turns a pull past the end of the list into navigation to a further route. bind copies
 * the bean's items into the list the adapter reads, rebuilds the footer with the bean's title and
 * route, and refreshes the adapter. The refresh layout's load-more callback then opens the stored
 * route and scrolls the list back to its first item. bind must run before a pull can lead
 * anywhere, since the stored route stays null until then.
 */
package com.sina.lottery.gai.news.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.bitmap.DelayUtils
import com.sina.lottery.common.entity.OpenLotteryItem
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.HomeOpenLotteryViewBinding
import com.sina.lottery.gai.news.adapter.HomeOpenLotteryAdapter
import com.sina.lottery.gai.news.entity.HomeOpenBean
import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout
import me.dkzwm.widget.srl.c_2

//开奖
class OpenLotteryView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * The adapter holds this same list, so applyData changes it in place and then notifies.
     * Replacing it with a new list would leave the adapter showing the old one.
     */
    private val items: MutableList<OpenLotteryItem> = mutableListOf()

    private val adapter = HomeOpenLotteryAdapter(items)

    private val footerView = FooterView(context)

    /**
     * Set in bindFooter and read by loadMore. It stays null until a bind with non-null data.
     */
    private var moreOpenRoute: String? = null

    val binding =
        DataBindingUtil.inflate<HomeOpenLotteryViewBinding>(
            LayoutInflater.from(context),
            R.layout.home_open_lottery_view,
            this,
            true
        )

    init {
        initRecyclerView()
        initRefreshLayout()
    }

    private fun initRecyclerView() {
        binding.rv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rv.adapter = adapter
        binding.indicator.bindRecyclerView(binding.rv)
    }

    private fun initRefreshLayout() {

        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableAutoRefresh(false)
        // Only the load-more gesture at the trailing edge stays enabled. Pull-to-refresh at the
        // start is turned off.
        binding.refreshLayout.setDisableRefresh(true)
        binding.refreshLayout.setDisableLoadMore(false)
        // The layout's footer selection and footerView's state are always switched together, so
        // both show the same state. Any edge other than 2 clears them.
        binding.refreshLayout.f { edge, offset ->
            if (edge.toInt() == 2 && offset.e0()) {
                if (offset.n() > offset.a0()) {
                    binding.refreshLayout.footerView?.view?.isSelected = true
                    footerView.updateState(true)
                    // Turns the fraction into a whole percentage: 1.2 becomes 120, which falls
                    // inside the 100 to 150 range checked next.
                    val currentPercentOfLoadMoreOffset = (offset.d() * 100L).toInt()
                    if (currentPercentOfLoadMoreOffset in 100 until 151) {
                        LogUtils2.log("sjp", "currentPercentOfLoadMoreOffset $currentPercentOfLoadMoreOffset")
                        DelayUtils.delay(100)
                    }
                }

            } else {
                binding.refreshLayout.footerView?.view?.isSelected = false
                footerView.updateState(false)
            }
        }
        // LoadMoreListener calls back into this view's loadMore when the end of the list is
        // pulled.
        binding.refreshLayout.setOnRefreshListener(LoadMoreListener(binding.refreshLayout, this))
    }

    /**
     * 滚到底部触发逻辑
     */
    class LoadMoreListener(
        private val layout: HorizontalSmoothRefreshLayout,
        private val view: OpenLotteryView
    ) : c_2() {
        override fun onLoadingMore() {
            // Posting with zero delay queues the work on the layout's message queue. It then runs
            // after the current load-more callback returns, not inside it.
            layout.postDelayed({ loadMoreAndFinish(view, layout) }, 0)
        }

        override fun a() {}

        companion object {
            private fun loadMoreAndFinish(view: OpenLotteryView, layout: HorizontalSmoothRefreshLayout) {
                LogUtils2.log("sjp", "onLoadingMore")
                view.loadMore()
                layout.u0()
            }
        }
    }

    fun bind(homeOpen: HomeOpenBean) {
        binding.titleText.text = homeOpen.title
        applyData(homeOpen)
    }

    private fun applyData(homeOpen: HomeOpenBean) {
        homeOpen.run {
            // A bean with null data leaves the items, footer and route as they were. An empty list
            // still clears the items and rebuilds the footer.
            if (data != null) {
                items.clear()
                items.addAll(data)
                bindFooter(this)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun bindFooter(homeOpen: HomeOpenBean) {
        homeOpen.run {
            moreOpenRoute = moreTitleOpenRoute
            // Removing footers first keeps repeated binds from adding footerView to the adapter
            // more than once.
            adapter.removeAllFooterView()
            footerView.updateTitle(moreTitle)
            footerView.setOnClickListener {
                // The click reads the route from the captured bean rather than from moreOpenRoute.
                // A later bind sets a new listener anyway.
                RouterUtils.navigateToUrl(moreTitleOpenRoute)
            }
            adapter.addFooterView(footerView, orientation = LinearLayout.HORIZONTAL)
            footerView.resetLayoutParams()
        }
    }

    private fun loadMore() {
        RouterUtils.navigateToUrl(moreOpenRoute)
        // After navigating, the list is moved back to its first item 100 ms later.
        binding.refreshLayout.postDelayed({ scrollToStart() }, 100)
    }

    private fun scrollToStart() {
        binding.rv.scrollToPosition(0)
    }

}
