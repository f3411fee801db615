/*
 * Screen with two ranking pages, today and future, in a ViewPager linked to a TabLayout. Each page
 * is a MatchRankingFragment built with a today flag and given a title string. The views are found
 * lazily, so initView must run after setContentView.
 */
package com.sina.lottery.match.ui

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.match.R
import java.util.ArrayList

@Route(path = "/match/dcRanking")
class MatchRankingActivity : BaseActivity() {

    private var adapter: BaseFragmentPagerAdapter? = null
    /**
     * Lazy lookup: the first access must come after setContentView, otherwise findViewById finds
     * nothing.
     */
    private val viewPager by lazy { findViewById<ViewPager>(R.id.vp_match_dc_ranking) }
    private val tabLayout by lazy { findViewById<TabLayout>(R.id.tab_match_dc_ranking) }
    private val ivBack by lazy { findViewById<ImageView>(R.id.iv_match_dc_ranking_back) }

    private val fragments: MutableList<BaseFragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_match_ranking)
        initView()
    }

    private fun initView() {
        // true selects today's rankings and false the future ones; the order added here is the
        // order of the pages and tabs.
        val todayFragment = MatchRankingFragment.newInstance(true)
        todayFragment.setTitle(resources.getString(R.string.match_today_dc_ranking_title))
        fragments.add(todayFragment)
        val tomorrowFragment = MatchRankingFragment.newInstance(false)
        tomorrowFragment.setTitle(resources.getString(R.string.match_future_dc_ranking_title))
        fragments.add(tomorrowFragment)
        // With this behaviour only the visible page is resumed; the other page is kept at a lower
        // lifecycle state until it is swiped to.
        adapter = BaseFragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments)
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
        ivBack.setOnClickListener {
            this.finish()
        }
    }
}
