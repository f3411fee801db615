/*
 * Shows a refreshable list of ZSTItem entries for one region and a dialog for picking the region.
 * onViewCreated sets up the views, then builds the ZstBiz presenter, then asks for data. Every
 * request goes through getData with the current region. The presenter callback refills openList,
 * which the adapter reads, and switches the LoadSir state. Whenever the reply names a first
 * region, the callback marks that region as selected and builds the dialog again. Picking an item
 * in the dialog moves the selection, fetches data again and closes the dialog.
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
import com.sina.lottery.common.entity.ZSTItem
import com.sina.lottery.common.loadstatus.EmptyCallback
import com.sina.lottery.common.loadstatus.ErrorCallback
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.databinding.FragmentZstBinding
import com.sina.lottery.lotto.expert.adapter.ZSTAdapter
import com.sina.lottery.lotto.expert.entity.RegionBean
import com.sina.lottery.lotto.expert.handle.ZstBiz
import com.sina.lottery.lotto.expert.handle.ZstRegionCallback

class ZSTFragment : BaseFragment() {
    /**
     * Set in onCreateView and read with safe calls everywhere. Callers outside the class can read
     * it but not set it.
     */
    var binding: FragmentZstBinding? = null
        private set
    private var loadService: LoadService<Any>? = null
    private var presenter: ZstBiz? = null
    private val openList = mutableListOf<ZSTItem>()
    /**
     * The adapter keeps a reference to openList, so the list is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private val adapter = ZSTAdapter(openList)
    private var regionDialog: SelectRegionDialogFragment? = null
    /**
     * Switching regions clears the old region's isSelected flag before setting the new one's, so
     * at most one flag set here is true.
     */
    private var selectedRegion: RegionBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zst, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initBiz()
        // initView runs first so that the adapter and loadService exist before any presenter
        // callback can use them.
        getData()
    }

    private fun onSelectRegionClick(view: View) {
        // Toggles the dialog: a click closes it if it is attached and shows it otherwise. Before
        // the first reply names a region, regionDialog is null and the click does nothing.
        if (regionDialog != null && regionDialog!!.isAdded) {
            regionDialog?.dismiss()
        } else {
            if (DialogSafetyChecker.canShowDialog(childFragmentManager, requireContext())) {
                regionDialog?.show(childFragmentManager, "selectDateDialogFragment")
            }
        }
    }

    private fun onRefreshRequested() {
        binding?.refreshView?.setRefreshing(true)
        getData()
    }

    private fun onRetryClick(view: View) {
        getData()
    }

    private fun getData() {
        // An empty region string is sent until a region has been selected.
        presenter?.requestZstLottery(selectedRegion?.region ?: "")
    }

    private fun initBiz() {
        presenter = ZstBiz(requireContext(), object : ZstRegionCallback {
            override fun onZstData(regionList: List<RegionBean>, firstRegion: String, zstList: List<ZSTItem>) {
                // The spinner stops on both the success path and the failure path.
                binding?.refreshView?.setRefreshing(false)
                openList.clear()
                binding?.selectRegionView?.visibility = View.VISIBLE
                if (firstRegion.isNotEmpty()) {
                    // find returns null for a code that is not in the list, so the label stays as
                    // it was while the dialog is still rebuilt.
                    selectedRegion = regionList.find { it.region == firstRegion }
                    selectedRegion?.isSelected = true
                    selectedRegion?.let { binding?.selectRegionView?.setRegion(it.name) }
                    createRegionDialog(regionList)
                }
                // An empty result shows the empty page and hides the list instead of leaving stale
                // rows.
                if (zstList.isNotEmpty()) {
                    openList.addAll(zstList)
                    adapter.notifyDataSetChanged()
                    loadService?.showSuccess()
                    binding?.recyclerView?.visibility = View.VISIBLE
                } else {
                    loadService?.showCallback(EmptyCallback::class.java)
                    binding?.recyclerView?.visibility = View.GONE
                }
            }
            override fun onFail() {
                binding?.refreshView?.setRefreshing(false)
                loadService?.showCallback(ErrorCallback::class.java)
            }
        })
    }

    private fun initRv() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.isNestedScrollingEnabled = false
    }

    private fun initView() {
        initRv()
        // LoadSir wraps the RecyclerView. Its retry click fetches again with whatever region is
        // selected now.
        loadService = LoadSir.getDefault().register(binding?.recyclerView) {
            onRetryClick(it)
        }
        binding?.selectRegionView?.setListener {
            onSelectRegionClick(it)
        }
        binding?.refreshView?.setOnRefreshListener {
            onRefreshRequested()
        }
    }

    private fun createRegionDialog(regionList: List<RegionBean>) {
        regionDialog = SelectRegionDialogFragment.newInstance(regionList)
        regionDialog?.setDismissListener(this::onRegionDialogDismiss)
        regionDialog?.setListener(object : SelectRegionDialogFragment.OnRegionClickListener {
            override fun onItemClicked(selected: Int) {
                selectedRegion?.isSelected = false
                // selected is an index into the regionList captured here. For example, 2 picks the
                // third region of the list the dialog was built from.
                selectedRegion = regionList[selected]
                selectedRegion?.isSelected = true
                getData()
                regionDialog?.dismiss()
            }
        })
    }

    private fun onRegionDialogDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether from an item pick or a cancel, so the selector's
        // highlight is always reset.
        binding?.selectRegionView?.clearSelection()
    }

    companion object {
        @JvmStatic
        fun newInstance() = ZSTFragment()
    }
}
