/*
 * View contract for the expert header: add or hide it, show the sale type, header info or loading,
 * and select a tab.
 */
package com.sina.lottery.gai.expert.handle

import android.view.View
import com.sina.lottery.base.contract.BaseView
import com.sina.lottery.gai.expert.entity.ExpertHeaderEntity
import com.sina.lottery.gai.expert.entity.ExpertSaleType

interface ExpertHeaderView : BaseView {
    fun addHeader(header: View)
    fun setHeaderVisible(show: Boolean)
    fun showSaleType(saleType: ExpertSaleType)
    fun showHeaderInfo(headerInfo: ExpertHeaderEntity)
    fun showLoading()
    fun setSelectedTab(selectedTab: Int)
}
