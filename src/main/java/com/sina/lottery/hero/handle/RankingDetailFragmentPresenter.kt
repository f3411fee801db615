/*
 * Loads the ranking tab list for one ranking type and reports the result to a RankingListener. The
 * URL is chosen once, from the type given to the constructor, and requests go through a
 * RequestHelper that calls back into this presenter's requestSuccess and requestFailed.
 */
package com.sina.lottery.hero.handle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.http.RequestHelper
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.presenter.CommonPresenter
import com.sina.lottery.hero.api.HeroUrls
import com.sina.lottery.hero.entity.RankingTabEntity

class RankingDetailFragmentPresenter(context: Context,
                                     private val rankType: String,
                                     private val listener: RankingListener)
    : CommonPresenter(context), LifecycleObserver {

    /**
     * Only "jjc" and "szc" have a tab URL; any other type leaves this null.
     */
    private val tabKey: String? = when (rankType) {
        "jjc" -> HeroUrls.jjcRankingTabsUrl
        "szc" -> HeroUrls.szcRankingTabsUrl
        else -> null
    }

    private val netHelper = RequestHelper(this)

    private var firstLoad = true

    fun setFirstLoad(value: Boolean) {
        this.firstLoad = value
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun getTabsByLazy() {
    }

    /**
     * With a null tabKey no request is sent, so neither listener method is called.
     */
    fun loadRankingTabs() {
        tabKey?.let {
            netHelper.newRequest().setUrl(it).setMethod(HttpMethod.GET)
                    .build().execute()
        }
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, data: String?) {
        super.requestFailed(requestCode, loadResult, data)
        listener.onRankingFailed()
    }

    override fun requestSuccess(requestCode: Int, data: String?) {
        super.requestSuccess(requestCode, data)
        // A null or blank body is reported as a failure.
        if (data.isNullOrBlank()) listener.onRankingFailed()
        else {
            // The parsed list is passed straight to the listener without further checks.
            val list = ParseObj.getList<RankingTabEntity>(data, RankingTabEntity::class.java)
            listener.onRankingLoaded(list)
        }
    }
}
