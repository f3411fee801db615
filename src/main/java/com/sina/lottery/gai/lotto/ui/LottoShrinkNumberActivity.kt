/*
 * An activity reached through the routed path that hosts two `LottoShrinkFragment` tabs, one per
 * lottery type. The `lottoType` extra picks which tab opens first. `onCreate` binds the layout,
 * then reads the extra, then builds the toolbar and pager. That order matters because `initVP`
 * uses `targetSSQ`, and both init steps need `binding` to be set.
 */
package com.sina.lottery.gai.lotto.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityLottoShrinkNumberBinding

@Route(path = "/lottoTool/shrinkFilterationTool")
class LottoShrinkNumberActivity : BaseActivity() {

    var binding: ActivityLottoShrinkNumberBinding?=null
    private var targetSSQ = true

    private fun getIntentData() {
        // A missing extra gives null, which is not "201", so the first tab is chosen; only exactly
        // "201" selects the second.
        targetSSQ = intent.getStringExtra("lottoType") != "201"
    }

    private fun initToolBar() {

        binding?.let {
            it.flToolBar.setMarginTop()
            // The icon closes the activity.
            it.iconImage.setOnClickListener { finish() }
        }


    }

    private fun initVP() {
        val fragment1 = LottoShrinkFragment.newInstance(true)
        fragment1.setTitle("双色球")
        // The second tab's id, "201", is the same value `getIntentData` checks.
        fragment1.setTabId("101")

        val fragment2 = LottoShrinkFragment.newInstance(false)
        fragment2.setTitle("大乐透")
        fragment2.setTabId("201")

        val fragmentList = listOf<LottoShrinkFragment>(fragment1, fragment2)
        val adapter = BaseFragmentPagerAdapter(supportFragmentManager, 1, fragmentList)
        binding?.let {
            it.viewPager.adapter = adapter
            adapter.notifyDataSetChanged()
            // Called after the adapter is set so the tabs are built from the adapter's pages.
            it.tabLayout.setupWithViewPager(it.viewPager)

            // Index 0 holds the fragment made with `true` and index 1 the one made with `false`.
            if (targetSSQ) {
                it.viewPager.setCurrentItem(0)
            } else {
                it.viewPager.setCurrentItem(1)
            }
        }
    }

    fun initView() {
        initToolBar()
        initVP()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveStatus()
        binding = DataBindingUtil.setContentView<ActivityLottoShrinkNumberBinding>(this, R.layout.activity_lotto_shrink_number)
        getIntentData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the data binding once the activity is destroyed.
        binding?.unbind()
    }
}
