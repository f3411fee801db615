/*
 * Fills in one result row made of up to four ball groups, each with a label and a RecyclerView
 * filled by RedBlueBallWithHitUtils. config marks the row selected and shows the indicator only
 * when prizeDetails has entries. It then shows each group whose list is present and picks that
 * group's label text from the lottery type. This method only switches sections to visible and
 * never hides them.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLottoDanTuoBinding
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.BallTypeAndResult
import com.sina.lottery.gai.lotto.utils.LottoUtils
import com.sina.lottery.gai.lotto.utils.RedBlueBallWithHitUtils

class LottoDanTuoView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {


    /**
     * Passed unchanged as the last argument to every setBallListWithResultBall call below.
     */
    val size = 8
    val binding = DataBindingUtil.inflate<ViewLottoDanTuoBinding>(
        LayoutInflater.from(ctx), R.layout.view_lotto_dan_tuo, this, true
    )

    fun config(lottoType: String, danTuoBall: BallTypeAndResult) {

        if (danTuoBall.prizeDetails.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not
            // shift with or without prizes.
            binding.indicatorView.visibility = INVISIBLE
            binding.selectableView.isSelected = false
        } else {
            binding.indicatorView.visibility = VISIBLE
            binding.selectableView.isSelected = true
        }


        val isSsq = TextUtils.equals(LottoUtils.LOTTO_TYPE_SSQ, lottoType)
        val isDlt = TextUtils.equals(LottoUtils.LOTTO_TYPE_DLT, lottoType)
        val isKl8 = TextUtils.equals(LottoUtils.LOTTO_TYPE_KL8, lottoType)


        // The red lists are checked only for null, so an empty list still shows its label and an
        // empty list view.
        if (danTuoBall.redDanBalls != null) {
            binding?.let {
                it.redDanLabel.visibility = View.VISIBLE
                // A type that is none of the three gets an empty label.
                it.redDanLabel.text = if (isSsq || isKl8) "红胆:" else if (isDlt) "前区胆:" else ""
                it.rvRedDan.visibility = View.VISIBLE
                val ballUtils = RedBlueBallWithHitUtils()
                ballUtils.setBallListWithResultBall(
                    ctx,
                    it.rvRedDan,
                    danTuoBall.redDanBalls,
                    true, size
                )
            }

        }
        if (danTuoBall.redTuoBalls != null) {
            binding?.let {
                it.redTuoLabel.visibility = View.VISIBLE
                // Unlike the red-dan label above, any type other than SSQ or KL8, DLT included,
                // falls back to 前区拖:.
                it.redTuoLabel.text = if (isSsq || isKl8) "红拖:" else "前区拖:"
                it.rvRedTuo.visibility = View.VISIBLE
                val ballUtils = RedBlueBallWithHitUtils()
                // 红球
                ballUtils.setBallListWithResultBall(
                    ctx,
                    it.rvRedTuo,
                    danTuoBall.redTuoBalls,
                    true, size
                )
            }

        }
        // The blue lists must be non-empty to be shown, unlike the red ones above.
        if (!danTuoBall.blueDanBalls.isNullOrEmpty()) {
            binding?.let {
                it.blueDanLabel.visibility = View.VISIBLE
                // For SSQ the label depends on the count: one ball gives 蓝单: and two or more give
                // 蓝复:. Every other type gets 后区胆:.
                it.blueDanLabel.text =
                    if (isSsq) if (danTuoBall.blueDanBalls!!.size == 1) "蓝单:" else "蓝复:" else "后区胆:"
                it.rvBlueDan.visibility = View.VISIBLE
                // The fourth argument is true for the red groups and false for the blue ones.
                val ballUtils = RedBlueBallWithHitUtils()
                // 蓝球
                ballUtils.setBallListWithResultBall(
                    ctx,
                    it.rvBlueDan,
                    danTuoBall.blueDanBalls,
                    false, size
                )
            }
        }
        if (!danTuoBall.blueTuoBalls.isNullOrEmpty()) {
            binding?.let {
                it.blueTuoLabel.visibility = View.VISIBLE
                // For SSQ this label is left empty while the balls are still shown.
                it.blueTuoLabel.text = if (isSsq) "" else "后区拖:"
                it.rvBlueTuo.visibility = View.VISIBLE
                val ballUtils = RedBlueBallWithHitUtils()
                // 蓝球
                ballUtils.setBallListWithResultBall(
                    ctx,
                    it.rvBlueTuo,
                    danTuoBall.blueTuoBalls,
                    false, size
                )
            }

        }


    }
}
