/*
 * Shows one ad image as wide as the screen minus the page margin on each side, keeping the bean's
 * height-to-width ratio. It loads the picture through Fresco, and a tap routes to the ad's
 * openRoute and logs a home_ad_click event. If sizing fails, the error is only logged and the
 * image still loads at the layout's own size.
 */
package com.sina.lottery.gai.news.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ScreenUtils
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewHomeAdBinding
import com.sina.lottery.gai.news.entity.HomeAdBean

class HomeAdView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {
    val binding: ViewHomeAdBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_home_ad, this, true)
    }

    private fun onAdClick(adBean: HomeAdBean, adView: HomeAdView, view: View) {
        RouterUtils.navigateToUrl(adBean.openRoute)
        EventTracker.onEvent(adView.ctx, "home_ad_click")
    }

    fun bindAd(adBean: HomeAdBean) {
        try {
            // Example: h 300 and w 750 give scale 0.4. On a 1080-wide screen with a 30 margin,
            // width is 1020 and height is 408.
            val scale = adBean.h.toDouble()/adBean.w.toDouble()
            val padding = ctx.resources.getDimension(R.dimen.pageMargin)
            val width = (ScreenUtils.getScreenWidth()-padding*2).toInt()
            val height = (width*scale).toInt()
            LogUtils2.debug("tag", "width: $width height:$height")
            // Changes the existing params and then reassigns them, so the image asks for a new
            // layout.
            binding.adImage.layoutParams.let {
                it.width = width
                it.height = height
                binding.adImage.layoutParams = it
            }
        } catch (e:Exception) {
            LogUtils2.debug("tag", e.toString())
        }
        FrescoHelper.setImageUriString(binding.adImage, adBean.pic)
        binding.adImage.setOnClickListener {
            onAdClick(adBean, this, it)
        }
    }
}
