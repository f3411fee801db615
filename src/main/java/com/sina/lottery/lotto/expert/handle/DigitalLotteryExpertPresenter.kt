/*
 * Loads the digital-lottery expert home data and drives the view's loading, refreshing, content
 * and error states. startLoad shows the loading state and reload shows the refresh indicator. Both
 * send the same GET request through expertRequest. The reply arrives in requestSuccess or
 * requestFailed, which either bind the parsed entity or show the network error. As a lifecycle
 * observer, it starts loading on the first resume and calls cancelTask on destroy.
 */
package com.sina.lottery.lotto.expert.handle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.http.RequestHelper
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.presenter.CommonPresenter
import com.sina.lottery.lotto.config.LottoUrls
import com.sina.lottery.lotto.expert.entity.ExpertMainEntity
import com.sina.lottery.lotto.expert.ui.DigitalLotteryExpertViewImpl

class DigitalLotteryExpertPresenter(context: Context, private val view: DigitalLotteryExpertViewImpl) :
    CommonPresenter(context), LifecycleObserver {

    /**
     * Cleared after the first resume, so later resumes do not reload.
     */
    private var firstLoad = true
    private val expertRequest = RequestHelper(this)

    fun startLoad() {
        view.showLoading()
        loadExpertData()
    }

    fun reload() {
        view.startRefreshing()
        loadExpertData()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancel() {
        cancelTask()
    }


    /**
     * 懒加载
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun lazyLoad() {
        if (firstLoad) {
            startLoad()
            firstLoad = false
        }
    }

    override fun requestFailed(code: Int, result: LoadResult?, content: String?) {
        super.requestFailed(code, result, content)
        view.showNetworkError()
    }

    override fun requestSuccess(code: Int, content: String?) {
        super.requestSuccess(code, content)
        val resultObj = ParseObj.getResultObj(content, ExpertMainEntity::class.java)
        val status = resultObj?.status
        val mainEntity = resultObj?.data as? ExpertMainEntity
        // A missing status becomes -1, so only an explicit code 0 with a parsed entity shows
        // content.
        if (status?.code ?: -1 == 0 && mainEntity != null) {
            view.bindMainEntity(mainEntity)
            view.showContent()
        } else {
            view.showNetworkError()
        }
    }

    private fun loadExpertData() {
        expertRequest.newRequest().setUrl(LottoUrls.szcIndexUrl)
            .setMethod(HttpMethod.GET)
            .build()
            .execute()
    }
}
