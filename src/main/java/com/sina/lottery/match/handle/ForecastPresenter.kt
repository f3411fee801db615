/*
 * Loads a match's forecast first and then its expert posts ("hero docs"), and reports both to a
 * HeroDocsView. refresh() resets paging and requests the forecast. Both forecast callbacks then
 * start the first hero-doc page for the current hero type. When a type's first page comes back
 * empty, onDocsRefreshed moves on to the next type. loadMoreHeroes appends further pages through
 * onMoreDocsLoaded. view.onLoadComplete fires only after both the forecast flag and the hero-doc
 * flag are set.
 */
package com.sina.lottery.match.handle

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.NetworkUtil
import com.sina.lottery.common.entity.HeroItemDocEntity
import com.sina.lottery.common.presenter.CommonPresenter
import com.sina.lottery.match.config.MatchUrlConfig
import com.sina.lottery.match.entity.ForecastDataEntity1

/**
 * 赛事决策分析与预测
 */
class ForecastPresenter(
    context: Context,
    private val view: HeroDocsView,
    private val matchId: String,
    private val sportsType: String
) : CommonPresenter(context), MatchForecastBiz.ForecastResultListener, HeroDocsCallback, LifecycleObserver {
    /**
     * Assigned in init and never reset to null here, so the ?. calls always reach it.
     */
    private var heroDocsBiz: HeroDocsBiz? = null
    /**
     * Set only when the last hero type returned an empty first page; checkAllFinish needs it
     * together with isForecastFinish.
     */
    private var isHeroDocFinish = false
    private var isForecastFinish = false
    /**
     * When true, an empty first page makes onDocsRefreshed skip ahead to the next hero type
     * instead of showing an empty list.
     */
    private var isHaveNextPager = true
    private var isLoading = false
    /**
     * Total count reported by onDocsRefreshed, compared with the adapter size in onMoreDocsLoaded
     * to decide whether more pages exist.
     */
    private var total = 0
    /**
     * 1-based page number put into the request URL; it advances only after a non-empty page
     * arrives.
     */
    private var heroPage = 1
    private val pageSize = 5
    /**
     * Order matters: onDocsRefreshed walks this list from the selected index towards the end.
     */
    private val heroTypes: MutableList<String> = ArrayList()
    private var forecastBiz: MatchForecastBiz? = null

    init {
        heroDocsBiz = HeroDocsBiz(context, this)
        forecastBiz = MatchForecastBiz(context, this)
        heroTypes.clear()
        // Any other sportsType leaves heroTypes empty.
        when (sportsType) {
            "nba", "basketball" -> {
                heroTypes.add("basketballRed")
                heroTypes.add("basketballRight")
            }

            "football" -> {
                heroTypes.add("footballRed")
                heroTypes.add("footballRight")
            }
        }
    }

    /**
     * Needs both flags, so the view hears completion once, after the later of the two loads
     * finishes.
     */
    private fun checkAllFinish() {
        if (isHeroDocFinish && isForecastFinish) {
            view.onLoadComplete()
        }
    }

    /**
     * 获取高手贴总数
     *
     * @return 返回总数据量
     */
    fun getTotal(): Int {
        return total
    }

    /**
     * 获取每页条目
     *
     * @return 返回每页条目
     */
    fun getPageSize(): Int {
        return pageSize
    }

    /**
     * 刷新当前页面
     */
    fun refresh() {
        // Hero docs are not requested here; they start from onForecastLoaded or onForecastFailed.
        isHaveNextPager = true
        isLoading = false
        heroPage = 1
        total = 0
        if (NetworkUtil.isNetworkAvailable()) {
            view.showLoading()
            forecastBiz?.loadForecast(matchId, sportsType)
        } else {
            view.showError()
        }
    }

    /**
     * 选择高手数据类型
     *
     * @param position 当前类型的下标
     * @param isClear  当前类型为空时是否自动切换到下一类型
     */
    fun selectHeroType(position: Int, isClear: Boolean) {
        // isClear true lets an empty type roll over to the next one, while false shows the empty
        // list as is.
        isHaveNextPager = isClear
        heroPage = 1
        total = 0
        // Stored before requestHeroDocs reads it; orgType 1 is the first-page request,
        // loadMoreHeroes passes 3.
        heroTypeIndex = position
        requestHeroDocs(1)
    }

    private var heroTypeIndex = 0
    private fun requestHeroDocs(orgType: Int) {
        // heroTypes is empty when sportsType is neither "nba", "basketball" nor "football", so
        // this lookup throws for any other sport; heroTypeIndex must stay below heroTypes.size.
        val heroType = heroTypes[heroTypeIndex]
        // Football maps to "1" and everything else to "2", e.g. both "nba" and "basketball" give
        // "2".
        val sport = if (TextUtils.equals(sportsType, "football")) "1" else "2"
        val addressFormat = MatchUrlConfig.MatchApiUrls.heroMatchUrl
        // Placeholder order is matchId, sport, hero type, page, page size, e.g. page "2" with size
        // "5".
        val address = String.format(
            addressFormat, matchId, sport,
            heroType, heroPage.toString(), pageSize.toString()
        )
        heroDocsBiz?.loadHeroDocs(address, orgType)
    }

    /**
     * 加载更多
     */
    fun loadMoreHeroes() {
        // heroTypeIndex can equal heroTypes.size only if the index was pushed past the end, and
        // requestHeroDocs would then throw.
        if (heroTypeIndex < heroTypes.size) {
            view.showProgress("")
            requestHeroDocs(3)
        }
    }

    /**
     * 预测数据请求成功次回调方法
     *
     * @param data - 预测数据
     */
    override fun onForecastLoaded(data: List<ForecastDataEntity1>?) {
        LogUtils2.debug("forecastResultSuccess", "forecastResultSuccess")
        // Hero docs load whatever the forecast result is, from the current type with rollover
        // enabled.
        selectHeroType(heroTypeIndex, true)
        // A null data list stays null, and the view receives null.
        val forecastItems = data?.filter { (it.hasForecast == "1") }
        view.showForecast(forecastItems?.toMutableList())
        // forecastItems holds only items with hasForecast "1", so this is true only when it is null
        // or empty, meaning nothing was forecast.
        isForecastFinish = forecastItems.orEmpty().all { it.hasForecast == "0" }
        checkAllFinish()
    }

    /**
     * 预测数据请求失败次回调方法
     */
    override fun onForecastFailed() {
        selectHeroType(heroTypeIndex, true)
        view.showForecast(null)
        isForecastFinish = true
        checkAllFinish()
    }

    /**
     * 刷新成功，并返回高手贴与总数量
     *
     * @param list  当前高手贴数据列表
     * @param total 总数量
     */
    override fun onDocsRefreshed(list: List<HeroItemDocEntity>?, total: Int) {
        // Stored even when the page is empty and the code rolls over, so the next type's response
        // overwrites it.
        this.total = total
        val isEmpty = list == null || list.isEmpty()
        // Example with [footballRed, footballRight]: index 0 empty moves to index 1, and if that
        // is empty too the hero docs are marked finished.
        if (isHaveNextPager && isEmpty) {
            if (heroTypeIndex == heroTypes.size - 1) {
                isHeroDocFinish = true
                view.showContent()
                view.showHeroDocs(null, heroTypeIndex)
                checkAllFinish()
            } else {
                // Recursion through selectHeroType: the pre-increment advances the stored index
                // before the request reads heroTypes[heroTypeIndex].
                selectHeroType(++heroTypeIndex, true)
            }
        } else {
            // Without rollover an empty page is shown as empty and heroPage stays put.
            if (!list.isNullOrEmpty()) {
                heroPage++
                view.showContent()
                view.showHeroDocs(list, heroTypeIndex)
            } else {
                view.showContent()
                view.showHeroDocs(null, heroTypeIndex)
            }
        }
    }

    /**
     * 刷新失败
     */
    override fun onRefreshFailed() {
        view.showError()
    }

    /**
     * 加载更多成功，并返回新拓展的高手贴列表
     *
     * @param list 当前页高手贴数据列表
     */
    override fun onMoreDocsLoaded(list: List<HeroItemDocEntity>?) {
        // Example: total 12 and page size 5 give 5 items, then 10 (10 < 12, load-more on), then 12
        // (load-more off).
        view.hideProgress()
        if (list != null && list.isNotEmpty()) {
            heroPage++
            view.getHeroDocsAdapter().data.addAll(list)
            view.getHeroDocsAdapter().notifyDataSetChanged()
            if (view.getHeroDocsAdapter().data.size < total) {
                view.setLoadMoreEnabled(true)
            } else {
                view.setLoadMoreEnabled(false)
            }
        } else {
            // A null or empty page turns load-more off even if the count is below total.
            view.setLoadMoreEnabled(false)
        }
    }

    /**
     * 加载更多失败
     */
    override fun onLoadMoreFailed() {
        view.hideProgress()
        view.showEmptyState()
    }

    /**
     * cancel the tasks when the lifecycle owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancel() {
        heroDocsBiz?.cancelTask()
        forecastBiz?.cancelTask()
    }
}
