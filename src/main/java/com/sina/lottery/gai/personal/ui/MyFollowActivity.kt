/*
 * Shows a tabbed follow page holding two expert follow lists and, when the router resolves it, a
 * hero follow list. On start it can jump to the tab named by a "tabId" extra. onCreate builds the
 * fragments before calling init, styles the indicator, and selects the starting tab last, once the
 * tabs exist. fragments exposes the same list that initFragments fills and selectInitialTab
 * searches.
 */
package com.sina.lottery.gai.personal.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.expert.ui.FollowExpertListFragment

/**
 * 我关注的
 */
@Route(path = "/personal/myFollow")
class MyFollowActivity : BaseTabsForPersonalActivity() {
    private val fragmentList = mutableListOf<Fragment>()
    val fragments: List<Fragment>
        get() = fragmentList

    /**
     * This appends to the shared list and returns that same list, so a second call would duplicate
     * the tabs. The page has two fragments if the router returns null and three otherwise; titles
     * come from array_follow_title.
     */
    private fun initFragments(): List<Fragment> {
        FollowExpertListFragment.newInstance(false).apply {
            fragmentList.add(this)
        }
        FollowExpertListFragment.newInstance(true).apply {
            fragmentList.add(this)
        }
         // The hero fragment is tagged "follow_hero" so that selectInitialTab can match it. A null
         // result skips both the tag and the add.
         val followHeroListFragment =
            RouterUtils.getRouter().build("/hero/heroFollowHeroList").navigation() as BaseFragment?
        followHeroListFragment?.tabId = "follow_hero"
        followHeroListFragment?.also {
            fragmentList.add(it)
        }
        return fragmentList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = initFragments()
        setPageTitle(R.string.my_follow).setFragmentList(list)
            .setTitles(R.array.array_follow_title)
            .init()
        tabStrip.setIndicatorHeight(SizeUtils.dp2px(3f))
        tabStrip.setIndicatorWidth(SizeUtils.dp2px(20f))
        selectInitialTab()
    }

    private fun selectInitialTab() {
        val targetTabId = intent.getStringExtra("tabId")
        var targetPosition = 0
        if (!targetTabId.isNullOrBlank()) {
            // Every fragment is checked and the last match wins. With tabId "follow_hero" and
            // three fragments, targetPosition becomes 2. A blank, missing or unmatched tabId keeps
            // it at 0.
            fragmentList.forEachIndexed { position, fragment ->
                if (fragment is BaseFragment && targetTabId == fragment.tabId) {
                    targetPosition = position
                }
            }
        }
        setCurrentTab(targetPosition)
    }

    override fun initView() {
        super.initView()
        // 头部指示
        tabStrip.shouldExpand = false
        // 30 / 2 is integer division, so 15 design pixels are converted to screen pixels.
        tabStrip.tabMarginLeftAndRight = ScreenUtils.designPxToPx(this, 30 / 2)
        tabStrip.isSelectedTabBold = true
        if (resources != null) {
            tabStrip.setSelectedTextColor(resources.getColor(R.color.color_ff3b30))
        }
    }
}
