/*
 * Popup that lists SubTab options in a vertical RecyclerView and reports the chosen one.
 * onViewCreated checks the first tab when none is checked, then builds the adapter. A click clears
 * every flag, checks the tapped tab, notifies the SubTabListener and closes the popup. tabs is the
 * caller's own list, so the caller sees the flags changed here.
 */
package com.sina.lottery.gai.expert.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.base.view.DividerDecoration
import com.sina.lottery.gai.R
import com.sina.lottery.gai.expert.adapter.SaleTypeAdapter
import com.sina.lottery.gai.expert.entity.SubTab
import razerdp.basepopup.BasePopupWindow

class SaleTypePop(ctx: Context, private val tabs: MutableList<SubTab>, private val itemClickListener: SubTabListener) : BasePopupWindow(ctx) {

    init {
        setContentView(createPopupById(R.layout.popwindow_failed_prize_setting))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val mRecycleView = contentView.findViewById<RecyclerView>(R.id.mRecycleView)
        val linearLayoutManager = LinearLayoutManager(context)
        mRecycleView.layoutManager = linearLayoutManager
        ensureDefaultSelection()
        mAdapter = SaleTypeAdapter(tabs)

        // Only the clicked row is redrawn, and the popup is dismissed right after, so the cleared
        // rows are never shown.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            for (i in tabs.indices) {
                tabs[i].isChecked = false
            }
            tabs[position].isChecked = true
            adapter.notifyItemChanged(position)
            itemClickListener.onSubTabSelected(position, tabs[position])
            dismiss()
        }
        mRecycleView.adapter=mAdapter
        addItemDivider(mRecycleView)

    }
    /**
     * An empty list is left alone, and a list with one or more checked tabs is not changed.
     */
    private fun ensureDefaultSelection() {
        if (tabs.size > 0) {
            val checkedTabCount = tabs.filter { it.isChecked }.size
            if (checkedTabCount == 0) {
                tabs[0].isChecked = true
            }
        }
    }
    private var mAdapter: SaleTypeAdapter?=null
    /**
     * Adds gray horizontal separators 1 high between rows.
     */
    private fun addItemDivider(recyclerView: RecyclerView) {
        val dividerBuilder = DividerDecoration.DividerBuilder()
        dividerBuilder.setColorStart(R.color.common_gray)
                .setHeight(1)
                .setDrawVertical(false)
                .setDrawHorizontal(true)
        recyclerView.addItemDecoration(dividerBuilder.build())
    }

    /**
     * Aligns the popup to the top of its background.
     */
    fun show(){
        setAlignBackground(true)
        setAlignBackgroundGravity( Gravity.TOP)

    }
}
