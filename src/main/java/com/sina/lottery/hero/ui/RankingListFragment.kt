/*
 * Shows a pull-to-refresh, paged list of hero entries for one ranking tab, loaded from an API URL
 * passed as an argument. The base recycler fragment builds its list from the configuration
 * returned by buildConfig. That configuration carries the adapter, a cleaned URL, the entity class
 * and the paging settings. Tapping an entry opens that expert's detail page.
 */
package com.sina.lottery.hero.ui

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sina.lottery.base.json.ResultEntity
import com.sina.lottery.common.api.LotteryUrls
import com.sina.lottery.common.ui.recycler.BaseRecyclerFragmentV3
import com.sina.lottery.common.ui.recycler.ListLoadListener
import com.sina.lottery.common.ui.recycler.LoadMoreConfig
import com.sina.lottery.hero.adapter.RankingListAdapter
import com.sina.lottery.hero.entity.HeroInfoEntity
import com.sina.lottery.hero.navigation.HeroRouter

class RankingListFragment : BaseRecyclerFragmentV3<HeroInfoEntity>(), ListLoadListener<HeroInfoEntity>, OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The bounds check skips clicks at positions past the adapter's data.
        if (position < adapter.data.size) {
            val bean = adapter.data[position] as HeroInfoEntity
            HeroRouter.openExpertDetail(context, bean.heroId, bean.name)
        }
    }

    override fun initView(root: View) {
        super.initView(root)
        // This fragment is set as the presenter's listener, and the two list callbacks below do
        // nothing.
        mPresenter?.replaceListener(this)
    }

    override fun onPageLoaded(result: ResultEntity<List<HeroInfoEntity>>, items: List<HeroInfoEntity>) {

    }

    override fun onItemsChanged(index: Int, items: List<HeroInfoEntity>) {

    }

    override fun buildConfig(): LoadMoreConfig<HeroInfoEntity>? {
        val apiUrl = arguments?.getString("key_api")
        // A missing or blank URL returns no configuration.
        if (apiUrl.isNullOrBlank()) {
            return null
        }

        val items = ArrayList<HeroInfoEntity>()

        // Drop any paging parameters; paging is appended by the list config
        var cleanApiUrl = apiUrl.split("&page")[0]
        // Everything from the first "&page" on is dropped, so "r?t=1&page=2&size=9" becomes
        // "r?t=1", including any parameters after the page number. The shared JSON parameters are
        // then appended.
        cleanApiUrl += LotteryUrls.QueryParams.jsonParams

        val adapter = RankingListAdapter(items)
        adapter.setOnItemClickListener(this)

        // Pages are requested 20 entries at a time, and refresh is enabled.
        return LoadMoreConfig(adapter, cleanApiUrl, HeroInfoEntity::class.java)
                .withErrorLayoutId(333)
                .withRefreshEnabled(true)
                .withLoadingLayoutId(777)
                .withPageSize(20)
    }

    companion object RankingListFactory {
        /**
         * The URL is stored under the key that buildConfig reads.
         */
        fun newInstance(apiUrl: String?): RankingListFragment {
            val args = Bundle()
            args.putString("key_api", apiUrl)
            val fragment = RankingListFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
