/*
 * Shows a list of discount coupons passed in through the fragment arguments and, for type 1 only,
 * lets the user pick one. Factory.newInstance writes the list and type into a Bundle, and onCreate
 * reads them back under the same keys. onViewCreated then decides between a hidden list and an
 * adapter-backed RecyclerView. A pick clears the coupon at the index stored in the activity-scoped
 * DiscountViewModel and marks the tapped one. It then publishes the coupon and its position to
 * that view model, so anything sharing the activity can read the choice.
 */
package com.sina.lottery.gai.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.R
import com.sina.lottery.common.databinding.ViewRecyclerviewBinding
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.pay.DiscountViewModel
import com.sina.lottery.gai.pay.adapter.OrderSelectDiscountAdapter
import com.sina.lottery.gai.pay.entity.DiscountCouponBean

class PaySelectDiscountFragment : BaseFragment() {

    private var discountList: List<DiscountCouponBean>? = null
    private var type: Int? = null

    /**
     * Scoped to the activity, so countLiveData keeps the last picked index across fragment
     * instances of that activity; it is created lazily on the first click.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(DiscountViewModel::class.java) }

    private var binding : ViewRecyclerviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys must match the ones written in newInstance; without arguments both fields stay
        // null.
        discountList = arguments?.getParcelableArrayList("DISCOUNT_LIST")
        // A missing key yields 0, but missing arguments leave type null, and then
        // setupRecyclerView installs no adapter at all.
        type = arguments?.getInt("type", 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_recyclerview, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateEmptyState()
    }

    private fun updateEmptyState() {
        binding?.apply {
            // The layout is the list alone (no empty page): an empty list hides it.
            val recyclerView = root as RecyclerView
            // A null list and an empty list both hide the list, so
            // setupRecyclerView only ever runs with at least one coupon.
            if (!discountList.isNullOrEmpty()) {
                recyclerView.visibility = View.VISIBLE
                setupRecyclerView()
            } else {
                recyclerView.visibility = View.GONE
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.apply {
            val recyclerView = root as RecyclerView
            val manager = LinearLayoutManager(context)
            recyclerView.layoutManager = manager

            // The same copied list is handed to the adapter and to onItemClick, so the size check
            // there measures exactly the adapter's rows.
            val list = discountList?.toMutableList() ?: mutableListOf()
            this@PaySelectDiscountFragment.type?.let {
                val adapter = OrderSelectDiscountAdapter(it, list)
                recyclerView.adapter = adapter

                afterAdapterSet()

                // Any type other than 1 shows the coupons without reacting to taps.
                if (it == 1) {
                    adapter.setOnItemClickListener { adapter, view, position ->
                        onItemClick(list, adapter, view, position)
                    }
                }
            }
        }
    }

    private fun onItemClick(
        list: List<DiscountCouponBean>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Index of the previous pick; for example, stored 2 with 3 coupons passes 2 <= 2 and row 2
        // is unselected, while a stale 5 with 3 coupons is skipped.
        val oldselected = viewModel.countLiveData.value
        LogUtils2.debug("sjp", "oldselected--$oldselected ---listSize()--${list.size}")
        if(oldselected != null && oldselected <= list.size-1){
            val selectedData = adapter.getItem(oldselected) as DiscountCouponBean
            selectedData.isSelected = false
        }
        // The cast allows null, so a missing row leaves no coupon marked and null is published as
        // the coupon.
        val data = adapter.getItem(position) as DiscountCouponBean?
        data?.apply { isSelected = true }

        // A full refresh is used because both the old and the new row change.
        adapter.notifyDataSetChanged()
        // The coupon is published before its position, so an observer of couponLiveData still sees
        // the old index in countLiveData.
        viewModel.couponLiveData.value = data
        viewModel.countLiveData.value = position
    }

    private fun afterAdapterSet() {
    }

    companion object Factory {
        fun newInstance(
            type: Int,
            canUseDiscountList: java.util.ArrayList<DiscountCouponBean>
        ): PaySelectDiscountFragment {
            return PaySelectDiscountFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("DISCOUNT_LIST", canUseDiscountList)
                    putInt("type", type)
                }
            }
        }
    }
}
