/*
 * Routed screen that loads tool categories through LottoHelpSelectToolBiz and builds one
 * LottoHelpToolFragment page per category, shown in a ViewPager with a tab strip. The layout is
 * bound before initTitle and getData, since both read binding. Pages and tabs are created only
 * inside the success callback; on failure nothing is added.
 */
package com.sina.lottery.gai.lotto.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityLottoHelpToolBinding
import com.sina.lottery.gai.lotto.entity.LottoGameTypeEntity
import com.sina.lottery.gai.lotto.handle.LottoHelpSelectToolBiz
import com.sina.lottery.gai.lotto.handle.LottoHelpSelectToolListener

@Route(path = "/lottoTool/DigitalTools")
class LottoHelpSelectToolActivity : BaseActivity() {
    /**
     * Stays null until onCreate sets the content view.
     */
    private var binding: ActivityLottoHelpToolBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveStatus(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lotto_help_tool)
        initTitle()
        getData()
    }

    private fun getData() {
        LottoHelpSelectToolBiz(this, object : LottoHelpSelectToolListener {
            override fun onSuccess(data: MutableList<LottoGameTypeEntity>) {
                // The pages keep the order of the returned list, and the first one is selected in
                // setTabsAndVP.
                val fragments = initFragments(data)
                setTabsAndVP(fragments)
            }

            override fun onFail() {
            }

        }).getToolInfo()
    }

    private fun initFragments(dataList: List<LottoGameTypeEntity>): List<BaseFragment> {
        val fragmentList = mutableListOf<BaseFragment>()
        dataList.forEach { data ->
            val fragment = if (data.gameType == "all") {
                val list = dataList.minus(data)
                LottoHelpToolFragment().newInstance(list)
            } else {
                LottoHelpToolFragment().newInstance(listOf(data))
            }
            fragment.apply {
                // The tab title and tabId both come from gameTypeCn.
                title = data.gameTypeCn
                tabId = data.gameTypeCn
            }

            fragmentList.add(fragment)
        }



        return fragmentList
    }

    private fun initTitle() {
        binding?.run {
            val toolBar = llTopView.toolbar
            toolBar.setMarginTop()

            llTopView.titleText.text = "数字彩工具箱"
            llTopView.backButton.setOnClickListener {
                finish()
            }
        }

    }

    private fun setTabsAndVP(fragmentList: List<BaseFragment>) {
        val fragmentAdapter = BaseFragmentPagerAdapter(supportFragmentManager, fragmentList)
        binding?.run {
            viewPager.adapter = fragmentAdapter
            // The tab strip is attached after the adapter is set, so it can read the pages.
            tabStrip.setViewPager(viewPager)
            viewPager.currentItem = 0
        }
    }

}
