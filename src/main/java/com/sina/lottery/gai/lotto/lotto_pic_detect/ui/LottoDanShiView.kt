/*
 * Lists a set of ball results vertically in a RecyclerView through DanShiAdapter.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLottoDanShiBinding
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.BallTypeAndResult
import com.sina.lottery.gai.lotto.utils.DanShiAdapter

class LottoDanShiView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    val binding = DataBindingUtil.inflate<ViewLottoDanShiBinding>(
        LayoutInflater.from(ctx), R.layout.view_lotto_dan_shi, this, true
    )

    /**
     * Each call builds a new adapter and layout manager and replaces the old ones. The list is
     * copied into a new mutable list, so later changes to ballList itself are not seen by the
     * adapter.
     */
    fun config(lottoType: String, ballList: List<BallTypeAndResult>) {

        var adapter = DanShiAdapter(lottoType, ballList.toMutableList())
        val layoutManager = LinearLayoutManager(ctx)
        binding.recyclerView.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }


    }
}
