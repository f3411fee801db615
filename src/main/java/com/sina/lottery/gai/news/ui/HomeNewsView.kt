/*
 * Builds a home news section made of a title whose first two characters are red, a "more" link,
 * and a tab strip over a ViewPager of news list fragments, one fragment per tab in the bound bean.
 * bindNewsTabs sets up the adapter, the title and the more link. It then rebuilds the shared
 * fragments list, sizes the pager from the per-page item count, and finally connects the tab strip
 * to the pager.
 */
package com.sina.lottery.gai.news.ui

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.sina.lottery.base.report.EventTracker
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.HomeNewsViewBinding
import com.sina.lottery.gai.news.entity.HomeNewsTabsBean
import com.sina.lottery.gai.utils.frame.IntentUtil

class HomeNewsView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle) {

    val binding: HomeNewsViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.home_news_view,
            this,
            true
        )
    private lateinit var mPagerAdapter: BaseFragmentPagerAdapter
    private val fragments: MutableList<BaseFragment> = ArrayList()

    private fun setFirstTwoRed(title: String) {
        // Titles of two characters or fewer stay uncolored; 33 is the value of
        // Spannable.SPAN_EXCLUSIVE_EXCLUSIVE.
        if (title.length > 2) {
            val spannable = SpannableString(title)
            val redColor = ForegroundColorSpan(Color.RED)
            spannable.setSpan(redColor, 0, 2, 33)
            binding.titleText.text = spannable
        } else {
            binding.titleText.text = title
        }
    }

    private fun setVpHeight(tabCount: Int) {
        // The height is the dp_3 dimension times the count given; bindNewsTabs passes the per-page
        // item count, so 9 items give nine times that dimension.
        val itemHeight =
            resources.getDimension(R.dimen.dp_3) * tabCount
        val layoutParams = binding.viewPager.layoutParams
        layoutParams.height = itemHeight.toInt()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.viewPager.layoutParams = layoutParams
    }

    fun bindNewsTabs(newsType: String, bean: HomeNewsTabsBean, fm: FragmentManager) {
        // A fresh adapter is created on each bind, over the same fragments list.
        mPagerAdapter = BaseFragmentPagerAdapter(fm, fragments)
        binding.viewPager.adapter = mPagerAdapter

        if (!TextUtils.isEmpty(bean.title)) {
            setFirstTwoRed(bean.title!!)
        } else {
            // Falls back to a fixed title when the bean has none.
            setFirstTwoRed("\u70ed\u70b9\u89e3\u8bfb")
        }
        binding.moreView.setTitle(bean.moreTitle ?: "")

        val pageSize: Int =
            bean.defaultShowNum?.toInt() ?: 9             //默认显示条数，无配置则显示9条

        val tabList = bean.data
        binding.moreView.setOnClickListener {
            EventTracker.onEvent(ctx, "home_newsMore_click")

            // The link opens the list for whichever tab the strip has selected at click time.
            val currNewsTab = tabList[binding.tabStrip.currentPosition]
            IntentUtil.toNewsList(newsType, currNewsTab.lid, currNewsTab.type, bean.title)
        }

        // Fragments are rebuilt after the adapter is set; notifyDataSetChanged and setViewPager
        // run last, after the list is refilled.
        fragments.clear()
        tabList.forEach {
            fragments.add(
                NewsRecyclerFragmentV2.newInstance(
                    lid = it.lid,
                    title = it.title,
                    menuChildList = it.children,
                    canHang = true,
                    onlySize = pageSize, useOnlySize = true
                )
            )
        }
        setVpHeight(pageSize)
        mPagerAdapter.notifyDataSetChanged()
        binding.tabStrip.setViewPager(binding.viewPager)
    }
}
