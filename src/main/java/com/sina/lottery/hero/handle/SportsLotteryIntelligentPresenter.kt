/*
 * Drives the sports-lottery overview screen by loading its main data and its document tabs in
 * parallel and pushing each result into the view. Both requests start together on first resume, on
 * refreshData or on reloadData, and their responses are told apart by request id. Any request
 * failure shows the network error view. A tabs response with a bad status shows a toast instead.
 * Outstanding tasks are cancelled when the owning lifecycle is destroyed.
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
import com.sina.lottery.hero.entity.ItemDocTabEntity
import com.sina.lottery.hero.entity.SportsLotteryIntelligentEntity
import com.sina.lottery.hero.ui.SportsLotteryIntelligentViewImpl

/**
 *@Description 竞彩页面
 */
class SportsLotteryIntelligentPresenter(context: Context,
                                        private val view: SportsLotteryIntelligentViewImpl)
    : CommonPresenter(context), LifecycleObserver {
    /**
     * These ids are set on the requests and matched in requestSuccess to tell the two responses
     * apart.
     */
    private val entityRequestCode = 1
    private val tabsRequestCode = 2


    private val netHelper = RequestHelper(this)

    /**
     * Cancels pending requests on ON_DESTROY, so no callbacks reach a view that is going away.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancel() {
        cancelTask()
    }

    // 只在第一次加载时启用懒加载
    private var firstLoad = true

    /**
     * Only the first ON_RESUME loads data; later resumes do nothing because the flag is cleared
     * after the first call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun lazyLoad() {
        if (firstLoad) {
            refreshData()
            firstLoad = false
        }
    }

    /**
     * A full load that shows the loading state first.
     */
    fun refreshData() {
        view.showLoading()
        requestIntelligentData()
    }

    /**
     * Same requests as refreshData, but it shows the pull-to-refresh indicator instead of the
     * loading state.
     */
    fun reloadData() {
        view.startRefreshing()
        requestIntelligentData()
    }

    private fun requestIntelligentData() {
        netHelper.newRequest()
                .setUrl(HeroUrls.jjcIndexUrl)
                .setRequestId(entityRequestCode)
                .setMethod(HttpMethod.GET).build().execute()

        // The tabs request is sent right after the main one without waiting for it, so the two
        // responses can arrive in either order.
        requestDocTabs()
    }

    private fun requestDocTabs() {
        netHelper.newRequest()
                .setUrl(HeroUrls.jjcNewsTabsUrl)
                .setRequestId(tabsRequestCode)
                .setMethod(HttpMethod.GET)
                .setDataSource(DataSourceMode.DATA_UPDATE_CACHE)
                .build().execute()
    }

    /**
     * A failure of either request, main data or tabs, shows the network error view.
     */
    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, data: String?) {
        super.requestFailed(requestCode, loadResult, data)
        view.showNetworkError()
    }

    override fun requestSuccess(requestCode: Int, data: String?) {
        super.requestSuccess(requestCode, data)
        when (requestCode) {
            entityRequestCode -> {
                val entity = ParseObj.getResultObj(data, SportsLotteryIntelligentEntity::class.java)
                val status = entity?.status
                val realEntity = entity?.data as? SportsLotteryIntelligentEntity

                // A missing status counts as code -1, so the error view shows unless the code is 0
                // and data is a SportsLotteryIntelligentEntity.
                if (status?.code ?: -1 != 0 || realEntity == null) view.showNetworkError()
                else {
                    view.bindEntity(realEntity)
                    view.showContent()
                }
            }
            tabsRequestCode -> {
                // A tabs response with a missing or non-zero status only shows its message as a
                // toast and leaves the content as it is.
                val status = ParseObj.getStatus(data)
                if (status == null || status.code != 0)
                    ToastUtil.showShortToast(context, status?.msg)
                else {
                    val list = ParseObj.getList<ItemDocTabEntity>(data, ItemDocTabEntity::class.java)
                    view.updateDocTabs(list?.toMutableList())
                }
            }
        }
    }
}
