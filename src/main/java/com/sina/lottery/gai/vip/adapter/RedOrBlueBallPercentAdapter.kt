/*
 * Binds each BallNumberDistributionBean into a lottery ball cell with a percentage label. Three
 * flags fixed at construction pick the mode. useRedBg chooses the ball's background drawable, and
 * showOpenState switches to a draw-result view where only opened numbers are selected. Otherwise
 * showPercent chooses between a distribution view and a vote view that dims numbers whose vote
 * share contains "?". applyBallColor colors the percentage text in every case except that dimmed
 * one.
 */
package com.sina.lottery.gai.vip.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemRedBlueBallPercentBinding
import com.sina.lottery.gai.vip.entity.lotto.BallNumberDistributionBean
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

class RedOrBlueBallPercentAdapter(
    private val numberList: MutableList<BallNumberDistributionBean>,
    private val useRedBg: Boolean,
    private val showOpenState: Boolean,
    private val showPercent: Boolean
) : BaseSupportLoadMoreAdapter<BallNumberDistributionBean, BaseDataBindingHolder<ItemRedBlueBallPercentBinding>>(
    R.layout.item_red_blue_ball_percent, numberList
) {


    /**
     * Picks the percentage text color from the item's flags: red for isBigThree, blue for
     * isSmallThree, gray otherwise. isBigThree is tested first, so an item with both flags set is
     * shown red.
     */
    private fun applyBallColor(view: TextView, item: BallNumberDistributionBean) {

        if (item.isBigThree){
            LogUtils2.debug("dev", "is big three")
        }

        if (item.isBigThree) {
            view.textColorResource = R.color.cn_vip_red
        } else if (item.isSmallThree) {
            view.textColorResource = R.color.cn_vip_bule
        } else {
            view.textColorResource = R.color.cn_vip_gray_main
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemRedBlueBallPercentBinding>, item: BallNumberDistributionBean) {
        holder.dataBinding?.apply {
            setBallNumberDistribution(item)

            if (useRedBg) {
                tvNumber.backgroundResource = R.drawable.button_red_state
            } else {
                tvNumber.backgroundResource = R.drawable.button_blue_state
            }

            //如果是开奖图
            if (showOpenState) {
                tvNumber.alpha = 1f
                // Only the exact string "1" marks an opened number; null, "0" or any other value
                // leaves the ball unselected.
                val isolateOpen = item.isOpenNumber == "1"
                tvNumber.isSelected = isolateOpen
                applyBallColor(tvPercent, item)
            } else {
                // Outside the draw-result view every ball is selected, so the background drawable
                // always shows its selected state.
                tvNumber.isSelected = true
                if (showPercent) {
                    //展示分布
                    tvNumber.alpha = 1f
                    applyBallColor(tvPercent, item)
                } else {
                    //展示不可点击的奖池投票
                    if (item.votePct?.contains("?") == true) {
                        // A vote share containing "?", such as "?%", dims the ball to 0.4 and
                        // skips applyBallColor, so tvPercent's color is not set in this branch.
                        tvNumber.alpha = 0.4f
                    } else {
                        tvNumber.alpha = 1f
                        applyBallColor(tvPercent, item)
                    }
                }
            }
        }

    }

}
