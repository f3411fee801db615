/*
 * Hosts the expert home screen through a view helper and a presenter that are built once over the
 * inflated layout. onCreateView inflates only while rootView is null, takes the type from the
 * arguments, links the presenter and the view to each other, registers with the event bus and
 * observes its own lifecycle. The first resume shows progress and asks for data, and later loads
 * come from pull-to-refresh or the error view. Hidden and visible-hint changes update the header
 * and are passed on to every child fragment. onDestroy undoes the event bus registration.
 */
package com.sina.lottery.gai.expert.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.sina.lottery.base.event.EventBusHelper
import com.sina.lottery.base.pull2refresh.PullToRefreshView
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.expert.handle.ExpertHomePresenter
import com.sina.lottery.gai.expert.handle.ExpertHomeViewImpl

class ExpertHomeFragment : BaseFragment(), PullToRefreshView.OnRefreshListener, LifecycleObserver {

    /**
     * Makes sure only the first ON_RESUME starts a load.
     */
    private var firstLoad = true;

    /**
     * Runs because onCreateView adds this fragment as an observer of its own lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun lazyLoad() {
        LogUtils2.debug("sjp", "onResume  lazyLoad");
        if (firstLoad) {
            presenter?.viewControl?.showProgress("")
            presenter?.refreshData();
            firstLoad = false;
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reusing rootView keeps the inflation, the event bus registration and the observer to one
        // time while the view is kept.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_expert_home, container, false);
            val activity = activity;
            // With no activity the layout is still returned, but no presenter is made, so the
            // later presenter calls do nothing.
            if (activity != null) {
                val args = arguments
                val type: String
                var typeObj = args?.get("type");
                if (typeObj == null) {
                    typeObj = "football";
                }
                // A value under "type" that is not a String makes this cast throw
                // ClassCastException. A missing value becomes "football".
                type = typeObj as String;
                viewImpl = ExpertHomeViewImpl(rootView!!, activity, childFragmentManager, this, type);
                viewImpl!!.showProgress("")
                presenter = ExpertHomePresenter(activity, type, viewImpl!!)
                viewImpl!!.presenter = presenter
                // Tapping the error view retries the same load as the first resume.
                viewImpl!!.errorView?.setOnClickListener {
                    presenter?.viewControl?.showProgress("")
                    presenter?.refreshData()
                }
            }

            // Paired with the unregister call in onDestroy.
            EventBusHelper.getInstance().register(this)
            lifecycle.addObserver(this);
        }
        return rootView;
    }

    override fun onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils2.debug("sjp", ExpertHomeFragment::class.java.toString() + "onHidenChange" + hidden)
        presenter?.viewControl?.setHeaderVisible(checkIfUserVisible())
        // Each child is told first about the parent's hidden state and then gets its own
        // onHiddenChanged with the same flag.
        if (viewImpl?.fragments?.isNotEmpty() == true) {
            viewImpl?.fragments?.forEach {
                it.onParentHiddenChanged(hidden);
                it.onHiddenChanged(hidden);
            }
        }
    }

    override fun onRefresh() {
        presenter?.refreshData()
    }
    /**
     * Receives Int events on the thread that posted them and selects that tab. A null tab is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun refreshRankingHeight(tab: Int?) {
        if (tab != null) {
            presenter?.viewControl?.setSelectedTab(tab)
        }

    }
    /**
     * Setting null makes the next onCreateView build the view, presenter and registrations again.
     */
    fun setRootView(rootView:View?){
        this. rootView=rootView;
    }

    private var rootView: View? = null
    private var presenter: ExpertHomePresenter? = null
    private var viewImpl: ExpertHomeViewImpl? = null

    companion object ExpertTabFactory {
        fun newInstance(type: String): ExpertHomeFragment {
            val fragment = ExpertHomeFragment();
            val arg = Bundle();
            arg.putString("type", type);
            fragment.arguments = arg;
            return fragment;
        }
    }

    override fun userVisibleHintChanged() {
        super.userVisibleHintChanged();
        // The header shows only while checkIfUserVisible is true, and every child gets the same
        // value as its parent hint.
        presenter?.viewControl?.setHeaderVisible(checkIfUserVisible())
        if (viewImpl?.fragments?.isNotEmpty() == true) {
            viewImpl?.fragments?.forEach {
                it.setParentUserVisibleHint(checkIfUserVisible())
            }
        }
    }
}
