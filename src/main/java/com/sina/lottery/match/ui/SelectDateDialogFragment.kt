/*
 * Shows a bottom sheet with a titled list of TitleSelectBean items and reports the tapped index.
 * create stores the list, title and start position in the fragment arguments; onCreateDialog
 * inflates the binding, then getData reads those arguments and builds the list. A tap marks only
 * that item selected, calls the item listener and dismisses the sheet, after which onDismiss
 * forwards to the optional dismiss listener. onStart fixes the sheet at 350dp and makes it
 * non-hideable.
 */
package com.sina.lottery.match.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.common.ui.DialogStyleHelper
import com.sina.lottery.match.R
import com.sina.lottery.match.adapter.TitleAdapter
import com.sina.lottery.match.databinding.SelectTimeDialogBinding
import com.sina.lottery.match.entity.TitleSelectBean

class SelectDateDialogFragment : BottomSheetDialogFragment() {
    private var dismissListener: DialogInterface.OnDismissListener? = null
    lateinit var binding: SelectTimeDialogBinding

    private var listener: OnItemClickListener? = null

    private fun setupDecoration() {
        val divider = DividerDecoration.DividerBuilder()
            .setDrawHorizontal(true)
            .setDrawVertical(false)
            .setSkipFirstEdge(true)
            .setHeight(1)
            .setColorStart(R.color.divider_color)
            .build()
        binding?.timeList?.addItemDecoration(divider)
    }


    /**
     * Clearing every item before marking the tapped one keeps a single selection; for example,
     * tapping index 2 after index 0 leaves only index 2 selected. The listener runs before
     * dismiss, so it gets the index while the sheet is still showing.
     */
    private fun setupList(dateList: List<TitleSelectBean>, dataPos: Int) {
        LogUtils.d("dbg", "pos:+$dataPos")
        binding.timeList.layoutManager = LinearLayoutManager(requireContext())
        val titleAdapter = TitleAdapter(dateList)
        titleAdapter.setOnItemClickListener { _, _, position ->
            dateList.map { it.isSelected = false }
            dateList[position].isSelected = true
            titleAdapter.notifyDataSetChanged()
            listener?.onItemClicked(position)
            dismiss()
        }
        binding.timeList.adapter = titleAdapter
        setupDecoration()

        // Posted with a 100 ms delay rather than run at once, so the scroll happens after the
        // adapter and decoration set above are in place.
        binding.timeList.postDelayed({
            binding.timeList?.scrollToPosition(dataPos)
        }, 100L)

    }


    /**
     * Must run after binding is inflated. A missing title shows the default prompt, a missing list
     * leaves the list empty, and null arguments make the position 0.
     */
    fun getData() {
        val arg = arguments
        val dateList: List<TitleSelectBean>? = arg?.getParcelableArrayList("key_list")
        val titleName: String? = arg?.getString("key_title")
        val dataPos: Int? = arg?.getInt("key_pos")
        binding.title.text = titleName ?: "请选择"
        dateList?.let {
            setupList(it, dataPos ?: 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.apply {
            DialogStyleHelper.applyStyle(this)
        }
        binding = DataBindingUtil.inflate<SelectTimeDialogBinding>(
            LayoutInflater.from(context),
            R.layout.select_time_dialog,
            null,
            false
        )
        // Placed after inflation, since it fills views in binding.
        getData()
        dialog.setContentView(binding.root)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        val bottomSheet =
            dialog.delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // Peek height and view height are both 350dp and hiding is off, so the sheet opens at that
        // fixed height and cannot be swiped away.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.peekHeight = SizeUtils.dp2px(350.0f)
        bottomSheet.layoutParams.height = SizeUtils.dp2px(350.0f)
        behavior.isHideable = false
    }


    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener) {
        this.dismissListener = dismissListener
    }


    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }


    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    companion object Factory {

        fun create(
            list: List<TitleSelectBean>,
            title: String,
            pos: Int
        ): SelectDateDialogFragment {
            val bundle = Bundle()
            val fragment = SelectDateDialogFragment()
            // The list is copied into an ArrayList, the type putParcelableArrayList takes.
            bundle.putParcelableArrayList("key_list", ArrayList(list))
            bundle.putString("key_title", title)
            bundle.putInt("key_pos", pos)
            fragment.arguments = bundle
            return fragment
        }
    }
}
