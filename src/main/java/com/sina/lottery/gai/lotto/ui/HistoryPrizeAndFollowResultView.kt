/*
 * Shows two ball lists: secondBallList holds the draw history with result hints, and firstBallList
 * holds the follow entries. When there is no history, an empty-state container is shown instead.
 * config trims both lists to a first batch. The "more" text either forwards its click to the
 * listener or appends another page to both lists, hiding itself once the history list reports no
 * more.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewHistoryPrizeAndFollowResultBinding
import com.sina.lottery.gai.lotto.entity.LottoIssueAndRedBlueListBean

class HistoryPrizeAndFollowResultView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(ctx, attrs, defStyleAttr) {

    val binding: ViewHistoryPrizeAndFollowResultBinding = DataBindingUtil.inflate(
        LayoutInflater.from(ctx),
        R.layout.view_history_prize_and_follow_result, this, true
    )

    /**
     * Used both as the first batch size when clicks are not forwarded and as the increment on each
     * "more" tap.
     */
    val pageSize = 10

    public fun config(
        listIssueAndNumberBean: List<LottoIssueAndRedBlueListBean>,
        resultRedHints: List<String>?,
        resultBlueHints: List<String>?,
        listFollowIssueAndNumberBeanBean: List<LottoIssueAndRedBlueListBean>,
        clickForward: Boolean,
        listener: OnClickListener?
    ) {

        binding?.let {
            // An empty history hides the whole content area even if the follow list has entries.
            if (listIssueAndNumberBean.isEmpty()) {
                it.linearContainer.visibility = View.VISIBLE
                it.constraintRoot.visibility = View.GONE
            } else {
                it.linearContainer.visibility = View.GONE
                it.constraintRoot.visibility = View.VISIBLE

                it.thirdText.setOnClickListener { view ->
                    if (clickForward) {
                        listener?.onClick(view)
                    } else {
                        // Only the history list's result decides whether "more" stays visible; the
                        // follow list's result is ignored.
                        val hasMoreList = it.secondBallList.addDataByPageSize(
                            listIssueAndNumberBean,
                            pageSize
                        )
                        it.firstBallList.addDataByPageSize(
                            listFollowIssueAndNumberBeanBean,
                            pageSize
                        )
                        if (!hasMoreList) {
                            it.thirdText.visibility = View.GONE
                        } else {
                            it.thirdText.visibility = View.VISIBLE
                        }
                    }
                }

                // For example, with 12 history items and clickForward false, 10 are shown and
                // "more" appears; with clickForward true, 5 are shown.
                val preShowSize = if (clickForward) 5 else pageSize
                // 更多开奖列表数据
                var listIssueAndNumberBeanShow = listIssueAndNumberBean
                if (listIssueAndNumberBean.size > preShowSize) {
                    it.thirdText.visibility = View.VISIBLE
                    // subList returns a view backed by the passed list rather than a copy.
                    listIssueAndNumberBeanShow = listIssueAndNumberBean.subList(0, preShowSize)
                } else {
                    it.thirdText.visibility = View.GONE
                }

                var listFollowIssueAndNumberBeanBeanShow = listFollowIssueAndNumberBeanBean
                // The follow list is trimmed separately and has no effect on the visibility of
                // "more".
                if (listFollowIssueAndNumberBeanBean.size > preShowSize) {
                    listFollowIssueAndNumberBeanBeanShow =
                        listFollowIssueAndNumberBeanBean.subList(0, preShowSize)
                }

                it.secondBallList.config(
                    listIssueAndNumberBeanShow,
                    resultRedHints,
                    resultBlueHints
                )
                // The follow list starts without hints; updateFollowHintNumber sets them later.
                it.firstBallList.config(listFollowIssueAndNumberBeanBeanShow, null, null)
            }
        }
    }

    fun updateFollowHintNumber(redHints: List<String>?, blueHints: List<String>?) {
        binding?.let {
            it.firstBallList.updateHint(redHints, blueHints)
        }
    }

}
