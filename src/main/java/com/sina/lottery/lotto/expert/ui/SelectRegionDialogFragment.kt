/*
 * Shows a bottom-sheet grid of regions, three per row, built from the list that newInstance puts
 * into the fragment arguments. A tapped cell gets the isSelected flag and its position goes to the
 * registered OnRegionClickListener, then the sheet closes itself. Every dismissal is passed on to
 * the optional dismiss listener. Both listeners live only in fields, so a recreated instance has
 * none until they are set again.
 */
package com.sina.lottery.lotto.expert.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.common.ui.DialogStyleHelper
import com.sina.lottery.lotto.R
import com.sina.lottery.lotto.databinding.SelectRegionDialogBinding
import com.sina.lottery.lotto.expert.adapter.RegionAdapter
import com.sina.lottery.lotto.expert.entity.RegionBean

class SelectRegionDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateDialog. getData reaches it through populateRegions, so calling getData
     * before the dialog is created throws.
     */
    lateinit var binding: SelectRegionDialogBinding
    private var dismissListener: DialogInterface.OnDismissListener? = null

    companion object {
        fun newInstance(list: List<RegionBean>): SelectRegionDialogFragment {
            val bundle = Bundle().apply {
                putParcelableArrayList("key_list", ArrayList(list))
            }
            return SelectRegionDialogFragment().apply {
                this.arguments = bundle
            }
        }
    }

    private var listener: OnRegionClickListener? = null

    fun setDismissListener(dismissListener: DialogInterface.OnDismissListener) {
        this.dismissListener = dismissListener
    }

    fun setListener(listener: OnRegionClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom-sheet theme before onCreateDialog builds the dialog.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BottomSheetDialog
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        DialogStyleHelper.applyStyle(dialog)

        binding = DataBindingUtil.inflate<SelectRegionDialogBinding>(
            LayoutInflater.from(context),
            R.layout.select_region_dialog, null, false
        )
        // The grid is filled before the view becomes the dialog content. getData does nothing when
        // the arguments or the list are missing.
        getData()
        dialog.setContentView(binding.root)
        return dialog
    }

    fun getData() {
        arguments?.getParcelableArrayList<RegionBean>("key_list")?.let { list -> populateRegions(list) }
    }

    private fun populateRegions(list: MutableList<RegionBean>) {
        // Transparent dividers act only as spacing between cells, with the first edge skipped.
        var itemDecoration = DividerDecoration.DividerBuilder()
            .setDrawVertical(true)
            .setSkipFirstEdge(true)
            .setWidth(13)
            .setHeight(9)
            .setColorEnd(R.color.transparent)
            .setColorStart(R.color.transparent)
            .build()
        GridLayoutManager(requireContext(), 3).apply {
            binding.rv.layoutManager = this
        }
        RegionAdapter(list).run {
            // Every region is cleared first so that exactly one stays selected. The listener then
            // gets i before the sheet dismisses itself.
            setOnItemClickListener { _, _, i ->
                list.forEach {
                    it.isSelected = false
                }
                list[i].isSelected = true
                this.notifyDataSetChanged()
                listener?.onItemClicked(i)
                dismiss()
            }
            binding.rv.addItemDecoration(itemDecoration)
            binding.rv.adapter = this
        }
    }

    interface OnRegionClickListener {
        fun onItemClicked(position: Int)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }
}
