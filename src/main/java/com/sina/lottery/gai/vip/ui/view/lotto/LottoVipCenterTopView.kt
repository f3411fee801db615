/*
 * Header view for the VIP center that only inflates its layout into itself and exposes the
 * binding. All data is filled in by callers through that binding.
 */
package com.sina.lottery.gai.vip.ui.view.lotto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLottoVipTopBinding

class LottoVipCenterTopView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(ctx, attrs, defStyleAttr) {
    public var binding: ViewLottoVipTopBinding? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.view_lotto_vip_top,
            this,
            true
        )

    }


}
