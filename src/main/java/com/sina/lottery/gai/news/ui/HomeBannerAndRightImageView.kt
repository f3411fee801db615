/*
 * Combines an auto-looping banner of NewsOpenEntity items with one image on the right, all inside
 * one inflated layout. bindData passes a non-empty item list to the banner and a non-empty picture
 * URL to the image; if either is missing, that part is left as it was. A banner tap logs its
 * 1-based position and hands the entity to IntentController. An image tap logs an event and routes
 * to the given openRoute. startBanner and stopBanner let the owner resume or pause the looping
 * after binding.
 */
package com.sina.lottery.gai.news.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.imageutils.FrescoHelper
import com.sina.lottery.common.entity.NewsOpenEntity
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewHomeBannerAndImageBinding
import com.sina.lottery.gai.news.adapter.NewsFocusImageAdapter
import com.sina.lottery.gai.news.entity.FocusListAndRightImageEntity
import com.sina.lottery.gai.utils.frame.IntentController
import com.youth.banner.indicator.RectangleIndicator
import java.util.HashMap

class HomeBannerAndRightImageView @JvmOverloads constructor(
    val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    val binding: ViewHomeBannerAndImageBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx), R.layout.view_home_banner_and_image, this, true
        )
    }

    private fun onBannerClick(owner: HomeBannerAndRightImageView, entity: NewsOpenEntity?, position: Int) {
        // The position is 0-based, so the first banner is reported as banner_id 1.
        EventTracker.onEventWithParam(owner.ctx, "homepage_banner_click", "banner_id", (position + 1).toString())
        IntentController.handleIntent(owner.ctx, entity)
    }

    private fun bindRightImage(rightPic: String, rightPicOpenRoute: String?) {
        FrescoHelper.setImageUriString(binding.adImage, rightPic)
        binding.adImage.setOnClickListener {
            onRightImageClick(rightPic, this, rightPicOpenRoute, it)
        }
    }

    private fun onRightImageClick(rightPicUrl: String, owner: HomeBannerAndRightImageView, openRoute: String?, view: View) {
        if (!TextUtils.isEmpty(rightPicUrl)) {
            EventTracker.onEvent(owner.ctx, "homepage_subBanner_click")
            RouterUtils.navigateToUrl(openRoute)
        }
    }

    /**
     * Returns early on null or empty input, so the banner keeps any adapter and looping it already
     * had.
     */
    private fun setBanner(list: List<NewsOpenEntity>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        val map: MutableMap<String, String> = HashMap<String, String>()
        binding.newsHeaderFocus.apply {
            // Rotates every 5000 ms with a rectangle indicator. The click listener casts each item
            // back to NewsOpenEntity, which matches the list given to NewsFocusImageAdapter.
            this.setLoopTime(5000)
                .isAutoLoop(true)
                .setIndicator(RectangleIndicator(ctx))
                .setAdapter(NewsFocusImageAdapter(list))
                .setOnBannerListener { data, position ->
                    onBannerClick(this@HomeBannerAndRightImageView, data as NewsOpenEntity?, position)
                }.start()
        }

    }

    /**
     * Each part is bound on its own, so a missing list still lets the right image bind, and a
     * missing image still lets the banner bind.
     */
    fun bindData(focusAndImageBean: FocusListAndRightImageEntity) {
        val items = focusAndImageBean.items
        val rightPic = focusAndImageBean.rightPic
        val rightPicOpenRoute = focusAndImageBean.rightPicOpenRoute
        items?.let {
            if (it.isNotEmpty()) {
                setBanner(it)
            }
        }
        rightPic?.let {
            if (!TextUtils.isEmpty(it)) {
                bindRightImage(it, rightPicOpenRoute)
            }
        }
    }

    /**
     * Resumes looping over whatever adapter setBanner installed; stopBanner below pauses it.
     */
    fun startBanner() {
        binding.newsHeaderFocus.start()
    }

    fun stopBanner() {
        binding.newsHeaderFocus.stop()
    }
}
