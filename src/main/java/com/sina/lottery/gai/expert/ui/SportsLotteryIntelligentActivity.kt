/*
 * Two-tab screen at route /qt/AIHeroHome that pairs a sports lottery fragment and a digital
 * lottery fragment in a ViewPager with a linked tab layout. onCreate reads the paoHomeType extra,
 * applies the immersive status, binds the layout, then sets up the toolbar and the pager. The
 * extra "szc" opens the second tab, and any other value or a missing extra opens the first.
 */
package com.sina.lottery.gai.expert.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.gai.R
import com.sina.lottery.hero.databinding.ActivitySportsAiHomeBinding
import com.sina.lottery.hero.ui.DigitalLotteryIntelligentFragment
import com.sina.lottery.hero.ui.SportsLotteryIntelligentFragment

@Route(path = "/qt/AIHeroHome")
class SportsLotteryIntelligentActivity : BaseActivity() {
    /**
     * The order of this list sets the tab indexes: 0 is sports and 1 is digital.
     */
    val fragmentList: MutableList<BaseFragment> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, which compares false.
        val szc = intent.getStringExtra("paoHomeType") == "szc"

        applyImmersiveStatus()
        val binding =
            DataBindingUtil.setContentView<ActivitySportsAiHomeBinding>(this, R.layout.activity_sports_ai_home)


        setupToolbar(binding)
        setupViewPager(binding, szc)


    }

    private fun setupViewPager(binding: ActivitySportsAiHomeBinding, szc: Boolean) {
        val sportsAiFragment = SportsLotteryIntelligentFragment.create()
        sportsAiFragment.setTitle("竞技彩")

        val szcAiFragment = DigitalLotteryIntelligentFragment.newInstance()
        szcAiFragment.setTitle("数字彩")

        fragmentList.add(sportsAiFragment)
        fragmentList.add(szcAiFragment)

        val baseFragmentPagerAdapter = BaseFragmentPagerAdapter(supportFragmentManager, fragmentList)
        binding.vp.adapter = baseFragmentPagerAdapter
        // Tab titles come from the fragments' setTitle calls through the pager adapter.
        binding.tabLayout.setupWithViewPager(binding.vp)
        if (szc) {
            binding.vp.currentItem = 1
        } else {
            binding.vp.currentItem = 0
        }


    }

    private fun setupToolbar(binding: ActivitySportsAiHomeBinding) {
        val flToolBar = binding.flToolBar
        flToolBar.setMarginTop()
        // The back button closes the activity.
        binding.btnBack.setOnClickListener { finish() }

    }
}
