/*
 * Requests the tab configuration for a hero detail screen and hands the listener the tab list that
 * matches the lottery type last passed to requestTabs. The request is fired from requestTabs, and
 * the CommonBiz callbacks requestSuccess or requestFailed route the outcome to the listener. The
 * type is kept in a field between the call and the response.
 */
package com.sina.lottery.hero.handle

import android.content.Context
import com.sina.lottery.base.http.DataSourceMode
import com.sina.lottery.base.http.HttpMethod
import com.sina.lottery.base.http.LoadResult
import com.sina.lottery.base.json.ParseObj
import com.sina.lottery.common.presenter.CommonBiz
import com.sina.lottery.hero.api.HeroUrls
import com.sina.lottery.hero.entity.HeroDetailTabEntity

class HeroDetailTabBiz(context: Context, private val listener: HeroDetailTabListener) : CommonBiz(context) {
    // 彩票类型
    private var tabType = ""

    interface HeroDetailTabListener {
        fun onTabsLoaded(tabs: List<HeroDetailTabEntity.TabInfo>)
        fun onTabsFailed()
    }

    /**
     * The type is stored before sending because requestSuccess reads it later to pick a config; if
     * two calls overlap, both responses use the type from the later call.
     */
    fun requestTabs(type: String){
        tabType = type
        requestHelper.newRequest()
                .setUrl(HeroUrls.detailTabsUrl)
                .setMethod(HttpMethod.GET)
                .setDataSource(DataSourceMode.DATA_UPDATE_CACHE)
                .build().execute()
    }

    override fun requestFailed(requestCode: Int, loadResult: LoadResult?, data: String?) {
        super.requestFailed(requestCode, loadResult, data)
        listener.onTabsFailed()
    }

    override fun requestSuccess(requestCode: Int, data: String?) {
        super.requestSuccess(requestCode, data)
        // A null or empty body counts as a failure, the same as a network error.
        if (data.isNullOrEmpty()) listener.onTabsFailed()
        else {
            val entity = ParseObj.getObj(data, HeroDetailTabEntity::class.java)
            // When parsing yields null, the method returns without calling either listener method.
            if (entity == null) return
            // Only "1" and "2" map to a config: requestTabs("2") delivers numberConfig, while a
            // type such as "3" reports failure even on a successful response.
            when(tabType) {
                "1" -> {
                    // 足球
                    if (entity.footballConfig != null) listener.onTabsLoaded(entity.footballConfig!!)
                    else listener.onTabsFailed()
                }
                "2" -> {
                    // 数字彩
                    if (entity.numberConfig != null) listener.onTabsLoaded(entity.numberConfig!!)
                    else listener.onTabsFailed()
                }
                else -> {
                    listener.onTabsFailed()
                }
            }
        }
    }
}
