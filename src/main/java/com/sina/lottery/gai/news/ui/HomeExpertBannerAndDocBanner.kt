/*
 * Shows a home-page block with up to three type tabs, a paged expert ranking banner and a paged
 * document banner for the selected tab. bind stores the list, rebuilds tab visibility and styling,
 * then fills both banners from the entry at currentPosition. Tab clicks change currentPosition,
 * refresh the selected state and refill both banners with that tab's entry. The tabs,
 * currentPosition and the two page buffers are shared state, and each banner rebuild clears its
 * buffer before chunking new pages. Clicks on the header views route by the entry's type string to
 * match lists, ranking pages or the digital lottery tab.
 */
package com.sina.lottery.gai.news.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.sina.lottery.base.event.EventBusHelper
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.common.entity.ItemExpertBean
import com.sina.lottery.common.event.DigitalLotteryTabEventMessage
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.HomeExpertBannerAndDocBannerBinding
import com.sina.lottery.gai.main.MainActivity
import com.sina.lottery.gai.news.adapter.HomeDocBannerAdapter
import com.sina.lottery.gai.news.adapter.HomeExpertBannerAdapter
import com.sina.lottery.gai.news.entity.HomeExpertAndDocEntity
import com.sina.lottery.gai.news.entity.HomeExpertItemBean
import com.sina.lottery.gai.utils.frame.IntentUtil
import com.youth.banner.indicator.RectangleIndicator
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

class HomeExpertBannerAndDocBanner @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle) {

    companion object {
        /**
         * Expert banner page size; for example 14 ranked experts become pages of 6, 6 and 2.
         */
        private const val MAX_COUNT_PER_PAGE_EXPERT = 6
    }

    val binding: HomeExpertBannerAndDocBannerBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.home_expert_banner_and_doc_banner,
            this,
            true
        )

    /**
     * Document banner page size, and also the unit that bindDocBanner pads the last page up to.
     */
    private val MAX_COUNT_PER_PAGE_DOC = 3

    /**
     * Set by bind; because it is lateinit, reading it before the first bind throws.
     */
    lateinit var expertInfo: List<HomeExpertItemBean>
    /**
     * Page buffers handed to the banner adapters; each is cleared at the start of every rebuild.
     */
    private val pageListExpert: MutableList<List<ItemExpertBean>> = mutableListOf()
    private val pageListDoc: MutableList<List<HomeExpertAndDocEntity>> = mutableListOf()

    /**
     * Positions in this list match currentPosition, so updateTabSelection can pick a tab by index.
     */
    private val tabViews: List<TextView> =
        listOf(binding.tvType1, binding.tvType2, binding.tvType3)
    /**
     * Selected tab index; it is set to 0, 1 or 2 by tab clicks and reset to 0 in bind.
     */
    private var currentPosition = 0

    /**
     * Sets the hot plan label once at construction, independent of any bound data.
     */
    init {
        highlightHotPlan()
    }

    /**
     * Each call rebinds every visible tab's listener, so the listeners capture the entries from
     * the newest list.
     */
    fun bind(expertInfoList: List<HomeExpertItemBean>) {
        this.expertInfo = expertInfoList
        bindTabs()
        // An empty list leaves every tab hidden. currentPosition is kept across calls and falls
        // back to the first tab when the list no longer holds that entry.
        if (currentPosition >= expertInfo.size) currentPosition = 0
        if (expertInfo.isEmpty()) return
        val bean = expertInfo[currentPosition]
        // Marks the tab at currentPosition as selected, which drives the selector background and
        // text colors set in bindFirstTab.
        updateTabSelection()
        bindData(bean)
    }

    private fun bindTabs() {
        // Hiding first means that a shorter list than last time leaves the extra tabs gone instead
        // of showing stale titles.
        hideTabs()
        val size = expertInfo.size
        val pos = 0

        // Each tab is styled by the total count: for example, size 2 gives the first tab the
        // selectable style and the second the last-tab background, with no third tab or divider.
        if (size > 0) bindFirstTab(binding, expertInfo[pos], size)
        if (size > 1) bindSecondTab(binding, expertInfo[1], size)
        if (size > 2) bindThirdTab(binding, expertInfo[2])
    }

    private fun hideTabs() {
        binding.tvType3Divider.visibility = View.GONE
        tabViews.forEach { it.visibility = View.GONE }
    }

    private fun bindFirstTab(
        binding: HomeExpertBannerAndDocBannerBinding,
        item: HomeExpertItemBean,
        size: Int
    ) {
        binding.tvType1.visibility = View.VISIBLE
        binding.tvType1.text = item.title

        // With several tabs, the first uses selector resources that react to isSelected; with only
        // one, it becomes a fixed bold 18sp heading with no selection look.
        when {
            size > 1 -> {
                binding.llType.backgroundResource = R.drawable.home_expert_tab_normal
                binding.tvType1.backgroundResource = R.drawable.home_expert_tv_type1_selected
                binding.tvType1.textSize = 14f
                binding.tvType1.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.home_expert_tab_text
                    )
                )
                binding.tvType1.setTypeface(binding.tvType1.typeface, Typeface.NORMAL)
            }

            size == 1 -> {
                binding.llType.backgroundResource = R.drawable.solid_cff5454
                binding.tvType1.backgroundResource = R.drawable.solid_cff5454
                binding.tvType1.textSize = 18f
                binding.tvType1.textColorResource = R.color.c_333333
                binding.tvType1.setTypeface(binding.tvType1.typeface, Typeface.BOLD)
            }
        }

        // The listener captures this item; clicking the tab that is already selected does nothing.
        binding.tvType1.setOnClickListener {
            if (currentPosition != 0) {
                currentPosition = 0
                updateTabSelection()
                bindData(item)
            }
        }
    }

    private fun bindSecondTab(
        binding: HomeExpertBannerAndDocBannerBinding,
        item: HomeExpertItemBean,
        size: Int
    ) {
        binding.tvType2.visibility = View.VISIBLE
        binding.tvType2.text = item.title

        // The second tab gets the closing background when it ends the row, and the middle one
        // otherwise.
        when {
            size == 2 -> binding.tvType2.backgroundResource = R.drawable.home_expert_tv_type_last
            size > 2 -> binding.tvType2.backgroundResource = R.drawable.home_expert_tv_type_middle
        }

        binding.tvType2.setOnClickListener {
            if (currentPosition != 1) {
                currentPosition = 1
                updateTabSelection()
                bindData(item)
            }
        }
    }

    private fun bindThirdTab(binding: HomeExpertBannerAndDocBannerBinding, item: HomeExpertItemBean) {
        binding.tvType3.visibility = View.VISIBLE
        // The divider appears only with a third tab; hideTabs removes it again.
        binding.tvType3Divider.visibility = View.VISIBLE
        binding.tvType3.text = item.title
        binding.tvType3.backgroundResource = R.drawable.home_expert_tv_type_last

        binding.tvType3.setOnClickListener {
            if (currentPosition != 2) {
                currentPosition = 2
                updateTabSelection()
                bindData(item)
            }
        }
    }

    /**
     * Both banners read the same entry, so switching tabs replaces the ranking pages and the
     * document pages together.
     */
    private fun bindData(bean: HomeExpertItemBean) {
        bindExpertBanner(bean)
        bindDocBanner(bean)
    }

    private fun bindDocBanner(bean: HomeExpertItemBean) {
        pageListDoc.clear()
        val newsList = bean.recommendNewsList

        if (!newsList.isNullOrEmpty()) {
            val newList = newsList.toMutableList()
            // 用专家推荐补足最后一页（资讯刚好整页时补一整页）
            val remainder = MAX_COUNT_PER_PAGE_DOC - (newList.size % MAX_COUNT_PER_PAGE_DOC)

            if (remainder > 0) {
                bean.recommendExpertList?.takeIf { it.isNotEmpty() }?.let { experts ->
                    newList += experts.take(remainder)
                }
            }
            pageListDoc += newList.chunked(MAX_COUNT_PER_PAGE_DOC)
        } else {
            bean.recommendExpertList?.takeIf { it.isNotEmpty() }?.let { experts ->
                pageListDoc += experts.chunked(MAX_COUNT_PER_PAGE_DOC)
            }
        }

        // With no pages or a null type, neither the banner adapter nor the header click is set.
        if (pageListDoc.isNotEmpty()) {
            // The type both selects the header routing and is passed to the adapter.
            bean.type?.let { type ->
                bindExpertTypeClick(type)
                binding.docBanner
                    .setAdapter(HomeDocBannerAdapter(ctx, type, pageListDoc))
                    .setIndicator(RectangleIndicator(ctx))
                    .isAutoLoop(false)
            }
        }
    }

    private fun bindExpertBanner(bean: HomeExpertItemBean) {
        pageListExpert.clear()
        bean.expertListRank?.let { experts ->
            if (experts.isNotEmpty()) {
                pageListExpert += experts.chunked(MAX_COUNT_PER_PAGE_EXPERT)
            }
        }

        if (pageListExpert.isNotEmpty()) {
            bean.type?.let { type ->
                bindRankTypeClick(type)
                // Auto-loop is turned off for this banner, as it is for the document banner.
                binding.expertBanner
                    .setAdapter(HomeExpertBannerAdapter(ctx, type, pageListExpert), false)
                    .setIndicator(RectangleIndicator(ctx))
                    .isAutoLoop(false)
            }
        }
    }

    private fun bindExpertTypeClick(type: String) {
        binding.expertTypeView.setOnClickListener {
            // The click is tracked with its type before routing, so a type other than the three
            // handled ones is still logged but opens nothing.
            EventTracker.onEventWithParam(ctx, "homepage_daily_click", "expert_type", type)

            when (type) {
                "football" -> IntentUtil.toExpertMatchList(ctx, "football")
                "basketball" -> IntentUtil.toExpertMatchList(ctx, "basketball")
                "number" -> openDigitalTab()
            }
        }
    }

    private fun bindRankTypeClick(type: String) {
        binding.rankTypeView.setOnClickListener {
            // The number type goes to a separate route path without the selectTab1 extra.
            when (type) {
                "basketball" -> openRankingList("basketball")
                "football" -> openRankingList("football")
                "number" -> {
                    ARouter.getInstance()
                        .build("/lottoExpert/rankList")
                        .navigation()
                }
            }
        }
    }

    /**
     * Colors characters 2 and 3 of the fixed four-character label red; the end index is exclusive,
     * so the text needs at least four characters.
     */
    fun highlightHotPlan() {
        val text = "\u70ed\u9500\u65b9\u6848"
        val spannable = SpannableString(text)
        val start = 2
        val end = 4
        spannable.setSpan(
            ForegroundColorSpan(Color.RED),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvHotPlan.text = spannable
    }

    /**
     * Clears every tab, then selects one; currentPosition must be below 3 or the list lookup
     * throws.
     */
    private fun updateTabSelection() {
        tabViews.forEach { it.isSelected = false }
        tabViews[currentPosition].isSelected = true
    }

    /**
     * Passes the given type string as the selectTab1 extra on the ranking list route.
     */
    private fun openRankingList(selectTab1: String?) {
        ARouter.getInstance()
            .build("/qt/rankingList")
            .withString("selectTab1", selectTab1)
            .navigation()
    }

    private fun openDigitalTab() {
        // Does nothing unless the top activity is MainActivity; the main tab is switched to
        // digital before the event carrying "expert" and "recommend" is posted.
        val mainActivity = ActivityUtils.getTopActivity() as? MainActivity ?: return
        mainActivity.setCurrentIndex("digital")
        val event = DigitalLotteryTabEventMessage("expert", "recommend")
        EventBusHelper.getInstance().post(event)
    }
}
