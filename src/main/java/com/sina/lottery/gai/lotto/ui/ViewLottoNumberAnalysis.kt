/*
 * Shows how a user's number groups fared in past draws, fetched through NumberHistoryOpenBiz.
 * config decides from the group count whether to fetch at once or wait for the button.
 * getHistoryOpenInfo runs the loading indicator while the request is pending. On success it
 * switches from linearLayout1 to linearLayout2, writes the draw count and refills historyOpenList
 * in place; on failure showError switches back and shows a toast.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLottoNumberAnalysisBinding
import com.sina.lottery.gai.lotto.adapter.HistoryOpenAdapter
import com.sina.lottery.gai.lotto.entity.NumberHistoryOpenBean
import com.sina.lottery.gai.lotto.handle.HistoryOpenListener
import com.sina.lottery.gai.lotto.handle.NumberHistoryOpenBiz

class ViewLottoNumberAnalysis @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr) {

    private val historyOpenList = mutableListOf<NumberHistoryOpenBean>()
    private val historyOpenAdapter = HistoryOpenAdapter(historyOpenList)

    private val binding = DataBindingUtil.inflate<ViewLottoNumberAnalysisBinding>(
        LayoutInflater.from(ctx), R.layout.view_lotto_number_analysis, this, true
    )

    private fun getHistoryOpenInfo(
        lottoType: String,
        list: List<GroupBallRedBlueListBean>,
    ) {
        // A new NumberHistoryOpenBiz is built on every call, including every button press.
        val historyOpenBiz = NumberHistoryOpenBiz(ctx, object : HistoryOpenListener {
            override fun onSuccess(
                count: String, list: MutableList<NumberHistoryOpenBean>,
            ) {
                binding.dotLoadingView.stopLoading()
                binding.dotLoadingView.visibility = GONE
                // Only swaps the panels when the result panel is hidden, so a repeat success
                // leaves them as they are.
                if (binding.linearLayout2.visibility != VISIBLE) {
                    binding.linearLayout2.visibility = VISIBLE
                    binding.linearLayout1.visibility = GONE
                }
                binding?.textView1?.text = "您的号码在最近${count}次开奖中，中奖情况如下"
                historyOpenList.clear()
                historyOpenList.addAll(list)
                historyOpenAdapter.notifyDataSetChanged()
            }

            override fun onFail() {
                showError()
            }

        })
        // The indicator starts before the request so that the success or failure path can stop it.
        binding.dotLoadingView.visibility = VISIBLE
        binding.dotLoadingView.startLoading()
        historyOpenBiz.getHistoryOpen(lottoType, list)
    }

    private fun initHistoryOpenRv() {
        binding?.apply {
            val layoutManager = LinearLayoutManager(ctx)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = historyOpenAdapter
        }
    }

    //入口
    fun config(lottoType: String, groupList: List<GroupBallRedBlueListBean>) {
        // At 200 groups or more, the prompt panel shows and nothing is fetched until the button is
        // pressed; with, say, 10 groups, the result panel shows and the fetch starts at once. Both
        // branches wire the button so the fetch can be run again.
        if (groupList.size >= 200) {
            binding.linearLayout1.visibility = VISIBLE
            binding.linearLayout2.visibility = GONE
            initHistoryOpenRv()

            binding.button.setOnClickListener {
                getHistoryOpenInfo(lottoType, groupList)
            }

        } else {
            binding.linearLayout1.visibility = GONE
            binding.linearLayout2.visibility = VISIBLE
            initHistoryOpenRv()
            binding.button.setOnClickListener {
                getHistoryOpenInfo(lottoType, groupList)
            }
            getHistoryOpenInfo(lottoType, groupList)
        }
    }

    /**
     * Also used as the failure path: it stops the indicator and returns to the prompt panel so the
     * button can retry.
     */
    fun showError() {
        binding.dotLoadingView.stopLoading()
        binding.dotLoadingView.visibility = GONE
        ToastUtils.showShort("网络异常，请稍后再试")
        binding.linearLayout1.visibility = View.VISIBLE
        binding.linearLayout2.visibility = View.GONE
    }
}
