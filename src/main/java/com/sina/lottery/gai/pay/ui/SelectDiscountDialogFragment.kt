/*
 * Shows a bottom sheet that lists order coupons from a parcelable OrderDiscountsTwoListBean in two
 * tabs, one usable and one unusable, each page a PaySelectDiscountFragment. Everything is built in
 * onCreateDialog in a fixed order: read the argument, inflate the binding, build the pages, set
 * the tab titles, then attach the listeners. The result goes back through an activity-scoped
 * DiscountViewModel: tapping the title posts true to flagLiveData after clearing every coupon
 * selection. Page changes switch nested scrolling so that only the visible list's RecyclerView
 * scrolls together with the sheet.
 */
package com.sina.lottery.gai.pay.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.DialogStyleHelper
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.SelectDiscountDialogBinding
import com.sina.lottery.gai.pay.DiscountViewModel
import com.sina.lottery.gai.pay.entity.DiscountCouponBean
import com.sina.lottery.gai.pay.entity.OrderDiscountsTwoListBean

class SelectDiscountDialogFragment : BottomSheetDialogFragment(){

    /**
     * Assigned in onCreateDialog; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SelectDiscountDialogBinding
    /**
     * Scoped to the activity so the flag reaches observers outside this dialog; lazy because
     * requireActivity throws before the fragment is attached.
     */
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity()).get(DiscountViewModel::class.java) }

    private var discountBean: OrderDiscountsTwoListBean?=null


    /**
     * addAll copies references, so the isAvail flags are set on the bean objects held by
     * discountBean; a null list gives an empty tab.
     */
    private fun initFragments(){
        val avlList = ArrayList<DiscountCouponBean>()
        discountBean?.available?.let {
            avlList.addAll(it)
            avlList.forEach{ it.isAvail = true }
        }
        val unAvlList = ArrayList<DiscountCouponBean>()
        discountBean?.unavailable?.let {
            unAvlList.addAll(it)
            unAvlList.forEach {  it.isAvail = false}
        }
        setupViewPager(listOf(
            PaySelectDiscountFragment.newInstance(1,avlList),
            PaySelectDiscountFragment.newInstance(2,unAvlList)))
    }

    private fun initListener() {

        binding.headerImage.setOnClickListener {
            dismiss()
        }

        binding.titleText.setOnClickListener {
            // Posting true and clearing every available coupon's selection together tell observers
            // that no coupon is chosen.
            getViewModel().flagLiveData.value = true
            discountBean?.available?.forEach {  it.isSelected = false}
            dismiss()
        }
    }

    private fun getViewModel(): DiscountViewModel {
        return viewModelLazy.value
    }


    private fun setupTabs() {
        // Titles must stay in the same order as the pages in initFragments: usable first, unusable
        // second.
        binding.tabStrip.setTitles(arrayOf("可使用","不可用"))
    }

    private fun setupViewPager(list: List<BaseFragment>) {
        val adapter = BaseFragmentPagerAdapter(childFragmentManager, list)
        binding.viewPager.adapter = adapter
        binding.tabStrip.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Turns nested scrolling off on every page and on for the selected one; if any page's
            // view is not created yet, it returns early and changes nothing.
            override fun onPageSelected(position: Int) {
                for (j in 0 until list.size){
                    val view = list[j].view ?: return
                    setRecyclerNestedScroll(view,false)
                }
                val view = adapter.getItem(position).view ?: return
                setRecyclerNestedScroll(view,true)
                // Asks the pager to lay itself out again after the scroll flags change.
                binding.viewPager.requestLayout()

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    fun getData() {
        // Stays null without arguments, and then both tabs are empty.
        discountBean = arguments?.getParcelable(BEAN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs first because initFragments reads discountBean.
        getData()
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        DialogStyleHelper.applyStyle(dialog)
        binding = DataBindingUtil.inflate<SelectDiscountDialogBinding>(
            LayoutInflater.from(context),
            R.layout.select_discount_dialog,
            null,
            false
        )
        dialog.setContentView(binding.root)

        initFragments()
        setupTabs()
        initListener()
        return dialog
    }

    fun setRecyclerNestedScroll(childFragmentView:View,isScroll:Boolean){
        // Each page layout must contain select_discount_recyclerview; otherwise the lookup yields
        // null and setting the flag throws.
        val recyclerView = childFragmentView.findViewById<RecyclerView>(R.id.select_discount_recyclerview)
        recyclerView.isNestedScrollingEnabled = isScroll
    }

    companion object{
        /**
         * Shared by newInstance when writing the argument and by getData when reading it.
         */
        private const val BEAN = "key"

        fun newInstance(discountListBean:OrderDiscountsTwoListBean):SelectDiscountDialogFragment{
            val bundle = Bundle()
            val d = SelectDiscountDialogFragment()
            bundle.putParcelable(BEAN, discountListBean)
            d.arguments = bundle
            return d
        }
    }



}
