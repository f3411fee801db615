/*
 * Hosts the ranking detail fragment under a toolbar header. The header title depends on the
 * "tabId" extra, and the fragment gets both tabId and "sub_tabId". onCreate must read tabId before
 * setupHeader runs, because the title is chosen from it.
 */
package com.sina.lottery.hero.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.hero.R
import com.sina.lottery.hero.databinding.ActivityHeroRankingDetailBinding

@Route(path = "/hero/expertRanking")
class HeroRankingDetailActivity : BaseActivity() {

    /**
     * "sports" is also the fallback when the extra is missing.
     */
    private var tabId: String = "sports"
    private var subTabId: String = ""
    private fun setupHeader(binding: ActivityHeroRankingDetailBinding) {

        // "sports" and "jjc" share the first of two fixed titles. Any other tabId, including an
        // unknown one, gets the second.
        if (tabId == "sports" || tabId == "jjc") {
            binding.topViewWithToolbar.title.text = "AI竞技彩排行榜"
        } else {
            binding.topViewWithToolbar.title.text = "AI数字彩排行榜"
        }
        val toolbar = binding.topViewWithToolbar.toolbar
        toolbar.setMarginTop()

        // The back button has its own listener, so exeClick never handles it.
        binding.topViewWithToolbar.leftButton.setOnClickListener {
            finish()
        }
    }

    override fun exeClick(v: View?) {
        super.exeClick(v)
        v?.let {
            when (it.id) {
                else -> { /* no-op */
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveStatus()
        val binding: ActivityHeroRankingDetailBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_hero_ranking_detail)
        // Must be read before setupHeader, or the title would always follow the default "sports".
        tabId = intent.getStringExtra("tabId") ?: "sports"
        setupHeader(binding)
        subTabId = intent.getStringExtra("sub_tabId") ?: ""
        val fragment = HeroRankingDetailFragment.HeroRankingDetailFactory.newInstance(tabId, subTabId)
        // Replaces whatever is in flMain, and the commit is allowed even after state has been
        // saved.
        supportFragmentManager.beginTransaction().replace(R.id.flMain, fragment).commitAllowingStateLoss()
    }

}
