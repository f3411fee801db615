/*
 * Bottom-sheet picker that shows a three-column grid of selectable titles. newInstance packs the
 * list, title and position into arguments. onCreateDialog inflates the binding and then calls
 * getData, which reads those arguments back and builds the grid. A tap marks exactly one item as
 * selected, reports its index to the listener set through setItemClickListener, and dismisses the
 * sheet. onStart pins the sheet at a fixed 200 dp height, and onDismiss forwards the close to an
 * optional external listener.
 */
package com.sina.lottery.common.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.R
import com.sina.lottery.common.adapter.TitleGridAdapter
import com.sina.lottery.common.databinding.SelectRvDialogBinding
import com.sina.lottery.common.entity.TitleWithSelectBean

/**
 * 通用筛选选项的弹窗
 */
class SelectRvDialogFragment : BottomSheetDialogFragment() {

    /** 选中项变化回调 */
    interface ItemSelectListener {
        fun onItemClicked(pos: Int)
    }


    lateinit var binding: SelectRvDialogBinding

    private fun setupRecycler(list: List<TitleWithSelectBean>, pos: Int) {
        LogUtils.dTag("sjp", "pos:+$pos")
        binding.rv.layoutManager = GridLayoutManager(requireContext(), 3)

        val dateList = list

        // toMutableList copies the list but not the beans, so isSelected changes made through
        // dateList show up in the adapter's items.
        val adapter = TitleGridAdapter(list.toMutableList())

        // Clears every flag and then sets the tapped one. For example, tapping index 2 of five
        // items leaves only item 2 selected, whatever was selected before. The selection is
        // applied, the listener is called, and then the sheet closes.
        adapter.setOnItemClickListener { _, _, position ->
            dateList.forEach {
                it.isSelected = false
            }
            dateList[position].isSelected = true
            adapter.notifyDataSetChanged()
            itemClickListener?.onItemClicked(position)
            dismiss()
        }

        binding.rv.adapter = adapter
    }

    fun getData() {
        // These keys must match the ones written in newInstance. A missing list key gives null,
        // and the grid is then left without an adapter.
        val list: List<TitleWithSelectBean>? = arguments?.getParcelableArrayList("key_list")
        val title: String? = arguments?.getString("key_title")
        // Falls back to 0 both when there are no arguments and when the key is absent.
        val pos: Int = arguments?.getInt("key_pos") ?: 0
        //设置title
        if (title.isNullOrEmpty()) {
            // INVISIBLE rather than GONE, so the title's space stays and the grid does not shift
            // up.
            binding.tvTitle.visibility = View.INVISIBLE
        } else {
            binding.tvTitle.text = title
            binding.tvTitle.visibility = View.VISIBLE
        }
        //设置列表数据
        list?.let {
            setupRecycler(it, pos)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        DialogStyleHelper.applyStyle(dialog)
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.select_rv_dialog, null, false)
        // Runs after the binding is assigned, because getData writes into the lateinit views.
        getData()
        dialog.setContentView(binding.root)
        return dialog
    }


    companion object {
        /**
         * Copies the list into an ArrayList, which putParcelableArrayList requires.
         */
        fun newInstance(list: List<TitleWithSelectBean>, title: String, pos: Int): SelectRvDialogFragment {
            val args = Bundle()
            val fragment = SelectRvDialogFragment()
            args.putParcelableArrayList("key_list", ArrayList(list))
            args.putString("key_title", title)
            args.putInt("key_pos", pos)

            fragment.arguments = args
            return fragment
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        LogUtils2.debug("sjp", "onDestroy")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after super, so the external listener runs once the fragment has handled the
        // dismiss.
        dismissListener?.onDismiss(dialog)
    }

    private var itemClickListener: ItemSelectListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun setDismissListener(dismissListener: DialogInterface.OnDismissListener) {
        this.dismissListener = dismissListener
    }

    fun setItemClickListener(listener: ItemSelectListener) {
        itemClickListener = listener
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        // Looks up Material's bottom-sheet container. The !! below throws if the dialog has no
        // such view.
        val bottomSheet = dialog.delegate.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // peekHeight and the layout height are both 200 dp, so the sheet opens fully at that
        // height and cannot be dragged taller.
        behavior.peekHeight = SizeUtils.dp2px(200f)
        //修改弹窗的高度
        bottomSheet.layoutParams.height = SizeUtils.dp2px(200f)
        // With hiding turned off, a swipe down cannot dismiss the sheet. It closes only through
        // dismiss or the dialog's own cancel paths.
        behavior.isHideable = false

    }

}
