/*
 * Renders one detected ticket entry as a ten-column grid of balls marked red or blue and hit or
 * not. config takes the first BallTypeAndResult in the list. If its prizeDetails is non-empty,
 * config shows the prize image and selects the frame. It then turns the red balls, followed by the
 * blue balls, into RedBlueBallWithHitResultBean items in redBlueBallListDanFuShi and gives that
 * list to the adapter.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLottoFuShiBinding
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.BallAndResultBean
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.BallTypeAndResult
import com.sina.lottery.gai.lotto.utils.RedBlueBallWithHitResultAdapter
import com.sina.lottery.gai.lotto.utils.RedBlueBallWithHitResultBean

class LottoFuShiView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    val binding: ViewLottoFuShiBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_lotto_fu_shi, this, true)

    /**
     * Filled only by dealRedAndBlueBall, which appends to it; the same list object is handed to
     * the adapter.
     */
    var redBlueBallListDanFuShi: MutableList<RedBlueBallWithHitResultBean> = arrayListOf()

    private fun dealRedAndBlueBall(redBalls: List<BallAndResultBean>?, blueBalls: List<BallAndResultBean>?) {
        if (!redBalls.isNullOrEmpty()) {
            redBalls.forEach {
                // A ball counts as hit only when result is exactly the string "1"; the boolean
                // before it is true for red balls and false for blue.
                RedBlueBallWithHitResultBean(it.ball, true, it.result == "1").let { item ->
                    redBlueBallListDanFuShi.add(item)
                }
            }
        }
        if (!blueBalls.isNullOrEmpty()) {
            blueBalls.forEach {
                RedBlueBallWithHitResultBean(it.ball, false, it.result == "1").let { item ->
                    redBlueBallListDanFuShi.add(item)
                }
            }
        }
    }

    private fun setOneTypeBeanAndAdapter(ballTypeAndResult: BallTypeAndResult): RedBlueBallWithHitResultAdapter {
        dealRedAndBlueBall(ballTypeAndResult.redBalls, ballTypeAndResult.blueBalls)
        return RedBlueBallWithHitResultAdapter(redBlueBallListDanFuShi)
    }

    fun config(ballList: List<BallTypeAndResult>) {

        // Expects at least one entry and shows only the first; the run branch below is reached
        // only when that first entry is null.
        val item = ballList[0]
        item?.let {
            if (it?.prizeDetails.isNullOrEmpty()) {
                //未中奖
                binding.imageView.visibility = View.GONE
                binding.frameLayout.isSelected = false
            } else {
                binding.imageView.visibility = View.VISIBLE
                binding.frameLayout.isSelected = true
            }

            val adapter1 = setOneTypeBeanAndAdapter(item)
            // Ten balls per grid row.
            val manager1 = GridLayoutManager(context, 10)

            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.layoutManager = manager1
            binding.recyclerView.adapter = adapter1
        } ?: run {
            binding.recyclerView.visibility = View.GONE
        }
    }
}
