/*
 * One option row in the floating filter list. bind maps a key to its label, marks the row selected
 * when the key equals the saved one, and wires a tap that records a tracking event, saves the key,
 * notifies the listener and then selects the row.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.common.R
import com.sina.lottery.common.bitmap.UserLikePrefs
import com.sina.lottery.common.databinding.ItemControllerTvBinding
import com.sina.lottery.common.entity.FloatControllerItem

/**
 * 为浮动按钮点击区域添加事件监听的文件
 */

class FloatItemView : FrameLayout {
    private val binding: ItemControllerTvBinding
    val ctx: Context

    private var key = ""

    constructor(ctx: Context) : this(ctx, null)

    constructor(ctx: Context, attributeSet: AttributeSet?) : this(ctx, attributeSet, 0)

    constructor(ctx: Context, attributeSet: AttributeSet?, def: Int) : super(
        ctx,
        attributeSet,
        def
    ) {
        this.ctx = ctx
        this.binding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.item_controller_tv,
            this,
            true
        )
    }


    /**
     * Returns this for "all", "jjc" and "szc", and null for any other key, in which case the row
     * gets no text or click handler.
     */
    fun bind(
        key: String,
        lastUserSelectedKey: String,
        listener: ItemClickListener
    ): FloatItemView? {
        val floatControllerItem: FloatControllerItem? = when {
            TextUtils.equals(key, "all") -> FloatControllerItem("all", "全部", "全")
            TextUtils.equals(key, "jjc") -> FloatControllerItem("jjc", "竞技彩", "竞")
            TextUtils.equals(key, "szc") -> FloatControllerItem("szc", "数字彩", "数")
            else -> null
        }
        floatControllerItem?.let {
            binding.tvOption.text = it.allName
            if (TextUtils.equals(it.key, lastUserSelectedKey))
                binding.tvOption.setSelected(true)
            else
                binding.tvOption.setSelected(false)
            binding.tvOption.setOnClickListener { _ ->
                // 埋点
                EventTracker.onEventWithParam(ctx, "homepage_moduleFilter_click","filter_type", it.key)
                // Saved before the listener runs, so anything the listener reads from
                // UserLikePrefs already sees the new key.
                UserLikePrefs.instance.setUserLikeType(it.key) // 存储key
                listener.onItemClicked(it)
                // Set after the listener returns, because that listener clears every row's
                // selection; earlier, the tapped row would lose its highlight.
                binding.tvOption.setSelected(true)
            }
            return this
        }
        return null
    }

    interface ItemClickListener {
        fun onItemClicked(item: FloatControllerItem)
    }


    fun deselect() {
        binding.tvOption.setSelected(false)
    }
}
