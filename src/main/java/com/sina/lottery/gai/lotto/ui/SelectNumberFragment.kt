/*
 * Shows a two-tab pager for picking numbers: one tab is a NormalSelectNumberFragment and the other
 * a RandomSelectNumberFragment. The header shows the next issue number and open time fetched
 * through GetGameOpenInfoBiz. newInstance stores the isSSQ and machine-tab flags in arguments.
 * onViewCreated reads them back before it builds the pager and starts the fetch, since both depend
 * on isSSQ.
 */
package com.sina.lottery.gai.lotto.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.FragmentTabsVpBinding
import com.sina.lottery.gai.lotto.entity.GameOpenInfoBean
import com.sina.lottery.gai.lotto.handle.GameOpenInfoListener
import com.sina.lottery.gai.lotto.handle.GetGameOpenInfoBiz

class SelectNumberFragment : BaseFragment() {

    var binding: FragmentTabsVpBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_tabs_vp, null, false)
        return binding?.root
    }

    /** 是否是双色球 默认为双色球*/
    private var isSSQ: Boolean = true
    private var targetMachine: Boolean = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getBoolean returns false for a missing key, so the defaults after ?: apply only
        // when arguments itself is null. A bundle that lacks KEY_IS_SSQ gives false.
        isSSQ = arguments?.getBoolean("KEY_IS_SSQ") ?: true
        targetMachine = arguments?.getBoolean("KEY_IS_MACHINE") ?: false
        initViewPager()
        getOpenTime()
    }

    private fun getOpenTime() {
        val gameNo = if (isSSQ) "101" else "201"
        GetGameOpenInfoBiz(requireContext(), object : GameOpenInfoListener {
            override fun getOpenInfoFail() {

            }

            override fun getOpenInfoSuccess(gameOpenInfoBean: GameOpenInfoBean) {
                // binding is checked again because the result arrives through a callback after
                // getOpenTime has returned.
                binding?.let {
                    it.titleText.text = "${gameOpenInfoBean.nextIssueNo}期"
                    it.subtitleText.text = "开奖时间：${gameOpenInfoBean.getFormatDataTime()}"
                }
            }
        }).getGameOpenInfo(gameNo, "")
    }

    private fun initViewPager() {
        val fragments = listOf(
            NormalSelectNumberFragment.newInstance(isSSQ).also {
                it.title = "普通"
                it.setTabId("common")
            },
            RandomSelectNumberFragment.newInstance(isSSQ).also {
                it.title = "机选"
                it.setTabId("machine")
            }
        )
        val adapter = BaseFragmentPagerAdapter(childFragmentManager, 1, fragments)
        binding?.let {
            it.viewPager.adapter = adapter
            adapter.notifyDataSetChanged()
            it.tabStrip.setViewPager(it.viewPager)
            // Tab indexes follow the list above: 0 is the normal tab and 1 the random one, so
            // targetMachine opens the pager directly on the random tab.
            if (targetMachine) {
                it.viewPager.currentItem = 1
            } else {
                it.viewPager.currentItem = 0
            }
        }
    }

    companion object {
        fun newInstance(isSSQ: Boolean, targetMachine: Boolean) = SelectNumberFragment().apply {
            arguments = Bundle().apply {
                putBoolean("KEY_IS_SSQ", isSSQ)
                putBoolean("KEY_IS_MACHINE", targetMachine)
            }
        }
    }
}
