/*
 * One ranking period, today or future, split by game type. A MatchRankingListFragment is created
 * for each entry of two parallel string arrays and hosted in a child ViewPager. Each generated tab
 * is then replaced with a custom view of fixed size showing the page title. isToday is read from
 * the arguments in onCreate, before onCreateView uses it.
 */
package com.sina.lottery.match.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.display.ScreenUtils as DensityUtils2
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.match.R
import java.util.ArrayList
import kotlin.jvm.JvmStatic

/**
 * 竞彩今日榜单/竞彩明日榜单
 */
class MatchRankingFragment : BaseFragment() {
    /**
     * Cached, so pages and tabs are built once per fragment instance; later onCreateView calls
     * return the same view.
     */
    private var rootView: View? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private val fragments: MutableList<BaseFragment> = ArrayList()
    private var pagerAdapter: BaseFragmentPagerAdapter? = null
    private var isToday = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument means future rankings.
        isToday = arguments?.getBoolean("key_is_today", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_match_dc_ranking, null)
            initView(rootView)
        }
        return rootView
    }

    private fun initView(view: View?) {
        tabLayout = view?.findViewById(R.id.tab_match_dc_ranking_game_type)
        viewPager = view?.findViewById(R.id.vp_match_dc_ranking_game_type)

        val gameTypes = resources.getStringArray(R.array.match_dc_ranking_game_type)
        val gameTypeIds = resources.getStringArray(R.array.match_dc_ranking_game_type_tab_id)
        // Period code passed to every list page: "24" when isToday is true, "72" otherwise.
        val rankingTab = if (isToday) {
            "24"
        } else {
            "72"
        }

        LogUtils2.debug(
            "------------------rankingTab-----------------",
            "gameTypes size is ${gameTypes.size} and gameTypeIds size is ${gameTypeIds.size}"
        )

        // The titles and ids are paired by index. If the arrays differ in length, no pages are
        // built and the pager and tabs stay empty.
        if (gameTypes.size == gameTypeIds.size) {
            for (index in gameTypes.indices) {
                // The first three game types are football, the rest basketball
                val matchType = if (index in 0..2) {
                    "football"
                } else {
                    "nba"
                }
                val gameTypeId = gameTypeIds[index]

                val fragment = MatchRankingListFragment.newInstance(
                    matchType,
                    rankingTab,
                    gameTypeId
                )
                fragment.setTitle(gameTypes[index])
                fragments.add(fragment)
            }
        }

        // The child fragment manager is used because these pages are nested inside this fragment.
        pagerAdapter = BaseFragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments)
        viewPager?.adapter = pagerAdapter
        tabLayout?.setupWithViewPager(viewPager)

        // Design-unit sizes are converted through ScreenUtils for the tab margins and the fixed
        // tab size.
        val disMargin = DensityUtils2.designPxToPx(context, 3)
        val disPadding = DensityUtils2.designPxToPx(context, 10)
        val mWidth = DensityUtils2.designPxToPx(context, 80)
        val mHeight = DensityUtils2.designPxToPx(context, 22)

        // The outer edges get the larger disPadding. With 5 pages, index 0 gets disPadding start
        // and disMargin end; indices 1 to 3 get disMargin on both sides; index 4 gets disMargin
        // start and disPadding end. With a single page only the first branch applies.
        for (index in fragments.indices) {
            val tabView = LayoutInflater.from(context).inflate(R.layout.item_tab_dc_ranking, null)
            val lpView = FrameLayout.LayoutParams(mWidth, mHeight)
            val tvGameType = tabView.findViewById<TextView>(R.id.tv_item_dc_ranking_game_type)
            if (index == 0) {
                lpView.marginStart = disPadding
                lpView.marginEnd = disMargin
            } else if (index == fragments.size - 1) {
                lpView.marginStart = disMargin
                lpView.marginEnd = disPadding
            } else {
                lpView.marginStart = disMargin
                lpView.marginEnd = disMargin
            }
            tvGameType.layoutParams = lpView
            tvGameType.text = fragments[index].getTitle()
            // setupWithViewPager creates one tab per adapter page, so each index here has a
            // matching tab.
            tabLayout?.getTabAt(index)?.customView = tabView
        }
    }

    companion object MatchRankingFactory {
        @JvmStatic
        fun newInstance(isToday: Boolean): MatchRankingFragment {
            val rankingFragment = MatchRankingFragment()
            val bundle = Bundle()
            bundle.putBoolean("key_is_today", isToday)
            rankingFragment.arguments = bundle
            return rankingFragment
        }
    }
}
