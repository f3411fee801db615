/*
 * Routed screen with two fixed tabs of LottoHistoryFollowFragment, double-colour ball first and
 * big lotto second. The "lottoType" intent extra picks the starting tab. getIntentData must run
 * before initView, because initVP reads targetSSQ to choose the initial page.
 */
package com.sina.lottery.gai.lotto.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityLottoHistoryFollowBinding

@Route(path = "/lottoTool/HistoryFollowTool")
class LottoHistoryFollowActivity : BaseActivity() {
    var binding: ActivityLottoHistoryFollowBinding? = null
    /**
     * Defaults to the first tab until getIntentData reads the intent.
     */
    private var targetSSQ: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveStatus(this)
        binding = DataBindingUtil.setContentView<ActivityLottoHistoryFollowBinding>(this, R.layout.activity_lotto_history_follow)
        getIntentData()
        initView()
    }

    private fun getIntentData() {
        // Any value other than "201", including a missing extra, selects the first tab.
        targetSSQ = intent.getStringExtra("lottoType") != "201"
    }

    fun initView() {
        initToolBar()
        initVP()
    }

    private fun initToolBar() {
        binding?.run {
            val left = flToolBar
            left.setMarginTop()
            iconImage.setOnClickListener {
                finish()
            }
        }
    }

    private fun initVP() {
        val ssqFrag = LottoHistoryFollowFragment.newInstance(true).apply {
            title = "双色球"
            // The tabIds use the same "101"/"201" codes that are read from the lottoType extra.
            tabId = "101"
        }
        val dltFrag = LottoHistoryFollowFragment.newInstance(false).apply {
            title = "大乐透"
            this.tabId = "201"
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state.
        val adapter = BaseFragmentPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                listOf(ssqFrag, dltFrag))
        binding?.run {
            viewPager.adapter = adapter
            adapter.notifyDataSetChanged()
            // The tabs are set up after the adapter is attached, so they reflect both pages.
            tabLayout.setupWithViewPager(viewPager)
            // Index 0 is ssqFrag and index 1 is dltFrag, matching the list order above.
            if (targetSSQ) viewPager.currentItem = 0 else viewPager.currentItem = 1


        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the data binding once the activity is destroyed.
        binding?.unbind()
    }

}
