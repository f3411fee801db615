/*
 * Lets the user pick leagues from a list passed in through the intent and hands the chosen league
 * ids back to the caller. getIntentDataAndNecessaryParameterCheck reads the list before the layout
 * is set. init then finds the views, wires the clicks and calls loadLeagueList, which builds a
 * three-column grid with an optional hot section followed by one section per pinyin initial. Every
 * selection change flips isSelected on the shared League objects and redraws the whole adapter.
 * Confirm collects the selected ids into KEY_SELECTED_IDS with RESULT_OK, and a side index scrolls
 * the grid to a section by its key.
 */
package com.sina.lottery.match.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.match.R
import com.sina.lottery.match.adapter.IndexAdapter
import com.sina.lottery.match.entity.League

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * 赛组筛选页面
 */
@Route(path = "/match/selectLeague")
class SelectLeagueActivityV2 : BaseActivity() {

    private var toolbar: Toolbar? = null
    private var leftButton: ImageView? = null
    private var titleView: TextView? = null
    private var leagueList: RecyclerView? = null
    private var allButton: TextView? = null
    private var otherButton: TextView? = null
    private var removeButton: TextView? = null
    private var confirmButton: TextView? = null

    /**
     * The hot section and the letter sections hold the same League instances, because filter and
     * groupBy keep references. Toggling a league in one section therefore also shows in the other.
     */
    private var leagues: ArrayList<League>? = null

    private var sectionAdapter: SectionedRecyclerViewAdapter? = null

    /**
     * Used both as the hot section's tag and as its index entry. "*" can never be a letter key,
     * which is always A-Z or "#", so it cannot collide with a group.
     */
    private val HOT_KEY = "*"
    /**
     * Columns per grid row. Headers take all of them and each league takes one, so a row shows
     * three leagues.
     */
    private val spanCount = 3

    override fun exeClick(v: View) {
        super.exeClick(v)
        when (v.id) {
            R.id.left_button -> {
                EventTracker.onEvent(this, "xiaopao_saicheng_football_filter_back_click")
                finish()
            }

            R.id.tv_select_league_all -> {
                // Acts on every league, including hot ones, and then redraws all sections at once.
                leagues?.forEach { it.isSelected = true }
                sectionAdapter?.notifyDataSetChanged()

                trackSelection("all")
            }

            R.id.tv_select_league_other -> {
                // Flips each league on its own, so a selected league becomes unselected and the
                // other way round; it is not a "select all others".
                leagues?.forEach { it.isSelected = !it.isSelected }
                sectionAdapter?.notifyDataSetChanged()

                trackSelection("invert")
            }

            R.id.tv_select_league_remove -> {
                leagues?.forEach { it.isSelected = false }
                sectionAdapter?.notifyDataSetChanged()

                trackSelection("resetting")
            }

            R.id.tv_select_league_confirm -> {
                trackSelection("confirm")

                returnSelectedIds()
            }
        }
    }

    private fun trackSelection(key: String) {
        EventTracker.onEventWithParam(this, "screenall_sclick", "type", key)
    }

    /**
     * Ids come out in the order of the incoming leagues list, not in display order. With nothing
     * selected, an empty list is still returned with RESULT_OK.
     */
    private fun returnSelectedIds() {
        val resultIntent = Intent()
        val ids = ArrayList<String>()
        leagues?.forEach {
            if (it.isSelected) {
                ids.add(it.leagueId)
            }
        }
        resultIntent.putStringArrayListExtra(KEY_SELECTED_IDS, ids)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Returns true to mean "stop". When the league extra is missing, paramException is called and
     * onCreate returns before setContentView.
     */
    override fun getIntentDataAndNecessaryParameterCheck(): Boolean {
        if (intent != null) {
            leagues = intent.getParcelableArrayListExtra(KEY_EXTRA_ALL_LEAGUE)
            if (leagues == null) {
                paramException()
                return true
            }
        }
        return super.getIntentDataAndNecessaryParameterCheck()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveStatus()
        // Must run before setContentView, so a failed check leaves the activity without any
        // content view.
        if (getIntentDataAndNecessaryParameterCheck()) {
            return
        }

        setContentView(R.layout.activity_select_league_v2)

        // Initialize views
        init()
    }

    private fun init() {
        toolbar = findViewById(R.id.toolbar)
        if (toolbar != null) {
            toolbar!!.setMarginTop()
        }
        leftButton = findViewById(R.id.left_button)
        leftButton!!.setImageResource(R.drawable.icon_back_black)
        titleView = findViewById(R.id.title)
        titleView?.setText(R.string.title_def_league_filter)

        leagueList = findViewById(R.id.rl_select_league_list)

        allButton = findViewById(R.id.tv_select_league_all)
        otherButton = findViewById(R.id.tv_select_league_other)
        removeButton = findViewById(R.id.tv_select_league_remove)
        confirmButton = findViewById(R.id.tv_select_league_confirm)

        leftButton!!.setOnClickListener(this)
        allButton?.setOnClickListener(this)
        otherButton?.setOnClickListener(this)
        removeButton?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)

        loadLeagueList()

        EventTracker.onEvent(this, "xiaopao_saicheng_football_filter_show")
    }

    private fun loadLeagueList() {

        // Keys come out sorted, with "#" first and the letters after it.
        val sections = groupLeaguesByPinYin()
        // debug
        if (sections.isNotEmpty()) {
            sections.entries.forEach {
                LogUtils2.debug("", "PinYinIndex: ${it.key}")
                it.value.forEach {
                    LogUtils2.debug("", "   ${it.league}")
                }
            }
        }

        val hotLeagues = getHotLeagues()
        // debug
        if (hotLeagues?.isNotEmpty() == true) {
            hotLeagues.forEach {
                LogUtils2.debug("", "  ${it.order}  ${it.league}")
            }
        }

        sectionAdapter = SectionedRecyclerViewAdapter()

        // Sections show in the order they are added, so the hot section, when present, always sits
        // at the top.
        if (hotLeagues?.isNotEmpty() == true) {
            sectionAdapter!!.addSection(
                HOT_KEY,
                HotLeagueAdapter(hotLeagues, object : LeagueClickListener {
                    // Only this league's flag changes, but the whole adapter is redrawn so its
                    // copy in its letter section updates too.
                    override fun onLeagueClick(position: Int, league: League) {
                        league.isSelected = !league.isSelected
                        sectionAdapter!!.notifyDataSetChanged()
                    }
                })
            )
        }
        if (sections.isNotEmpty()) {
            sections.entries.forEach {
                sectionAdapter!!.addSection(
                    it.key,
                    LeagueGroupAdapter(it.key, it.value, object : LeagueClickListener {
                        override fun onLeagueClick(position: Int, league: League) {
                            league.isSelected = !league.isSelected
                            sectionAdapter!!.notifyDataSetChanged()
                        }
                    })
                )
            }
        }

        leagueList!!.adapter = sectionAdapter
        val gridLayoutManager =
            GridLayoutManager(this, spanCount)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 分组头占满一行
                return if (sectionAdapter!!.getSectionItemViewType(position) == 0) {
                    spanCount
                } else 1
            }
        }
        leagueList?.layoutManager = gridLayoutManager
        leagueList!!.addItemDecoration(
            DividerDecoration.DividerBuilder()
                .setDrawHorizontal(true)
                .setDrawVertical(true)
                .setSkipFirstEdge(true)
                .setWidth(13)
                .setHeight(9)
                .setColorEnd(R.color.transparent)
                .setColorStart(R.color.transparent)
                .build()
        )

        // Built in the same order as the sections, "*" and then the sorted letters, so index entry
        // i names the tag of a section that exists.
        val indexList = mutableListOf<String>()
        if (!hotLeagues.isNullOrEmpty()) {
            indexList.add(HOT_KEY)
        }
        indexList.addAll(sections.keys.toList())
        if (indexList.isNotEmpty()) {
            setupIndexList(indexList)
        }
    }

    private fun getHotLeagues(): List<League>? {
        return leagues?.filter { it.isHot }
    }

    /**
     * The key is the pinyin index only when it is exactly one uppercase letter. Null, "a" or "AB"
     * all fall into "#", because matches tests the whole string. A null leagues list yields an
     * empty map.
     */
    private fun groupLeaguesByPinYin(): Map<String, List<League>> {
        return leagues?.groupBy {
            val index = it.pinYinIndex

            (index?.takeIf { key -> Regex("[A-Z]").matches(key) } ?: "#")
        }?.toSortedMap(PinYinIndexComparator<String>())
            ?: mapOf()
    }

    /**
     * 右侧索引列表
     */
    private fun setupIndexList(indexList: List<String>) {
        val rvIndex = findViewById<RecyclerView>(R.id.rvIndex)
        val adapter = IndexAdapter(indexList.toMutableList())
        rvIndex.adapter = adapter
        rvIndex.layoutManager = LinearLayoutManager(this)

        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            scrollToSection(indexList, baseQuickAdapter, view, i)
        }
    }

    /**
     * 根据index 索引列表定位分组区域
     */
    private fun scrollToSection(
        indexList: List<String>,
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // The tapped index entry's text is the section tag, because the index list and the section
        // tags share the same keys.
        val section = sectionAdapter?.getSection(indexList[i])
        val header = sectionAdapter?.getAdapterForSection(section)

        // Example: if the header sits at adapter position 5, the grid scrolls to 6, its first
        // league. With no header found, it scrolls to 1.
        val sectionFirstPos = (header?.headerPosition ?: 0) + 1 // 头视图放在 Adapter前面， +1 得到真实Adapter里的第一个位置，即保证滑到据头部距离
        leagueList?.smoothScrollToPosition(sectionFirstPos)
    }

    companion object {
        const val KEY_EXTRA_ALL_LEAGUE = "key_extra_all_league"

        const val KEY_SELECTED_IDS = "KEY_SELECTED_IDS"
    }

    /**
     * 拼音索引排序，"#" 按空串参与比较
     */
    class PinYinIndexComparator<T> : Comparator<String> {
        /**
         * "#" is compared as an empty string, so it sorts before every letter. No other key maps
         * to "", so the sorted map never merges two groups.
         */
        override fun compare(a: String, b: String): Int {
            val aKey = if (a == "#") "" else a
            val bKey = if (b == "#") "" else b
            return compareValues(aKey, bKey)
        }
    }
}
