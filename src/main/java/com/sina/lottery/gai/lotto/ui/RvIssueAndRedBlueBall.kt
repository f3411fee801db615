/*
 * A LinearLayout that inflates a RecyclerView layout and lists lottery issues with their red and
 * blue balls through IssueAndRedBlueNumberAdapter. config must be called first, since
 * addDataByPageSize and updateHint read the adapter it installs. addDataByPageSize then appends
 * issues one page at a time, and updateHint replaces the numbers passed to the adapter as hints.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewRvIssueBallListBinding
import com.sina.lottery.gai.lotto.adapter.IssueAndRedBlueNumberAdapter
import com.sina.lottery.gai.lotto.entity.LottoIssueAndRedBlueListBean

class RvIssueAndRedBlueBall @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(ctx, attrs, defStyleAttr) {

    val binding:ViewRvIssueBallListBinding

    init {
        val from = LayoutInflater.from(ctx)
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding  = DataBindingUtil.inflate(from,R.layout.view_rv_issue_ball_list,this,true)
    }


    /**
     * 刷新到需要长度
     * @return:是否展示更多
     */
    fun addDataByPageSize(allList: List<LottoIssueAndRedBlueListBean>,pageSize:Int):Boolean{
        // The cast throws if config has not set an adapter yet. The adapter's items are taken to
        // be the first itemCount entries of allList. Example: with 10 shown, pageSize 10 and 25 in
        // allList, maxIndex is 20, items 10 to 19 are appended and true is returned. The next call
        // appends items 20 to 24 and returns false, because maxIndex equals 25.
        val adapter = binding.recyclerView.adapter as IssueAndRedBlueNumberAdapter
        val itemCount = adapter.list.size
        val maxIndex = (itemCount+pageSize).coerceAtMost(allList.size)
        val needList = allList.subList(itemCount, maxIndex)
        adapter.list.addAll(needList)
        adapter.notifyDataSetChanged()
        return maxIndex != allList.size
    }

    fun config(allList: List<LottoIssueAndRedBlueListBean>,needHintRedNumList:List<String>?,needHintBlueNum:List<String>?){
        // The adapter gets its own mutable copy of allList, so later appends do not change the
        // caller's list.
        val adapter = IssueAndRedBlueNumberAdapter(allList.toMutableList(), needHintRedNumList,needHintBlueNum)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    fun updateHint(redList:List<String>?,blueList: List<String>?){
        // Does nothing when no adapter is set; otherwise every row is redrawn with the new hint
        // lists.
        if (binding.recyclerView?.adapter != null) {
            val adapter = binding.recyclerView.adapter as IssueAndRedBlueNumberAdapter
            adapter.needHintRedNumList = redList
            adapter.needHintBlueNum = blueList
            adapter.notifyDataSetChanged()
        }
    }


}
