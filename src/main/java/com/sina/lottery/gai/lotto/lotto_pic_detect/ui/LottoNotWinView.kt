/*
 * Shows the not-won card. config sets the image and caption from isOpened: true gives the success
 * image and a draw-push line, false the fail image and an encouraging line.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLottoNotWinBinding

class LottoNotWinView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    val binding: ViewLottoNotWinBinding =
        DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_lotto_not_win, this, true)

    /**
     * Each call overwrites both the image and the text, so it can be called again.
     */
    fun config(isOpened: Boolean) {
        binding.let {
            if (isOpened) {
                it.imageView.setImageResource(R.drawable.bg_dialog_try_again_success)
                it.textView.text = "- 开启开奖推送，第一时间获取开奖-"
            } else {
                it.imageView.setImageResource(R.drawable.bg_dialog_try_again_fail)
                it.textView.text = "- 别灰心，福气正在蓄力中-"
            }
        }
    }
}
