/*
 * Hosts the digital lottery expert screen by wiring a DigitalLotteryExpertViewImpl to a
 * DigitalLotteryExpertPresenter that observes the fragment's lifecycle. The root view and both
 * objects are created once and reused on later onCreateView calls. Pull-to-refresh reloads through
 * the presenter, and tapping the network error area starts a new load. Changes in hidden state or
 * user visibility go to the view's autoplay and to each child fragment the view holds.
 */
package com.sina.lottery.lotto.expert.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sina.lottery.base.pull2refresh.PullToRefreshView
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.expert.handle.DigitalLotteryExpertPresenter

class DigitalLotteryExpertFragment: BaseFragment(), PullToRefreshView.OnRefreshListener {


    private var rootView: View? = null
    private var viewImpl: DigitalLotteryExpertViewImpl? = null

    private var presenter: DigitalLotteryExpertPresenter? = null


    /**
     * The clicked view is ignored; every retry simply restarts loading.
     */
    private fun onRetryClick(view: View) {
        presenter?.startLoad()
    }

    companion object Factory {
        @JvmStatic
        fun createInstance(): DigitalLotteryExpertFragment {
            // The bundle is empty, so the fragment carries no arguments.
            val bundle = Bundle()
            val fragment = DigitalLotteryExpertFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the first call builds anything, so later calls return the same rootView and the
        // presenter is added as an observer just once.
        if (rootView == null) {

            @SuppressLint("InflateParams")
            rootView = inflater.inflate(R.layout.custom_header_with_coordinator_view_pager_layout, null)
            viewImpl = DigitalLotteryExpertViewImpl(requireContext(), childFragmentManager)
            presenter = DigitalLotteryExpertPresenter(requireContext(), viewImpl!!)

            viewImpl!!.initView(rootView)
            viewImpl!!.setOnRefreshListener(this)
            viewImpl!!.getNetworkErrorContainer()?.setOnClickListener { onRetryClick(it) }
            lifecycle.addObserver(presenter!!)
        }
        return rootView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Autoplay follows checkIfUserVisible rather than the hidden flag alone.
        viewImpl?.setAutoPlay(checkIfUserVisible())
        viewImpl?.fragments?.let { fragments ->
            for (fragment in fragments) {
                // Each child is told of the parent's hidden state and also receives
                // onHiddenChanged with the same value.
                fragment.onParentHiddenChanged(hidden)
                fragment.onHiddenChanged(hidden)
            }
        }
    }

    override fun onRefresh() {
        presenter?.reload()
    }

    override fun userVisibleHintChanged() {
        super.userVisibleHintChanged()
        viewImpl?.setAutoPlay(checkIfUserVisible())
        viewImpl?.fragments?.let { fragments ->
            for (fragment in fragments) {
                // Children get the same checkIfUserVisible result that drives autoplay above.
                fragment.setParentUserVisibleHint(checkIfUserVisible())
            }
        }
    }

}
