/*
 * Renders each draw as its issue number beside an eight-column grid of red numbers, a "+" marker
 * and blue numbers. Numbers found in needHintRedNumList or needHintBlueNum are flagged as hits,
 * which RedBlueNumberWithHintAdapter colours. Both hint lists are var and are read in convert, so
 * a new value reaches only rows bound afterwards.
 */
package com.sina.lottery.gai.lotto.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemIssueRedBlueBallBinding
import com.sina.lottery.gai.lotto.entity.LottoIssueAndRedBlueListBean
import com.sina.lottery.gai.lotto.entity.RedOrBlueNumberWithSelectedBean

class IssueAndRedBlueNumberAdapter(
    val list: MutableList<LottoIssueAndRedBlueListBean>,
    var needHintRedNumList: List<String>?,
    var needHintBlueNum: List<String>?
) :
    BaseQuickAdapter<LottoIssueAndRedBlueListBean, BaseDataBindingHolder<ItemIssueRedBlueBallBinding>>(
        R.layout.item_issue_red_blue_ball, list
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemIssueRedBlueBallBinding>,
        item: LottoIssueAndRedBlueListBean
    ) {
        holder.dataBinding?.let {
            it.issueText.text = item.issueNo
            val finalList = mutableListOf<RedOrBlueNumberWithSelectedBean>()
            // Red entries carry isRedNumber true, and a null or empty hint list leaves every isHit
            // false.
            item.redResults.forEach {red->
                var isHit = false
                if (!needHintRedNumList.isNullOrEmpty()){
                    if (needHintRedNumList!!.contains(red)){
                        isHit = true
                    }
                }
                finalList.add(RedOrBlueNumberWithSelectedBean(red,true,isHit))
            }
            // separator between red and blue numbers
            finalList.add(RedOrBlueNumberWithSelectedBean("+",false,false))
            // Blue hits follow the same rule: with hint list ["07"], blue "07" is a hit and "12"
            // is not.
            item.blueResults.forEach{blue->
                val isHit = if (!needHintBlueNum.isNullOrEmpty()) needHintBlueNum?.contains(blue) == true else false
                finalList.add(RedOrBlueNumberWithSelectedBean(blue,false,isHit))
            }
            // The "+" entry has isRedNumber and isSelected both false, so the nested adapter draws
            // it in text_dark.
            val adapter = RedBlueNumberWithHintAdapter(finalList)
            val manager = GridLayoutManager(context, 8)
            it.ballRecyclerView.layoutManager = manager
            it.ballRecyclerView.adapter = adapter
        }
    }
}
