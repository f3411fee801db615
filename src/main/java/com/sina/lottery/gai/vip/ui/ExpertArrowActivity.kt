/*
 * Shows the expert forecast plan list as two swipeable tabs, football and basketball, each backed
 * by an ExpertArrowFragment. onCreate first inflates the data-binding layout and reads the cached
 * VIP state, because every later view step goes through binding and every analytics event carries
 * that state. initView then fills the header from the cached VIP config, styles the toolbar and
 * wires the pager to the tab strip. initData reports the page view. Each tab selection is reported
 * with the sport that the tab's position maps to.
 */
package com.sina.lottery.gai.vip.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.widget.PagerSlidingTabStrip
import com.sina.lottery.gai.R
import com.sina.lottery.gai.vip.presenter.VipStatePresenter
import com.sina.lottery.gai.vip.reportVipState
import com.sina.lottery.gai.databinding.ActivityExpertForecastMatchListBinding
import com.sina.lottery.gai.update.service.VipConfigBiz
import com.sina.lottery.gai.vip.entity.VipConfigBean

/**
 * description: 专家预测方案列表
 */
@Route(path = "/member/windvaneList")
class ExpertArrowActivity : BaseActivity() {

    private var binding: ActivityExpertForecastMatchListBinding? = null

    /**
     * 用户状态
     */
    var vipStateStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expert_forecast_match_list)
        // Read before initView and initData, since both the tab-click report and the page-view
        // report use it. When it is null, no tab-click event is sent.
        vipStateStr = VipStatePresenter.cachedVipState

        initView()
        initData()
    }

    private fun reportSectionClick(position: Int) {
        val extParams: MutableMap<String, String> = HashMap()
        // Position 0 maps to football and any other position maps to basketball. This matches the
        // order of the fragments built in initFragments.
        vipStateStr?.let {
            extParams["state"] = it
            extParams["type"] = if (position == 0) "football" else "basketball"
            EventTracker.onEvent(this, "expectArrowList_section_click", extParams)
        }
    }

    private fun initData() {
        // Sends the page-view event name together with the cached state, which may be null. The
        // final argument is passed as false.
        reportVipState(this, "expectArrowList_page_view", vipStateStr, false)
    }

    private fun initView() {
        //设置头部文案
        val config: VipConfigBean? = VipConfigBiz(this, null).getCachedVipConfig()
        // With no cached config, titleText keeps whatever text the layout gives it.
        config?.let {
            // The count of free expert-arrow buys for today fills the vip_free_per_day format
            // string.
            binding?.titleText?.text = String.format(getString(R.string.vip_free_per_day), it.todayExpertArrowFreeBuyCount)
        }
        initTitle()
        setTabs()
        initFragments()
        initListener()
    }

    private fun setTabs() {
    }

    private fun initFragments() {
        // List order fixes tab order. Index 0 is football ("1") and index 1 is basketball ("2"),
        // which reportSectionClick relies on.
        val fragments = listOf(
                ExpertArrowFragment.newInstance("1").apply {
                    title = "足球"
                },
                ExpertArrowFragment.newInstance("2").apply {
                    title = "篮球"
                }
        )
        val mainViewPagerAdapter = BaseFragmentPagerAdapter(supportFragmentManager, fragments)
        binding?.let {
            it.viewPager.adapter = mainViewPagerAdapter
            // The adapter is assigned first, so the strip is bound to a pager that already has its
            // two pages.
            it.tabStrip.setViewPager(it.viewPager)
            it.viewPager.currentItem = 0
            it.tabStrip.notifyDataSetChanged()
            it.tabStrip.setOnTabSelectedListener(object : PagerSlidingTabStrip.OnTabSelectedListener {
                override fun onTabSelected(position: Int) {
                    reportSectionClick(position)
                }

                // Tapping the tab that is already selected is not reported.
                override fun onTabReselected(position: Int) {}

            })
        }
    }

    private fun initListener() {
    }

    private fun initTitle() {
        // One color is used for both the status bar and the toolbar background, so the two blend.
        val statusBarColor = ContextCompat.getColor(this, R.color.vip_pay_background)
        configStatusBar(statusBarColor, false)
        binding?.toolbarBinding?.toolbar?.let {
            it.setBackgroundColor(statusBarColor)
        }
        binding?.toolbarBinding?.ivLeft?.let {
            it.setImageResource(R.mipmap.ic_back_default)
        }
        binding?.toolbarBinding?.rightText?.text = "方案列表"
        // A click anywhere on the toolbar layout closes the screen, not only a click on the back
        // icon.
        binding?.toolbarBinding?.toolbarLayout?.setOnClickListener { finish() }
    }
}
