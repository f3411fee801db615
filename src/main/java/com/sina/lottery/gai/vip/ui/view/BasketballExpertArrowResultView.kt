/*
 * Shows a basketball expert forecast from a BasketBallArrowInfo: three forecast items and a shared
 * count table. setContent updates only the items whose arrow is non-null, then always fills the
 * table. Items 1 and 3 get a title built by item1's buildGameTypeText from gameTypeCn and o3Str.
 * Item 2 uses the plain gameTypeCn. The table receives six labels and six counts, and their order
 * matches the side order each item uses.
 */
package com.sina.lottery.gai.vip.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ExpertForecastViewBasketballBinding
import com.sina.lottery.gai.vip.entity.BasketBallArrowInfo
import com.sina.lottery.gai.vip.entity.BasketBallDXArrow
import com.sina.lottery.gai.vip.entity.BasketBallSFArrow
import com.sina.lottery.gai.vip.entity.BasketballRFSFArrow

class BasketballExpertArrowResultView @JvmOverloads constructor(
    val ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, set) {
    val binding = DataBindingUtil.inflate<ExpertForecastViewBasketballBinding>(
        LayoutInflater.from(ctx), R.layout.expert_forecast_view_basketball, this, true
    )

    /**
     * If gameTypeCn is null, no title is built and item1 keeps its old content. Names and
     * percentages are passed away first, then home.
     */
    private fun setItem1(item: BasketballRFSFArrow) {

        val titleColor = ContextCompat.getColor(ctx, com.sina.lottery.common.R.color.color_333333)
        val content = binding?.item1?.let {
            item.gameTypeCn?.let { type ->
                it.buildGameTypeText(type, item.o3Str, titleColor)
            }
        }
        if (content != null) {
            binding?.item1?.updateForecast(content, item.aCn, item.hCn, item.aPro, item.hPro)
        }

    }

    /**
     * The title here is the game-type text alone, with no o3Str and no colored span.
     */
    private fun setItem2(item: BasketBallSFArrow) {
        SpannableStringBuilder(item.gameTypeCn).let {
            binding?.item2?.updateForecast(it, item.aCn, item.hCn, item.aPro, item.hPro)
        }
    }

    /**
     * The title is built through item1's buildGameTypeText but shown in item3. A null gameTypeCn
     * leaves item3 unchanged.
     */
    private fun setItem3(item: BasketBallDXArrow) {
        val titleColor = ContextCompat.getColor(ctx, com.sina.lottery.common.R.color.color_333333)
        val content = binding?.item1?.let {
            item.gameTypeCn?.let { type ->
                it.buildGameTypeText(type, item.o3Str, titleColor)
            }
        }
        if (content != null) {
            // Home comes before away here, the reverse of items 1 and 2. setTable uses the same
            // order for the dx cells.
            binding?.item3?.updateForecast(content, item.hCn, item.aCn, item.hPro, item.aPro)
        }

    }

    private fun setTable(basketBallArrowInfo: BasketBallArrowInfo) {
        // The order is rfsf away/home, sf away/home, dx home/away. The list always has six
        // entries, so the table's size check passes. A missing arrow puts nulls here, and the
        // table shows them as empty cells.
        val titles = listOf(
            basketBallArrowInfo.rfsfArrow?.aCn,
            basketBallArrowInfo.rfsfArrow?.hCn,

            basketBallArrowInfo.sfArrow?.aCn,
            basketBallArrowInfo.sfArrow?.hCn,

            basketBallArrowInfo.dxArrow?.hCn,
            basketBallArrowInfo.dxArrow?.aCn,
        )

        val con = listOf(
            basketBallArrowInfo.rfsfArrow?.aCount,
            basketBallArrowInfo.rfsfArrow?.hCount,

            basketBallArrowInfo.sfArrow?.aCount,
            basketBallArrowInfo.sfArrow?.hCount,

            basketBallArrowInfo.dxArrow?.hCount,
            basketBallArrowInfo.dxArrow?.aCount,
        )
        // A null totalOptionsCount leaves the table's previous total text.
        binding?.table?.setForecastData(titles, con, basketBallArrowInfo.totalOptionsCount, basketBallArrowInfo.rightOptionsCount)
    }

    fun setContent(basketBallArrowInfo: BasketBallArrowInfo) {

        basketBallArrowInfo.rfsfArrow?.let {
            setItem1(it)
        }

        basketBallArrowInfo.sfArrow?.let {
            setItem2(it)
        }

        basketBallArrowInfo.dxArrow?.let {
            setItem3(it)
        }

        // setTable runs even when all three arrows are null. In that case the table cells are set
        // to empty text.
        setTable(basketBallArrowInfo)

    }

}
