/*
 * Builds and drives the auto-scrolling image banner at the top of the expert home header. On its
 * first list input, buildView inflates one FrameLayout holding the banner, and every later call
 * returns that same container with a new adapter over the given list. Tapping a banner item opens
 * that item through the routed open service. setAutoPlay starts or stops scrolling, and it does
 * nothing until buildView has inflated the banner.
 */
package com.sina.lottery.gai.expert.handle

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.common.adapter.FocusImageAdapter
import com.sina.lottery.common.entity.BaseOpenEntity
import com.sina.lottery.common.entity.FocusOpenEntity
import com.sina.lottery.common.frame.IOpenService
import com.sina.lottery.common.ui.setHorizontalPaddingLayout
import com.sina.lottery.gai.R
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

class ExpertFocusHandler(private val context: Context) : ExpertHeaderHandler(context) {

    private val openService = RouterUtils.getServiceByPath<Any>("/app/openService") as IOpenService
    private var banner: Banner<FocusOpenEntity, FocusImageAdapter>? = null

    private var container: FrameLayout? = null

    fun <T> buildView(any: T): View? {
        // Any input that is not a list, null included, yields null, so the caller adds no header
        // view for it.
        if (any is MutableList<*>) {
            if (container == null) {
                container = getInflater().inflate(R.layout.header_image_view, null) as FrameLayout?
                banner = container?.findViewById(R.id.banner)
                banner?.let {
                    setHorizontalPaddingLayout(context, it)
                }
            }
            banner?.run {
                // The banner loops every 5000 ms, and each call replaces the previous data with a
                // fresh adapter.
                isAutoLoop(true)
                    .setAdapter(FocusImageAdapter(any as MutableList<FocusOpenEntity>))
                    .setLoopTime(5000)
                    .setIndicator(RectangleIndicator((context)))
                setOnBannerListener { bean, _ ->
                    if (bean != null) {
                        openService.open(context, bean as BaseOpenEntity)
                    }
                }
            }
            return container
        } else {
            return null
        }
    }

    fun setAutoPlay(auto: Boolean) {
        banner?.let {
            if (auto) {
                it.start()
            } else {
                it.stop()
            }
        }
    }
}
