/*
 * Shows the history of coupons as two tabs, used and invalid. Each tab is a
 * MyDiscountCouponsListFragment with its own page type. The activity is opened through launch, and
 * the tab strip is styled the same way as in DiscountCenterActivity.
 */
package com.sina.lottery.gai.pay.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.SizeUtils
import com.sina.lottery.gai.R
import com.sina.lottery.gai.personal.ui.BaseTabsForPersonalActivity

class HistoryDiscountCenterActivity : BaseTabsForPersonalActivity() {
    companion object {
        /**
         * Only the context is needed. No extras are put on the intent.
         */
        fun launch(ctx: Context) {
            val intent = Intent(ctx, HistoryDiscountCenterActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    private val fragments = mutableListOf<Fragment>()
    /**
     * Tab 0 is "page_coupons_used" and tab 1 is "page_coupons_invalid". The order has to match
     * R.array.disCountHistoryTitleArr.
     */
    private fun initFragments() {
        var fragment = MyDiscountCouponsListFragment.create("page_coupons_used")
        fragments.add(fragment)
        fragment = MyDiscountCouponsListFragment.create("page_coupons_invalid")
        fragments.add(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragments()
        setPageTitle(R.string.title_discount_center).setTitles(R.array.disCountHistoryTitleArr)
            .setFragmentList(fragments)
            .init()
        tabStrip.indicatorHeight = SizeUtils.dp2px(3f)
        tabStrip.indicatorWidth = SizeUtils.dp2px(20f)
        tabStrip.selectedTextColor = ContextCompat.getColor(this, R.color.color_size_b)
        tabStrip.textColor = ContextCompat.getColor(this, R.color.color_size_c)
    }
}
