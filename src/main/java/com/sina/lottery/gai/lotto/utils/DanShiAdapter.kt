/*
 * Binds each BallTypeAndResult row. A row is marked selected and its image is shown when it has
 * prize details, and its balls go into a nested grid. setRv merges red balls, then blue balls,
 * into RedBlueBallWithHitResultBean items and sizes the grid by lotto type.
 */
package com.sina.lottery.gai.lotto.utils

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sina.lottery.common.ui.recycler.BaseSupportLoadMoreAdapter
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ItemDanshiBinding
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.BallAndResultBean
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.BallTypeAndResult

class DanShiAdapter(
    val lottoType: String,
    val list: MutableList<BallTypeAndResult>,
) :
    BaseSupportLoadMoreAdapter<BallTypeAndResult, BaseDataBindingHolder<ItemDanshiBinding>>(
        R.layout.item_danshi, list
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemDanshiBinding>, item: BallTypeAndResult) {

        holder.dataBinding?.apply {
            // Null or empty prizeDetails hides the image with INVISIBLE, which keeps its layout
            // space.
            if (item.prizeDetails.isNullOrEmpty()) {
                imageView.visibility = View.INVISIBLE
                rootFrame.isSelected = false

            } else {
                imageView.visibility = View.VISIBLE
                rootFrame.isSelected = true

            }
            // A new layout manager and adapter for the nested list are created on every bind.
            setRv(rvOneUnit, item.redBalls, item.blueBalls)
        }

    }


    private fun setRv(
        rv: RecyclerView,
        redBalls: MutableList<BallAndResultBean>?,
        blueBalls: MutableList<BallAndResultBean>?,
    ) {
        val colorBalls = mutableListOf<RedBlueBallWithHitResultBean>()
        // A ball counts as a hit only when its result equals "1"; TextUtils.equals also accepts a
        // null result, which then counts as a miss.
        redBalls?.onEach {
            colorBalls.add(
                RedBlueBallWithHitResultBean(
                    it.ball, true, TextUtils.equals(
                        "1", it.result
                    )
                )
            )
        }
        // Blue balls are appended after all red balls, so the reds fill the first grid cells; a
        // null list adds nothing.
        blueBalls?.onEach {
            colorBalls.add(
                RedBlueBallWithHitResultBean(
                    it.ball, false, TextUtils.equals(
                        "1", it.result
                    )
                )
            )
        }
        var gridCount = LottoUtils.getGridCountByLottoType(lottoType)
        // Caps the column count at the number of balls, so a short row is not spread over unused
        // columns. Example: a count of 7 with 5 balls gives 5 columns. With no balls at all this
        // still gives 1, since GridLayoutManager rejects a span count below 1.
        gridCount = minOf(gridCount, colorBalls.size).coerceAtLeast(1)


        val layoutManager = GridLayoutManager(context, gridCount)
        rv.layoutManager = layoutManager
        rv.adapter = RedBlueBallWithHitResultAdapter(colorBalls)
    }
}
