/*
 * Shows a list of ball results split by each entry's gameType: entries with "1" go to danShiView,
 * entries with "2" go to fuShiView, and entries with any other gameType are dropped. A section is
 * hidden when its sublist is empty, so calling config again with new data removes a section left
 * over from an earlier call.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLottoTaoCanBinding
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.BallTypeAndResult

class LottoTaoCanView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(ctx, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this FrameLayout during construction, so the binding's child views
     * exist before config is called.
     */
    val binding = DataBindingUtil.inflate<ViewLottoTaoCanBinding>(
        LayoutInflater.from(ctx),
        R.layout.view_lotto_tao_can,
        this,
        true
    )

    fun config(lottoType: String, ballList : List<BallTypeAndResult>){
        // TextUtils.equals returns false for a null gameType, so such an entry matches neither
        // filter.
        val danShiList = ballList.filter { TextUtils.equals("1", it.gameType) }
        val fuShiList = ballList.filter { TextUtils.equals("2", it.gameType) }
        if(danShiList.isEmpty()) binding.danShiView.visibility = GONE
        else{
            binding.danShiView.visibility = VISIBLE
            binding.danShiView.config(lottoType, danShiList)
        }

        if(fuShiList.isEmpty()) binding.fuShiView.visibility = GONE
        else{
            binding.fuShiView.visibility = VISIBLE
            binding.fuShiView.config(fuShiList)
        }
    }


}
