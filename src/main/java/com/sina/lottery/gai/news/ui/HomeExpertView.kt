/*
 * Home-page section that shows up to three expert tabs, each with a four-column ranking grid and a
 * list of docs below it. bind() stores the data, binds the tabs, keeps selectedTab in range, then
 * refreshes the highlight, the content and the footer buttons. Tab clicks change selectedTab and
 * run the same refresh steps. rankList and newsList belong to this view and are refilled in place
 * on every refresh. The tab's type string ("basketball", "football" or "number") decides which
 * adapter shows the docs and where each click navigates.
 */
package com.sina.lottery.gai.news.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.common.adapter.ExpertRankingAdapter
import com.sina.lottery.common.entity.ItemExpertBean
import com.sina.lottery.common.entity.ItemExpertDocEntity
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.HomeExpertTabRankDocViewBinding
import com.sina.lottery.gai.expert.adapter.DocListAdapter
import com.sina.lottery.gai.main.MainActivity
import com.sina.lottery.gai.news.adapter.HomeNumberAdapter
import com.sina.lottery.gai.news.entity.HomeExpertBean
import com.sina.lottery.gai.news.entity.HomeExpertItemBean
import com.sina.lottery.gai.utils.frame.IntentUtil

class HomeExpertView @JvmOverloads constructor(
    val ctx: Context,
    attributeSet: AttributeSet? = null,
    def: Int = 0
) : FrameLayout(ctx, attributeSet, def) {

    /**
     * Holds the last data passed to bind(); it is null until then. Rank-item clicks read the
     * current tab from it.
     */
    private var expertInfo: HomeExpertBean? = null
    /**
     * Index into expertInfo.data and tabViews, so it stays within 0..2. It survives later bind()
     * calls, which clamp it back to 0 when the new data is shorter.
     */
    private var selectedTab: Int = 0
    val binding: HomeExpertTabRankDocViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.home_expert_tab_rank_doc_view,
            this,
            true
        )
    /**
     * rankAdapter is built once over this list, so the list is cleared and refilled instead of
     * replaced.
     */
    private val rankList: MutableList<ItemExpertBean> = mutableListOf()
    /**
     * Shared with whichever doc adapter setDocAdapter creates for the current tab.
     */
    private val newsList: MutableList<ItemExpertDocEntity> = mutableListOf()

    private val rankAdapter = ExpertRankingAdapter(rankList)
    /**
     * Order matches data indexes, so tabViews[selectedTab] is the highlighted tab.
     */
    private val tabViews: List<TextView>

    init {
        tabViews = listOf(
            binding.tvType1,
            binding.tvType2,
            binding.tvType3
        )
        initRankGrid()
        initDocList()
    }

    private fun initDocList() {
        binding.rvDoc.layoutManager = LinearLayoutManager(ctx)
        binding.rvDoc.addItemDecoration(
            DividerDecoration.DividerBuilder()
                .setHeight(SizeUtils.dp2px(2f))
                .setColorStart(ContextCompat.getColor(ctx, R.color.bgColor_f0f0f0))
                .setColorEnd(ContextCompat.getColor(ctx, R.color.bgColor_f0f0f0))
                .setSkipFirstEdge(true)
                .setSkipLastEdge(false)
                .build()
        )

        // expertInfo is still null during init, so this does nothing then. The doc adapter is
        // attached later by refreshContent.
        expertInfo?.data?.get(selectedTab)?.run {
            setDocAdapter(this)
        }
    }

    private fun bindFirstTab(binding: HomeExpertTabRankDocViewBinding, item: HomeExpertItemBean) {
        binding.tvType1.apply {
            visibility = View.VISIBLE
            setText(item.title)
            // Clicking the already selected tab does nothing, which avoids rebuilding the same
            // content.
            setOnClickListener {
                if (selectedTab != 0) selectFirstTab(item)
            }
        }
    }

    private fun bindSecondTab(binding: HomeExpertTabRankDocViewBinding, item: HomeExpertItemBean) {
        binding.tvType2.apply {
            visibility = View.VISIBLE
            setText(item.title)
            setOnClickListener {
                if (selectedTab != 1) {
                    selectedTab = 1
                    refreshTabSelection()
                    refreshContent(item)
                }
            }
        }
    }

    private fun bindThirdTab(binding: HomeExpertTabRankDocViewBinding, item: HomeExpertItemBean) {
        binding.tvType3.apply {
            visibility = View.VISIBLE
            setText(item.title)
            setOnClickListener {
                if (selectedTab != 2) {
                    selectedTab = 2
                    refreshTabSelection()
                    refreshContent(item)
                }
            }
        }
    }

    private fun bindFooterButtons(data: List<HomeExpertItemBean>) {
        binding.tvRankMore.setOnClickListener {
            // The type is read at click time, so the button follows whichever tab is selected. A
            // type outside the three listed does nothing.
            when (data[selectedTab].type) {
                "basketball" -> {
                    IntentUtil.toRankingList(ctx, "", "basketball")
                }
                "number" -> {
                    ARouter.getInstance().build("/lottoExpert/rankList").navigation()
                }
                "football" -> {
                    IntentUtil.toRankingList(ctx, "", "football")
                }
            }
        }
        binding.moreDoc.setTitle("更多解读")
        binding.moreDoc.setOnClickListener {
            when (data[selectedTab].type) {
                "basketball" -> {
                    IntentUtil.toExpertMatchList(ctx, "basketball")
                }
                "number" -> {
                    // For "number" the main screen switches tabs instead of opening a new page.
                    showNumberTab()
                }
                "football" -> {
                    IntentUtil.toExpertMatchList(ctx, "football")
                }
            }

        }
    }

    private fun initRankGrid() {
        binding.rvRank.layoutManager = GridLayoutManager(ctx, 4)
        binding.rvRank.adapter = rankAdapter
        // The position indexes rankList, which refreshContent fills with the selected tab's
        // ranking. Basketball and football open the same expert detail, while "number" opens the
        // lotto expert subject.
        rankAdapter.setOnItemClickListener { _, _, position ->
            expertInfo?.data?.get(selectedTab)?.run {
                when (this.type) {
                    "basketball" -> {
                        val item = rankList[position]
                        IntentUtil.toExpertDetail(ctx, item.expertId, item.name)
                    }
                    "football" -> {
                        val item = rankList[position]
                        IntentUtil.toExpertDetail(ctx, item.expertId, item.name)
                    }
                    "number" -> {
                        val item = rankList[position]
                        IntentUtil.toLottoExpertSubject(item.expertId, item.name)
                    }
                }
            }
        }
    }

    fun bind(expertInfo: HomeExpertBean) {
        this.expertInfo = expertInfo
        binding.tvTitle.text = expertInfo.title ?: ""
        // With empty data only the title changes, and the tabs, lists and buttons keep whatever
        // the previous bind left.
        if (expertInfo.data.isEmpty()) return
        bindTabs(expertInfo)
        // A tab chosen earlier that the new data no longer has falls back to the first tab.
        if (selectedTab >= expertInfo.data.size) selectedTab = 0
        val item = expertInfo.data[selectedTab]
        refreshTabSelection()
        refreshContent(item)
        bindFooterButtons(expertInfo.data)
    }

    private fun bindTabs(expertInfo: HomeExpertBean) {
        // tvType1 is made visible here but never hidden, while tabs 2 and 3 are hidden when
        // missing. For example, two items show tvType1 and tvType2 and hide tvType3.
        val size = expertInfo.data.size
        if (size > 0) {
            bindFirstTab(binding, expertInfo.data[0])
        }
        if (size > 1) {
            bindSecondTab(binding, expertInfo.data[1])
        } else {
            binding.tvType2.visibility = View.GONE
        }
        if (size > 2) {
            bindThirdTab(binding, expertInfo.data[2])
        } else {
            binding.tvType3.visibility = View.GONE
        }
    }

    private fun selectFirstTab(data: HomeExpertItemBean) {
        selectedTab = 0
        refreshTabSelection()
        refreshContent(data)
    }

    private fun refreshContent(data: HomeExpertItemBean) {
        rankList.clear()
        // A null or empty ranking leaves the grid empty, because the list was cleared first.
        if (data.expertListRank != null && !data.expertListRank.isNullOrEmpty()) {
            rankList.addAll(data.expertListRank)
        }
        rankAdapter.notifyDataSetChanged()

        newsList.clear()
        // The "more" button and the bottom line appear only when the tab has docs.
        if (data.expertNewsList != null && !data.expertNewsList.isNullOrEmpty()) {
            newsList.addAll(data.expertNewsList)
            setViewBelowRvDoc(true)
        } else {
            setViewBelowRvDoc(false)
        }

        // A new doc adapter is built on every refresh over the refilled newsList, so switching
        // between "number" and the other types swaps the adapter class.
        data.run {
            setDocAdapter(this)
        }
        binding.rvDoc.adapter?.notifyDataSetChanged()
    }

    private fun setDocAdapter(data: HomeExpertItemBean) {
        // Only "number" uses HomeNumberAdapter. Every other type, including unknown ones, gets
        // DocListAdapter tagged with the home-page source.
        when (data.type) {
            "number" -> {
                val adapter = HomeNumberAdapter(newsList)
                binding.rvDoc.adapter = adapter
            }
            else -> {
                val adapter = DocListAdapter(newsList)
                adapter.setSourcePage("news_homepage")
                binding.rvDoc.adapter = adapter
            }
        }
    }

    private fun setViewBelowRvDoc(setVisible: Boolean) {
        if (setVisible) {
            binding.moreDoc.visibility = View.VISIBLE
            binding.lineBottom.visibility = View.VISIBLE
        } else {
            binding.moreDoc.visibility = View.GONE
            binding.lineBottom.visibility = View.GONE
        }
    }

    // Switches the main screen to its "digital" tab when it is on top
    private fun showNumberTab() {
        (ActivityUtils.getTopActivity() as? MainActivity)?.setCurrentIndex("digital")
    }

    private fun refreshTabSelection() {
        // All three tabs are cleared before one is set, so exactly one tab stays highlighted even
        // when it is hidden.
        tabViews.forEach {
            it.isSelected = false
        }
        tabViews[selectedTab].isSelected = true
    }

    companion object
}
