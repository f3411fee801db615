/*
 * Screen for the /lottoExpert/rankList route that shows three DigitalRankingListFragment pages,
 * one per LottoUrls prize URL, in a ViewPager with a tab strip. onCreate reads the "tabId" extra
 * into currentPos before the pager is built, so the pager opens on the requested page.
 */
package com.sina.lottery.lotto.expert.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.config.LottoUrls
import com.sina.lottery.lotto.databinding.ActivityDigitalRankListBinding

@Route(path = "/lottoExpert/rankList")
class DigitalRankListActivity : BaseActivity() {
    lateinit var binding: ActivityDigitalRankListBinding
    var fragmentList = mutableListOf<BaseFragment>()
    var currentPos = 0

    /**
     * Page order 0, 1, 2 must match the mapping in readTabIdFromIntent; currentPos must already be
     * set when this runs.
     */
    private fun initPager() {
        val prizePageFragment = DigitalRankingListFragment.FACTORY.newInstance(LottoUrls.numberPrize)
        prizePageFragment.title = "总战绩"
        val ssqPageFragment = DigitalRankingListFragment.FACTORY.newInstance(LottoUrls.ssqPrize)
        ssqPageFragment.title = "双色球"
        val dltPageFragment = DigitalRankingListFragment.FACTORY.newInstance(LottoUrls.dltPrize)
        dltPageFragment.title = "大乐透"
        fragmentList.add(prizePageFragment)
        fragmentList.add(ssqPageFragment)
        fragmentList.add(dltPageFragment)
        binding.vpRanking.adapter = BaseFragmentPagerAdapter(supportFragmentManager, fragmentList)
        binding.vpRanking.currentItem = currentPos
        binding.tabRanking.setViewPager(binding.vpRanking)
    }

    /**
     * Matches the extra against the same LottoUrls values used to create the pages; a missing or
     * unknown tabId opens page 0.
     */
    private fun readTabIdFromIntent() {
        val tabId = intent.getStringExtra("tabId")
        currentPos = when (tabId) {
            LottoUrls.numberPrize -> {
                0
            }
            LottoUrls.ssqPrize -> {
                1
            }
            LottoUrls.dltPrize -> {
                2
            }
            else -> {
                0
            }
        }
    }

    private fun initTitle() {
        setToolBar(this,binding.llTop.btnBack, binding.llTop.tvTitle,"专家排行榜")
        binding.llTop.toolbar.setMarginTop()
    }

    /**
     * The binding must exist before initTitle and initPager, and currentPos must be read before
     * initPager selects the page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyImmersiveStatus()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_digital_rank_list)
        readTabIdFromIntent()
        initTitle()
        initPager()
    }
}
