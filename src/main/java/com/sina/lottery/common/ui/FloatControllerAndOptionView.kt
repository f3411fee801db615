/*
 * A floating filter control: a button whose one-character label reflects the saved preference, and
 * an option list built from page-order keys. Tapping the button or an option shows the list and
 * hides the button for three seconds, after which they swap back; each new show restarts that
 * delay. Choosing an option clears every row's highlight, relabels the button and forwards the
 * item to the caller, while the row itself saves the key and re-highlights itself.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.R
import com.sina.lottery.common.bitmap.UserLikePrefs
import com.sina.lottery.common.databinding.ViewFloatControllerOptionBinding
import com.sina.lottery.common.entity.FloatControllerItem

class FloatControllerAndOptionView : FrameLayout {

    private val tag = "FloatControllerAndOptionView"
    private val binding: ViewFloatControllerOptionBinding
    val ctx: Context

    /**
     * Bound to the main looper so the delayed collapse runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var pendingHide: Runnable? = null

    constructor(ctx: Context) : this(ctx, null)

    constructor(ctx: Context, attributeSet: AttributeSet?) : this(ctx, attributeSet, 0)

    constructor(ctx: Context, attributeSet: AttributeSet?, def: Int) : super(
        ctx,
        attributeSet,
        def
    ) {
        this.ctx = ctx
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(ctx),
                R.layout.view_float_controller_option,
                this,
                true
            )
        // Read in the constructor so the button shows the stored preference before any options are
        // loaded.
        lastSelectedKey = UserLikePrefs.instance.getUserLikeType()
        setControllerByKey(lastSelectedKey)
        binding.controllerButton.setOnClickListener {
            showOptionsTemporarily()
        }
    }

    interface ItemSelectListener {
        fun onItemSelected(item: FloatControllerItem)
    }

    // 记录最近一次选择的key
    private var lastSelectedKey: String

    /**
     * Keys other than "all", "szc" and "jjc", or null, leave the label unchanged.
     */
    private fun setControllerByKey(key: String?) {
        if (TextUtils.equals(key, "all"))
            binding.tvController.setText("全")
        else if (TextUtils.equals(key, "szc"))
            binding.tvController.setText("数")
        else if (TextUtils.equals(key, "jjc"))
            binding.tvController.setText("竞")
    }


    /**
     * 数据装载函数（暴露）
     */
    fun populateOptions(pageOrders: List<String>, itemSelectListener: ItemSelectListener) {
        // 先获取最近选择的
        lastSelectedKey = UserLikePrefs.instance.getUserLikeType()
        // 每次更新
        binding.llOption.removeAllViews()
        // A key FloatItemView does not know yields null and adds no row, so an order of ["all",
        // "xyz"] produces one option.
        pageOrders.forEach { pageOrder ->
            val item = FloatItemView(ctx).bind(pageOrder, lastSelectedKey, object : FloatItemView.ItemClickListener {
                override fun onItemClicked(item: FloatControllerItem) {
                    // This works because FloatItemView re-selects the tapped row only after this
                    // listener returns.
                    clearSelections() // 清除其他
                    setControllerByKey(item.key)
                    itemSelectListener.onItemSelected(item)
                    showOptionsTemporarily()
                }
            })
            item?.let { binding.llOption.addView(it) }
        }
        binding.llOption.visibility = View.VISIBLE
        showOptionsTemporarily()
    }

    /**
     * 工具函数
     */
    fun clearSelections() {
        // Only FloatItemView children are deselected; any other child view is skipped.
        val items = binding.llOption.children.filterIsInstance<FloatItemView>().toList()
        if (items.isNotEmpty()) {
            for (item in items) {
                item.deselect()
            }
        }
    }


    private fun showControllerButton() {
        binding.controllerButton.visibility = View.VISIBLE
    }

    private fun hideControllerButton() {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.controllerButton.visibility = View.INVISIBLE
    }

    private fun showOptionList() {
        binding.llOption.visibility = View.VISIBLE
    }

    private fun hideOptionList() {
        binding.llOption.visibility = View.INVISIBLE
    }

    fun collapseOptions() {
        showControllerButton()
        hideOptionList()
    }

    fun showOptionsTemporarily() {
        showOptionList()
        hideControllerButton()
        // 取消上一次
        pendingHide?.let {
            handler.removeCallbacks(it)
        }
        pendingHide = Runnable {
            collapseOptions()
        }
        handler.postDelayed(pendingHide!!, 3000)
    }
}
