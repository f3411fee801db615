/*
 * Shows a user's ticket numbers in one of four child views chosen by gameType: "1" uses
 * danShiView, "2" uses fuShiView, "3" uses danTuoView and "4" uses taoCanView. configMyNumber only
 * makes the chosen view visible and never hides the others, so views shown by an earlier call stay
 * visible. Any other gameType changes nothing.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewUserLottoNumberBinding
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.BallTypeAndResult

class UserLottoNumberView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(ctx, attrs, defStyleAttr) {

    val binding = DataBindingUtil.inflate<ViewUserLottoNumberBinding>(
        LayoutInflater.from(ctx),
        R.layout.view_user_lotto_number,
        this,
        true
    )

    fun configMyNumber(lottoType: String,
                       gameType: String,
                       ballsPrizes: List<BallTypeAndResult>
    ){
        when (gameType) {
            "1" -> {
                binding?.let {
                    it.danShiView.visibility = VISIBLE
                    it.danShiView.config(lottoType, ballsPrizes)
                }
            }
            "2" -> {
                binding?.let {
                    it.fuShiView.visibility = VISIBLE
                    it.fuShiView.config(ballsPrizes)
                }
            }
            "3" -> {
                binding?.let {
                    it.danTuoView.visibility = VISIBLE
                    // danTuoView takes a single result, so only the first element is used. An
                    // empty ballsPrizes throws IndexOutOfBoundsException here.
                    val result = ballsPrizes[0]
                    it.danTuoView.config(lottoType, result)
                }
            }
            "4" -> {
                binding?.let {
                    it.taoCanView.visibility = VISIBLE
                    // taoCanView splits this list again by each entry's own gameType.
                    it.taoCanView.config(lottoType, ballsPrizes)
                }
            }
        }
    }
}
