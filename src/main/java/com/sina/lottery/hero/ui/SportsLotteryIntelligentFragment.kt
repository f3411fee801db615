/*
 * Builds a page fragment whose view is inflated once and kept in rootView, so later onCreateView
 * calls return the same view. On first creation it links a view implementation to a presenter,
 * connects refresh and retry input to the presenter, and registers both objects as observers of
 * the fragment lifecycle. Pull-to-refresh calls reloadData, while tapping the network error area
 * calls refreshData.
 */
package com.sina.lottery.hero.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sina.lottery.base.pull2refresh.PullToRefreshView
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.hero.R
import com.sina.lottery.hero.handle.SportsLotteryIntelligentPresenter

class SportsLotteryIntelligentFragment : BaseFragment(), PullToRefreshView.OnRefreshListener {
    companion object Factory {
        fun create(): SportsLotteryIntelligentFragment {
            val arguments = Bundle()
            val fragment = SportsLotteryIntelligentFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    private var rootView: View? = null
    private var viewImpl: SportsLotteryIntelligentViewImpl? = null
    private var presenter: SportsLotteryIntelligentPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cached view is reused when the fragment's view is recreated, so the view
        // implementation and presenter are built only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.custom_header_with_coordinator_view_pager_layout, null)
            viewImpl = SportsLotteryIntelligentViewImpl(requireContext(), childFragmentManager)
            presenter = SportsLotteryIntelligentPresenter(requireContext(), viewImpl!!)
            viewImpl!!.initView(rootView)
            viewImpl!!.setOnRefreshListener(this)
            viewImpl!!.getNetworkErrorContainer()?.setOnClickListener { presenter?.refreshData() }
            lifecycle.addObserver(viewImpl!!)
            lifecycle.addObserver(presenter!!)
        }
        return rootView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Banner autoplay follows whether checkIfUserVisible reports the fragment as shown, and
        // changes both when the fragment is hidden and when the visible hint changes.
        viewImpl?.setBannerRunning(checkIfUserVisible())
    }

    override fun onRefresh() {
        presenter?.reloadData()
    }

    override fun userVisibleHintChanged() {
        super.userVisibleHintChanged()
        viewImpl?.setBannerRunning(checkIfUserVisible())
    }
}
