/*
 * Shows a horizontal bar chart of follow-number counts with a title, two sort buttons, an
 * indicator and, outside home mode, a toggle that collapses the chart. config must run first: it
 * stores both orderings, builds the adapter through initRv and fills showList, the list the
 * adapter is given, which sortByMap later refills in place when the order changes. The selection
 * is tracked twice, as selectedNum (the bar's number) and currentSelectedPos (its index in
 * showList). The click handler, the sort buttons and the public update methods keep the bean flags
 * and these two fields in step. Outside callers move the highlight through updateOneSelected,
 * updateOneUnSelected and unSelectedByOtherClick.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewFollowNumberStatisticsBinding
import com.sina.lottery.gai.lotto.adapter.BarGraphAdapter
import com.sina.lottery.gai.lotto.entity.BarGraphBean

class FollowNumberStatisticsView @JvmOverloads constructor(
        val ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
):LinearLayout(ctx, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout becomes this LinearLayout's child as
     * soon as the view is constructed.
     */
    private val binding: ViewFollowNumberStatisticsBinding = DataBindingUtil.inflate(
        LayoutInflater.from(ctx), R.layout.view_follow_number_statistics, this, true
    )

    var listByKey: List<BarGraphBean>? = null
    var listByValue: List<BarGraphBean>? = null
    /**
     * An index into showList, so it only holds for the current ordering; the sort handlers
     * recompute it from selectedNum.
     */
    private var currentSelectedPos: Int? = null
    private var selectedNum: String? = null

    /**
     * Kept as a single instance because initRv hands it to BarGraphAdapter, and sortByMap refills
     * it with clear and addAll instead of replacing it.
     */
    private var showList: MutableList<BarGraphBean> = mutableListOf()

    /**
     * @param listByKey 按号码大小排序的数据
     * @param listByValue 按次数排序的数据
     */
    fun config(
        isRed: Boolean,
        isFront: Boolean,
        isHome: Boolean,
        listByKey: List<BarGraphBean>,
        listByValue: List<BarGraphBean>,
        onBarClickListener: OnBarItemClickListener,
        onToggleClick: OnClickListener?
    ) {
        this.listByKey = listByKey
        this.listByValue = listByValue

        binding.apply {
            indicator.bindRecyclerView(rv)
            if (isHome) {
                toggleView.visibility = GONE
            } else {
                // Outside home mode the chart starts expanded, so the toggle starts selected and
                // each tap flips it.
                toggleView.isSelected = true
                toggleView.visibility = View.VISIBLE
                toggleView.setOnClickListener {
                    it.isSelected = !it.isSelected
                    if (it.isSelected) {
                        setBtnByKeyValueVisible(true)
                        indicator.visibility = VISIBLE
                        rv.visibility = VISIBLE
                    } else {
                        setBtnByKeyValueVisible(false)
                        // Hiding the chart also drops every highlight and the remembered selection.
                        setAllUnSelected()
                        selectedNum = null
                        currentSelectedPos = null
                        //只在这边抛出去
                        onToggleClick?.onClick(it)
                        indicator.visibility = GONE
                        rv.visibility = GONE
                    }
                }
            }
            // The two flags pick one of four title prefixes: front with red, front without red,
            // back with red, or back without red.
            val ballType = when (isFront) {
                true -> {
                    if (isRed) {
                        "红球"
                    } else {
                        "前区"
                    }
                }
                false -> {
                    if (isRed) {
                        "蓝球"
                    } else {
                        "后区"
                    }
                }
            }
            titleView.text = "${ballType}跟随号统计"
            // Takes the first entry of the count-sorted list as the largest count, so listByValue
            // must not be empty or this throws IndexOutOfBoundsException.
            val maxCount = listByValue[0].count
            initRv(rv, isFront, isHome, maxCount, onBarClickListener)
            // Starts in number order; tapping the sort button that is already active returns
            // early, so no redundant refresh happens.
            sortByKeyView.isSelected = true
            sortByValueView.isSelected = false
            //按key(号码)排序显示
            sortByMap(listByKey)
            sortByKeyView.setOnClickListener {
                if (sortByKeyView.isSelected) {
                    return@setOnClickListener
                }
                sortByKeyView.isSelected = true
                sortByValueView.isSelected = false
                sortByMap(listByKey)
                //显示已经选取的
                if (selectedNum != null) {
                    // Positions differ between orderings, so the highlight is found again by
                    // number. If "03" sat at index 2 in number order and at index 0 in count
                    // order, updateOneSelected moves currentSelectedPos from 2 to 0 and scrolls
                    // there.
                    setAllUnSelected()
                    updateOneSelected(selectedNum!!, true)
                }
            }
            sortByValueView.setOnClickListener {
                if (sortByValueView.isSelected) {
                    return@setOnClickListener
                }
                sortByKeyView.isSelected = false
                sortByValueView.isSelected = true
                sortByMap(listByValue)
                //显示已经选取的
                if (selectedNum != null) {
                    setAllUnSelected()
                    updateOneSelected(selectedNum!!, true)
                }
            }
        }
    }

    /**
     * Clears and refills showList in place, then redraws every row; an empty list leaves the chart
     * empty.
     */
    fun sortByMap(list: List<BarGraphBean>) {
        showList.clear()
        showList.addAll(list)
        binding.rv.adapter?.notifyDataSetChanged()
    }

    fun initRv(
        rv: RecyclerView,
        isFront: Boolean,
        isHome: Boolean,
        maxCount: Int,
        onBarItemClickListener: OnBarItemClickListener
    ) {
        val llm = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.HORIZONTAL
        rv.layoutManager = llm
        // The adapter gets maxCount together with the live showList.
        val barGraphAdapter = BarGraphAdapter(isFront, maxCount, showList)
        barGraphAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val number = (adapter.getItem(position) as BarGraphBean).number
                val item = adapter.getItem(position) as BarGraphBean
                // In home mode no selection state is kept, and every tap is reported with false.
                if (isHome) {//首页模式
                    onBarItemClickListener.onBarClick(false, number)
                } else {

                    //当前的如果已经选中：
                    if (item.isSelected) {
                        // Tapping the selected bar again clears its flag and the remembered selection.
                        item.isSelected = false
                        selectedNum = null
                        currentSelectedPos = null
                        adapter.notifyItemChanged(position)
                    } else {
                        //查看是否存在之前选中的条目。不是同一条->取消其选中
                        if (currentSelectedPos != null) {
                            // Clears the previous bar by its stored index and then, through
                            // updateOneUnSelected, by its number, so it ends unselected whether or
                            // not the index still points at it.
                            showList[currentSelectedPos!!].let {
                                it.isSelected = false
                            }
                            adapter.notifyItemChanged(currentSelectedPos!!)
                        }
                        if (selectedNum != null) {
                            updateOneUnSelected(selectedNum!!)
                        }
                        selectedNum = number
                        item.isSelected = true
                        currentSelectedPos = position
                        adapter.notifyItemChanged(position)
                    }
                    // Reports the new state: false after tapping the selected bar again, true
                    // after picking a different one.
                    onBarItemClickListener.onBarClick(item.isSelected, number)
                }
            }

        })
        rv.adapter = barGraphAdapter
    }

    /**
     * Drops every flag but leaves selectedNum and currentSelectedPos untouched; callers reset or
     * reassign those themselves.
     */
    fun setAllUnSelected() {
        showList.forEach {
            it.isSelected = false
        }
        binding.rv.adapter?.notifyDataSetChanged()
    }


    /**
     * Does nothing when no position is tracked, even if selectedNum is set.
     */
    fun unSelectedByOtherClick() {
        binding?.apply {
            currentSelectedPos?.let {
                // Clears the tracked position and the remembered number.
                showList[it].isSelected = false
                selectedNum = null
                rv.adapter?.notifyItemChanged(it)
                currentSelectedPos = null
            }
        }
    }

    //数据和展示更新同时进行
    fun updateOneSelected(number: String, needScroll: Boolean) {
        // selectedNum is stored even when no bar matches, and then currentSelectedPos keeps its
        // old value. Other bars are not cleared here, so callers run setAllUnSelected first when
        // needed. If several bars share the number, all of them are flagged and the last index
        // wins.
        selectedNum = number
        showList.forEachIndexed { index, barGraphBean ->
            if (barGraphBean.number == number) {
                barGraphBean.isSelected = true
                currentSelectedPos = index
                binding?.apply {
                    rv.adapter?.notifyItemChanged(index)
                    //防止屏外，滚动一次
                    if (needScroll) {
                        rv.scrollToPosition(index)
                    }
                }
            }
        }
    }

    /**
     * Only the bean flag changes; selectedNum and currentSelectedPos stay as they were.
     */
    fun updateOneUnSelected(number: String) {
        showList.forEachIndexed { index, barGraphBean ->
            if (barGraphBean.number == number) {
                barGraphBean.isSelected = false
                binding?.apply {
                    rv.adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space, so the header does not shift when the
     * chart collapses.
     */
    private fun setBtnByKeyValueVisible(isVisible: Boolean) {
        binding?.apply {
            if (isVisible) {
                sortByKeyView.visibility = View.VISIBLE
                sortByValueView.visibility = View.VISIBLE
            } else {
                sortByKeyView.visibility = View.INVISIBLE
                sortByValueView.visibility = View.INVISIBLE
            }

        }
    }

}
