/*
 * Builds a row of navigation items from a list of NewsOpenEntity inside the inflated
 * view_rv_with_indicator layout, in one of two modes. In the horizontal mode, items are stacked
 * two per column in a scrolling container, and each NavItemView handles its own click routing. In
 * the other mode, a horizontal RecyclerView with ExpertHomeNavAdapter shows the items, and the
 * click handler set here does the routing. Both modes share one bottom indicator, whose visibility
 * depends on the item count.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.display.ScreenUtils
import com.sina.lottery.common.R
import com.sina.lottery.common.adapter.ExpertHomeNavAdapter
import com.sina.lottery.common.databinding.ViewRvWithIndicatorBinding
import com.sina.lottery.common.entity.NewsOpenEntity

/**
 * 封装的自定义view,效果是：接收数据源，根据数据源构造导航按钮列表,带底部的标识
 * 可以按每列两个横向排列，或用横向列表显示
 */
class HorizontalRvAndIndicatorView @JvmOverloads constructor(
    val ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attributeSet, defStyleAttr) {

    /**
     * Inflated and attached to this view at construction, so the child views exist before
     * populateNavItems is called.
     */
    val binding: ViewRvWithIndicatorBinding = DataBindingUtil.inflate(
        LayoutInflater.from(ctx),
        R.layout.view_rv_with_indicator, this, true
    )

    /**
     * Returns null for an empty list and leaves the views as they were; otherwise it returns this
     * view so the caller can add it directly.
     */
    fun populateNavItems(
        list: List<NewsOpenEntity>,
        isHorizontal: Boolean,
        listener: NavItemView.OnNavItemClickListener?
    ): View? {
        // Runs before the empty check, so it happens on every call.
        ScreenUtils.resetDensity(ctx)

        if (list.isEmpty()) {
            return null
        }

        if (binding == null) {
            return this
        }
        if (isHorizontal) {
            binding.horizontal.visibility = View.VISIBLE
            binding.navRv.visibility = View.GONE
            // Clears the columns from any earlier call so that populating again does not append
            // duplicates.
            binding.container.removeAllViews()
            binding.container.requestLayout()
            binding.container.invalidate()

            // The indicator is shown only above 10 items: at 11 items it is visible and follows
            // the horizontal scroll view, and at 10 it is hidden.
            if (list.size > 10) {
                binding.hIndicator?.visibility = View.VISIBLE

                binding.hIndicator.requestLayout()
                binding.hIndicator.bindScrollView(binding.horizontal)
            } else {
                binding.hIndicator.requestLayout()
                binding.hIndicator?.visibility = View.GONE
            }

            // 每列竖向放两个导航项
            var index = 0
            // Each pass builds one vertical column from the items at index and index+1; for 5
            // items the columns start at 0, 2 and 4, and the last column holds one item.
            while (index < list.size) {
                val ll = LinearLayout(ctx).apply {
                    orientation = LinearLayout.VERTICAL
                }
                val firstItem = NavItemView(ctx).apply {
                    bind(list[index], listener)
                }
                ll.addView(firstItem)
                if (index + 1 < list.size) {
                    val secondItem = NavItemView(ctx).apply {
                        bind(list[index + 1], listener)
                    }
                    ll.addView(secondItem)
                }
                binding.container.addView(ll)
                index += 2
            }
            return this
        } else {
            binding.horizontal.visibility = View.GONE
            binding.navRv.visibility = View.VISIBLE
            binding.navRv.isNestedScrollingEnabled = false
            val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.navRv.layoutManager = manager
            val adapter = ExpertHomeNavAdapter(list)
            binding.navRv.adapter = adapter

            // The indicator is bound to the RecyclerView before its visibility is set, and it is
            // shown only above 5 items.
            binding.hIndicator.bindRecyclerView(binding.navRv)

            if (list.size > 5) {
                binding.hIndicator?.visibility = View.VISIBLE
            } else {
                binding.hIndicator?.visibility = View.GONE
            }

            adapter.setOnItemClickListener { _, _, position ->

                val item = list[position]
                    ?: return@setOnItemClickListener
                listener?.onNavItemClick(item)
                val openRoute = item.openRoute
                LogUtils2.debug("kfw openRoute", openRoute)

                // Routes containing one of these five tool paths open for a result with request
                // code 1000, and any other route opens with navigateToUrl; the caller's listener
                // is notified first in both cases.
                var requestCode: Int? = null
                if (openRoute.contains("/lottoTool/selectNumTool")
                    || openRoute.contains("/lottoTool/rotationMatrixTool")
                    || openRoute.contains("/lottoTool/shrinkFilterationTool")
                    || openRoute.contains("/lottoTool/HistoryFollowTool")
                    || openRoute.contains("/lottoTool/picDetectTool")
                ) {
                    requestCode = 1000
                }

                if (requestCode != null) {
                    RouterUtils.navigateForResult(openRoute, requestCode)
                } else {
                    RouterUtils.navigateToUrl(item.openRoute)
                }
            }
            return this
        }
    }

}
