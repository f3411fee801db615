/*
 * Shows a tabbed ViewPager with two `SelectNumberFragment` pages, one created with true and one
 * with false, and both given the same machine flag. The intent extras are read before `initView`,
 * so the flag and the starting tab are known when the pages are built. The "lottoType" extra only
 * picks which tab opens first.
 */
package com.sina.lottery.gai.lotto.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityLottoSelectNumberBinding

/**
 * 选号工作
 */

@Route(path = "/lottoTool/selectNumTool")
class LottoSelectNumberActivity : BaseActivity() {


    private var targetSSQ = true
    private var targetMachine = false

    var binding: ActivityLottoSelectNumberBinding? = null

    private fun initToolBar() {
        binding?.run {
            flToolBar.setMarginTop()
            iconImage.setOnClickListener { finish() }
        }
    }

    private fun getIntentData() {
        val lottoType: String? = intent.getStringExtra("lottoType")
        val randomNumType: String? = intent.getStringExtra("selectNumType")

        // Every value except exactly "201", including a missing extra, opens the first tab.
        targetSSQ = lottoType != "201"
        // True only for the exact string "machine"; anything else, or no extra, gives false.
        targetMachine = randomNumType == "machine"
    }

    private fun initVP() {
        val ssqFragment = SelectNumberFragment.newInstance(true, targetMachine).apply {
            title = "双色球"
            tabId = "101"
        }
        val dltFragment = SelectNumberFragment.newInstance(false, targetMachine).apply {
            title = "大乐透"
            tabId = "201"
        }

        val adapter = BaseFragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, listOf(ssqFragment, dltFragment)
        )
        binding?.run {
            viewPager.adapter = adapter
            adapter.notifyDataSetChanged()
            tabLayout.setupWithViewPager(viewPager)
            // The starting page is chosen after the adapter and tabs are attached, so the tab
            // strip follows the chosen page.
            if (targetSSQ) {
                viewPager.currentItem = 0
            } else {
                viewPager.currentItem = 1
            }
        }
    }

    fun initView() {
        initToolBar()
        initVP()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveStatus(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lotto_select_number)

        getIntentData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }
}
