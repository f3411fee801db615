/*
 * Wraps an inflated layout with two actions. textView3 always calls the retry listener, and
 * textView2 calls either the check or the share listener, depending on which ones config receives.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLottoDetectCheckShareBinding

class LottoCheckOrShareView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    val binding = DataBindingUtil.inflate<ViewLottoDetectCheckShareBinding>(
        LayoutInflater.from(ctx), R.layout.view_lotto_detect_check_share, this, true
    )

    fun config(retryListener: OnClickListener, checkListener: OnClickListener?, shareListener: OnClickListener?) {

        binding?.let {
            // The label depends only on whether shareListener is given. The click target below is
            // chosen separately, so when both listeners are given, the share label leads to
            // checkListener.
            if (shareListener != null) {
                it.textView2.setText("分享给朋友")
            } else {
                it.textView2.setText("查看开奖")
            }
            it.textView3.setOnClickListener { view -> retryListener.onClick(view) }
            // 优先交给查看开奖，其次分享
            it.textView2.setOnClickListener { view ->
                if (checkListener != null) {
                    checkListener.onClick(view)
                } else {
                    shareListener?.onClick(view)
                }
            }
        }


    }
}
