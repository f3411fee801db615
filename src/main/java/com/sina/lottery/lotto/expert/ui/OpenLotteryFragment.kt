/*
 * Shows a pull-to-refresh list of lottery draw results for one region, inside a LoadSir wrapper
 * that switches between content, empty and error layouts. Each fetch goes through RegionOpenBiz
 * with the current region. Its callback refills the shared item list, updates the header and
 * builds a fresh region picker. Picking a region in that sheet marks it selected and fetches
 * again.
 */
package com.sina.lottery.lotto.expert.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.sina.lottery.base.utils.DialogSafetyChecker
import com.sina.lottery.common.entity.OpenLotteryItem
import com.sina.lottery.common.loadstatus.EmptyCallback
import com.sina.lottery.common.loadstatus.ErrorCallback
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.databinding.FragmentOpenLotteryBinding
import com.sina.lottery.lotto.expert.adapter.OpenLotteryAdapter
import com.sina.lottery.lotto.expert.entity.RegionBean
import com.sina.lottery.lotto.expert.handle.OpenRegionCallback
import com.sina.lottery.lotto.expert.handle.RegionOpenBiz

/**
 * Fragment - 开奖号码
 */
class OpenLotteryFragment : BaseFragment() {
    private var binding: FragmentOpenLotteryBinding? = null
    /**
     * Replaced by a new instance on each response that carries a region name, and null before
     * that, so tapping the header earlier opens nothing.
     */
    private var regionDialog: SelectRegionDialogFragment? = null
    private var selectedRegion: RegionBean? = null
    private var presenter: RegionOpenBiz? = null
    private var loadService: LoadService<*>? = null
    /**
     * Backing list for adapter, cleared and refilled in place and never reassigned, so the adapter
     * keeps working on the same list.
     */
    private val openItems: MutableList<OpenLotteryItem> = mutableListOf()
    private val adapter = OpenLotteryAdapter(openItems)

    fun getBinding(): FragmentOpenLotteryBinding? {
        return binding
    }

    companion object {
        @JvmStatic
        fun newInstance(): OpenLotteryFragment {
            return OpenLotteryFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_open_lottery, container, false
        )
        // LoadSir wraps the inflated root, and its retry re-runs getData with the current region.
        // The fragment returns that wrapper layout as its view, not binding.root.
        loadService = LoadSir.getDefault()
            .register<Any>(binding?.root) { getData() } // 重试


        return loadService?.getLoadLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initBiz()
        getData()
    }

    /**
     * A missing region or region string is sent as "", which is what the first load sends before
     * anything has been picked.
     */
    private fun getData() {
        presenter?.requestOpenLottery(
            if (selectedRegion?.region != null) selectedRegion?.region!! else ""
        )
    }

    private fun showRegionDialog(regions: List<RegionBean>) {
        regionDialog = SelectRegionDialogFragment.Companion.newInstance(regions).also {
            it.setDismissListener(
                DialogInterface.OnDismissListener { binding?.selectRegionView?.clearSelection() })
            it.setListener(object : SelectRegionDialogFragment.OnRegionClickListener {
                override fun onItemClicked(position: Int) {
                    selectedRegion?.isSelected = false
                    // position indexes regions directly. The dialog's list was copied from this
                    // list in order, so the third cell in the sheet is regions[2] here.
                    selectedRegion = regions[position]
                    selectedRegion?.isSelected = true
                    getData()
                    regionDialog?.dismiss()
                }
            })
        }
    }

    private fun initBiz() {
        presenter = RegionOpenBiz(requireContext(), object : OpenRegionCallback {
            override fun onRegionData(
                regions: List<RegionBean>,
                region: String,
                openList: List<OpenLotteryItem>
            ) {
                getBinding()?.refreshView?.setRefreshing(false)
                openItems.clear()
                // An empty region string skips the header and picker updates, so the previous
                // selection and dialog stay in place.
                if (region.isNotEmpty()) {
                    // If no region matches, run receives null, so selectedRegion becomes null
                    // while the header keeps its old text.
                    regions.firstOrNull { it.region == region }
                        .run {
                            selectedRegion = this
                            this?.isSelected = true
                            this?.let { getBinding()?.selectRegionView?.setRegion(it.name) }
                        }
                    showRegionDialog(regions)
                }

                // On an empty result the cleared list stays empty and the empty layout is shown
                // instead of the content.
                if (openList.isEmpty()) {
                    loadService?.showCallback(EmptyCallback::class.java)
                    return
                }
                openItems.addAll(openList)
                adapter.notifyDataSetChanged()
                loadService?.showSuccess()
            }

            // Failure leaves openItems and the header as they are and only switches to the error
            // layout, whose retry calls getData.
            override fun onFail() {
                getBinding()?.refreshView?.setRefreshing(false)
                loadService?.showCallback(ErrorCallback::class.java)
            }
        })
    }

    private fun initRv() {
        val viewManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.run {
            layoutManager = viewManager
            adapter = this@OpenLotteryFragment.adapter
            isNestedScrollingEnabled = false
        }
    }

    private fun initView() {
        initRv()

        binding?.selectRegionView?.setListener {
            // isAdded is null while no dialog exists, so that case falls to the else branch, where
            // show on a null dialog does nothing.
            when (regionDialog?.isAdded) {
                true -> regionDialog?.dismiss()
                else -> {
                    if (DialogSafetyChecker.canShowDialog(
                            childFragmentManager,
                            requireContext()
                        )
                    ) {
                        regionDialog?.show(childFragmentManager, "selectDateDialogFragment")
                    }
                }
            }
        }

        binding?.refreshView?.setOnRefreshListener {
            binding?.refreshView?.setRefreshing(true)
            getData()
        }
    }
}
