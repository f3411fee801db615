/*
 * Renders a prize table and a prize amount for a lottery result. config first merges the prize
 * rows into one row per level and hands them to a LottoPrizeAdapter on the RecyclerView. It then
 * fills tvPrizeMoney with the given amount, or with a fixed message at text size 20 when
 * isPublished is false.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.sina.lottery.base.utils.rank_utils.RankSpanUtils
import com.sina.lottery.base.utils.format.CardCountBinder
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLottoWinBinding
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.PrizeDetailBean
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.PrizeNameUnitAndMoney
import com.sina.lottery.gai.lotto.utils.LottoPrizeAdapter

class LottoWinView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(ctx, attrs, defStyleAttr){
    val binding = DataBindingUtil.inflate<ViewLottoWinBinding>(
        LayoutInflater.from(ctx),
        R.layout.view_lotto_win,
        this,
        true
    )

    fun config(prizeList : List<PrizeDetailBean>, isPublished: Boolean, prizeMoney: String){
        if(this.binding == null) return
        dealPrize(prizeList)
        if(isPublished) setPrizeMoney(prizeMoney)
        else {
            binding.tvPrizeMoney.text = "奖金尚未公布，请稍后查看"
            binding.tvPrizeMoney.setTextSize(20f)
        }

    }

    private fun dealPrize(list : List<PrizeDetailBean>){
        // groupBy keeps levels in the order each level first appears, so the table rows follow the
        // input order.
        val prizeAndNameMap = list.groupBy { it.level }
        val list = ArrayList<PrizeNameUnitAndMoney>(prizeAndNameMap.size)
        for(levelKey in prizeAndNameMap.keys){
            val value = prizeAndNameMap[levelKey]!!
            val name = value[0].levelCn
            val unit = value.sumOf { it.prizeCount }
            // The total is shown only when every row of the level has prize money. For example,
            // two rows with prizeCount 1 and 2 and prizeMoneyTotal 100 and 200 give unit 3 and a
            // total of 300 passed to formatWanYi. If either row lacks hasPrizeMoney, the total is
            // an empty string.
            val totalMoney = if(value.all { it.hasPrizeMoney }){
                val total = value.sumOf { it.prizeMoneyTotal.toDouble() }
                CardCountBinder.formatWanYi(total)
            }else{
                ""
            }
            list.add(PrizeNameUnitAndMoney(name, unit, totalMoney))
        }

        // With an empty input no adapter is set, so an adapter from an earlier config call stays
        // in place.
        if(list.isNotEmpty()){
            val adapter = LottoPrizeAdapter(list.toList())
            binding.recyclerView.layoutManager = LinearLayoutManager(ctx)
            binding.recyclerView.adapter = adapter
        }
    }

    private fun setPrizeMoney(money : String){
        RankSpanUtils.setRankTextWithSize(binding.tvPrizeMoney, "奖金:"+money+"元", 1.5f)
    }
}
