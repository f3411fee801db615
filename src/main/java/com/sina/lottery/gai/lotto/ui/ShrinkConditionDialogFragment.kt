/*
 * Lets the user toggle the values of one shrink condition in a three-column grid, working on deep
 * copies and writing them back only on confirm. setupDialog reads the arguments through getData,
 * dismisses when no bean arrives, inflates the binding and hands it to setView. setView rebuilds
 * temporaryList from the bean's allList and wires the grid, the confirm and clear callbacks and
 * invert-select. Confirm replaces the bean's allList, posts the bean on the default EventBus and
 * dismisses. updateData reuses a live instance with a new bean. onCreate sets the dialog style,
 * and the other lifecycle overrides only log.
 */
package com.sina.lottery.gai.lotto.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.common.ui.DialogStyleHelper
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.DialogShrinkConditionBinding
import com.sina.lottery.gai.lotto.adapter.ShrinkConditionOneValueListAdapter
import com.sina.lottery.gai.lotto.entity.LottoShrinkConditionBean
import com.sina.lottery.gai.lotto.entity.ValueWithIsSelectedBean
import org.greenrobot.eventbus.EventBus

class ShrinkConditionDialogFragment : DialogFragment() {


    /**
     * Stays null until setupDialog inflates it, and while it is null updateData changes fields
     * only.
     */
    private var binding: DialogShrinkConditionBinding? = null

    /**
     * Passed to the adapter; defaults to true when the argument is missing.
     */
    private var isSSQ = true


    /**
     * Set to true only in the confirm callback.
     */
    private var isDeal = false

    private var lottoShrinkConditionBean: LottoShrinkConditionBean? = null

    /**
     * Working copies shown by the grid; each entry is the same object the adapter and click
     * handler mutate.
     */
    private var temporaryList = mutableListOf<ValueWithIsSelectedBean>()


    /**重置*/
    private fun clearAllSelected(binding: DialogShrinkConditionBinding?) {
        // Returns when no bean is set, although only temporaryList is touched below.
        if (lottoShrinkConditionBean == null) {
            return
        }
        // On an empty list the range 0..-1 is empty, so nothing runs.
        for (index in 0..temporaryList.lastIndex) {
            val valueWithIsSelectedBean = temporaryList[index]
            valueWithIsSelectedBean.run {
                if (this.isSelected) {
                    this.isSelected = false
                }
            }
        }
        // Redraws every cell, because any number of entries may have changed.
        binding?.rv?.adapter?.notifyDataSetChanged()
    }

    private fun initRv(recyclerView: RecyclerView, list: List<ValueWithIsSelectedBean>) {
        // toMutableList gives the adapter its own list holding the same bean objects, so toggles
        // through list[position] show in the adapter, but a later temporaryList.clear() does not
        // empty it.
        val shrinkConditionOneValueListAdapter = ShrinkConditionOneValueListAdapter(list.toMutableList(), isSSQ)
        recyclerView.addItemDecoration(
            DividerDecoration.DividerBuilder().setDrawHorizontal(true).setDrawVertical(true)
                .setSkipFirstEdge(false).setSkipLeftEdge(false).setSkipRightEdge(false)
                .setWidth(13).setHeight(9).setColorEnd(R.color.color999).setColorStart(R.color.color999).build()
        )
        // Flips the bean at the clicked position and refreshes only that cell.
        shrinkConditionOneValueListAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = list[position]
            bean.isSelected = !bean.isSelected
            adapter.notifyItemChanged(position)
        }
        // Three columns: for example 10 values give four rows, the last with one cell.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = shrinkConditionOneValueListAdapter
    }

    private fun setView(binding: DialogShrinkConditionBinding?) {
        if (binding == null || lottoShrinkConditionBean == null) {
            return
        }
        // The bean's name goes to confirmText and explainName to clearText.
        lottoShrinkConditionBean?.run {
            binding.confirmText.text = this.name
            binding.clearText.text = this.explainName

            // Deep copies keep toggles from leaking into the bean before confirm. The list is
            // cleared first, so a second setView call replaces the earlier copies.
            temporaryList.clear()
            this.allList.forEach { valueWithIsSelectedBean ->
                val deepCopy = valueWithIsSelectedBean.deepCopy()
                temporaryList.add(deepCopy)
            }


            val recyclerView = binding.rv
            // temporaryList itself is passed, so the click handler edits the same entries that
            // confirm writes back.
            initRv(recyclerView, temporaryList)


            // The first lambda runs on confirm, the second on clear.
            binding.numberOnlyView.config({
                isDeal = true
                // A new list is stored, so the next setView clearing temporaryList leaves the
                // posted bean's list intact; the elements are shared objects.
                this@ShrinkConditionDialogFragment.lottoShrinkConditionBean?.allList = temporaryList.toMutableList()
                EventBus.getDefault().post(lottoShrinkConditionBean)
                dialog?.dismiss()
            }, {
                clearAllSelected(binding)
            })

            // Inverts every entry: with values 1 to 4 and {1,3} selected, {2,4} ends up selected.
            binding.numberOnlyView.configInvertSelect {
                this@ShrinkConditionDialogFragment.lottoShrinkConditionBean.let {
                    if (it == null) {
                        return@let
                    }
                    for (i in 0..temporaryList.lastIndex) {
                        val numsBean = temporaryList[i]
                        numsBean.isSelected = !numsBean.isSelected
                    }
                    binding.rv.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        /**
         * Argument key under which newInstance stores the bean and getData reads it.
         */
        private const val selectedBeanKey = "selectedBeanKey"

        private const val DIALOG_TAG = "ShrinkConditionDialogFragment"

        /**
         * Values travel through arguments, so getData can read them back once setupDialog runs.
         */
        fun newInstance(isSSQ: Boolean, bean: LottoShrinkConditionBean) =
            ShrinkConditionDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("KEY_IS_SSQ", isSSQ)
                    putParcelable(selectedBeanKey, bean)
                }
            }
    }


    fun getData() {
        // A missing arguments bundle leaves isSSQ true and the bean null.
        this.isSSQ = arguments?.getBoolean("KEY_IS_SSQ") ?: true
        lottoShrinkConditionBean = arguments?.getParcelable<LottoShrinkConditionBean>(selectedBeanKey)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        LogUtils2.log("jdoe", "onCancel")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils2.log("jdoe", "onCreate")
        // Must be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.NormalDialog)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtils2.log("jdoe", "onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        LogUtils2.log("jdoe", "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils2.log("jdoe", "onDestroyView")

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtils2.log("jdoe", "onDismiss")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtils2.log("jdoe", "onSaveInstanceState")

    }

    override fun onStart() {
        super.onStart()
        LogUtils2.log("jdoe", "onStart")
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        LogUtils2.log("jdoe", "setupDialog")
        // Must run before the null check, which dismisses the dialog when no bean came through the
        // arguments.
        getData()
        if (lottoShrinkConditionBean == null) {
            dialog.dismiss()
            return
        }
        DialogStyleHelper.initPopupWindow(dialog, 600f)
        // Inflated with no parent and set as the dialog's whole content view.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_shrink_condition, null, false)
        binding?.let {
            dialog.setContentView(it.root)
            setView(it)
        }
    }


    /**
     * If called before setupDialog, getData later overwrites both fields with the argument values.
     */
    fun updateData(isSSQ: Boolean, bean: LottoShrinkConditionBean) {
        this.isSSQ = isSSQ
        lottoShrinkConditionBean = bean

        binding?.let {
            setView(it)
            dialog?.show()
        }
    }

}
