/*
 * Shows a horizontal strip of hot matches with a title, a match count and today's date, and sends
 * the user to the match tab or to a match's detail page. bindData is the entry point. It refills
 * the list the adapter reads, rebuilds the footer with the reason text and replaces the item click
 * handler. Pull-to-refresh is disabled and only load-more is enabled. Releasing into load-more
 * switches MainActivity to the "match" tab and then scrolls the list back to its first item.
 */
package com.sina.lottery.gai.news.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.utils.DateUtil
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.rank_utils.applyDigitColorAndSize
import com.sina.lottery.common.bitmap.DelayUtils
import com.sina.lottery.common.entity.MatchDetailEntity
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.HomeHotMatchViewBinding
import com.sina.lottery.gai.main.MainActivity
import com.sina.lottery.gai.news.adapter.HomeHotMatchAdapter
import com.sina.lottery.match.util.MatchRouteNavigator
import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout
import me.dkzwm.widget.srl.SmoothRefreshLayout
import me.dkzwm.widget.srl.c_2

class HotMatchView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * The adapter holds this same list, so setMatches must refill it in place before notifying.
     */
    private val matchList = mutableListOf<MatchDetailEntity>()
    private val adapter = HomeHotMatchAdapter(matchList)
    val binding: HomeHotMatchViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.home_hot_match_view, this, true)
    /**
     * One footer instance is reused for every bind, which is why showFooter removes footers before
     * adding it again.
     */
    private val footer = FooterView(ctx)

    init {
        setupRecyclerView()
        setupRefresh()
        setupTabClick()
    }

    private fun setupRecyclerView() {
        binding.rv.apply {
            layoutManager = LinearLayoutManager(ctx).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = this@HotMatchView.adapter
        }
    }

    private fun setupRefresh() {
        binding.refreshLayout.apply {
            setEnableAutoLoadMore(false)
            SmoothRefreshLayout.d = true
            setEnableAutoRefresh(false)
            setDisableRefresh(true)
            setDisableLoadMore(false)
            // Highlights the footer only while the pull matches the checked status and conditions;
            // any other callback clears the highlight, so it does not linger after release.
            f { status, indicator ->
                // status 2: pulling towards load-more
                if (status == 2.toByte() && indicator.e0()) {
                    if (indicator.n() > indicator.a0()) {
                        footer.updateState(true)
                        footerView?.view?.isSelected = true
                        // The value is scaled by 100 and truncated, so 1.234 gives 123, which
                        // falls inside the logged range.
                        val percent = (indicator.d() * 100).toInt()
                        if (percent in 100..150) {
                            LogUtils2.debug("sjp", "currentPercentOfLoadMoreOffset $percent")
                            DelayUtils.delay(100L)
                        }
                    }
                } else {
                    footerView?.view?.isSelected = false
                    footer.updateState(false)
                }
            }
            // Gets both the layout and this view, so the load-more callback can trigger navigation
            // and then act on the layout.
            setOnRefreshListener(RefreshListener(this, this@HotMatchView))
        }
    }

    private fun showFooter(title: String) {
        // Clearing first keeps exactly one footer even when bindData is called repeatedly.
        adapter.removeAllFooterView()
        footer.updateTitle(title)
        footer.setOnClickListener {
            switchToMatchTab()
        }
        adapter.addFooterView(footer, orientation = 0)
        footer.resetLayoutParams()
    }

    /**
     * If the top activity is not MainActivity, the safe cast yields null and nothing happens.
     */
    private fun switchToMatchTab() {
        (ActivityUtils.getTopActivity() as? MainActivity)?.setCurrentIndex("match")
    }

    private fun switchAndScrollTop() {
        switchToMatchTab()
        // The scroll waits 100 ms, giving the tab switch a moment to happen first.
        binding.refreshLayout.postDelayed({
            binding.rv.scrollToPosition(0)
        }, 100)
    }

    private fun setMatches(list: List<MatchDetailEntity>, title: String) {
        matchList.clear()
        matchList.addAll(list)
        showFooter(title)
        adapter.notifyDataSetChanged()
        // The listener is replaced on every bind and captures this call's list, whose contents
        // match matchList at that moment.
        adapter.setOnItemClickListener { _, _, position ->
            EventTracker.onEvent(context, "homepage_match_click")
            val item = list[position]
            MatchRouteNavigator.navigateToMatchDetailWithTab(item.matchId, item.getSportsType(), "expert")
        }
    }

    private fun setupTabClick() {
        binding.tvMore.setOnClickListener {
            switchToMatchTab()
        }
    }

    private class RefreshListener(
        private val view: HorizontalSmoothRefreshLayout,
        private val hotMatchView: HotMatchView
    ) : c_2() {
        override fun a() {}
        /**
         * Posted with zero delay, so the work runs after the current callback returns.
         */
        override fun onLoadingMore() {
            view.postDelayed({
                hotMatchView.switchAndScrollTop()
                view.u0()
            }, 0)
        }
    }

    fun bindData(title: String, list: List<MatchDetailEntity>, reason: String?) {
        // A null reason becomes an empty footer title.
        setMatches(list, reason ?: "")
        binding.titleText.text = title
        // Five matches give the text "5场", and the styled result replaces the plain count.
        val num = "${list.size}场"
        binding.tvNum.text = applyDigitColorAndSize(
            num,
            SpannableStringBuilder(num),
            1f,
            ContextCompat.getColor(ctx, R.color.color_CB2F2F)
        )
        binding.tvDate.text = DateUtil.formatNow("M月d日")
    }

}
