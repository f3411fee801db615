/*
 * A block with a title and an optional horizontal row of up to three selectable tabs. bindTabs
 * hides the row when there are fewer than two entries. Otherwise it builds a TitleTabAdapter over
 * the first entries, and each tab click marks only the clicked entry as selected, redraws the row
 * and forwards the click to the caller's listener. getSelectedPos reports the last clicked tab.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sina.lottery.common.R
import com.sina.lottery.common.adapter.TitleTabAdapter
import com.sina.lottery.common.databinding.ViewTabTitleAndListBinding
import com.sina.lottery.common.entity.TitleAndSelectedFlag

class TabTitleAndListView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {
    val binding: ViewTabTitleAndListBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_tab_title_and_list, this, true)

    /**
     * The flags are set on the same item objects the caller passed in, since take and
     * toMutableList copy only the references.
     */
    private fun onItemClicked(
        dataList: List<TitleAndSelectedFlag>, titleAdapter: TitleTabAdapter, listener: OnItemClickListener,
        baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int,
    ) {
        for (item in dataList) {
            item.isSelected = false
        }
        selectedPos = position
        dataList[position].isSelected = true
        titleAdapter.notifyDataSetChanged()
        listener.onItemClick(baseQuickAdapter, view, position)
    }

    private var selectedPos = -1

    fun bindTabs(title: String, list: List<TitleAndSelectedFlag>?, listener: OnItemClickListener) {
        binding.blockTitle.text = title
        if (list.isNullOrEmpty() || list.size <= 1) {
            binding.tabList.setVisibility(GONE)
        } else {
            // at most three tabs are shown
            val dataList = list.take(3).toMutableList()
            binding.tabList.setVisibility(VISIBLE)
            binding.tabList.setLayoutManager(LinearLayoutManager(ctx).apply { orientation = LinearLayoutManager.HORIZONTAL })
            val titleAdapter = TitleTabAdapter(dataList)
            titleAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                onItemClicked(dataList, titleAdapter, listener, baseQuickAdapter, view, position)
            }
            binding.tabList.setAdapter(titleAdapter)
            titleAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Before any click this returns 0, the first tab; after a click on the third tab it returns 2.
     */
    fun getSelectedPos(): Int = if (selectedPos == -1) 0 else selectedPos
}
