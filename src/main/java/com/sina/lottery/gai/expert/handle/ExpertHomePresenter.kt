/*
 * Connects the expert home view to two loaders for the same type, one for the header and one for
 * sale types, each reporting back to this presenter. Construction calls initView, so the views are
 * bound before refreshData sends both requests. The two requests run independently, and their
 * callbacks may arrive in either order.
 */
package com.sina.lottery.gai.expert.handle

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.sina.lottery.common.presenter.CommonPresenter
import com.sina.lottery.gai.expert.entity.ExpertHeaderEntity
import com.sina.lottery.gai.expert.entity.ExpertSaleType

class ExpertHomePresenter constructor(context: Context, private val type: String, val viewControl: ExpertHeaderView) :
    CommonPresenter(context),
    ExpertHomeBiz.OnExpertHomeBizListener,
    ExpertSaleTypeBiz.SaleTypeListener,
    LifecycleObserver {

    private val biz = ExpertHomeBiz(context, type, this)
    private val saleBiz = ExpertSaleTypeBiz(context, type, this)

    init {
        viewControl.initView()
    }

    fun refreshData() {
        biz.requestData()
        saleBiz.loadSaleTypes()
    }

    override fun onLoadFailed() {
    }

    /**
     * A header failure switches the view to its error state whether or not the sale types loaded.
     */
    override fun onLoadFailed2() {
        viewControl.hideProgress()
        viewControl.showError("")
    }

    override fun onHeaderLoaded(data: ExpertHeaderEntity) {
        // In ExpertHomeViewImpl this stops an active pull-to-refresh before the header sections
        // are rebuilt.
        viewControl.showLoading()
        viewControl.showHeaderInfo(data)
        viewControl.hideProgress()
    }

    override fun onSaleTypeLoaded(saleType: ExpertSaleType) {
        viewControl.showSaleType(saleType)
    }
}
