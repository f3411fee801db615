/*
 * Shows two MatrixSelectNumberFragment tabs in a ViewPager linked to a TabLayout: SSQ with tab id
 * "101" and DLT with tab id "201". It opens on the tab chosen by the "lottoType" intent extra.
 * onCreate must run getIntentData before initView, because initVP reads targetSSQ to pick the
 * starting page.
 */
package com.sina.lottery.gai.lotto.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityLottoSelectNumberMatrixBinding

@Route(path = "/lottoTool/rotationMatrixTool")
class RotationMatrixActivity : BaseActivity() {
    var binding: ActivityLottoSelectNumberMatrixBinding? = null
    private var targetSSQ = true


    private fun getIntentData() {
        // Only the exact string "201" selects DLT; a missing extra or any other value, such as
        // "101", opens the SSQ tab.
        targetSSQ = intent.getStringExtra("lottoType") != "201"
    }

    private fun initToolBar() {
        binding?.apply {
            flToolBar.setMarginTop()
            iconImage.setOnClickListener {
                finish()
            }
        }
    }

    private fun initVP() {
        // The list order fixes the page indexes used below: SSQ is page 0 and DLT is page 1.
        val first = MatrixSelectNumberFragment.newInstance(true).apply {
            title = "双色球"
            tabId = "101"
        }
        val second = MatrixSelectNumberFragment.newInstance(false)
        second.title = "大乐透"
        second.tabId = "201"
        val fragments = listOf(
            first,
            second,
        )
        val pagerAdapter = BaseFragmentPagerAdapter(supportFragmentManager, 1, fragments)
        binding?.apply {
            viewPager.adapter = pagerAdapter
            pagerAdapter.notifyDataSetChanged()
            // Called after the adapter is attached, so the tabs are built from both pages.
            tabLayout.setupWithViewPager(viewPager)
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
        binding = DataBindingUtil.setContentView<ActivityLottoSelectNumberMatrixBinding>(
            this,
            R.layout.activity_lotto_select_number_matrix
        )
        getIntentData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the data binding when the activity is destroyed.
        binding?.unbind()
    }
}
