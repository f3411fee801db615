/*
 * Styles TabLayout tabs that use custom views built by BaseFragmentPagerAdapter.createTabView.
 * setupTabs gives each tab that lacks a custom view one. updateTabState switches a tab between the
 * selected style (bold text, color B, icon visible) and the unselected style (normal text, color
 * N7, icon invisible). updateTabState also creates the view if it is missing, so it works whether
 * or not setupTabs ran first.
 */
package com.sina.lottery.common.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.sina.lottery.common.R
import com.sina.lottery.common.adapter.BaseFragmentPagerAdapter
import org.jetbrains.anko.textColor

/**
 * Tab 自定义视图及选中样式工具
 */
object TabStyleHelper {

    fun setBoldText(tv: TextView) {
        // From API 28, Typeface.create sets weight 700 while keeping the current family. Older
        // versions fall back to the BOLD style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tv.typeface = Typeface.create(tv.typeface, 700, false)
        } else {
            tv.setTypeface(null, Typeface.BOLD)
        }
    }

    fun setNormalText(tv: TextView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tv.typeface = Typeface.create(tv.typeface, 400)
        } else {
            tv.setTypeface(null, Typeface.NORMAL)
        }
    }

    fun updateTabState(isSelected: Boolean, tab: TabLayout.Tab, adapter: BaseFragmentPagerAdapter, ctx: Context) {
        var customView = tab.customView
        if (customView == null) {
            customView = adapter.createTabView(ctx, tab.position)
            tab.customView = customView
        }
        val tabName: TextView? = customView?.findViewById(R.id.tvTabName)
        val tabIcon: ImageView? = customView?.findViewById(R.id.ivTab)
        if (isSelected) {
            // tabName!! throws if the custom view has no tvTabName, whereas a missing icon is
            // simply skipped.
            setBoldText(tabName!!)
            tabIcon?.visibility = View.VISIBLE

            tabName.textColor = ContextCompat.getColor(ctx, R.color.B)
        } else {
            // INVISIBLE keeps the icon's space, so the tab's size does not shift when its
            // selection changes.
            tabIcon?.visibility = View.INVISIBLE
            setNormalText(tabName!!)
            tabName.textColor = ContextCompat.getColor(ctx, R.color.N7)

        }
    }

    fun setupTabs(mTabLayout:TabLayout,adapter: BaseFragmentPagerAdapter,ctx: Context) {

        for (i in 0 until mTabLayout.tabCount) {
            val tab = mTabLayout.getTabAt(i)
            // Tabs that already have a custom view keep it, so repeated calls replace nothing.
            if (tab != null && tab.customView == null) {
                val view = adapter.createTabView(ctx, i)
                tab.customView = view
            }
        }
    }
}
