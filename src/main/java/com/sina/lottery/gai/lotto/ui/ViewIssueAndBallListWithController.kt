/*
 * Shows one draw's issue number and its red and blue balls, with two buttons that step through a
 * list in which index 0 counts as the newest issue. config stores the list, shows the entry at
 * currentPos and attaches the click listeners. tvNextIssue moves toward index 0 and tvPrevious
 * toward the end of the list, each showing a toast instead of moving when it is already at its
 * bound. checkRange dims whichever button sits at an end.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.sina.lottery.common.bitmap.BallViewHelper
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLottoIssueBallListBinding
import com.sina.lottery.gai.lotto.entity.LottoIssueAndRedBlueListBean

class ViewIssueAndBallListWithController @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {
    val binding =
        DataBindingUtil.inflate<ViewLottoIssueBallListBinding>(LayoutInflater.from(ctx), R.layout.view_lotto_issue_ball_list, this, true)
    /**
     * lateinit: setDataByPos, checkRange and the listeners throw if they run before config.
     */
    private lateinit var subList: List<LottoIssueAndRedBlueListBean>
    /**
     * config does not reset it, so a second config keeps the old position; if that position lies
     * past the new list's end, setDataByPos shows nothing new.
     */
    private var currentPos = 0


    /**
     * With 5 entries, position 0 disables next and position 4 disables previous; a single entry
     * disables both.
     */
    private fun checkRange() {
        if (currentPos == 0) {
            binding.tvNextIssue.setEnable(false)
        } else {
            binding.tvNextIssue.setEnable(true)
        }
        if (currentPos == subList.size - 1) {
            binding.tvPrevious.setEnable(false)
        } else {
            binding.tvPrevious.setEnable(true)
        }
    }

    private fun TextView.setEnable(isEnable: Boolean) {
        this.isEnabled = isEnable
        this.isClickable = isEnable
        // A disabled button is drawn at half opacity and ignores clicks.
        this.alpha = if (isEnable) 1f else 0.5f
    }

    private fun setListener() {
        val binding = this.binding ?: return
        binding.tvNextIssue.setOnClickListener {
            // At index 0, the newest, a toast is shown and the position stays.
            if (currentPos == 0) {
                ToastUtils.showShort("已经是最新一期了")
            } else {
                currentPos--
                setDataByPos(currentPos)
            }
        }
        binding.tvPrevious.setOnClickListener {
            // At the last index a toast is shown and the position stays.
            if (currentPos == subList.size - 1) {
                ToastUtils.showShort("可查看的最后一期")
            } else {
                currentPos++
                setDataByPos(currentPos)
            }
        }
    }

    fun config(list: List<LottoIssueAndRedBlueListBean>) {
        subList = list
        setDataByPos(currentPos)
        setListener()
    }

    fun setDataByPos(pos: Int) {
        // Out-of-range positions, including any position on an empty list, return silently.
        if (pos < 0 || pos >= subList.size) {
            return
        }
        val bean = subList[pos]


        val issueNo = bean.issueNo
        val redList = bean.redResults
        val blueList = bean.blueResults



        // The issue number is shown with the character 期 appended.
        binding.textView1.text = "${issueNo}期"

        // The 9 is passed through to BallViewHelper.bindBallResults unchanged.
        BallViewHelper().bindBallResults(
            binding.clRoot,
            binding.rv,
            redList,
            blueList,
            9
        )

    }
}
