/*
 * Shows rotating news headlines from a RightDocNewsListAndTitle and opens the route of a tapped
 * item. setNewsData hands the list to bindNewsList, which sets the marquee's text style and
 * timing, loads the non-empty titles and starts scrolling only when there are at least two.
 * startMarquee and stopMarquee let the host resume and pause the scrolling.
 */
package com.sina.lottery.gai.news.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewHomeMarqueeBinding
import com.sina.lottery.gai.news.entity.RightDocNewsItem
import com.sina.lottery.gai.news.entity.RightDocNewsListAndTitle

class HomeMarqueeView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle) {

    val binding: ViewHomeMarqueeBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.view_home_marquee,
            this,
            true
        )

    fun setNewsData(rightDocNewsListAndTitleBean: RightDocNewsListAndTitle) {
        bindNewsList(rightDocNewsListAndTitleBean.data)
    }

    private fun bindNewsList(newsList: List<RightDocNewsItem>?) {
        // A null or empty list returns early, leaving whatever the marquee already shows.
        if (newsList.isNullOrEmpty()) return
        val marqueeView = binding.tvMarquee
        with(marqueeView) {
            setTextStyle(14f, 0, context.resources.getColor(R.color.black))
            // Each headline rests for 3000 ms, with a 300 ms transition between headlines.
            setTextStillTime(3000)
            setAnimTime(300)
            val data: MutableList<String> = mutableListOf()
            newsList.forEach {
                // Null or empty titles are left out of the displayed list.
                if (!it.title.isNullOrEmpty()) {
                    data.add(it.title!!)
                }
            }
            setTextList(data)
            setOnItemClickListener { index ->
                if (index < newsList.size) {
                    EventTracker.onEvent(ctx, "homepage_flashNews_click")
                    LogUtils2.debug("click", "clickDate$index")
                    RouterUtils.navigateToUrl(newsList[index].openRoute)
                }
            }
            when {
                data.size > 1 -> startAutoScroll()
                data.size == 1 -> marqueeView.showPosition(0)
            }
        }
    }

    fun startMarquee() {
        binding.tvMarquee?.startAutoScroll()
    }

    fun stopMarquee() {
        binding.tvMarquee?.stopAutoScroll()
    }

}
