/*
 * Loads the number-lottery page from two GET requests sent together, one for the page entity and
 * one for the doc tab list, and routes each response to the view by its request id. The page loads
 * on the first ON_RESUME only. After that, loadData or refreshData reload it, and both send the
 * same two requests. A failure of either request shows the network error view.
 */
package com.sina.lottery.hero.handle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.http.RequestHelper
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.base.utils.ToastUtil
import com.sina.lottery.common.presenter.CommonPresenter
import com.sina.lottery.hero.api.HeroUrls
import com.sina.lottery.hero.entity.DigitalLotteryIntelligentEntity
import com.sina.lottery.hero.entity.ItemDocTabEntity
import com.sina.lottery.hero.ui.DigitalLotteryIntelligentViewImpl

/**
 * 数字彩页面: loads the page entity and the doc tabs, as SportsLotteryIntelligentPresenter does for
 * the sports page.
 */
class DigitalLotteryIntelligentPresenter(context: Context,
                                         private val view: DigitalLotteryIntelligentViewImpl)
    : CommonPresenter(context), LifecycleObserver {
    /**
     * These are the request ids that requestSuccess uses to tell the two responses apart, so the
     * two values must differ.
     */
    private val entityRequestCode = 1
    private val tabsRequestCode = 2

    private val netHelper = RequestHelper(this)

    /**
     * Cleared after the first resume, so coming back to the page does not reload it.
     */
    private var firstLoad = true

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun lazyLoad() {
        if (firstLoad) {
            loadData()
            firstLoad = false
        }
    }

    /**
     * Full-page loading, used for the first load and the error view's retry.
     */
    fun loadData() {
        view.showLoading()
        requestIntelligentData()
    }

    /**
     * Pull to refresh.
     */
    fun refreshData() {
        view.startRefreshing()
        requestIntelligentData()
    }

    /**
     * The two requests are independent: neither waits for the other, and their responses may
     * arrive in either order. Only the tabs request sets DATA_UPDATE_CACHE as its data source.
     */
    private fun requestIntelligentData() {
        netHelper.newRequest()
                .setUrl(HeroUrls.szcIndexUrl)
                .setRequestId(entityRequestCode)
                .setMethod(HttpMethod.GET).build().execute()

        netHelper.newRequest()
                .setUrl(HeroUrls.szcNewsTabsUrl)
                .setRequestId(tabsRequestCode)
                .setMethod(HttpMethod.GET)
                .setDataSource(DataSourceMode.DATA_UPDATE_CACHE)
                .build().execute()
    }

    /**
     * The request code is not checked here, so a failed tabs request also replaces the page with
     * the network error view.
     */
    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, data: String?) {
        super.requestFailed(requestCode, loadResult, data)
        view.showNetworkError()
    }

    override fun requestSuccess(requestCode: Int, data: String?) {
        super.requestSuccess(requestCode, data)
        when (requestCode) {
            entityRequestCode -> {
                val entity = ParseObj.getResultObj(data, DigitalLotteryIntelligentEntity::class.java)
                val realEntity = entity?.data as? DigitalLotteryIntelligentEntity
                // The elvis operator binds tighter than !=, so a missing status counts as code -1.
                // Code 0 with parsed data binds the page and shows it, while code 1 or no status
                // shows the error view.
                if (entity?.status?.code ?: -1 != 0 || realEntity == null) view.showNetworkError()
                else {
                    view.bindEntity(realEntity)
                    view.showContent()
                }
            }
            tabsRequestCode -> {
                val status = ParseObj.getStatus(data)
                // A tabs error only shows a toast with the server message, which may be null, and
                // leaves the current tabs as they are.
                if (status == null || status.code != 0)
                    ToastUtil.showShortToast(context, status?.msg)
                else {
                    view.updateDocTabs(ParseObj.getList<ItemDocTabEntity>(data, ItemDocTabEntity::class.java))
                }
            }
        }
    }
}
