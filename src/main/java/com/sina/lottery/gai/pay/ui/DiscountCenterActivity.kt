/*
 * Opens the discount centre as two tabs: the user's own coupons and the coupon centre. Each tab is
 * a MyDiscountCouponsListFragment created with its own page type. A "pageType" intent extra can
 * choose the starting tab. The right-hand title text opens HistoryDiscountCenterActivity.
 */
package com.sina.lottery.gai.pay.ui

import android.os.Bundle
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.sina.lottery.gai.R
import com.sina.lottery.gai.personal.ui.BaseTabsForPersonalActivity

@Route(path = "/app/discountCenter")
class DiscountCenterActivity : BaseTabsForPersonalActivity() {
    private val fragments = mutableListOf<Fragment>()
    /**
     * The list order decides the tab index. Index 0 is "page_user_coupons" and index 1 is
     * "page_coupons_center", and both must line up with the titles array and with the
     * setCurrentTab calls in onCreate.
     */
    private fun initFragments() {
        var fragment = MyDiscountCouponsListFragment.create("page_user_coupons")
        fragments.add(fragment)
        fragment = MyDiscountCouponsListFragment.create("page_coupons_center")
        fragments.add(fragment)
    }

    private fun bindRightClick() {
        right_text.setOnClickListener {
            goHistory()
        }
    }

    fun goHistory() {
        HistoryDiscountCenterActivity.launch(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragments must exist before setFragmentList receives the list.
        initFragments()
        setPageTitle(R.string.title_discount_center).setTitles(R.array.disCountTitleArr)
            .setFragmentList(fragments)
            .setRightStr("历史记录")
            .init()
        bindRightClick()
        tabStrip.indicatorHeight = SizeUtils.dp2px(3f)
        tabStrip.indicatorWidth = SizeUtils.dp2px(20f)
        tabStrip.selectedTextColor = ContextCompat.getColor(this, R.color.color_size_b)
        tabStrip.textColor = ContextCompat.getColor(this, R.color.color_size_c)
        // A missing or empty extra, or any other value, leaves the tab the base class shows by
        // default.
        intent?.apply {
            val pageType = getStringExtra("pageType")
            if (TextUtils.isEmpty(pageType)) return@apply
            if (pageType == "page_user_coupons") {
                setCurrentTab(0)
            } else if (pageType == "page_coupons_center") {
                setCurrentTab(1)
            }
        }
    }
}
