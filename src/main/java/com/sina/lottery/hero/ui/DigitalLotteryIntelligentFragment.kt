/*
 * Hosts the digital-lottery overview page, whose view and presenter it builds once and ties to its
 * own lifecycle. The view class handles layout and the banner, and the presenter loads data into
 * it. This fragment forwards pull-to-refresh, taps on the error area, and visibility changes to
 * them.
 */
package com.sina.lottery.hero.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sina.lottery.base.pull2refresh.PullToRefreshView
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.hero.R
import com.sina.lottery.hero.handle.DigitalLotteryIntelligentPresenter

/**
 *@Description 数字彩：综合页面
 */
class DigitalLotteryIntelligentFragment : BaseFragment(), PullToRefreshView.OnRefreshListener {
    /**
     * Created in onCreateView together with the presenter and rootView, and kept for the
     * fragment's lifetime.
     */
    private var viewImpl: DigitalLotteryIntelligentViewImpl? = null
    private var presenter: DigitalLotteryIntelligentPresenter? = null

    private var rootView: View? = null

    companion object {
        /**
         * Sets an empty arguments Bundle, so callers always create the fragment through this
         * method.
         */
        fun newInstance(): DigitalLotteryIntelligentFragment {
            val args = Bundle()
            val fragment = DigitalLotteryIntelligentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The inflated view is cached, so a later onCreateView returns the same view and does not
        // create a second view class, presenter or set of lifecycle observers.
        if (rootView == null) {
            // Inflated with a null parent, so layout params from the XML root are not applied
            // against the container.
            rootView = inflater.inflate(
                R.layout.custom_header_with_coordinator_view_pager_layout,
                null
            )
            viewImpl = DigitalLotteryIntelligentViewImpl(requireContext(), childFragmentManager)
            presenter = DigitalLotteryIntelligentPresenter(requireContext(), viewImpl!!)
            viewImpl!!.initView(rootView)
            viewImpl!!.setOnRefreshListener(this)
            // Tapping the network error area retries through loadData rather than refreshData.
            viewImpl!!.getNetworkErrorContainer()?.setOnClickListener(View.OnClickListener {
                presenter?.loadData()
            })
            // Both are added as observers only when the presenter exists; the view class is added
            // first.
            presenter?.let {
                lifecycle.addObserver(viewImpl!!)
                lifecycle.addObserver(it)
            }
        }
        return rootView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The banner runs only while the fragment is visible to the user, and stops while it is
        // hidden.
        viewImpl?.setBannerRunning(checkIfUserVisible())
    }

    override fun onRefresh() {
        // A pull gesture goes to refreshData.
        presenter?.refreshData()
    }

    override fun userVisibleHintChanged() {
        super.userVisibleHintChanged()
        viewImpl?.let {
            // Keeps the banner state in line with user visibility when that visibility changes.
            it.setBannerRunning(checkIfUserVisible())
        }
    }
}
