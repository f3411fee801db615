/*
 * Reads the lottery kind from its arguments and starts the history load once the view exists. Only
 * when the load succeeds does it build a pager of two follow pages bound to the tab strip. The
 * binding lives only from onCreateView to onDestroyView, and the pager is built through it. A load
 * that succeeds after the view is gone therefore builds nothing.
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
import com.sina.lottery.gai.databinding.FragmentHistoryFollowBinding
import com.sina.lottery.gai.lotto.entity.LottoIssueAndRedBlueListBean
import com.sina.lottery.gai.lotto.handle.GetLottoHistoryFollowBiz
import com.sina.lottery.gai.lotto.handle.OnHistoryFollowListener

/**
 * One lottery's page of the history-follow tool: loads the past draws (the biz stores them, or falls
 * back to the stored copy), then shows the red and blue follow pages, which read the stored draws.
 */
class LottoHistoryFollowFragment : BaseFragment() {
    private var binding: FragmentHistoryFollowBinding? = null
    /**
     * This is true when no argument is given. It decides both the kind of the child pages and
     * their tab titles.
     */
    private var isSSQ = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_follow, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance always puts this key, so the fallback only applies to an instance created
        // without the factory.
        isSSQ = arguments?.getBoolean("KEY_IS_SSQ") ?: true
        // The loaded list is ignored here; success only tells the fragment that the pager can now
        // be built.
        GetLottoHistoryFollowBiz(requireContext(), isSSQ, object : OnHistoryFollowListener {
            override fun onSuccess(list: List<LottoIssueAndRedBlueListBean>) {
                initViewPager()
            }

            // No draws from the server nor stored: the page stays empty.
            override fun onFail() {
            }
        }).getHistoryFollow()
    }

    private fun initViewPager() {
        // Returns without building anything once onDestroyView has cleared the binding.
        val binding = binding ?: return
        // The red page sits at index 0 and the blue page at index 1. The second argument picks
        // which balls a page follows, and the tab ids "red" and "blue" tell the two apart.
        val fragments = listOf(
            RedOrBlueBallHistoryFollowFragment.newInstance(isSSQ, true).also {
                it.title = if (isSSQ) "红球" else "前区"
                it.tabId = "red"
            },
            RedOrBlueBallHistoryFollowFragment.newInstance(isSSQ, false).also {
                it.title = if (isSSQ) "蓝球" else "后区"
                it.tabId = "blue"
            }
        )
        val adapter = BaseFragmentPagerAdapter(childFragmentManager, 1, fragments)
        binding.viewPager.adapter = adapter
        binding.tabStrip.setViewPager(binding.viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        // Clearing the binding here is what lets initViewPager notice that the view has been
        // destroyed.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    companion object {
        /**
         * Passing the flag through the arguments means onViewCreated can still read it after the
         * system recreates the fragment.
         */
        fun newInstance(isSSQ: Boolean) = LottoHistoryFollowFragment().apply {
            arguments = Bundle().apply {
                putBoolean("KEY_IS_SSQ", isSSQ)
            }
        }
    }
}
