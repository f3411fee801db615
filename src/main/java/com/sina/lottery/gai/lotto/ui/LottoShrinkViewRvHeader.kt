/*
 * Header view placed above the result rows. It shows the counts before and after filtering, plus
 * the difference doubled as a money figure. It inflates its own layout into itself on
 * construction, and config must then be called to fill in the texts.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.utils.rank_utils.RankSpanUtils
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewShrinkRvNumberHeaderBinding

class LottoShrinkViewRvHeader @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {


    val binding: ViewShrinkRvNumberHeaderBinding

    init {
        //加载头部布局
        binding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_shrink_rv_number_header, this, true)
    }

    /** 1注换算  */
    private fun initBallUnitAndMoney(beforeShrinkNum: Int, afterShrinkNum: Int) {
        if (binding == null)
            return

        // For example, 100 before and 40 after give 60 removed and a money figure of 120. If the
        // after count exceeds the before count, the texts keep whatever the layout set.
        val shrinkNum = beforeShrinkNum - afterShrinkNum
        if (shrinkNum < 0)
            return

        binding.countText.text = "过滤前" + beforeShrinkNum + "注，" +
                "过滤后" + afterShrinkNum + "注，共过滤掉" + shrinkNum + "注"
        binding.titleText.text = "- 过滤后 -"
        val moneyText = "为您节省[" + shrinkNum * 2 + "元]"
        binding.subtitleText.text = RankSpanUtils.buildBoldRankText(moneyText, 1.2f)
    }


    fun config(beforeShrinkNum: Int, afterShrinkNum: Int) {
        initBallUnitAndMoney(beforeShrinkNum, afterShrinkNum)
    }
}
